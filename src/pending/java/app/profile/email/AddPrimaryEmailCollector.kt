package app.profile.email

import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.clean.presentation.profile.AddPrimaryEmailFragment

public suspend fun observeEmailInput(fragment: AddPrimaryEmailFragment) {
    val emailFlow = fragment.binding.email
    val textChangesFlow = emailFlow.textChangesFlow()
    val textFlow = textChangesFlow.asFlow()
    val transformedFlow = textFlow.map { it.toString() }
    
    transformedFlow.collect { email ->
        fragment.viewModel.onEmailChanged(email)
        
        val emailLength = email.length
        // Submit stays disabled only while the field is empty; any text, even whitespace, enables
        // it.
        val enabled = emailLength > 0
        fragment.binding.submit.isEnabled = enabled
    }
}
