/*
 * Checks calculateFloatingPlacement, which puts a popup of known pixel size beside an anchor
 * rectangle. It returns the position plus the shift that keeping the popup inside the window
 * applied. The helper fixes density 2 and both dp offsets, so the cases vary only side, alignment,
 * direction and geometry.
 */
package com.melvaro

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.LayoutDirection.Ltr
import androidx.compose.ui.unit.LayoutDirection.Rtl
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

class FloatingPlacementTest {
    private val popup = IntSize(20, 10)

    private fun place(
        side: AnchorSide,
        alignment: AnchorAlignment,
        direction: LayoutDirection,
        anchor: IntRect = IntRect(60, 60, 100, 80),
        window: IntSize = IntSize(200, 200),
        popupSize: IntSize = popup,
    ) = calculateFloatingPlacement(
        density = Density(2f),
        anchorRect = anchor,
        windowSize = window,
        direction = direction,
        popupSize = popupSize,
        side = side,
        alignment = alignment,
        mainAxisOffset = 2.dp,
        crossAxisOffset = 1.5.dp,
    )

    /**
     * For Top and Bottom, the cross-axis offset moves the popup toward the layout's end: Rtl
     * Bottom Start gives 100 - 20 - 3 = 77. For Start and End it moves the popup downward: End
     * Center gives 70 - 5 + 3 = 68.
     */
    @Test
    fun placesBesideAnchorForEachSideAndAlignmentWithOffsets() {
        // At density 2 the main-axis offset is 4 px and the cross-axis offset 3 px.
        val cases = listOf(
            Triple(AnchorSide.Bottom, AnchorAlignment.Start, Ltr) to IntOffset(63, 84),
            Triple(AnchorSide.Bottom, AnchorAlignment.Start, Rtl) to IntOffset(77, 84),
            Triple(AnchorSide.Top, AnchorAlignment.Center, Ltr) to IntOffset(73, 46),
            Triple(AnchorSide.Top, AnchorAlignment.End, Ltr) to IntOffset(83, 46),
            Triple(AnchorSide.Top, AnchorAlignment.End, Rtl) to IntOffset(57, 46),
            Triple(AnchorSide.End, AnchorAlignment.Center, Ltr) to IntOffset(104, 68),
            Triple(AnchorSide.End, AnchorAlignment.Center, Rtl) to IntOffset(36, 68),
            Triple(AnchorSide.Start, AnchorAlignment.Start, Ltr) to IntOffset(36, 63),
            Triple(AnchorSide.Start, AnchorAlignment.End, Rtl) to IntOffset(104, 73),
        )
        for ((args, position) in cases) {
            val (side, alignment, direction) = args
            // A zero shift means nothing was clamped; the args text names a failing case.
            assertEquals("$args", FloatingPlacement(position, IntOffset.Zero), place(side, alignment, direction))
        }
    }

    @Test
    fun clampsToWindowAndReportsTheShift() {
        // Unclamped, the popup would sit at (83, 99). The window allows at most (80, 90) for a 20
        // by 10 popup, so the shift is (-3, -9).
        val clamped = place(AnchorSide.Bottom, AnchorAlignment.Start, Ltr, IntRect(80, 70, 100, 95), IntSize(100, 100))
        assertEquals(FloatingPlacement(IntOffset(80, 90), IntOffset(-3, -9)), clamped)

        // A 150 px popup cannot fit a 100 px window, so x is pinned from 34 to 0 while y stays 13.
        val wider = place(AnchorSide.End, AnchorAlignment.Start, Ltr, IntRect(10, 10, 30, 20), IntSize(100, 100), IntSize(150, 10))
        assertEquals(FloatingPlacement(IntOffset(0, 13), IntOffset(-34, 0)), wider)
    }
}
