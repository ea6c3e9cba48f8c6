/*
 * Callbacks an ad display reports back: shown, closed, or failed.
 */
package unnamed

interface AdInteractionListener {
    fun onAdClose()

    fun onAdShow()

    fun onAdFailed()
}
