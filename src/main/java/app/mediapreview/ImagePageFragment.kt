/*
 * Shows one media item full-size as a single page of the preview pager. The item arrives in the
 * arguments under ARG_IMAGE and is read in onCreate. On each onResume, when the item has an id,
 * its details are requested from the API on the injected dispatcher and, on success, mapped and
 * passed to showMediaDetails on the main thread; in every case a Glide load of the full-size photo
 * URL goes into an ImageTarget holding this fragment. onViewCreated binds the layout and sets up
 * the image view, and onDestroy recycles that view if a binding exists.
 */
package app.mediapreview

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.network.CeloApiService
import app.ui.binding.ImageViewerBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.toBaseMedia
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.extraKey
import nz.co.dravonia.app.infrastructure.utils.toResult
import app.imageload.ImageTarget

@AndroidEntryPoint
class ImagePageFragment : HiltPhotoFragmentBase() {
    /**
     * Stays null until onViewCreated binds the view, and also if DataBindingUtil.bind returns
     * null, so every use goes through a safe call.
     */
    @JvmField var binding: ImageViewerBinding? = null
    override val layoutResId: Int? = nz.co.dravonia.app.R.layout.fragment_photo_preview_item

    @Inject
    lateinit var restAdapter: CeloApiService

    @Inject
    lateinit var imageUrlResolver: Marker

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    private lateinit var mediaWrapper: MediaWrapper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapper read here is what onResume later reads for the id and the photo URL.
        mediaWrapper = arguments?.getParcelable<MediaWrapper>(ARG_IMAGE) ?: return
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, because the binding may never have been created.
        binding?.image?.recycle()
    }

    override fun onResume() {
        super.onResume()
        val id = mediaWrapper.media.id
        if (id != null) {
            // The request runs on the injected dispatcher; toResult wraps the call, and only a
            // Success result goes on to be shown.
            lifecycleScope.launch(ioDispatcher) {
                val result =
                    toResult {
                        restAdapter.getMediaDetails(id)
                    }

                if (result is Success) {
                    // Mapping and display move to the main thread, and showMediaDetails runs in a
                    // new coroutine in the fragment's lifecycle scope.
                    withContext(Dispatchers.Main) {
                        val mediaDetails = (result.value as MediaDetailsResponse).toBaseMedia()
                        lifecycleScope.launch {
                            showMediaDetails(mediaDetails)
                        }
                    }
                }
            }
        }
        val target = ImageTarget(this)
        val activity = requireActivity()
        // The photo load runs on every resume whether or not the id is null; the resolver builds
        // the URL at full size.
        Glide.with(activity)
            .load(imageUrlResolver.buildPhotoUrl(mediaWrapper.media.id, SizeOption.Full))
            .apply(RequestOptions())
            // ImageTarget extends the raw CustomTarget; it takes the loaded Drawable.
            .into(target as Target<Drawable>)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding =
            DataBindingUtil.bind<ImageViewerBinding>(view)?.also {
                // Holds the image view to a dpi range of 160 to 240 before any image arrives;
                // badge and subtitle stay hidden on this page.
                it.image.setMinimumDpi(160)
                it.image.setMaximumDpi(240)
                it.setShowBadge(false)
                it.setShowSubtitle(false)
                it.image.setOnImageEventListener(
                    PhotoImageEventListener(
                        this@ImagePageFragment,
                    ),
                )
            }
    }

    companion object {
        /**
         * Key under which the page's creator passes the MediaWrapper that onCreate reads.
         */
        @JvmField
        val ARG_IMAGE = extraKey(ImagePageFragment::class.java, "image")
    }
}
