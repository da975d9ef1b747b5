package com.melvaro

// Passes the emitted flag through unchanged.
internal val awaitAnchorsPredicate: suspend (Boolean) -> Boolean = { it }
