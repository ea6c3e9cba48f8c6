package unnamed

/**
 * Compares two nullable values; a null value sorts before any non-null value.
 */
public inline fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The identity check comes first, so two nulls, or the same instance, compare as equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<T>).compareTo(b)
}
