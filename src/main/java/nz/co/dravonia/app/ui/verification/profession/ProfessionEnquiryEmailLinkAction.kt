package nz.co.dravonia.app.ui.verification.profession

/**
 * The link in the help text of the profession verification confirm screen (branch 11 of the merged
 * ActionCallback): whatever link was tapped, it opens an enquiry email to support through the
 * injected navigator.
 */
class ProfessionEnquiryEmailLinkAction(private val fragment: ProfessionVerificationConfirmFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.navigator.composeEnquiryEmail(fragment.requireActivity())
    }
}
