/*
 * Gathers static helpers that build a verification intent, an upload work request, a dismiss
 * PendingIntent and a contact sheet, plus an instance whose b method picks a conversion by kind.
 * The helpers share no state with each other, except that newContactFragment writes
 * ContactProfileSheet's shared contact field.
 */
package app.ui.actions

import Nf.B_2
import Nf.h_2
import Nf.n_2
import Of.f_2
import Of.g_2
import Rf.a_2
import Rf.l_2
import Rf.p_2
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.either.Either
import app.either.Left
import app.either.Right
import app.notifications2.NotificationBroadcastData
import app.ui.scroll.ScrollConfigLambda
import work.E_2
import work.m_2
import work.y_2
import work.z_2
import e3.A_2
import kotlin.jvm.internal.j_2
import navigation.EntryPoint
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.buildParams
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import nz.co.dravonia.app.ui.service.NotificationBroadcastReceiver
import nz.co.dravonia.app.ui.service.worker.MediaUploadWorker
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity
import org.threeten.bp.DateTimeException
import profile.ContactProfileSheet

class AppHelpers(@JvmField val kind: Int) : p_2<Any?> {

    companion object {

        @JvmStatic
        fun createPhoneVerificationIntent(mustVerify: Boolean, navigationSource: EntryPoint, context: Context?): Intent {
            val intent = Intent(context, PhoneVerificationActivity::class.java)
            intent.putExtra("arg.must-verify", mustVerify)
            intent.putExtra("arg.navigation-source", navigationSource)
            // SINGLE_TOP reuses a verification activity already at the top of the task instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        @JvmStatic
        fun enqueueMediaUpload(context: Context,
                               newMediaPatientData: NewMediaPatientData) {
            cg.c_2.a.a("CELO-4476 MediaUploadWorker enqueueing work: " + newMediaPatientData.hashCode())

            val builder = y_2(MediaUploadWorker::class.java).a("MediaUploadWorker") as y_2
            // Marks the request as expedited, falling back to non-expedited work when out of quota
            val policy = E_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            val workSpec = builder.c
            workSpec.q = true
            workSpec.r = policy
            val inputData = buildParams(
                ScrollConfigLambda(
                    false,
                    newMediaPatientData,
                    3,
                )
            ).b()
            builder.c.e = inputData
            val uploadWorkRequest = builder.b() as z_2

            val workManager = A_2.g(context)
            // The work is keyed by the media data's hash code as text, so equal data maps to the
            // same name, passed together with m_2.REPLACE.
            workManager.f(
                newMediaPatientData.hashCode().toString(),
                m_2.REPLACE,
                listOf(uploadWorkRequest)
            )
        }

        @JvmStatic
        fun createDismissPendingIntent(
            context: Context,
            broadcastData: NotificationBroadcastData?,
        ): PendingIntent {
            val logger = cg.c_2.a
            logger.q("HandleMessaging")
            logger.a("creating DismissPendingIntent from broadcast: $broadcastData")
            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            intent.action = "action.dismiss"
            intent.putExtra("extra.broadcast.data", broadcastData)
            // The request code is the current millisecond time cut to its low 32 bits, possibly
            // negative; differing codes keep each notification's PendingIntent separate under
            // FLAG_UPDATE_CURRENT.
            return PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE
                    // is added only there.
                    PendingIntent.FLAG_MUTABLE or
                            PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }

        @JvmStatic
        fun newContactFragment(either: Either?): ContactProfileSheet {
            val contactProfileSheet = ContactProfileSheet()
            // A Right supplies a Contact stored on the shared field, a Left clears that field and
            // passes its value as the user_id argument, and null leaves both untouched.
            if (either is Right) {
                ContactProfileSheet.contact = either.value as Contact
            } else if (either is Left) {
                ContactProfileSheet.contact = null
                contactProfileSheet.arguments = j_2.k(Pair("user_id", either.value))
            }
            return contactProfileSheet
        }
    }

    /**
     * Kinds 18 and 19 have their own paths; any other kind hands itself to the accessor's g method
     * and casts the result to f_2.
     */
    override fun b(temporal: l_2): Any? {
        return when (kind) {
            18 -> {
                val january = n_2.JANUARY
                var accessor = temporal
                if (accessor is n_2) {
                    return accessor
                }
                try {
                    // When the accessor's f_2 differs from g_2.a it first goes through h_2.q, and
                    // only then is MONTH_OF_YEAR read and handed to n_2.p.
                    if (!g_2.a.equals(f_2.a(accessor))) {
                        accessor = h_2.q(accessor)
                    }
                    accessor = n_2.p(accessor.j(a_2.MONTH_OF_YEAR))
                } catch (ex: DateTimeException) {
                   // Any DateTimeException is rethrown with the accessor and its class name in the
                   // message, keeping the original as the cause.
                   throw DateTimeException(
                        "Unable to obtain Month from TemporalAccessor: " +
                                accessor + ", type " + accessor.javaClass.name, ex
                    )
                }
                accessor
            }
            19 -> B_2.s(temporal)
            else -> temporal.g(this) as f_2
        }
    }
}
