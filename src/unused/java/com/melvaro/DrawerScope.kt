/*
 * Bundles a drawer's state, placement, presentation, gesture, outside-click and overlay options
 * into one holder; edge-swipe sourcing stays off unless set.
 */
package com.melvaro

import androidx.compose.runtime.Composable

internal class DrawerScope(
    internal val drawerState: UnstyledDrawerState<*>,
    internal val placement: DrawerPlacement,
    internal val presentation: DrawerPresentation,

    internal val gesturesEnabled: Boolean,
    internal val dismissOnClickOutside: Boolean,
    internal val overlay: (@Composable DrawerOverlayScope<*>.() -> Unit)?,
    internal val isEdgeSwipeSource: Boolean = false,
)
