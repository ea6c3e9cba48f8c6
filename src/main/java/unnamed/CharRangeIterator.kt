package unnamed

/**
 * An iterator over a progression of values of type `Char`.
 * @property first the first element
 * @property last the last element (inclusive)
 * @property step the step of the progression
 */
class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {

    private val finalElement = last.toInt()
    /**
     * The range is empty when the step direction disagrees with the character order, for example
     * 'z' to 'a' with step 1.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextChar(): Char {
        val value = next
        // Iteration stops only when next equals last's code exactly, so last must be reachable
        // from first in whole steps.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
