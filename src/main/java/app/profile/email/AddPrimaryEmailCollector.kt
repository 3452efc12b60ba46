/*
 * Collects edits to the email field, forwarding each string to the view model and enabling the
 * next button whenever the field holds text.
 */
package app.profile.email

import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.widget.textChanges
import nz.co.dravonia.app.clean.presentation.profile.AddPrimaryEmailFragment

public suspend fun observeEmailInput(fragment: AddPrimaryEmailFragment) {
    val emailFlow = fragment.binding.email
    val textChangesFlow = emailFlow.textChanges()
    val textFlow = textChangesFlow.skipInitialValue()
    val transformedFlow = textFlow.map { it.toString() }
    
    transformedFlow.collect { email ->
        fragment.viewModel.onEvent(EmailEnteredEvent(email))
        
        val emailLength = email.length
        // Any non-empty text enables next, even a single space; clearing the field to length zero
        // disables it.
        val enabled = emailLength > 0
        fragment.binding.next.isEnabled = enabled
    }
}
