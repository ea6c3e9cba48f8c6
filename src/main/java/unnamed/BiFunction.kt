/*
 * A two-argument function type, callable as f(a, b) through its invoke operator.
 */
package unnamed

/** 两参数函数 */
interface BiFunction<P1, P2, R> : Function<R> {
    operator fun invoke(_1: P1, _2: P2): R
}
