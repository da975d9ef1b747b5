/*
 * Ranks pairs ascending by the second Float alone; pairs with equal Floats compare as zero.
 */
package com.melvaro

internal class UnstyledDrawerStateSettleFromFlingComparator<T> : Comparator<Pair<T, Float>> {
    override fun compare(a: Pair<T, Float>, b: Pair<T, Float>): Int = compareValues(a.second, b.second)
}
