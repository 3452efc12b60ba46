/*
 * Routes callbacks from the fragment's observers onto the fragment's views, dialogs and
 * navigation, with the constructor's kind choosing the branch for each call. Kind 0 takes user
 * info states and updates the name fields and the verification labels. Kind 1 takes view model
 * actions, shows confirm or error dialogs, and always clears the loading indicator afterwards. Any
 * other kind expects a String, which it casts and then ignores. Every branch runs inside the
 * fragment's scope, so binding, viewModel and navigator all belong to that fragment.
 */
package profile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.logEvent
import nz.co.dravonia.app.infrastructure.utils.setEndIcon
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar

/**
 * Callbacks of [FullNameFragment]:
 * kind 0 handles the user info state, kind 1 handles view model actions,
 * any other kind opens the general enquiry e-mail.
 */
class FullNameStateHandler(
    val fragment: FullNameFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    // The cast throws if kind 0 receives anything other than a UserInfoState;
                    // states other than UserInfoLoaded are ignored.
                    when (val state = value as UserInfoState) {
                        is UserInfoLoaded -> {
                            // The loaded info is stored on the fragment before the views are
                            // touched.
                            userInfo = state.userInfo
                            // When fillNames is false, text the user has typed into the name
                            // inputs is kept.
                            if (state.fillNames) {
                                binding.firstNameInput.setText(state.userInfo.legalFirstName)
                                binding.lastNameInput.setText(state.userInfo.lastName)
                            }
                            // Only VERIFIED gets an end icon; every other status gets a different
                            // label text and no icon.
                            val (status, icon) = when (state.userInfo.identityVerificationStatus) {
                                VerificationStatus.VERIFIED ->
                                    2132019097 to 2131231097

                                else ->
                                    2132018823 to null
                            }
                            binding.verified.setText(getString(status))
                            icon?.let {
                                binding.verified.setEndIcon(it)
                            }

                            // This and the next visibility rule use opposite tests on UNVERIFIED,
                            // so exactly one of the verified layout and the verify button is
                            // shown.
                            binding.verifiedLayout.isVisible =
                                state.userInfo.identityVerificationStatus != VerificationStatus.UNVERIFIED

                            binding.verifyIdentity.isVisible =
                                state.userInfo.identityVerificationStatus == VerificationStatus.UNVERIFIED

                            // The hint appears only for VERIFIED; a status that is neither
                            // VERIFIED nor UNVERIFIED shows the layout without the icon or the
                            // hint.
                            binding.verifiedFullNameHint.isVisible =
                                (state.userInfo.identityVerificationStatus == VerificationStatus.VERIFIED)
                        }

                        else -> {}
                    }
                }

                1 -> {
                    // The cast throws if kind 1 receives anything other than an Action.
                    when (val event = value as Action) {
                        is Action.UpdatedSuccessfully -> {
                            findNavController().navigateUp()
                        }
                        is Action.UpdateAccountSwitch -> {
                            // The dialog is built first, and its buttons are then added to the
                            // created AlertDialog.
                            val dialogBuilder = MaterialAlertDialogBuilder(
                                requireContext(),
                                2132082704
                            ).setTitle(getString(2132019117))
                            dialogBuilder.setMessage(getString(2132019116))
                            dialogBuilder.setCancelable(true)
                            val dialog = dialogBuilder.create()
                            // Confirming sends the names and date of birth already held by the
                            // view model again, with true as the final argument.
                            dialog.setButton(
                                AlertDialog.BUTTON_POSITIVE,
                                getString(2132017459)
                            ) { _, _ ->

                                viewModel.updateUserIdentity(
                                    viewModel.firstName,
                                    viewModel.lastName,
                                    viewModel.dateOfBirth,
                                    true
                                )
                            }

                            dialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                getString(2132017330)
                            ) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            dialog.show()

                        }
                        is Action.NoConnectionError -> {

                            // Only the three listed constants produce feedback; any other value
                            // does nothing.
                            when (event) {

                                ConversationConstants.NO_NETWORK_DETECTED -> {
                                    showAlertDialog(
                                        requireContext(),
                                        getString(2132017517),
                                        getString(2132017516)
                                    )
                                }
                                ConversationConstants.FAILED_TO_ACCESS_HOST -> {
                                    showAlertDialog(
                                        requireContext(),
                                        getString(2132017334),
                                        getString(2132017776)
                                    )
                                }
                                ConversationConstants.UNKNOWN_SOCKET -> {
                                    // This connection error shows a snackbar instead of an alert
                                    // dialog.
                                    showSnackbar(0, fragment, getString(2132017598))
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                    // The loading indicator is cleared after every action, including ones that
                    // produce no other output.
                    setLoading(false)
                }

                else -> {
                    // The cast throws if the value is not a String; the value is not used
                    // afterwards.
                    value as String
                    // The current user info is logged before the enquiry e-mail is composed.
                    logEvent(viewModel.userInfo)
                    navigator.composeEnquiryEmail(requireActivity())
                }
            }
        }
    }
}
