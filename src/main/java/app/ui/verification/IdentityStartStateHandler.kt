/*
 * Turns values observed on the verification start screen into changes on
 * IdentityVerificationStartFragment, reading and writing its binding, items list, view model and
 * capture client directly. Results switch between the action button and the loading bar so that
 * only one of them shows, and a success appends reports to the shared items list. That list later
 * decides which face-capture step the capture flow gets, so the photo step is chosen only if the
 * reports arrived before the start action.
 */
package app.ui.verification

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.ConnectionError
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.copyToClipboard
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationStartFragment

/**
 * One handler type serves three observers. Step 0 takes a VerificationResult, step 1 a
 * OneShotValue of VerificationAction, and any other step copies the clipboard text and opens an enquiry
 * email.
 */
class IdentityStartStateHandler(
    private val fragment: IdentityVerificationStartFragment,
    private val step: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // step selects which of the fragment's observers this instance acts as
        when (step) {
            0 -> {
                // Throws ClassCastException if an instance built with step 0 receives anything
                // other than a VerificationResult.
                val verificationResult: VerificationResult = p as VerificationResult
                when (verificationResult) {
                    is VerificationSuccess -> {
                        // Reports build up in items, where the StartVerificationFlow branch later
                        // looks for the photo similarity report.
                        fragment.items.addAll(verificationResult.reports)
                        fragment.binding.actionButton.setVisible(true)
                        fragment.binding.loadingBar.setVisible(false)
                    }
                    is VerificationLoadingResult -> {
                        // Set to INVISIBLE directly, which keeps the button's space in the layout
                        // while the loading bar shows.
                        fragment.binding.actionButton.visibility = View.INVISIBLE
                        fragment.binding.loadingBar.setVisible(true)
                    }
                    is VerificationError -> {
                        fragment.binding.actionButton.setVisible(true)
                        fragment.binding.loadingBar.setVisible(false)
                        // Connection errors get a plain snackbar. An HttpError with code 403601
                        // gets an alert dialog whose single action is NoOpAction. Every other
                        // error gets an indefinite snackbar whose action calls fragment.retry.
                        when (val error = verificationResult.error) {
                            is ConnectionError -> showSnackbar(0, fragment, fragment.getString(2132019061))
                            is HttpError -> {
                                when (error.code) {
                                    403601 -> fragment.requireContext().showAlertDialog(
                                        fragment.getString(2132017333),
                                        fragment.getString(2132017776),
                                        ActionItem(
                                            fragment.getString(2132018317),
                                            NoOpAction
                                        )
                                    )
                                    else -> Snackbar.make(
                                        fragment.binding.root,
                                        2132017611,
                                        Snackbar.LENGTH_INDEFINITE
                                    )
                                        .setAction(2132019071) { fragment.retry() }
                                        .show()
                                }
                            }
                            else -> Snackbar.make(
                                fragment.binding.root,
                                2132017611,
                                Snackbar.LENGTH_INDEFINITE
                            )
                                .setAction(2132019071) { fragment.retry() }
                                .show()
                        }
                        Unit
                    }
                }
            }
            1 -> {
                // If take() returns null, every branch below is skipped.
                val value: VerificationAction? = (p as OneShotValue<VerificationAction>).take()
                value?.let {
                    when (value) {
                        is StartVerificationFlow -> {
                            // When the reports include facial_similarity_photo, the flow uses the
                            // default photo face capture. Otherwise it uses a video face capture
                            // step with its intro shown. Both flows capture the document first.
                            if (fragment.items.contains("facial_similarity_photo")) {
                                listOf(FlowStep.CAPTURE_DOCUMENT, FlowStep.CAPTURE_FACE)
                            } else {
                                val faceCaptureStep =
                                    FaceCaptureStepBuilder.forVideo().withIntro(true).build()
                                listOf(FlowStep.CAPTURE_DOCUMENT, faceCaptureStep)
                            }
                                .let { flowSteps: List<FlowStep> ->
                                    IxsafenConfig.builder(fragment.requireContext())
                                        .withCustomFlow(flowSteps.toTypedArray())
                                        .withSDKToken(value.token)
                                        .build()
                                        .let { config: IxsafenConfig ->
                                            fragment.ixsafen.startActivityForResult(
                                                fragment, 1, config
                                            )
                                        }
                                    Unit
                                }
                        }
                        is NavigateToChat -> {
                            // Navigates only while the current destination is verificationStep2,
                            // so a repeated action or a late one does not navigate from another
                            // screen.
                            fragment.findNavController().currentDestination?.let {
                                if (it.id == R.id.verificationStep2) {
                                    fragment.findNavController().navigate(R.id.action_to_chat, null)
                                }
                            }
                        }
                        is ShowSnackBar -> {
                            // Restores the action button and hides the loading bar so the user can
                            // start again.
                            showSnackbar(0, fragment, fragment.getString(2132017594))
                            fragment.binding.actionButton.setVisible(true)
                            fragment.binding.loadingBar.setVisible(false)
                        }
                    }
                }
            }
            else -> fragment.viewModel.clipboardText.copyToClipboard().apply {
                fragment.viewModelFactory.composeEnquiryEmail(fragment.requireActivity())
            }
        }
    }
}
