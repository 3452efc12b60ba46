/*
 * Collects a new password and its confirmation and hands them to a view model shared with the host
 * activity, then reflects that view model's live data in the layout. Text edits write into the
 * view model and clear any shown error, and the button calls save with a temporary password taken
 * from the fragment arguments. Observers drive the rule text, the progress bar, the error text and
 * button state, a logout dialog, and on success a toast before the host activity finishes with
 * RESULT_OK. onResume also starts a background request whose 401 response raises the logout event.
 */
package jf

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import nz.co.dravonia.app.databinding.ActivityMessageItemBinding
import app.either.Either
import app.either.Left
import app.either.None
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Navigator2
import videocall.BaseFragment
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.addTextChangedCallback
import nz.co.dravonia.app.infrastructure.utils.resolveMessage
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.welcome.createPassword.CreatePasswordActivity
import retrofit2.HttpException
import app.security.SecurityHub

class CreatePasswordFragment : BaseFragment() {

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var securityHub: SecurityHub

    /**
     * Set in onAttach only when the context implements CreatePasswordHost; while it is null, the
     * passwordSaved observer does nothing.
     */
    private var host: CreatePasswordHost? = null

    lateinit var binding: ActivityMessageItemBinding

    /**
     * Owned by the activity, so this fragment and the activity share one instance and its state
     * outlives the fragment's view.
     */
    private val viewModel by viewModels<CreatePasswordViewModel>(ownerProducer = {
        requireActivity()
    })

    override val layoutResId: Int? = R.layout.activity_message_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ActivityMessageItemBinding.bind(view)

        binding.authSidePasswordInput.addTextChangedCallback {
            viewModel.newPassword = it
            // Clearing the error on each edit also re-enables the button through the errorOption
            // observer below.
            viewModel.errorOption.value = None.INSTANCE
        }

        binding.confirmNewPw.addTextChangedCallback {
            viewModel.confirmPassword = it
            viewModel.errorOption.value = None.INSTANCE
        }

        binding.createPwButton.setOnClickListener {
            // The arguments must hold a string under this key; requireArguments and the non-null
            // assertion throw otherwise.
            viewModel.save(requireArguments().getString("CreatePasswordFragmentTempPw")!!)
        }


        viewModel.validationResult.observe(viewLifecycleOwner) {
            binding.pwRules.text = it!!.resolveMessage(resources)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.createPwPb.setVisible(it!!)
        }

        viewModel.passwordSaved.observe(viewLifecycleOwner) {
            val h = this@CreatePasswordFragment.host
            if (h != null) {
                // Only a CreatePasswordActivity host is handled here; the cast throws for any
                // other CreatePasswordHost.
                val createPasswordActivity = h as CreatePasswordActivity
                Toast.makeText(createPasswordActivity, R.string.password_saved, Toast.LENGTH_LONG).show()
                createPasswordActivity.setResult(Activity.RESULT_OK)
                createPasswordActivity.finish()
            }
        }

        viewModel.errorOption.observe(viewLifecycleOwner) {
            // orNull yields the wrapped Either, or null for None, so resetting to None hides the
            // error and enables the button.
            val error = it.orNull() as Either?

            binding.createPwError.setVisible(error != null)
            binding.createPwButton.isEnabled = error == null
            binding.createPwError.text = error?.resolveMessage(resources)
        }

        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            requireContext().showAlertDialog(
                getString(R.string.incorrect_password_title),
                getString(R.string.change_pw_logout_msg),
                ActionItem(
                    getString(R.string.ok)
                ) {
                })
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a context that is not a CreatePasswordHost leaves host null instead of
        // throwing.
        host = context as? CreatePasswordHost
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Probes the password endpoint; an unauthorized response triggers the logout dialog
        CoroutineScope(viewModel.viewModelScope.coroutineContext + Dispatchers.IO).launch {
            val result = safeApiCall { viewModel.authRepository.changePassword("", "") }
            // Only a Left carries an error; a successful call leaves error null, and nothing is
            // posted.
            val error = if (result is Left) result.value else null
            if (error is HttpException && error.code() == 401) {
                viewModel.logoutEvent.postValue(Unit)
            }
        }
    }

    companion object {
        const val STATE_INDEX = 0
    }
}
