package phoneverification

/**
 * Watches the mobile number field of the phone number screen (PhoneVerificationFragment2, whose
 * presenter holds this as scheduler; a branch of the merged ActionCallback): the send button is
 * enabled for any non-empty number.
 */
class MobileNumberInputAction(
    private val presenter: PhoneVerificationPresenter,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val fragment = presenter.view as PhoneVerificationFragment2
        fragment.binding.sendButton.isEnabled = input.isNotEmpty()
    }
}
