/*
 * Runs one suspending refresh for an owner object. It hands a shared callback to the current query
 * and to a freshly created source, waits on a job through c6.x_2.q, then loads a first page from
 * the new source and applies the load result back to the owner. The work is a label-driven state
 * machine with two suspension points, and source and key live in fields so they survive a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import B2.A0_2
import B2.C0_2
import B2.D0_2
import B2.F0_2
import B2.F2_2
import B2.H2_2
import B2.I2_2
import B2.J2_2
import B2.K0_2
import B2.K2_2
import B2.L2_2
import B2.z0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class InvalidationRefresher(
    val owner: C0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    /**
     * Assigned before the first suspension, because after a resume at label 1 or 2 the source is
     * read back from this field, not from a local.
     */
    lateinit var source: L2_2
    var key: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InvalidationRefresher(owner, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every invoke goes through create, so each run gets its own label, source and key.
        val coroutine = create(p1 as CoroutineScope, p2 as Continuation<*>) as InvalidationRefresher
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = null

        when (label) {
            0 -> {
                result.throwOnFailure()
                val query = owner.q.k()
                val callback = owner.s
                query.a.l(callback)

                val created = owner.n.invoke() as L2_2
                created.a.k(callback)

                if (created is z0_2) {
                    created.e(owner.m.a)
                }

                val job = A0_2(owner, null)
                this.source = created
                this.label = 1

                // If q does not suspend, label is already 1 and control falls straight into the
                // first-page load below; if it does suspend, a resume enters at label 1 and takes
                // the same path.
                if (c6.x_2.q(this, owner.o, job) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            2 -> {
                result.throwOnFailure()
                // At label 2 the resumed value is the result of source.d, which the final when
                // reads as a K2_2.
                outcome = result.getOrNull()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Load the first page once the new source is registered
        if (label == 1) {
            // The key is read from owner.q before the J2_2 branch below can replace owner.q with a
            // new snapshot.
            val key = owner.q.j()
            val config = owner.m
            this.key = key
            this.label = 2
            outcome = source.d(F2_2(key, config.c, config.d), this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        val source = this.source
        val key = this.key
        when (val loadResult = outcome as K2_2) {
            is I2_2 -> {
                owner.q.B(K0_2.REFRESH, F0_2(false))
                source.c()
            }

            is H2_2 -> {
                owner.q.B(K0_2.REFRESH, D0_2(loadResult.a))
            }

            is J2_2 -> {
                // The new snapshot is stored on the owner before owner.i receives it.
                val snapshot = o8.a_2.z(owner.m, loadResult, source, key, owner.o, owner.p, owner.l)
                owner.q = snapshot
                owner.i(snapshot)
            }
        }
        return Unit
    }
}
