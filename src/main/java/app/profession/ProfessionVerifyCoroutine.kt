package app.profession

import app.repository2.ProfessionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The profession screen's remove action (ProfessionClickListener 1, ProfessionClickHandler 0): the shown
 * profession is deleted through the profession repository (the server, then the stored user info), after which
 * the screen's state collector finds no profession left.
 */
class ProfessionVerifyCoroutine(
    private val viewModel: ProfessionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The graph hands the repository out as a Source; the profession calls are on its data source side.
        (viewModel.professionRepository as ProfessionDataSource).deleteProfession(viewModel.profession.id)
    }
}
