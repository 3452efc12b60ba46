/*
 * Bundles nine three-argument suspending lambdas into one class, with index choosing which body
 * runs. The bodies cancel the job of a previous value, combine network and connection status into
 * a session state, track typing users, insert date separators between feed items, build a privacy
 * view state, and forward a value to a callback. invoke copies its two arguments into firstValue
 * and secondValue on a fresh instance and runs invokeSuspend at once. Index 1 and 8 instead carry
 * over values already stored on the invoked instance. Only index 0, 2 and 8 reach label 1; the
 * others finish in one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import B2.N0_2
import activityfeed.ActivityFeedHeaderItemUIO
import activityfeed.ActivityFeedItem
import app.auth2.GroupUserTyping
import app.connection.Disconnected
import app.data.PrivacyControlsEntity
import app.model2.UserActioningModel
import app.network.NetworkStatus
import privacy.PrivacyViewState
import app.status.ErrorStatus
import app.storage.ActiveState
import app.storage.IdleState
import app.storage.SessionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.Job
import nz.co.dravonia.app.infrastructure.models.PrivacyType

class StateCoroutine(
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 before the body has run; 1 after the single cancellation or suspending call in cases 0, 2
     * and 8; any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * The meaning of both fields depends on index, for example the previous and next N0_2 in case
     * 0, or the promise and callback in case 8.
     */
    var firstValue: Any? = null
    var secondValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (index) {
            0 -> {
                val coroutine = StateCoroutine(0, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                // Case 1 passes the value stored on this instance rather than p1, so the new run
                // compares p2 against null and yields the captured value only when p2 is null.
                val coroutine = StateCoroutine(secondValue, p3 as Continuation<Any?>?)
                coroutine.firstValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val coroutine = StateCoroutine(2, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val coroutine = StateCoroutine(3, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val coroutine = StateCoroutine(4, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            5 -> {
                val coroutine = StateCoroutine(5, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            6 -> {
                val coroutine = StateCoroutine(6, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            7 -> {
                val coroutine = StateCoroutine(7, p3 as Continuation<Any?>?)
                coroutine.firstValue = p1
                coroutine.secondValue = p2
                coroutine.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // This branch reads promise and callback from this instance's own fields, so it
                // expects an instance built with the three-argument constructor, which stores them
                // and fixes index 8.
                val promise = firstValue as app.sync.B_2
                val callback = secondValue as Function2<Any?, Any?, Any?>
                val coroutine = StateCoroutine(promise, callback, p3 as Continuation<Any?>?)
                coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    constructor(
        promise: app.sync.B_2,
        callback: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(index = 8, completion = completion) {
        this.firstValue = promise
        this.secondValue = callback
    }

    /**
     * Fixes index 1 and keeps the captured value in secondValue for the null check in
     * invokeSuspend.
     */
    constructor(value: Any?, completion: Continuation<Any?>?) : this(1, completion) {
        this.secondValue = value
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (index) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val previous = firstValue as N0_2
                        val next = secondValue as N0_2
                        // Next is written back to firstValue and label is set to 1 before the
                        // cancel, so a resume at label 1 can still return it.
                        firstValue = next
                        label = 1
                        (previous.b.c as Job).cancel(null)
                        // The previous value's job is cancelled without waiting for it, and next
                        // is returned at once.
                        return next
                    }

                    1 -> {
                        val next = firstValue as N0_2
                        result.throwOnFailure()
                        return next
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Example: with firstValue null and secondValue "x" the result is "x";
                        // with any non-null firstValue the result is null.
                        return if (firstValue == null) secondValue else null
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = firstValue as Pb.j_2
                        // Cleared before the collector call, so this instance no longer holds the
                        // collector while it may be suspended.
                        firstValue = null
                        label = 1
                        return if (collector.b(ErrorStatus(true), this) === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val networkStatus = firstValue
                        val connection = secondValue
                        // Order matters: Unavailable is checked first, so Unavailable together
                        // with a Disconnected connection still gives ActiveState.Active.
                        // Disconnected on any other network status gives Inactive, and every
                        // remaining pair gives IdleState.Idle.
                        val state: SessionState = when {
                            NetworkStatus.Unavailable == networkStatus -> ActiveState.Active
                            connection is Disconnected -> ActiveState.Inactive
                            else -> IdleState.Idle
                        }
                        cg.c_2.a.a("networkStatus $state")
                        return state
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        return firstValue to secondValue
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // The accumulator map is changed in place and the same instance is
                        // returned, so every step of the scan works on one map keyed by userId.
                        val scan = firstValue as MutableMap<String, GroupUserTyping>
                        val updateDetails = secondValue as Pair<String, UserActioningModel>

                        val userName = updateDetails.first
                        val userActioningModel = updateDetails.second

                        val logger = cg.c_2.a
                        logger.a(userActioningModel.toString())

                        // Example: with a map holding u1, the update ("Ann", u2 actioning) adds u2
                        // stamped with the current time. Re-actioning u1 replaces its entry and
                        // refreshes lastTypedTime. A later non-actioning update for u2 removes it,
                        // and removing an absent id leaves the map unchanged.
                        if (userActioningModel.isActioning) {
                            scan[userActioningModel.userId] = GroupUserTyping(
                                userId = userActioningModel.userId,
                                userName = userName,
                                lastTypedTime = System.currentTimeMillis()
                            )
                        } else {
                            scan.remove(userActioningModel.userId)
                        }

                        logger.a("scan " + scan.values.joinToString(transform = Ub.h_2(18, userActioningModel)))

                        return scan
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val incoming = firstValue as ActivityFeedItem?
                        val before = secondValue as ActivityFeedItem?

                        val separator = when {
                            // A header is produced only when secondValue exists and either
                            // firstValue is missing or the dates differ, and it always carries
                            // secondValue's date. Example: firstValue dated D2 and secondValue
                            // dated D1 give a header for D1, while equal dates give null.
                            before == null -> null
                            incoming == null -> ActivityFeedHeaderItemUIO(before.getDate())
                            incoming.getDate() != before.getDate() -> ActivityFeedHeaderItemUIO(
                                before.getDate()
                            )

                            else -> null
                        }

                        cg.c_2.a.a("insertSeparators ${incoming?.getDate()} ${before?.getDate()} $separator")

                        return separator
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val privacyItems = firstValue as List<PrivacyControlsEntity>
                        val connectionList = secondValue as List<*>

                        // Only the first entry named PrivacyType.Discoverability counts; when
                        // there is none, or its settings are null, an empty map is used.
                        val directoryPrivacy: Map<String, Boolean> =
                            privacyItems.find { it.name == PrivacyType.Discoverability }?.settings
                                ?: emptyMap()

                        // Only the size of the connection list is used. Example: three connections
                        // and no discoverability entry give PrivacyViewState(3, emptyMap()).
                        return PrivacyViewState(connectionList.size, directoryPrivacy)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val promise = firstValue as app.sync.B_2
                        val callback = secondValue as Function2<Any?, Any?, Any?>
                        // Label is set to 1 before invoking the callback with promise.a, so a
                        // resume after suspension goes to the label 1 branch and returns Unit
                        // without calling the callback again.
                        label = 1
                        return if (callback.invoke(promise.a, this) === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
