package com.melvaro

import kotlin.jvm.JvmInline

/** A change between two [UnstyledDrawerState] placements. */
public class DrawerValueChange<out T : Any>
/**
 * Internal constructor, so instances come only from this module.
 */
internal constructor(public val initialValue: T, public val targetValue: T, public val reason: Reason
) {
  /** Identifies what changed the drawer placement. */
  @JvmInline
  public value class Reason
  /**
   * The private constructor limits Reason to the five companion values; equality compares the
   * wrapped Int.
   */
  private constructor(private val value: Int) {
    public companion object {
      /** The user completed a gesture. */
      public val Gesture: Reason = Reason(0)

      /** The user navigated back with the drawer open. */
      public val NavigateBack: Reason = Reason(1)

      /** The drawer was dismissed by clicking outside of it. */
      public val ClickOutside: Reason = Reason(2)

      /** An accessibility action changed the drawer placement. */
      public val AccessibilityAction: Reason = Reason(3)

      /** A programmatic state operation changed the drawer placement. */
      public val Programmatic: Reason = Reason(4)
    }
  }
}
