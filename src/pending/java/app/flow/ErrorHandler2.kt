/*
 * Implements a three-argument suspending lambda whose body is chosen by index. Case 0 calls
 * S.n_2.I with the captured field, case 1 only rethrows a failed result, and case 2 passes a
 * FallbackResult(null) to the collector it receives. Each invoke builds a fresh ErrorHandler2 and
 * drives its invokeSuspend directly, and label records whether that instance is already past its
 * single suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.result.FallbackResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ErrorHandler2(
    var field: Any?,
    completion: Continuation<Any?>?,
    val index: Int
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 means the body has not run yet and 1 means its one side effect has already happened, so a
     * resume only checks the result; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as Pb.j_2
        val throwable = p2 as Throwable
        val continuation = p3 as Continuation<Any?>?
        return handleException(collector, throwable, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (index) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        S.n_2.I(this.field)
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            1 -> {
                when (label) {
                    0 -> result.throwOnFailure()
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = field as Pb.j_2
                        val errorValue = FallbackResult(null)
                        label = 1
                        // Label is set to 1 before calling collector.b, so when a suspended call
                        // later resumes this object, the label 1 branch finishes without passing
                        // the value a second time.
                        if (collector.b(errorValue, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return Unit
            }
        }
    }

    fun handleException(
        collector: Pb.j_2,
        throwable: Throwable,
        continuation: Continuation<Any?>?
    ): Any? {
        return when (index) {
            0 -> {
                S.n_2.I(this.field)
                // The copy starts at label 1 with a null field, so its invokeSuspend skips the
                // label 0 branch and S.n_2.I runs once, here.
                val coroutine = ErrorHandler2(null, continuation, 0)
                coroutine.label = 1
                coroutine.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val coroutine = ErrorHandler2(this.field, continuation, 1)
                coroutine.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // This constructor fixes index 2, and the collector is stored in field so the
                // label 0 branch can read it back.
                val coroutine = ErrorHandler2(continuation)
                coroutine.field = collector
                coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    constructor(continuation: Continuation<Any?>?) : this(null, continuation, 2)
}
