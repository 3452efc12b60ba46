package nz.co.dravonia.app.ui.verification.identity

/**
 * The link in the help text of the identity verification end screen (branch 8 of the merged
 * ActionCallback): whatever link was tapped, it opens an enquiry email to support through the
 * injected navigator.
 */
class EnquiryEmailLinkAction(private val fragment: IdentityVerificationEndFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.navigator.composeEnquiryEmail(fragment.requireActivity())
    }
}
