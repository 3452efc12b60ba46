/*
 * A two-argument function object whose behaviour depends on kind and which always delegates to one
 * captured one-argument callback. Kind 0 passes the span scope to the callback and returns a new
 * ItemSpan built from the result. Kind 1 passes the first argument through and returns Unit. Every
 * other kind treats the arguments as a participant item and a selection flag and goes through
 * onItemSelected.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import participants.ParticipantItem

class CallbackLambda(@JvmField val kind: Int, @JvmField val callback: Function1<Any?, Any?>) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * All three branches call the callback with the item alone, so the selected flag has no effect
     * on what the callback receives.
     */
    fun onItemSelected(selectedParticipantItem: ParticipantItem, selected: Boolean) {
        when (kind) {
            2 -> {
                callback.invoke(selectedParticipantItem)
            }

            3 -> {
                callback.invoke(selectedParticipantItem)
            }

            else -> {
                callback.invoke(selectedParticipantItem)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as ItemSpanScope
                (p2 as Number).toInt()
                val span = callback.invoke(scope) as ItemSpan
                // Copies the packed value into a new ItemSpan rather than returning the callback's
                // object.
                ItemSpan(span.packedValue)
            }

            1 -> {
                // The callback's own return value is dropped and Unit is returned instead.
                callback.invoke(p1)
                Unit
            }

            2 -> onItemSelected(p1 as ParticipantItem, p2 as Boolean)
            3 -> onItemSelected(p1 as ParticipantItem, p2 as Boolean)
            else -> onItemSelected(p1 as ParticipantItem, p2 as Boolean)
        }
    }
}
