package unnamed

typealias OnViewClick<T, R> = (T) -> R
