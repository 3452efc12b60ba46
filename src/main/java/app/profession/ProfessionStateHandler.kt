package app.profession

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationActivity

/**
 * The profession screen's observers (ProfessionFragment): 0 shows the state (the profession's category, name and
 * verification status; none left, after a removal, goes back to the profile), 1 takes the verify request and opens
 * the profession verification at its form for this profession, 2 is the help text's link (an enquiry e-mail).
 */
class ProfessionStateHandler(private val fragment: ProfessionFragment, private val mode: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> when (value) {
                is ProfessionSuccess -> {
                    val profession = value.profession
                    fragment.binding.categoryInput.setText(profession.category)
                    fragment.binding.nameInput.setText(profession.name)
                    fragment.binding.statusInput.setText(
                        when (profession.verificationStatus) {
                            VerificationStatus.VERIFIED -> R.string.verified
                            VerificationStatus.PENDING -> R.string.pending
                            else -> R.string.unverified
                        }
                    )
                }
                is ProfessionErrorState -> fragment.findNavController().popBackStack()
            }
            1 -> {
                val action = (value as OneShotValue<*>).take() as? VerifyProfessionAction ?: return
                val profession = fragment.viewModel.profession
                fragment.startActivity(
                    Intent(fragment.requireContext(), ProfessionVerificationActivity::class.java)
                        .putExtra("category", profession.category)
                        .putExtra("name", profession.name)
                        .putExtra("professionId", action.professionId)
                )
            }
            else -> fragment.professionHelper?.composeEnquiryEmail(fragment.requireActivity())
        }
    }
}
