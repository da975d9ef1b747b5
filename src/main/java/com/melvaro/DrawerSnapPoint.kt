package com.melvaro

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines one snapped drawer size.
 */
@Stable
public class DrawerSnapPoint(public val calculate: (viewportSize: Dp, contentSize: Dp) -> Dp) {

  /**
   * DrawerSnapPoint does not override equals, so Zero is matched by identity; another lambda
   * returning 0.dp is not Zero.
   */
  public companion object {
    /** The zero-sized snap point. */
    public val Zero: DrawerSnapPoint = DrawerSnapPoint { _, _ -> 0.dp }

    /**
     * Matches the drawer content's size, clamped to the viewport size.
     */
    public val ContentSize: DrawerSnapPoint = DrawerSnapPoint { viewportSize, contentSize ->
      contentSize.coerceAtMost(viewportSize)
    }

    public operator fun invoke(
      block: (viewportSize: Dp, contentSize: Dp) -> Dp,
    ): DrawerSnapPoint = DrawerSnapPoint(block)
  }
}
