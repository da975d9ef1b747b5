/*
 * Orders pairs by their Float second value, smallest first, ignoring the first value.
 */
package com.melvaro

internal class UnstyledDrawerStateCaptureGeometryProgressComparator<T> : Comparator<Pair<T, Float>> {
    override fun compare(a: Pair<T, Float>, b: Pair<T, Float>): Int = compareValues(a.second, b.second)
}
