/*
 * Computes where a popup of known size goes beside an anchor rectangle inside a window. It places
 * the popup from the side and alignment, mirroring for right-to-left layouts. It then adds the two
 * Dp offsets and clamps each axis to the window. It returns both the clamped position and how far
 * clamping moved it.
 */
package com.melvaro

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun calculateFloatingPlacement(
    density: Density,
    anchorRect: IntRect,
    windowSize: IntSize,
    direction: LayoutDirection,
    popupSize: IntSize,
    side: AnchorSide,
    alignment: AnchorAlignment,
    mainAxisOffset: Dp = 0.dp,
    crossAxisOffset: Dp = 0.dp,
): FloatingPlacement {
    val isLtr = direction == LayoutDirection.Ltr
    val baseX = when (side) {
        AnchorSide.Top, AnchorSide.Bottom -> when (alignment) {
            // In right-to-left layouts Start means the anchor's right edge, so the popup's right
            // edge lines up with it.
            AnchorAlignment.Start -> if (isLtr) anchorRect.left else anchorRect.right - popupSize.width
            // For example, anchor left 100 and width 40 with popup width 20 gives 100 + 20 - 10 =
            // 110.
            AnchorAlignment.Center -> (anchorRect.left + anchorRect.width / 2) - popupSize.width / 2
            AnchorAlignment.End -> if (isLtr) anchorRect.right - popupSize.width else anchorRect.left
        }
        AnchorSide.Start -> if (isLtr) anchorRect.left - popupSize.width else anchorRect.right
        AnchorSide.End -> if (isLtr) anchorRect.right else anchorRect.left - popupSize.width
    }
    val baseY = when (side) {
        AnchorSide.Top -> anchorRect.top - popupSize.height
        AnchorSide.Bottom -> anchorRect.bottom
        AnchorSide.Start, AnchorSide.End -> when (alignment) {
            AnchorAlignment.Start -> anchorRect.top
            AnchorAlignment.Center -> (anchorRect.top + anchorRect.height / 2) - popupSize.height / 2
            AnchorAlignment.End -> anchorRect.bottom - popupSize.height
        }
    }
    val mainPx = with(density) { mainAxisOffset.roundToPx() }
    val crossPx = with(density) { crossAxisOffset.roundToPx() }
    val offsetX = when (side) {
        // The cross offset follows reading direction horizontally, so a positive value moves the
        // popup leftward in right-to-left layouts.
        AnchorSide.Top, AnchorSide.Bottom -> crossPx * if (isLtr) 1 else -1
        AnchorSide.Start -> if (isLtr) -mainPx else mainPx
        AnchorSide.End -> if (isLtr) mainPx else -mainPx
    }
    val offsetY = when (side) {
        AnchorSide.Top -> -mainPx
        AnchorSide.Bottom -> mainPx
        // The vertical axis has no direction, so the cross offset is applied unmirrored.
        AnchorSide.Start, AnchorSide.End -> crossPx
    }
    val anchorPosition = IntOffset(x = baseX + offsetX, y = baseY + offsetY)
    val position = IntOffset(
        x = coerceInWindowAxis(anchorPosition.x, windowSize.width, popupSize.width),
        y = coerceInWindowAxis(anchorPosition.y, windowSize.height, popupSize.height),
    )
    // For example, an unclamped x of 90 in a 100-wide window with a 30-wide popup clamps to 70,
    // giving an adjustment x of -20.
    return FloatingPlacement(position = position, positionAdjustment = position - anchorPosition)
}

// Keeps the popup inside the window on one axis; pins it to 0 when it is larger than the window.
private fun coerceInWindowAxis(value: Int, windowSize: Int, popupSize: Int): Int {
    val maxPosition = windowSize - popupSize
    return if (maxPosition < 0) 0 else value.coerceIn(0, maxPosition)
}
