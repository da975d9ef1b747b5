/*
 * Holds a popup position and the shift clamping applied to it.
 */
package com.melvaro

import androidx.compose.ui.unit.IntOffset

data class FloatingPlacement(
    val position: IntOffset,
    val positionAdjustment: IntOffset,
)
