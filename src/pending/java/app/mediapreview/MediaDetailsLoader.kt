/*
 * Turns a successful details response into a model with FlowUtils and passes it to the fragment in
 * a coroutine tied to the fragment's lifecycle.
 */
package app.mediapreview

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse
import nz.co.dravonia.app.infrastructure.utils.Result
import nz.co.dravonia.app.infrastructure.utils.Success
import app.util4.FlowUtils

public class MediaDetailsLoader(
    private val fragment: VideoPlayerFragment,
    private val response: Result,
) {
    public fun invokeSuspend(): Job {
        // Expects a Success whose value is a MediaDetailsResponse; otherwise a cast here throws.
        val info = (response as Success).value as MediaDetailsResponse
        val mediaDetailsModel = FlowUtils.toMediaDetailsModel(info)
        return fragment.lifecycleScope.launch {
            fragment.initMediaModelResponse(mediaDetailsModel)
        }
    }
}
