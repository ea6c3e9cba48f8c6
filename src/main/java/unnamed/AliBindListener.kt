/*
 * Result of AliBindHelper.startBind: success, or failure with the server or auth message, which
 * may be null.
 */
package unnamed

interface AliBindListener {
    fun onAliBindSuccess()

    fun onAliBindFailed(msg: String?)
}
