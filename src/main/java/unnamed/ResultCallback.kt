package unnamed

/** Result of a server call: onSuccess with the response data, or onError with the failure. */
class ResultCallback<T>(val onSuccess: (T) -> Unit, val onError: (Failure) -> Unit) {
    /** code is the server's code, or -1 when the request itself failed. */
    class Failure(val code: Int, val errMsg: String?)
}
