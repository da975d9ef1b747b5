package com.melvaro

import androidx.compose.runtime.Composable

/**
 * Holds one lambda instance that every caller reuses instead of allocating.
 */
internal object ComposableSingletonsFloatingContent {
    // Shows the given content inside a Portal
    val portalContent: @Composable (@Composable () -> Unit) -> Unit =
        { content: @Composable () -> Unit ->
            Portal { content() }
        }
}
