/*
 * Declares a function type that reports its arity and is called through one vararg method.
 */
package callable

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    public override val arity: Int

    public fun invokeVararg(vararg args: Any): R
}
