/*
 * Handles clicks on the password-creation screen, with mode choosing the action. Mode 0 sends a
 * create-account event built from the password field. Mode 1 toggles masking of that field and
 * logs an analytics event. Any other mode only logs a terms-link tap. Every analytics event is
 * tagged with the flow "signing_up".
 */
package registration

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import com.google.android.material.textfield.TextInputEditText
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.welcome.signup.passwordcreate.PasswordCreateFragment

class PasswordFieldClickListener(
        private val fragment: PasswordCreateFragment,
        private val mode: Int
) : View.OnClickListener {

        override fun onClick(v: View) {
                when (mode) {
                        0 -> {
                                // Both event arguments read the same newPasswordEditText, so the
                                // event always carries two equal strings.
                                fragment.viewModel.handleEvent(
                                        CreateAccountSelectedEvent(
                                                (fragment.binding.newPasswordEditText 
                                                as TextInputEditText).text.toString(),
                                                (fragment.binding.newPasswordEditText 
                                                        as TextInputEditText).text.toString()
                                        )
                                )
                        }

                        1 -> {
                                with(fragment.binding.newPasswordEditText 
                                        as TextInputEditText) {
                                        // The caret end is saved here and put back after the
                                        // transformation change so it stays in place; -1, meaning
                                        // no selection, is not restored.
                                        val selectionEnd = selectionEnd
                                        // If the field is masked, it is unmasked with null; any
                                        // other method, including null, becomes masked.
                                        transformationMethod =
                                                if (transformationMethod is PasswordTransformationMethod)
                                                        null
                                                else
                                                        PasswordTransformationMethod.getInstance()
                                        if (selectionEnd >= 0) {
                                                setSelection(selectionEnd)
                                        }
                                }
                                        (fragment.viewModel.analytics as AnalyticsTracker).logEvent(
                                        AnalyticsEvent.BUTTON_CLICK,
                                        bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
                                                // The show/hide event is identified by the button id
                                                // "show_hide_input".
                                                putString(
                                                        AnalyticsParam.BUTTON_ID.id,
                                                        "show_hide_input"
                                                )
                                        }

                                )
                        }

                        else -> {
                                (fragment.viewModel.analytics as AnalyticsTracker).logEvent(
                                        AnalyticsEvent.BUTTON_CLICK, bundleOf(AnalyticsParam.FLOW.id to "signing_up").apply {
                                        putString(
                                                AnalyticsParam.BUTTON_ID.id,
                                                "t_and_c_link"
                                        )
                                        // Unlike the show/hide event, the terms-link event also
                                        // carries the page name "password_page".
                                        putString(
                                                AnalyticsParam.PAGE_NAME.id,
                                                "password_page"
                                        )
                                }
                                )
                        }
                }
        }
}
