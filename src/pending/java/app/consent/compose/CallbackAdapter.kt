/*
 * Wraps one callback as a single-argument function whose argument conversion and result shape
 * depend on the kind fixed at construction. invoke switches on kind. Some kinds unpack or repack
 * 32-bit int pairs held in a Long, and some wrap the callback's result in Valid, Present, Absent
 * or Batch. Others take shared ids from ComposeHelpers under its lock, and the rest cast the
 * argument, pass it on and return Unit. dispatchParticipant and the String overload of invoke
 * branch on the same kind again, so they follow the kind that reached them.
 */
package app.consent.compose

import android.app.Activity
import android.database.Cursor
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import call.model.AudioOutputDevice
import app.consent5.ParcelableExtras
import app.either.Absent
import app.either.Batch
import app.either.Maybe
import app.either.Present
import app.either.Valid
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.infrastructure.models.ConsentForm
import app.infrastructure.models.Participant
import app.infrastructure.models.PatientData
import app.consent.compose.ComposeHelpers
import app.ui.compose.SnapshotEntry
import app.ui.compose.SnapshotRecord
import app.ui.compose.SnapshotSource
import app.ui.library.consent.picker.PickConsentFormActivity
import app.ui.compose2.ComposeUtils

/**
 * Adapts [callback] to the argument and result shapes selected by [kind].
 */
