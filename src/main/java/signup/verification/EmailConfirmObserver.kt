/*
 * Turns the verification view model's state and effects into changes on the email-confirm
 * fragment: progress indicator, confirm button, inline field error, snackbars, dialogs and
 * navigation. Loading and Success states only toggle the spinner, the button and the field error.
 * Effects are pulled from a OneShotValue, and HTTP errors are routed by subCode to a dialog, a
 * snackbar or the field error. The unavailable-email dialog's resend button sends its event back
 * into fragment.viewModel.onEvent, so it closes a loop with the view model.
 */
package signup.verification

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.ui.welcome.signup.emailconfirm.EmailConfirmFragment

/**
 * One callable serves several observers. caseId decides what stateOrEvent is: 0 for an
 * EmailConfirmState, 1 for a OneShotValue of EmailConfirmEffect, and any other value for a
 * support-link click, where the argument is ignored.
 */
class EmailConfirmObserver(private val fragment: EmailConfirmFragment, val caseId: Int) :
    (Any?) -> Unit {
    override fun invoke(stateOrEvent: Any?) {
        when (caseId) {
            0 -> {
                // The cast is unchecked against caseId; an argument of the wrong type throws
                // ClassCastException here or at the cast in the effect branch.
                val viewState = stateOrEvent as EmailConfirmState
                // Any EmailConfirmState other than Loading or Success leaves the views unchanged.
                when (viewState) {
                    is Loading -> {
                        fragment.binding.emailLayout.error = null
                        ViewUtils2.setVisible(fragment.binding.confirmEmailButtonProgress, true)
                        // INVISIBLE rather than GONE keeps the button's space in the layout while
                        // the spinner shows.
                        fragment.binding.confirmEmailButton.visibility = View.INVISIBLE
                    }
                    is Success -> {
                        fragment.binding.emailLayout.error = null
                        ViewUtils2.setVisible(fragment.binding.confirmEmailButtonProgress, false)
                        ViewUtils2.setVisible(fragment.binding.confirmEmailButton, true)
                        // nextEnabled comes from CodeTextChanged in the view model, so Next is
                        // enabled only while the code field has text.
                        fragment.binding.confirmEmailButton.isEnabled = viewState.nextEnabled
                    }
                }
            }
            1 -> {
                val navEvent = (stateOrEvent as OneShotValue<EmailConfirmEffect>).take()
                // A null from take() skips the effect entirely.
                if (navEvent != null) {
                    when (navEvent) {
                        is Error -> {
                            // Every error first restores the button and clears the field error, so
                            // each branch below starts from the same view state; 400106 then sets
                            // a fresh field error.
                            ViewUtils2.setVisible(fragment.binding.confirmEmailButtonProgress, false)
                            ViewUtils2.setVisible(fragment.binding.confirmEmailButton, true)
                            fragment.binding.emailLayout.error = null
                            when (val error = navEvent.error) {
                                is HttpError -> {
                                    // 400103, 400104 and 400107 all show the confirm dialog; any
                                    // subCode not listed, like any non-HTTP error, falls back to
                                    // the generic snackbar.
                                    when (error.subCode) {
                                        400103,
                                        400104 -> fragment.showConfirmDialog()
                                        400105 -> fragment.showSnackbar(fragment.getString(R.string.error_code_expired_invalid))
                                        400106 -> {
                                            fragment.binding.emailLayout.error =
                                                fragment.getString(R.string.error_email_already_registered)
                                        }
                                        400109 -> {
                                            // The message joins two strings with a blank line
                                            // between them; the cancel button runs
                                            // NoOpAction.noOpAlt, which does nothing.
                                            showAlertDialog(
                                                fragment.requireContext(),
                                                title = fragment.getString(R.string.error_signup_email_unavailable_title),
                                                message = fragment.getString(R.string.error_signup_email_unavailable_message)
                                                    .plus("\n\n")
                                                    .plus(fragment.getString(R.string.error_signup_email_unavailable_message_cont)),
                                                negativeButton = ActionItem(fragment.getString(R.string.link_email)) {
                                                    // The resend goes through the view model's 30-second
                                                    // throttle, so a quick tap may produce a CodeTimeout
                                                    // snackbar instead of a new code.
                                                    fragment.viewModel.onEvent(
                                                        ResendCodeClicked.INSTANCE
                                                    )
                                                }, positiveButton = ActionItem(fragment.getString(R.string.dialog_cancel), NoOpAction.noOpAlt)
                                            )
                                        }
                                        400107 -> {
                                            fragment.showConfirmDialog()
                                        }
                                        else -> fragment.showSnackbar(fragment.getString(R.string.something_went_wrong))
                                    }
                                }
                                else -> fragment.showSnackbar(fragment.getString(R.string.something_went_wrong))
                            }
                        }
                        is NavigateToCreateAccount -> {
                            val action =
                                NavigateToProfileCreateAction(
                                    navEvent.registerUser
                                )
                            // Navigating is skipped unless this screen is still the current
                            // destination; from another destination the action may not be defined
                            // and navigate can throw.
                            if (fragment.findNavController().currentDestination?.id == R.id.emailConfirmFragment
                            ) {
                                fragment.findNavController().navigate(action)
                            }
                        }
                        // The view model emits Idle only after a successful resend, so this
                        // confirms a new code was sent; the email shown comes from the fragment's
                        // args, not the view model's registerUser.
                        Idle.INSTANCE -> {
                            fragment.showSnackbar(
                                fragment.getString(
                                    R.string.sent_email_code,
                                    fragment.args.registerUser.email)
                            )
                        }
                        is CodeTimeout -> {
                            // secondsRemaining both picks the plural form and fills the format
                            // argument, e.g. 18 gives the plural form with 18 inserted.
                            val timeout =
                                fragment.resources.getQuantityString(
                                    R.plurals.retry_seconds,
                                    navEvent.secondsRemaining,
                                    navEvent.secondsRemaining
                                )
                            fragment.showSnackbar(timeout)
                        }
                    }
                }
            }
            else -> {
                // link onClick
                fragment.viewModel.analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK,
                    bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
                        putString(AnalyticsParam.BUTTON_ID.id, "email_support_link")
                    })
                // Runs after the click is logged, opening an enquiry email through the fragment's
                // navigator.
                fragment.navigator.composeEnquiryEmail(fragment.requireActivity())
            }
        }
    }
}
