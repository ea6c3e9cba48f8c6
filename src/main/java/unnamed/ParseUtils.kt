/*
 * Lenient integer parsing: surrounding whitespace is trimmed, so " 42 " gives 42.
 */
package unnamed

object ParseUtils {
    /** The number in [text], or 0 when it is not a whole number. */
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
