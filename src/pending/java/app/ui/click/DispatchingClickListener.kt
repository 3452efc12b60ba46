package app.ui.click

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.chip.Chip
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionAdapter
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeAdapter
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeItem
import com.ixsafen.android.sdk.capture.utils.CountryCode
import ja.burhanrashid52.photoeditor.PhotoEditorView
import app.ui.adapters.ContactListAdapter2
import app.ui.adapters.ContactResult
import app.ui.adapters.DirectoryAdapter
import adapters.DirectoryItem
import app.ui.adapters.TeamResult
import app.analytics.AnalyticsTracker
import app.auth2.TeamItem
import app.ui.export.ExportOptionsDialogFragment
import app.ui.export.MediaExportOptionViewHolder
import app.ui.export.ServiceViewHolder
import patient.PatientFileViewHolder
import helpers.handleBackNavigation
import app.invite.InviteColleaguesFragment
import logging.AppLogger
import app.media2.ActionManageToEdit
import app.media2.PhotoEditCallback
import media.PhotoEditViewState
import app.media2.ThumbnailItem
import app.media2.ThumbnailViewHolder
import app.mediapreview.ImagePageFragment
import app.mediapreview.VideoPlayerFragment
import app.ui.conversation2.BaseMessageViewHolder
import app.ui.conversation2.CallbackViewHolder
import app.ui.conversation2.MessageUiModel
import app.ui.conversation2.OutgoingMessageViewHolder
import navigation.IntentNavigator
import navutil.NavControllerUtils
import app.ixrera.ActionRunner
import app.ui.patient.PatientDetailSuccessViewState
import app.ui.patient.PatientFileFragment
import app.patientfile.PatientFileItem
import app.pdf.NoOpAction
import app.pdf.PDFEditorFragment
import profile.ProfileViewState
import app.ui.profile.ActionedViewState
import app.ui.profile.InvitationLinkFragment
import app.ui.profile.ProfileFragment2
import app.model.state.SystemMessageType
import app.welcome.workspace.WorkspaceContainer
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.ExportService
import nz.co.dravonia.app.infrastructure.models.IDName
import nz.co.dravonia.app.infrastructure.models.InvitationType
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.MediaExportOption
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.AppUtils
import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder
import nz.co.dravonia.app.ui.camera.MediaManageFragment
import nz.co.dravonia.app.ui.camera.PhotoEditFragment
import nz.co.dravonia.app.ui.emr.MediaExportFragment
import w2.v_2
import U6.n_2
import java.util.Locale

/**
 * Click listener that picks its handler by [kind]; [arg0] and [arg1] are the values that handler works on.
 */
