/*
 * Merges the text-change flows of the first and last name inputs and passes each change to the
 * fragment's uiChanged; collect suspends until both flows complete or the caller is cancelled.
 */
package ui.signup.profile

import common.textChangesFlow
import kotlinx.coroutines.flow.merge
import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment

class FieldsValidationCoroutine(private val fragment: ProfileCreateFragment) {
        suspend operator fun invoke() {
            val fields = listOf(fragment.binding.firstNameInput, fragment.binding.lastNameInput)
            merge(
                *fields
                    .map { it.textChangesFlow().asFlow() }
                    .toTypedArray()
            )
                .collect { fragment.uiChanged(it) }
        }
}
