package profession

import app.chat.externalchat.OneShotValue
import app.repository2.ProfessionDataSource
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

/**
 * A known professionId edits the existing entry; without one, a new entry is added.
 */
internal suspend fun ProfessionVerificationViewModel.specifyProfession(request: ProfessionRequest, specify: Boolean) {
    val professionId = this.professionId
    // The graph hands the repository out as a Source; the profession calls are on its data source side.
    val professionRepo = this.professionRepo as ProfessionDataSource
    val result = if (professionId != null) {
        professionRepo.editProfession(professionId, request)
    } else {
        professionRepo.addProfession(request)
    }
    when {
        result && specify -> events.postValue(OneShotValue(ProfessionVerificationPausedEvent.INSTANCE))
        result && !specify -> events.postValue(OneShotValue(LoadingState.INSTANCE))
        else -> events.postValue(OneShotValue(IdleState.INSTANCE))
    }
}