class DispatchingClickListener(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
) : View.OnClickListener {

    /**
     * Each branch casts arg0 and arg1 to the types its kind expects, so a listener built with a
     * kind and arguments that do not match throws ClassCastException on the first click rather
     * than when it is constructed.
     */
    override fun onClick(v: View) {
        // Casts to function types and to List cannot be checked for their type arguments at
        // runtime, so a mismatch there only surfaces later, when the function is invoked or an
        // element is used.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // 0: navigates up with the given configuration
            0 -> (arg0 as v_2).handleBackNavigation(arg1 as FragmentClickLambda)

            // 1: runs the user's action listener, then dismisses with event 1
            1 -> {
                val s = arg0 as n_2
                val l = arg1 as View.OnClickListener
                // The user's listener gets the same clicked view and runs before s.a(1) is called,
                // so anything it does happens first.
                l.onClick(v)
                s.a(1)
            }

            // Kinds 2 to 4 pass the receiver, the bound value and the clicked view to helpers on
            // those classes, so the handling itself lives there.
            2 -> CountrySelectionAdapter.b(arg0 as CountrySelectionAdapter, arg1 as CountryCode, v)

            3 -> PlaybackControlsVideoPlayerView.c(arg0 as PlaybackControlsVideoPlayerView, arg1 as ImageButton, v)

            4 -> DocumentTypeAdapter.DocumentTypeViewHolder.a(arg0 as Function1<DocumentTypeItem, Unit>, arg1 as DocumentTypeItem, v)

            // 5: optional callback with the contact
            5 -> (arg0 as Function1<ContactResult, Unit>?)?.invoke(arg1 as ContactResult)

            // 6: optional primary click callback of the adapter
            6 -> (arg0 as DirectoryAdapter).onPrimaryClick?.invoke(arg1 as DirectoryItem)

            // 7: optional callback with the team of the result
            7 -> (arg0 as Function1<Team, Unit>?)?.invoke((arg1 as TeamResult).team)

            // 8: returns the selected item to the calling activity and closes it
            8 -> (arg0 as WorkspaceContainer).run {
                // The launching activity must read the selection from the extra key
                // "result.selectedItem"; requireActivity throws IllegalStateException if the owner
                // fragment is no longer attached.
                owner.requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("result.selectedItem", arg1 as IDName))
                // setResult comes before finish so the result is already set when the activity
                // closes.
                owner.requireActivity().finish()
            }

            // Only the team inside the TeamItem reaches the adapter, not the item itself.
            9 -> (arg0 as ContactListAdapter2).onItemClick((arg1 as TeamItem).team)

            // 10: optional callback with the workspace id
            10 -> (arg0 as Function1<String, Unit>?)?.invoke(arg1 as String)

            11 -> (arg0 as BaseMessageViewHolder<*>).secondaryClickListener.invoke(arg1 as Message)

            // 12: message click, ignored for failed messages and photo uploads
            12 -> (arg0 as MessageUiModel).run {
                val holder = arg1 as OutgoingMessageViewHolder
                // Both conditions must hold, so a message with an error or a PhotoUpload system
                // message does nothing when clicked.
                if (!message.hasError() && message.type != SystemMessageType.PhotoUpload) {
                    // layoutPosition is read at click time rather than at bind time, so it
                    // reflects where the holder sits now; RecyclerView reports NO_POSITION (-1)
                    // for a holder that is not laid out.
                    val position = holder.layoutPosition
                    holder.listener.onPositionClicked(position)
                }
            }

            13 -> (arg0 as OutgoingMessageViewHolder).listener.onMessageSelected(arg1 as Message)

            14 -> (arg0 as CallbackViewHolder).onSelect?.invoke(arg1 as Workspace)

            15 -> (arg0 as PatientFileViewHolder).onPatientFileClicked.invoke((arg1 as PatientFileItem).id)

            // 17: opens the editor for the item shown in the pager
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val items = arg0 as List<MediaPagerItem>
                val fragment = arg1 as MediaManageFragment
                // getOrNull turns an index past the end, for example position 3 in a list of three
                // items, into null, so nothing navigates instead of the click throwing.
                val i = items.getOrNull(fragment.binding.footerText.currentItem)
                if (i != null) {
                    NavControllerUtils.findNavController(fragment).navigate(ActionManageToEdit(i))
                }
            }

            18 -> {
                val item = arg0 as ThumbnailItem
                val holder = arg1 as ThumbnailViewHolder
                // The index is logged and then passed to the holder unchanged.
                AppLogger.log("on click " + item.index)
                holder.onItemSelected(item.index)
            }

            // 19: saves the edited photo as PNG, or goes back when nothing was edited
            19 -> {
                val viewState = arg0 as PhotoEditViewState
                val fragment = arg1 as PhotoEditFragment
                // When nothing was edited, no settings or callbacks are built and only the back
                // press runs.
                if (viewState.edited) {
                    val editorState = fragment.editorState
                    val photoEditor = editorState.photoEditor
                    val callback = PhotoEditCallback(editorState)
                    val saveSettings = mb.n_2()
                    saveSettings.b = true
                    saveSettings.a = true
                    saveSettings.c = Bitmap.CompressFormat.PNG
                    saveSettings.d = 100
                    // The cast requires photoEditor.d to be a PhotoEditorView; any other type
                    // throws here.
                    val photoEditorView = photoEditor.d as PhotoEditorView
                    val saveCallback = mb.j_2(photoEditor, saveSettings, callback)
                    // Visibility of photoEditorView.c picks the path: when visible, the save
                    // callback is handed to c and a render is requested; otherwise saveCallback.b
                    // runs at once with photoEditorView.a.a().
                    if (photoEditorView.c.visibility == View.VISIBLE) {
                        // the filter view renders the bitmap on its next frame
                        val filterView = photoEditorView.c
                        filterView.l = mb.k_2(photoEditorView, saveCallback)
                        filterView.m = true
                        filterView.requestRender()
                    } else {
                        saveCallback.b(photoEditorView.a.a())
                    }
                } else {
                    // activity is nullable, so a fragment that is no longer attached skips the
                    // back press silently.
                    fragment.activity?.onBackPressed()
                }
            }

            // 20: removes the chip and refreshes the count text and submit button
            20 -> (arg0 as InviteColleaguesFragment).run {
                // The chip leaves the group before the count text and button state are recomputed.
                binding.chipGroup.removeView(arg1 as Chip)
                // A valid address still typed in the field counts as one more invitee; with 2
                // contacts the message is built for 3, and because the count is at least 1 the
                // submit button is always enabled here.
                if (EmailPatternHolder.pattern.matcher(binding.emailEditText.text).matches()) {
                    val c = buildLimitMessage(contacts.size + 1)
                    binding.infoText.text = c
                    binding.submitButton.isEnabled = true
                } else {
                    val c = buildLimitMessage(contacts.size)
                    binding.infoText.text = c
                    // With an empty or invalid field, submit is enabled only when contacts is not
                    // empty; 0 contacts disables it.
                    binding.submitButton.isEnabled = contacts.isEmpty().not()
                }
            }

            // 21: reports the invitation result to the parent and closes
            21 -> (arg1 as InvitationLinkFragment).run {
                // After this cast arg0 is smart-cast to ActionedViewState, which is why arg0.id
                // below compiles without another cast.
                when ((arg0 as ActionedViewState).type) {
                    // Both join types report under the workspace key; every other invitation type
                    // reports under the conversation key.
                    InvitationType.JOIN_WORKSPACE,
                    InvitationType.JOIN_SPECIFIC_WORKSPACE -> arg0.id.let {
                        // The parent must listen on "invite_request_key" and check which of the
                        // two bundle keys is present, since each result sets only one.
                        setFragmentResult("invite_request_key", bundleOf("invite_result_type_workspace" to it))
                    }
                    else -> arg0.id.let {
                        setFragmentResult("invite_request_key", bundleOf("invite_result_type_conversation" to it))
                    }
                }
                // The result is set before dismissing, so it is already posted when the dialog
                // goes away.
                dismiss()
            }

            // 22: logs the click and opens the contact's profile
            22 -> (arg0 as ProfileFragment2).run {
                (profileViewModel.analytics as AnalyticsTracker).logEvent(
                    AnalyticsEvent.BUTTON_CLICK,
                    bundleOf(AnalyticsParam.BUTTON_ID.id to "view_profile_from_link")
                )
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click arrives.
                val activity = requireActivity()
                (navigator as IntentNavigator).openContactDetails(activity, (arg1 as ProfileViewState).contactId, false)
            }

            23 -> (arg0 as MediaExportOptionViewHolder).onOptionSelected(arg1 as MediaExportOption)

            24 -> (arg0 as ServiceViewHolder).onServiceSelected(arg1 as ExportService)

            // 25: exports, asking for confirmation first when the service requires it
            25 -> {
                val option = arg0 as MediaExportOption?
                val fragment = arg1 as MediaExportFragment
                val id = fragment.sharedViewModel.id
                // The export needs both a chosen option and an id in the shared view model; if
                // either is null the click does nothing.
                if (option != null && id != null) {
                    val confirmation = fragment.sharedViewModel.exportService?.confirmation
                    // The export step is wrapped in a lambda so the same code runs either
                    // immediately or later from the dialog's confirm action.
                    val onConfirm: () -> Unit = {
                        fragment.handleExportResult(id, option)
                    }
                    // No confirmation, which includes having no export service at all since
                    // exportService is nullable, means exporting straight away.
                    if (confirmation == null) {
                        onConfirm()
                    } else {
                        val dialog = ExportOptionsDialogFragment()
                        dialog.title = confirmation.title
                        dialog.description = confirmation.content
                        dialog.onConfirm = onConfirm
                        // Showing the dialog through childFragmentManager ties it to this
                        // fragment's lifecycle, under the tag "ConfirmationBottomSheet".
                        dialog.show(fragment.childFragmentManager, "ConfirmationBottomSheet")
                    }
                }
            }

            // 26: asks whether to stop editing
            26 -> (arg0 as PDFEditorFragment).run {
                AppUtils.showAlertDialog(
                    requireContext(),
                    getString(R.string.plugin_pdf_stop_editor_title),
                    getString(R.string.plugin_pdf_stop_editor_text, (arg1 as ConsentForm).patientData.uid!!.uppercase(Locale.ENGLISH)),
                    ActionItem(getString(R.string.plugin_pdf_stop_editor_confirm_btn), ActionRunner(25, this)),
                    ActionItem(getString(R.string.plugins_conversation_alert_negative_btn), NoOpAction)
                )
            }

            // Only the patientFileDetails of the success state are passed to the viewer.
            27 -> PatientFileFragment.startViewerActivity(arg0 as PatientFileFragment, (arg1 as PatientDetailSuccessViewState).patientFileDetails)

            // 28: shows the media description
            28 -> (arg0 as ImagePageFragment).run {
                // orEmpty turns a null description into an empty string, so the dialog still opens
                // when there is no text.
                AppUtils.showAlertDialog(requireContext(), descriptionText = (arg1 as MediaDetailsModel).description.orEmpty())
            }

            // shows the media description
            else -> (arg0 as VideoPlayerFragment).run {
                // Every kind without its own branch reaches here and must supply a
                // VideoPlayerFragment and a MediaDetailsModel, or the casts throw.
                AppUtils.showAlertDialog(requireContext(), descriptionText = (arg1 as MediaDetailsModel).description.orEmpty())
            }
        }
    }
}
