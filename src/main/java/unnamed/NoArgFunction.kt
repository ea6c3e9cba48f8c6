/*
 * A zero-argument function type that can be called as f() through its invoke operator.
 */
package unnamed

/** 无参数函数 */
interface NoArgFunction<R> : Function<R> {
    operator fun invoke(): R
}
