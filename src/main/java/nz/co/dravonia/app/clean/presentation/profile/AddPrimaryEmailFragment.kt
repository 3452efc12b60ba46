package nz.co.dravonia.app.clean.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.AddPrimaryEmailBinding
import app.profile.email.AddPrimaryEmailFragmentArgs
import app.profile.email.AddPrimaryEmailFragmentHiltBase
import app.profile.email.AddPrimaryEmailObserver
import app.profile.email.AddPrimaryEmailViewModel
import app.profile.email.NextSelectedEvent
import app.profile.email.observeEmailInput
import app.inject.FunctionObserver
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

class AddPrimaryEmailFragment : AddPrimaryEmailFragmentHiltBase() {

    override val layoutResId = R.layout.add_primary_email

    val viewModel: AddPrimaryEmailViewModel by viewModels()

    private val args: AddPrimaryEmailFragmentArgs by navArgs()

    lateinit var binding: AddPrimaryEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddPrimaryEmailBinding.inflate(layoutInflater, container, false)

        // While a request is in flight the add button is hidden, so a second tap can't start
        // another submit before the first one finishes.
        viewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(23, AddPrimaryEmailObserver(this, 0)))
        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(23, AddPrimaryEmailObserver(this, 1)))

        // This collects in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEmailInput(this@AddPrimaryEmailFragment)
        }

        binding.next.setOnClickListener {
            viewModel.onEvent(NextSelectedEvent(binding.email.text.toString()))
        }

        return binding.root
    }
}
