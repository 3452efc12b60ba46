/*
 * Handles taps on the profile screen's controls. Each listener is bound to one action code at
 * construction, and onClick dispatches on it. Branches use the ProfileFragment's navigator, view
 * models, launchers, analytics and fragment managers to navigate, show a dialog or sheet, start an
 * activity, or launch a coroutine. Actions that need the network check networkStatusRepo first and
 * show an error snackbar when offline.
 */
package profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.either.Left
import app.chat.externalchat.OptionListLoader
import app.gallery.GalleryComposeFragment
import kotlinx.coroutines.launch
import navigation.EntryPoint
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.EmailVerifyFlow
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity
import nz.co.dravonia.app.ui.mynetwork.addworkspace.newIntent
import nz.co.dravonia.app.ui.profile.ProfileFragment
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationActivity
import nz.co.dravonia.app.ui.verification.phone.createPhoneVerificationIntent
import settings.NoOpAction

/**
 * Codes 6 and 9 share a branch. Any code other than 0 to 12 runs the identity-verification branch.
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Navigates by raw destination id with an empty bundle.
            0 -> fragment.findNavController().navigate(2131361888, Bundle())

            1 -> {
                // The email verification status picks the response; statuses other than the three
                // listed do nothing.
                when (fragment.verificationStatus) {
                    VerificationStatus.VERIFIED -> {
                        // The web page opens only when online; otherwise a network error snackbar
                        // is shown.
                        if (fragment.viewModel.networkStatusRepo.isConnected()) {
                            fragment.navigator.openWebPage(
                                fragment.requireContext()
                            )
                        } else {
                            showSnackbar(
                                0,
                                fragment,
                                fragment.getString(R.string.error_network)
                            )
                        }
                    }

                    VerificationStatus.UNVERIFIED -> {
                        // Continue calls the fragment's startVerificationProcess, while the second
                        // action only dismisses.
                        showAlertDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.title_secondary_email),
                            fragment.getString(R.string.dialog_message_confirm_verification),
                            ActionItem(
                                fragment.getString(R.string.continue_text),
                                fragment::startVerificationProcess
                            ),
                            ActionItem(
                                fragment.getString(R.string.action_name_do_later),
                                NoOpAction.DISMISS
                            )
                        )
                    }

                    VerificationStatus.PENDING -> {
                        // Pending status shows an information dialog with no actions.
                        showAlertDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.verification_email_error_title),
                            fragment.getString(R.string.verification_pending)
                        )
                    }

                    else -> {}
                }
            }

            2 -> {
                // Starts the add-primary-email flow, passing the fragment's pickFileLauncher.
                fragment.navigator.openAddPrimaryEmail(
                    fragment.requireContext(),
                    EmailVerifyFlow.AddPrimaryEmail,
                    fragment.pickFileLauncher
                )
            }

            // The phone verification intent is launched through pickImageLauncher with the
            // EDIT_PROFILE entry point.
            3 -> fragment.pickImageLauncher.launch(
                createPhoneVerificationIntent(
                    false,
                    EntryPoint.EDIT_PROFILE,
                    fragment.requireContext()
                )
            )

            4 -> {
                val profileFragment = fragment
                profileFragment.navigator
                val context = profileFragment.requireContext()
                // Starts the activity from the fragment's context.
                context.startActivity(CreateOrRalnoRelActivity.newIntent(context))
            }

            5 -> {
                val profileFragment = fragment
                // The fixed tag check stops a second gallery sheet from opening while one is
                // already showing.
                if (profileFragment.childFragmentManager.findFragmentByTag("bottom-sheet-tag") == null) {
                    val sheet = GalleryComposeFragment()
                    // The URIs the user selects are passed straight to navigateToConfirmation.
                    sheet.onImageSelected = { imageUris: List<Uri?>? ->
                        profileFragment.navigateToConfirmation(
                            imageUris
                        )
                    }
                    sheet.show(profileFragment.childFragmentManager, "bottom-sheet-tag")
                }
            }

            6, 9 -> {
                // Does nothing when userInfo is null.
                fragment.userInfo?.let { user ->
                    val dialog = VerificationDialog()
                    dialog.showDialog(
                        user,
                        fragment.parentFragmentManager
                    )
                }
            }

            7 -> {
                val profileFragment = fragment
                // Logs the button click before opening the sheet.
                profileFragment.analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK, bundleOf(
                        Pair(
                            AnalyticsParam.BUTTON_ID.id,
                            "open_share_profile_from_profile"
                        )
                    )
                )
                // Passes Left(null), meaning no contact and no user id. In ContactResolver, a Left
                // null id selects the own-profile branch.
                val sheet = ContactProfileSheet.newContactFragment(
                    Left(
                        null
                    )
                )
                // Each sheet's toString serves as its tag, so tags differ per instance.
                sheet.show(
                    profileFragment.childFragmentManager,
                    sheet.toString()
                )
            }

            8 -> {
                val profileViewModel = fragment.viewModel
                // The requested state is the inverse of the view's current selection. The view's
                // flag itself is not changed here.
                val selected = !view.isSelected
                val onState = SelectionToggle(profileViewModel, selected)
                // Runs on the profile view model's scope and dispatcher, passing the coroutine
                // scope into GuardedProfileAction.
                profileViewModel.viewModelScope.launch(profileViewModel.dispatcher) {
                    GuardedProfileAction(profileViewModel, onState::invoke, null)(this)
                }
            }

            10 -> {
                val profileFragment = fragment
                // The tapped view must be a TextView; its current text becomes the "preferredName"
                // argument.
                val userName = (view as TextView).text.toString()
                profileFragment.findNavController().navigate(
                    R.id.action_profileFragment_to_preferredNameFragment,
                    bundleOf(Pair("preferredName", userName)),
                )
            }

            11 -> {
                if (fragment.viewModel.networkStatusRepo.isConnected()) {
                    val value = fragment.secondViewModelLazy.value
                    val resources = fragment.resources
                    // Resources and text are read before launching, so the coroutine does not
                    // touch the view.
                    val text = (view as TextView).text.toString()
                    value.viewModelScope.launch(value.dispatcher) { OptionListLoader(value, resources, text)() }
                } else {
                    showSnackbar(0, fragment, fragment.getString(R.string.error_network))
                }
            }

            // Navigates by raw destination id with an empty bundle.
            12 -> fragment.findNavController().navigate(2131361886, Bundle())

            else -> {
                // Logs the click, then starts IdentityVerificationActivity.
                val profileViewModel = fragment.viewModel
                profileViewModel.analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK, bundleOf(
                        Pair(
                            AnalyticsParam.BUTTON_ID.id,
                            "verify_my_identity_from_profile"
                        )
                    )
                )
                fragment.startActivity(Intent(fragment.requireContext(), IdentityVerificationActivity::class.java))
            }
        }
    }
}
