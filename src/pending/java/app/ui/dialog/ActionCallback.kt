/*
 * Turns one function object into many different callbacks, chosen by an integer tag and acting on
 * a stored owner. invoke with Any? handles tags 5 and 7, which receive an image or a country
 * state, and routes every other tag to the String overload. That overload covers the remaining
 * numbered tags and a default branch. The default logs a biometric-page analytics event and
 * ignores the input. Each branch casts the owner to the type it expects.
 */
package app.ui.dialog

import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.contact.ContactDetailFragment
import app.conversation5.ConversationFragment
import app.country.CountriesState
import app.country.CountriesSuccess
import app.gallery.AvailableImage
import app.gallery.GalleryComposeFragment
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity
import nz.co.dravonia.app.ui.profile.update.GalleryActivity
import nz.co.dravonia.app.ui.selectcountry.SearchCountryFragment
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationEndFragment
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationConfirmFragment
import nz.co.dravonia.app.ui.welcome.biometric.EnableBiometricFragment
import phoneverification.PhoneVerificationFragment
import phoneverification.PhoneVerificationFragment2
import phoneverification.PhoneVerificationPresenter
import phoneverification.PhoneVerificationPresenter2
import profile.VerificationDialog

/**
 * The owner must match the type the tag's branch casts to, otherwise the call throws
 * ClassCastException.
 */
class ActionCallback(
    tracer: Int,
    owner: Any,
) : Function1<Any?, Unit> {

    private val instance: Int = tracer
    private val target: Any = owner

    /**
     * For any tag other than 5 or 7, value must be a String, or the cast in the else branch
     * throws.
     */
    override fun invoke(value: Any?) {
        when (instance) {
            5 -> {
                val image = value as AvailableImage
                val activity = target as GalleryActivity
                val viewModel = activity.viewModel
                val maxPhotos = activity.maxPhotos

                // Selection runs in the view model's scope, so it continues past the activity's
                // configuration changes and stops when the view model is cleared.
                viewModel.viewModelScope
                    .launch {
                        viewModel.selectImage(image, maxPhotos)
                    }
            }

            7 -> {
                val countriesState2: CountriesState = value as CountriesState
                val searchCountryFragmentinstance: SearchCountryFragment = target as SearchCountryFragment
                // Other states are ignored, so the list stays hidden and the spinner keeps showing
                // until a success arrives.
                if ( countriesState2 is CountriesSuccess) {
                    val countrySelectAdapter = searchCountryFragmentinstance.adapter

                    countrySelectAdapter.submitList( countriesState2.countries )
                    // Jumps back to the top after a new list is submitted, so a filtered result
                    // starts from its first country.
                    searchCountryFragmentinstance.binding.countryRecyclerView.smoothScrollToPosition( 0 )
                    searchCountryFragmentinstance.binding.countryRecyclerView.setVisible( true )
                    searchCountryFragmentinstance.binding.progressSpinner.setVisible( false )
                }

            }

            else -> {invoke(value as String) }
        }
    }

    /**
     * Tags 5 and 7 never reach here from the Any? overload; any tag not listed falls to the
     * biometric analytics branch.
     */
    operator fun invoke(input: String) {
        when (this.instance) {
            11 -> {

                val professionVerificationConfirmFragment: ProfessionVerificationConfirmFragment = target as ProfessionVerificationConfirmFragment
                professionVerificationConfirmFragment.analytics
                professionVerificationConfirmFragment.navigator.composeEnquiryEmail(professionVerificationConfirmFragment.requireActivity())
            }

            10 -> {

                // The button is enabled for any non-empty input, even a single space.
                val view = (target as PhoneVerificationPresenter).view as PhoneVerificationFragment
                (view.binding.h as Button).isEnabled = (input.length > 0)
            }

            9 -> {

                val view = (target as PhoneVerificationPresenter2).view as PhoneVerificationFragment2
                // Exactly six characters count as valid: "123456" gives true, while "12345" or
                // "1234567" give false.
                val isValid = (input.length == 6)
                view.lifecycleScope.launch { view.onValidOtp(isValid) }
            }

            8 -> {
                val identityVerificationEndFragment: IdentityVerificationEndFragment = target as IdentityVerificationEndFragment
                identityVerificationEndFragment.analytics
                identityVerificationEndFragment.navigator.composeEnquiryEmail( identityVerificationEndFragment.requireActivity() )
            }

            6 -> {
                val galleryComposeFragment: GalleryComposeFragment = target as GalleryComposeFragment
                // The callback is optional, but the dialog is dismissed whether or not one was
                // set.
                val function1: Function1<String, Unit>? = galleryComposeFragment.onImageSelected
                function1?.invoke(input)
                galleryComposeFragment.dismiss()

            }

            4 -> {
                val verificationDialog = target as VerificationDialog
                // Reading analytics fails early when it was never injected
                verificationDialog.analytics
                verificationDialog.navigator.composeEnquiryEmail(verificationDialog.requireActivity())
            }

            // The closed flag and the send button's visibility both follow whether the input is
            // non-empty.
            3 -> {

                (target as PopUpNotificationActivity).closed = (input.length > 0)
                (target as PopUpNotificationActivity).binding.sendButton.setVisible(input.length > 0)
            }

            2 -> {
                val contactDetailFragment = target as ContactDetailFragment
                contactDetailFragment.navigator.openConversation(contactDetailFragment.requireActivity(), input, null, null, null)
            }

            1 -> {
                val conversationFragment = target as ConversationFragment
                val navigator = conversationFragment.navigator
                val activity = conversationFragment.requireActivity()
                // The double bang throws if the fragment was created without a conversation id
                // argument.
                val conversationId: String = conversationFragment.requireArguments().getString(ConversationFragment.ARG_CONVERSATION_ID)!!
                navigator.openConversationAtMarker(activity, conversationId, input, false)
            }

            0 -> {
                val editExternalUserDetailsActivity = target as EditExternalUserDetailsActivity
                editExternalUserDetailsActivity.navigator.openConversation(editExternalUserDetailsActivity, input, null, null, null)
            }

            else -> {
                // Reached by every unlisted tag; the input string is not used, and the event is
                // sent with fixed flow, button and page values.
                val analytics = (target as EnableBiometricFragment).analytics
                analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK,
                    bundleOf( AnalyticsParam.FLOW.id to "signing_up").apply{ putString(AnalyticsParam.BUTTON_ID.id, "t_and_c_link")}.apply{putString(AnalyticsParam.PAGE_NAME.id, "enable_biometrics_page")}
                )
            }
        }
    }
}
