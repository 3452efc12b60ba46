/*
 * Routes activity results back to a MediaLibraryFragment. Kind 0 expects an ActivityResult and, on
 * RESULT_OK with data, imports that data in the fragment's lifecycle scope. Any other kind expects
 * a String id, or null, and removes that media.
 */
package app.media4

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ResultCallback(
    private val owner : MediaLibraryFragment,
    private val kind : Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when(kind) {
            0 -> {
                // The cast throws if a kind 0 callback receives anything other than an
                // ActivityResult.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.let { data ->
                        owner.lifecycleScope.launch {
                            owner.ImportMediaCoroutine(data)
                        }
                    }
                }
            }
            else -> (result as String?)?.let { owner.removeMedia(it) }
        }
    }
}
