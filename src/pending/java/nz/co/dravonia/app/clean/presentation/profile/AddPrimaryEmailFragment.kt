package nz.co.dravonia.app.clean.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.AddPrimaryEmailBinding
import app.profile.email.AddPrimaryEmailFragmentArgs
import app.profile.email.AddPrimaryEmailFragmentHiltBase
import app.profile.email.AddPrimaryEmailViewModel
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

class AddPrimaryEmailFragment : AddPrimaryEmailFragmentHiltBase() {

    override val layoutResId = R.layout.add_primary_email

    private val viewModel: AddPrimaryEmailViewModel by viewModels()

    private val args: AddPrimaryEmailFragmentArgs by navArgs()

    private lateinit var binding: AddPrimaryEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddPrimaryEmailBinding.inflate(layoutInflater, container, false)

        // While a request is in flight the add button is disabled, so a second tap can't start
        // another submit before the first one finishes.
        viewModel.uiState.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.addButton.isEnabled = !isLoading
        }
        viewModel.event.observe(viewLifecycleOwner) { error ->
            binding.emailLayout.error = error
        }

        // This collects in the view's lifecycle scope, so it stops when the view is destroyed.
        // Each click clears the previous error before the new result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.buttonClicks.collect {
                binding.emailLayout.error = null
            }
        }

        binding.addButton.setOnClickListener {
            // A null text is passed on as-is, not converted to an empty string.
            viewModel.onAddButtonClick(binding.emailInput.text?.toString())
        }

        return binding.root
    }
}
