/*
 * Delivers an activity result to one of many handlers, chosen by an integer kind that is fixed at
 * construction, with the target object cast to the type that kind expects. Each branch casts both
 * the target and the result without checking, so a kind paired with the wrong target fails only
 * when the result arrives, not when the callback is registered. Most branches react to a result
 * code or payload by updating a fragment's views, finishing an activity or calling a static
 * handler on a capture fragment. Kind 0 forwards to a lambda held in a k1_2, which is how
 * SwitchLambda registers its launchers.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.ixsafen.android.sdk.capture.core.config.Flow
import com.ixsafen.android.sdk.capture.core.features.document.DocumentCaptureFragment
import com.ixsafen.android.sdk.capture.core.features.face.FaceCaptureFragment
import com.ixsafen.android.sdk.capture.core.features.liveness.LivenessFragment
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.concurrency.k1_2
import Mb.F_2
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import app.connections2.LocalContact
import app.connections2.SelectLocalContactsOutput
import app.events.ConversationPickedEvent
import app.invite.InviteColleaguesFragment
import app.media.details.MediaDetailsOutputData
import videocall.MediaDeleteFragment
import app.mediapreview.PhotoPreviewFragment
import app.permissions.PermissionState
import pin.ui.FingerPrintState
import pin.ui.PinEntryFragment
import app.pin.PinResult
import app.profile.settings.SettingsFragment
import app.routing.navigateAfterLogin
import app.ui.dialog.CreateConversationFragment
import workspace.CreateWorkspaceFragment
import pb.t_2

/**
 * kind selects the branch in onActivityResult and target must have the type that branch casts it
 * to; any kind that is not 0 to 14, including negatives, falls through to the
 * CreateWorkspaceFragment branch.
 */
