/*
 * Checks the DrawerSnapPoints builder: two builds are equal only with the same keys in the same
 * order, mapped to the same snap point objects. Empty builds, a repeated key and two Zero entries
 * throw, and ContentSize is capped by the viewport.
 */
package com.melvaro

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DrawerSnapPointsTest {
  /**
   * One shared instance, so both builds in the first test hold the same object; the lambda ignores
   * its content-size argument.
   */
  private val half = DrawerSnapPoint { viewport, _ -> viewport / 2 }

  @Test
  fun buildsCheckedMapWithContainsAndEquality() {
    val points = DrawerSnapPoints<String> {
      "closed" at DrawerSnapPoint.Zero
      "half" at half
      "open" at DrawerSnapPoint.ContentSize
    }
    assertTrue("half" in points)
    assertFalse("peek" in points)
    val same = DrawerSnapPoints<String> {
      "closed" at DrawerSnapPoint.Zero
      "half" at half
      "open" at DrawerSnapPoint.ContentSize
    }
    assertEquals(points, same)
    assertEquals(points.hashCode(), same.hashCode())
    // Swapping the first two entries breaks equality, so entry order counts.
    assertNotEquals(points, DrawerSnapPoints<String> {
      "half" at half
      "closed" at DrawerSnapPoint.Zero
      "open" at DrawerSnapPoint.ContentSize
    })
    // A new lambda that also yields 0.dp is not equal to Zero, so snap points are not compared by
    // what they compute.
    assertNotEquals(points, DrawerSnapPoints<String> {
      "closed" at DrawerSnapPoint { _, _ -> 0.dp }
      "half" at half
      "open" at DrawerSnapPoint.ContentSize
    })
  }

  @Test
  fun rejectsEmptyRepeatedValuesAndTwoZeros() {
    assertThrows(IllegalStateException::class.java) { DrawerSnapPoints<String> {} }
    assertThrows(IllegalStateException::class.java) {
      // The repeated key throws even though its two snap points differ.
      DrawerSnapPoints<String> {
        "open" at half
        "open" at DrawerSnapPoint.ContentSize
      }
    }
    assertThrows(IllegalStateException::class.java) {
      DrawerSnapPoints<String> {
        "closed" at DrawerSnapPoint.Zero
        "hidden" at DrawerSnapPoint.Zero
      }
    }
  }

  @Test
  fun contentSizeIsClampedToViewport() {
    // calculate takes the viewport, then the content size: 150 is capped to 100, while 40 stays.
    assertEquals(100.dp, DrawerSnapPoint.ContentSize.calculate(100.dp, 150.dp))
    assertEquals(40.dp, DrawerSnapPoint.ContentSize.calculate(100.dp, 40.dp))
  }
}
