package com.melvaro

/**
 * Connects external placement values to their reusable drawer sizes.
 */
public class DrawerSnapPoints<T : Any>(
  block: DrawerSnapPointsBuilder<T>.() -> Unit,
) {
  /**
   * Checked on construction; throws IllegalStateException if empty, if values repeat, or if more
   * than one entry uses Zero.
   */
  public val entries: List<Entry<T>> = buildDrawerSnapPointEntries(block)

  public operator fun contains(value: T): Boolean = entries.any { it.value == value }

  /**
   * Throws NoSuchElementException when value is absent; check contains first.
   */
  internal fun snapPointFor(value: T): DrawerSnapPoint = entries.first { it.value == value }.snapPoint

  /**
   * Null when no entry maps to Zero; construction allows at most one.
   */
  internal val zeroValue: T?
    get() = entries.firstOrNull { it.snapPoint == DrawerSnapPoint.Zero }?.value

  /**
   * A single typed external placement and its reusable snap-point calculation.
   *
   * Entries are part of [DrawerSnapPoints] equality.
   */
  public class Entry<T> @PublishedApi internal constructor(
    public val value: T,
    public val snapPoint: DrawerSnapPoint,
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DrawerSnapPoints<*>) return false

    if (entries.size != other.entries.size) return false

    /**
     * Order matters, and snap points compare by identity.
     */
    return entries.indices.all { index ->
      entries[index].value == other.entries[index].value &&
        entries[index].snapPoint == other.entries[index].snapPoint
    }
  }

  override fun hashCode(): Int = entries.fold(1) { hash, entry ->
    31 * hash + (31 * entry.value.hashCode() + entry.snapPoint.hashCode())
  }
}