class CallbackAdapter(private val kind: Int, private val callback: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its kind expects, and a wrong type throws
     * ClassCastException before the callback runs. Kinds without a branch of their own, such as 8
     * or 12, reach else and need a Participant.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3 -> {
                // Kinds 0 to 3 map one half of the packed pair through mapPackedInts and keep the
                // other half.
                val o = p1 as PackedSize
                PackedSize(mapPackedInts(o.packedValue))
            }
            4, 5 -> {
                // Kinds 4 and 5 take a PackedSize but return a PackedOffset built by mapLowBits.
                val o = p1 as PackedSize
                PackedOffset(mapLowBits(o.packedValue))
            }
            6 -> callback.invoke((p1 as Number).toLong())
            7 -> {
                AnimationChecks.check(p1)
                throw NullPointerException()
            }
            // Integer division by 1000000 happens before the call, so 2500000000 arrives as 2500
            // and the remainder is dropped.
            9 -> callback.invoke((p1 as Number).toLong() / 1000000L)
            10 -> createHandle(p1)
            11 -> {
                val source = p1 as SnapshotSource
                // The read and rewrite of the shared openIds field happen under
                // ComposeHelpers.lock, so two callers here cannot both start from the old value
                // and lose an id.
                val record = callback.invoke(source) as SnapshotRecord
                synchronized(ComposeHelpers.lock) {
                    ComposeHelpers.openIds = ComposeHelpers.openIds.withId(record.id)
                }
                record
            }
            13 -> Valid(callback.invoke(p1))
            14 -> {
                // An Absent result becomes an empty Batch and a Present one a Batch holding its
                // single value; any other Maybe throws NoWhenBranchMatchedException.
                when (val maybe = callback.invoke(p1) as Maybe<*>) {
                    is Absent -> Batch(emptyList<Any?>())
                    is Present<*> -> Batch(listOf(maybe.value))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> Present(callback.invoke(p1))
            16 -> {
                // The callback acts as a predicate: true keeps the original argument in Present,
                // and false gives Absent. A non-Boolean result throws.
                return if (callback.invoke(p1) as Boolean) Present(p1) else Absent
            }
            17 -> {
                // The mapped throwable is returned only when its message equals the original's
                // message or the original's toString(). Otherwise, or when the callback throws or
                // returns a non-Throwable, the result is null. For example, with
                // IOException("disk") as the original, a result with message "disk" is kept and
                // one with "other" is not.
                val th1 = p1 as Throwable
                runCatching {
                    val th2 = callback.invoke(th1) as Throwable
                    if (th1.message != th2.message && th2.message != th1.toString()) null else th2
                }.getOrNull()
            }
            18 -> {
                dispatchParticipant(p1 as Participant)
                Unit
            }
            19 -> {
                invoke(p1 as String)
                Unit
            }
            20 -> {
                val result = p1 as ActivityResult
                var formObject: ConsentForm? = null
                // Without a result Intent the form stays null and the callback is skipped.
                result.data?.let { inte ->
                    formObject = (if (Build.VERSION.SDK_INT > 33) {
                        ParcelableExtras.getParcelable(inte, PickConsentFormActivity.consentNameExtraKey) as Parcelable?
                    } else {
                        inte.getParcelableExtra<Parcelable>(PickConsentFormActivity.consentNameExtraKey)
                    }) as ConsentForm?
                }
                // The callback runs only for RESULT_OK with a form present, so a cancelled pick is
                // dropped.
                if (result.resultCode == Activity.RESULT_OK && formObject != null) {
                    callback.invoke(formObject)
                }
                Unit
            }
            21 -> {
                // Only the int part is passed, so 3.9 arrives as 3.
                callback.invoke((p1 as Number).toInt())
                Unit
            }
            22 -> {
                invoke(p1 as String)
                Unit
            }
            23 -> {
                // A null PatientData is skipped without calling the callback.
                val data = p1 as PatientData?
                if (data != null) {
                    callback.invoke(data)
                }
                Unit
            }
            24 -> {
                callback.invoke(p1 as AudioOutputDevice)
                Unit
            }
            25 -> {
                invoke(p1 as String)
                Unit
            }
            26 -> {
                // Unlike the other pass-through kinds, this one returns the callback's result
                // instead of Unit.
                callback.invoke(p1 as Cursor)
            }
            27, 28 -> {
                dispatchParticipant(p1 as Participant)
                Unit
            }
            else -> {
                dispatchParticipant(p1 as Participant)
                Unit
            }
        }
    }

    /**
     * Kind 18 passes only the participant's userId; every other kind passes the whole Participant.
     */
    fun dispatchParticipant(participant: Participant) {
        when (kind) {
            18 -> {
                callback.invoke(participant.userId)
                return
            }
            27, 28 -> {
                callback.invoke(participant)
                return
            }
        }
        callback.invoke(participant)
    }

    // Replaces the high int (kinds 0 and 2) or the low int (other kinds) of a packed pair.
    fun mapPackedInts(packed: Long): Long {
        // For kinds 0 and 2 the callback receives packed shr 32, so for packed 0x0000000500000007
        // it gets 5; the other kinds give it the low 32 bits, 7.
        when (kind) {
            0, 2 -> {
                val w = (packed shr 32).toInt()
                val mapped = (callback.invoke(w) as Number).toInt()
                // The low half is masked and truncated to Int, which keeps its bit pattern even
                // when its top bit makes it negative.
                return ComposeUtils.packInts(mapped, (packed and 4294967295L).toInt())
            }
        }
        val mapped = (callback.invoke((packed and 4294967295L).toInt()) as Number).toInt()
        return ComposeUtils.packInts((packed shr 32).toInt(), mapped)
    }

    fun mapLowBits(packed: Long): Long {
        // Only the low 32 bits reach the callback; the high half is dropped and 0 is passed beside
        // the mapped value.
        val mapped = (callback.invoke((packed and 4294967295L).toInt()) as Number).toInt()
        return kotlin.jvm.internal.j_2.c(0, mapped)
    }

    /**
     * Kind 22 trims surrounding whitespace first, so "  abc " arrives as "abc"; the other kinds
     * pass the string unchanged.
     */
    fun invoke(s: String) {
        when (kind) {
            19 -> {
                callback.invoke(s)
                return
            }
            22 -> {
                callback.invoke(s.trim())
                return
            }
        }
        callback.invoke(s)
    }

    private fun createHandle(value: Any?): Any {
        val source = value as SnapshotSource
        var i: Int
        synchronized(ComposeHelpers.lock) {
            // The shared counter is read and incremented under ComposeHelpers.lock, so concurrent
            // calls here cannot take the same id.
            i = ComposeHelpers.nextId++
        }
        return SnapshotEntry(i, source, callback)
    }
}
