/*
 * Reacts to LiveData emissions for the profession list screen, with the constructor position
 * choosing how each value is read. Position 0 treats values as list states, toggling the spinner
 * and the list and feeding loaded professions to the fragment's adapter. Any other position
 * unwraps a one-shot event and navigates, opens the specify dialog or closes the activity. The
 * dialog branch sets the fragment's dialogBinding and specifyDialog before attaching the submit
 * and cancel listeners and the text watcher that read them.
 */
package profession

import android.text.InputFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.databinding.DialogSpecifyProfessionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment

class ProfessionListObserver(
    private val position: Int,
    private val fragment: ProfessionListFragment,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when(position) {
            0 -> {
                it as ProfessionListState
                when (it) {
                    is ProfessionsLoadingState -> {
                        fragment.binding.progressSpinner.visibility = View.VISIBLE
                        fragment.binding.professionRecyclerView.visibility = View.GONE
                    }
                    is ProfessionListSuccess -> {
                        fragment.binding.progressSpinner.visibility = View.GONE
                        fragment.binding.professionRecyclerView.visibility = View.VISIBLE
                        fragment.adapter.submitList(it.professionList)
                        // Scrolls back to the top so a newly submitted list is shown from its
                        // first entry.
                        fragment.binding.professionRecyclerView.smoothScrollToPosition(0)
                        return
                    }
                }
            }
            else -> {
                // The taken value is cast to a nullable ProfessionEvent, so a null result falls
                // into the empty else branch and does nothing.
                when(val event = (it as OneShotValue<*>).take() as ProfessionEvent?) {
                    is NavigateNextEvent -> {
                        fragment.findNavController().navigate(R.id.action_global_openVerificationForm,
                            Bundle().apply {
                                putString("category", event.category)
                                putString("name", event.name)
                                putString("professionId", null)
                            })
                    }
                    is ShowSpecifyDialogEvent -> {
                        fragment.dialogBinding = DialogSpecifyProfessionBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                        fragment.specifyDialog = MaterialAlertDialogBuilder(fragment.requireContext()).create()
                        fragment.specifyDialog.setView(fragment.dialogBinding.root)
                        fragment.dialogBinding.submitButton.setOnClickListener { fragment.submitSpecifiedProfession(event.profession) }
                        fragment.dialogBinding.cancelButton.setOnClickListener { fragment.specifyDialog.dismiss() }
                        // Caps input at 45 characters before the watcher's pattern and length
                        // checks run.
                        fragment.dialogBinding.specifyProfessionEditText.filters = arrayOf(InputFilter.LengthFilter(45))
                        // The watcher keeps the last accepted text in this shared reference,
                        // starting empty, and writes it back when an edit fails the pattern.
                        val textRef = Ref.ObjectRef<String>()
                        textRef.element = ""
                        fragment.dialogBinding.specifyProfessionEditText.addTextChangedListener(ProfessionSpecifyTextWatcher(textRef, fragment))
                        fragment.specifyDialog.show()
                    }
                    is DismissDialogEvent -> {
                        fragment.requireActivity().finish()
                    }
                    is NavigateBackEvent -> {
                        // The view model posts this event when loading returns no professions or
                        // adding one fails, so the user sees a network error before the activity
                        // closes.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_general), Toast.LENGTH_LONG).show()
                        fragment.requireActivity().finish()
                    }
                    else -> {}
                }
            }
        }
    }
}
