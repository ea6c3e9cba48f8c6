package unnamed

/** Server call whose failures are ignored. */
class SuccessCallback<T>(val onSuccess: (T) -> Unit)
