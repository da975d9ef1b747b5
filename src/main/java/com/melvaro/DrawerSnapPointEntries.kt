/*
 * Builds the ordered entry list for DrawerSnapPoints and fails with IllegalStateException if it is
 * empty, repeats a value or maps several values to Zero.
 */
package com.melvaro

internal fun <T : Any> buildDrawerSnapPointEntries(
  block: DrawerSnapPointsBuilder<T>.() -> Unit,
): List<DrawerSnapPoints.Entry<T>> {
  val entries = DrawerSnapPointsBuilder<T>().apply(block).entries.toList()
  check(entries.isNotEmpty()) { "DrawerSnapPoints must define at least one snap point." }

  val duplicateValues = entries
    .groupBy { it.value }
    .filterValues { it.size > 1 }
    .keys
  check(duplicateValues.isEmpty()) {
    "DrawerSnapPoints values must be unique. Duplicate values: ${duplicateValues.joinToString()}."
  }

  // Zero is matched by identity, since DrawerSnapPoint does not override equals; keeping at most
  // one match makes zeroValue unambiguous.
  check(entries.count { it.snapPoint == DrawerSnapPoint.Zero } <= 1) {
    "DrawerSnapPoints can map at most one value to DrawerSnapPoint.Zero."
  }

  return entries
}