class ActivityResultDispatcher(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // The lambda is read from the holder when the result arrives, not when this dispatcher
            // was built, so a lambda swapped in after registration is the one that runs.
            0 -> (target as k1_2<(Any?) -> Unit>).value(result)
            1 -> {
                // The document, face and liveness capture branches all cast the result to
                // Flow.Result and hand it, together with the fragment, to that fragment class's
                // static handler.
                val launcher = target as DocumentCaptureFragment
                val captureResult = result as Flow.Result
                DocumentCaptureFragment.Z(launcher, captureResult)
            }
            2 -> {
                val launcher = target as FaceCaptureFragment
                val captureResult = result as Flow.Result
                FaceCaptureFragment.Y(launcher, captureResult)
            }
            3 -> {
                val launcher = target as LivenessFragment
                val captureResult = result as Flow.Result
                LivenessFragment.Y(launcher, captureResult)
            }
            4 -> {
                val launcher = target as PoaDocumentSubmissionFragment
                // Unlike the three capture branches above, proof-of-address submission receives
                // the raw ActivityResult rather than a Flow.Result.
                val captureResult = result as ActivityResult
                PoaDocumentSubmissionFragment.Z(launcher, captureResult)
            }
            5 -> {
                val fragment = target as MediaDeleteFragment
                val grants = result as Map<String, Boolean>
                // pendingResult may be null, in which case the permission outcome is dropped
                // without notice.
                val callbackFn = fragment.pendingResult
                // Granted only when at least one permission was reported and every value is true:
                // {a=true, b=true} gives true, {a=true, b=false} gives false, and an empty map, as
                // from a cancelled request, also gives false.
                if (grants.isNotEmpty() && grants.values.all { it }) {
                    callbackFn?.k(true)
                } else {
                    callbackFn?.k(false)
                }
            }
            6 -> {
                val fragment = target as InviteColleaguesFragment
                // A null output means the picker closed without a selection, and the chips and
                // limit text are then left as they were.
                val contactSelected: SelectLocalContactsOutput? = result as SelectLocalContactsOutput?

                if (contactSelected != null) {
                    // remove contacts deselected in the contact picker
                    contactSelected.deselectedContacts.forEach { contact: LocalContact ->
                        for (view in F_2.e(fragment.binding.chipGroup)) {
                            // Chips are matched only by their displayed text against the contact's
                            // formatted primary name, so contacts whose names format the same are
                            // treated as one chip.
                            if ((view as Chip).text.toString() == t_2.Y1(contact.primaryName)) {
                                fragment.binding.chipGroup.removeView(view)
                            }
                        }
                    }

                    // create chip for each added contact
                    contactSelected.selectedContacts.forEach { contact: LocalContact ->
                        val primaryName = t_2.Y1(contact.primaryName) as String?
                        if (primaryName != null) {
                            // This check stops a contact that already has a chip from getting a
                            // second one when the picker reports it as selected again.
                            val exists =
                                F_2.e(fragment.binding.chipGroup).any {
                                    (it as Chip).text.toString() == t_2.Y1(contact.primaryName)
                                }

                            if (!exists) {
                                // create a chip for the added contact
                                fragment.addChip(primaryName)
                            }
                        }
                    }

                    // The limit message is rebuilt once, after both removals and additions, so it
                    // reflects the contact count after all chip changes.
                    val contactsSize = fragment.getContacts().size
                    val messStr = fragment.buildLimitMessage(contactsSize)
                    fragment.binding.limitText.text = messStr
                }
            }
            7 -> {
                val fragment = target as PhotoPreviewFragment
                val bundle: MediaDetailsOutputData? = result as MediaDetailsOutputData?

                if (bundle != null) {
                    // A removed media id takes precedence: when it is set, any updated patient
                    // data in the same bundle is ignored.
                    val deletedMediaId: String? = bundle.removedMediaId
                    if (deletedMediaId != null) {
                        val previewView = fragment.previewView
                        // With no preview view nothing happens; when there is one, it must be the
                        // PhotoPreviewActivity itself for the cast to succeed.
                        if (previewView != null) {
                            val activity = previewView as PhotoPreviewActivity
                            val resultIntent =
                                Intent().putExtra(
                                    PhotoPreviewActivity.EXTRA_REMOVED_MEDIA_ID,
                                    deletedMediaId,
                                )
                            // The removed id goes back to the activity's caller in the result
                            // intent, and the screen then closes.
                            activity.setResult(
                                1,
                                resultIntent,
                            )
                            activity.finish()
                        }
                    } else {
                        // The patient data of the media has changed
                        val media: PatientData? = bundle.updatedPatientData
                        if (media != null) {
                            // Update info in case has changed
                            val current = fragment.presenter
                            val selected = current.selectedImg

                            // Only the patient of the selected media changes; copy keeps every
                            // other field of the selection and of its media as it was.
                            current.selectedImg =
                                selected.copy(
                                    media = selected.media.copy(patient = media),
                                )
                            // The options menu is invalidated so it is recreated after the
                            // selection changes.
                            fragment.requireActivity().invalidateOptionsMenu()
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as CreateConversationFragment
                // A null result means no patient was chosen, and the fragment is left unchanged.
                val selectedPatient = result as PatientData?

                if (selectedPatient != null) {
                    fragment.bindPatient(selectedPatient)
                }
            }
            9 -> {
                val activity = target as ConversationPickerActivity
                // A null or empty id is treated the same as no selection; otherwise a
                // ConversationPickedEvent goes to Ff.d_2.b().e before the picker activity
                // finishes.
                val endedId = result as String?

                if (endedId.isNullOrEmpty()) {
                    // User has not selected any conversation
                } else {
                    Ff.d_2.b().e(ConversationPickedEvent())
                    activity.finish()
                }
            }
            10 -> {
                val fragment = target as SettingsFragment
                val intentResult = result as ActivityResult
                // Only RESULT_OK continues to post-login navigation; any other result code leaves
                // the settings screen as it is.
                if (intentResult.resultCode == Activity.RESULT_OK) {
                    cg.c_2.a.a("login result")
                    fragment.getNavigator().navigateAfterLogin(fragment.requireContext())
                }
            }
            11 -> {
                val activity = target as CreateOrRalnoRelActivity
                val result1 = result as ActivityResult
                // The activity closes only on RESULT_OK; cancellation keeps it open.
                if (Activity.RESULT_OK == result1.resultCode) {
                    activity.finish()
                }
            }
            12 -> {
                val fragment = target as PinEntryFragment
                val success = result as Boolean?
                val activity = fragment.activity as? SetPINActivity
                // If the host is not a SetPINActivity, the fingerprint result is ignored and the
                // PIN flow is not completed here.
                if (activity != null) {
                    if (success!!) {
                        // The fingerprint setting is persisted only on success, but in both
                        // outcomes the activity is told the final fingerprint state.
                        fragment.viewModel.value.settings.setFingerprintEnabled(true)
                        activity.onFingerprintResult(FingerPrintState.FingerPrintEnabled)
                    } else {
                        activity.onFingerprintResult(FingerPrintState.FingerPrintDisabled)
                    }
                    // After a one-second pause the PIN flow completes with success whatever the
                    // fingerprint outcome was; the coroutine runs in the fragment's
                    // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                    fragment.lifecycleScope.launch {
                        delay(1000)
                        fragment.handlePinResult(
                            PinResult.Success(),
                        )
                    }
                }
            }
            13 -> {
                val activity = target as GalleryActivity
                // The result value itself is not read; the permission state is re-queried, and any
                // state other than NOT_GRANTED counts as allowed, is logged with the type "photos"
                // and opens the media picker.
                if (PermissionState.NOT_GRANTED != activity.getPermissionsService().getPermissionState()) {
                    val params =
                        bundleOf(
                            Pair(AnalyticsParam.PERMISSION_TYPE.getValue(), "photos"),
                        )
                    activity.getAnalytics()
                        .logEvent(AnalyticsEvent.PERMISSION_ALLOWED, params)
                    activity.setupMediaPicker()
                } else {
                    // if permission is denied, close the picker
                    activity.finish()
                }
            }
            14 -> {
                // Kind 14 discards the result and just runs the target lambda.
                val fn = target as Function0<Unit>
                fn.invoke()
            }
            else -> {
                val fragment = target as CreateWorkspaceFragment
                val activityResult = result as ActivityResult
                // On RESULT_OK the host activity passes RESULT_OK on to its own caller and closes;
                // any other code leaves the workspace screen open.
                if (android.app.Activity.RESULT_OK == activityResult.resultCode) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    activity.setResult(android.app.Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
