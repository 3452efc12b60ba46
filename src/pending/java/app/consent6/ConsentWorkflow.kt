/*
 * Runs one of three actions chosen by kind, casting its loosely typed constructor values to the
 * types that action needs. Kind 0 builds a chained object from the values and returns it. Kind 1
 * hands an already loaded consent form to the callback, or starts a task to load it when none is
 * held. Any other kind passes a v0.c_2 built from the remaining values to z_2.W, but only when the
 * activity is a z_2. A value of the wrong type throws ClassCastException only when its branch
 * runs.
 */
package app.consent6

import Nd.z_2
import android.app.Activity
import android.media.MediaFormat
import android.net.Uri
import app.consent.form.ConsentFormState
import app.consent.form.LoadConsentFormTask
import nz.co.dravonia.app.infrastructure.models.ConsentForm

class ConsentWorkflow(
    val target: Any?,
    val source: Any?,
    val callback: Any?,
    val extra: Any?,
    val payload: Any?,
    val handler: Any?,
    val item: Any?,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Builds the audio processing chain step by step.
                val trackSource = target as F9.c_2
                val type = r9.d_2.AUDIO
                val reader = w9.c_2(trackSource, type)
                // The !! throws NullPointerException if trackSource.d(type) returns null, and this
                // happens before any step of the chain is built.
                val format = trackSource.d(type)!!
                // Each step calls a on the previous step's result with one more value, so this
                // order fixes the order of the stages; the last call's result is returned.
                val withDecoder = c6.y_2.y(reader, v9.c_2(format))
                    .a(v9.f_2(type, source as I9.b_2))
                val withEngine = withDecoder.a(
                    t9.b_2(callback as H9.a_2, extra as C9.a_2, payload as MediaFormat)
                )
                val withEncoder = withEngine.a(v9.k_2(handler as androidx.appcompat.widget.w1_2, type))
                return withEncoder.a(w9.g_2(item as E9.a_2, type))
            }
            1 -> {
                val consentReceived = target as ConsentFormState
                val receivedConsent = consentReceived.consentForm
                // With no form held yet, a LoadConsentFormTask built from the state and the other
                // values goes to c6.x_2.k, and callback is not used on this path.
                if (receivedConsent == null) {
                    c6.x_2.k(
                        source as Mb.C_2,
                        null,
                        null,
                        LoadConsentFormTask(
                            consentReceived,
                            extra as List<*>,
                            payload as app.sync.T1_2,
                            handler as Function3<*, *, *, *>,
                            item as m0.f0_2,
                            null,
                        ),
                        3,
                    )
                } else {
                    // The check is unchecked at runtime, so a callback with a different parameter
                    // type fails only when it is invoked with the form.
                    @Suppress("UNCHECKED_CAST")
                    (callback as (ConsentForm) -> Unit).invoke(receivedConsent)
                }
            }
            else -> {
                // Activities that are not z_2 make this branch do nothing, yet target must still
                // be an Activity or this cast throws.
                val activity = target as Activity
                (activity as? z_2)?.let { composeActivity ->
                    z_2.W(
                        composeActivity,
                        v0.c_2(
                            source as Function3<*, *, *, *>,
                            callback as b.l_2,
                            extra as b.l_2,
                            payload as Function0<*>,
                            handler as b.l_2,
                            item as Uri,
                            3,
                        )
                    )
                }
            }
        }
        // Only kind 0 returns the value it builds; the other branches end here with Unit.
        return Unit
    }
}
