/*
 * Loads professions into the view model, then posts a sorted success state, or a one-shot
 * navigate-back event when the list is empty.
 */
package profession

import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.sorted

internal suspend fun ProfessionListViewModel.loadProfessionCategories() {
    this.professions = professionRepo.getProfessions()
    if (this.professions.isNotEmpty()) {
        state.postValue(ProfessionListSuccess(this.professions.sorted()))
    } else {
        events.postValue(OneShotValue(NavigateBackEvent.INSTANCE))
    }
}
