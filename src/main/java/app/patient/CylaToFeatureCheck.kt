package app.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block launched in [viewModel]'s scope that checks whether patient lookup is enabled for the
 * user. [completion] is the decompiled continuation slot (callers pass null).
 */
class CylaToFeatureCheck(
    private val viewModel: CylaToViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkLookupFeature()
    }
}
