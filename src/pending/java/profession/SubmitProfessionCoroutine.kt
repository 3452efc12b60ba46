package profession

import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest

internal suspend fun ProfessionListViewModel.submitProfession(category: ProfessionCategory, name: String) {
    val result = professionRepo.addProfession(
        ProfessionRequest(
            category =  category.name,
            name = name
        )
    )
    // Success closes the screen silently; failure shows a network error and then closes it too.
    if (result) {
        events.i(OneShotValue(DismissDialogEvent))
    } else {
        events.i(OneShotValue(NavigateBackEvent))
    }
}
