package com.melvaro

// Passes the emitted flag through unchanged.
internal val animateToPredicate: suspend (Boolean) -> Boolean = { it }
