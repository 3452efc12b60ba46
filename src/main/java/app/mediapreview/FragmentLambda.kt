/*
 * Chooses an action by index. Index 0 starts a media fetch on the presenter's coroutine context,
 * inside the fragment's lifecycle scope. Any other index builds a pager adapter whose callback is
 * an index-0 instance.
 */
package app.mediapreview

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentLambda(private val fragment: PhotoPreviewFragment, private val index: Int): Function0<Any>
{
    override fun invoke(): Any {
            return when (index){
                0 -> {
                    fragment.lifecycleScope.launch {
                        val presenter = fragment.presenter
                        withContext(presenter.coroutineContext) {
                            // The next library page (loadCount + 1) is appended through updateMediaList.
                            MediaRepositoryFetch(presenter).invokeSuspend()
                        }
                    }
                    // Returns at once, and the launched fetch is cancelled with the fragment's
                    // lifecycle.
                    Unit
                }
                else -> MediaPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, FragmentLambda(fragment, 0))
            }

    }
}
