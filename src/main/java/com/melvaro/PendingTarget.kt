/*
 * Holds a requested drawer target with its version and animation settings.
 */
package com.melvaro

import androidx.compose.animation.core.AnimationSpec

internal class PendingTarget<T : Any>(
  val value: T,
  val version: Int,
  val shouldAnimate: Boolean,
  val animationSpec: AnimationSpec<Float>
)
