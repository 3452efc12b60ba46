/*
 * Works like SuspendLambda but always reports an arity of 2, for suspend lambdas taking two
 * parameters, and chooses lambda or continuation rendering in toString from completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class TwoArgSuspendLambda(completion: Continuation<Any?>?) :
    ContinuationImpl(completion),
    FunctionBase<Any?> {
    override val arity: Int get() = 2

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
