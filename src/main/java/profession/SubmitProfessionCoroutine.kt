/*
 * Saves a user-entered profession under the given category without verification. It then posts
 * DismissDialogEvent on success or NavigateBackEvent on failure, and the list observer closes the
 * activity in either case.
 */
package profession

import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

internal suspend fun ProfessionListViewModel.submitProfession(category: ProfessionCategory, name: String) {
    val result = professionRepo.addProfession(
        ProfessionRequest(
            verify = false,
            category = category.name,
            profession = name
        )
    )
    if (result) {
        events.postValue(OneShotValue(DismissDialogEvent.INSTANCE))
    } else {
        events.postValue(OneShotValue(NavigateBackEvent.INSTANCE))
    }
}
