/*
 * A four-argument function type, callable as f(a, b, c, d) through its invoke operator.
 */
package unnamed

/** 四参数函数 */
interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(_1: P1, _2: P2, _3: P3, _4: P4): R
}
