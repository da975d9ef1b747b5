package com.melvaro

/** Collects reusable drawer sizes for an external placement value. */
public class DrawerSnapPointsBuilder<T : Any> {
  internal val entries = mutableListOf<DrawerSnapPoints.Entry<T>>()

  /**
   * Appends in call order; duplicate values are rejected later, when DrawerSnapPoints is built.
   */
  public infix fun T.at(snapPoint: DrawerSnapPoint) {
    entries += DrawerSnapPoints.Entry(
      value = this,
      snapPoint = snapPoint,
    )
  }
}
