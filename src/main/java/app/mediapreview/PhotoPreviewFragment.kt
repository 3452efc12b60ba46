/*
 * Hosts a ViewPager2 of media pages and an options menu that acts on the selected item, with
 * PhotoPreviewPresenter holding the state. onCreate sets this fragment as the presenter's view and
 * fills the presenter's filter, pagination key, source, selected item, page count and media list
 * from the arguments; after recreation only the selected item is restored from saved state.
 * onViewCreated builds the binding by hand, attaches the lazily made MediaPagerAdapter and then
 * runs selectImage. The PhotoPreviewView callbacks hide the loading animation and then fill or
 * scroll the pager, show an error dialog, or open a saved file. Menu actions act on the selected
 * item, and several finish the hosting PhotoPreviewActivity with a result.
 */
package app.mediapreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import nz.co.dravonia.app.databinding.PhotoPreviewFragmentBinding
import com.airbnb.lottie.LottieAnimationView
import app.contacts.ContactScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.details.MediaDetailsContract
import app.media.details.MediaDetailsInputData
import app.media.details.MediaDetailsOutputData
import navigation.EntryPoint
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.extraKey
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

class PhotoPreviewFragment :
    GenericHiltFragment<PhotoPreviewHost>(),
    PhotoPreviewView {
    /**
     * Argument keys, each built by extraKey from this class and a suffix; whoever creates the
     * fragment must use these same keys.
     */
    companion object {
        @JvmField
        val ARG_PHOTO = extraKey(PhotoPreviewFragment::class.java, "photo")
        @JvmField
        val ARG_PHOTOS = extraKey(PhotoPreviewFragment::class.java, "photos")
        @JvmField
        val ARG_MEDIA_WRAPPERS = extraKey(PhotoPreviewFragment::class.java, "media_wrappers")
        @JvmField
        val ARG_PAGE_NO = extraKey(PhotoPreviewFragment::class.java, "page-no")
        @JvmField
        val ARG_CREATE_BY_FILTER = extraKey(PhotoPreviewFragment::class.java, "create-by-filter")
        @JvmField
        val ARG_NAVIGATION_SOURCE = extraKey(PhotoPreviewFragment::class.java, "navigation-source")
        @JvmField
        val ARG_CONVERSATION_ID = extraKey(PhotoPreviewFragment::class.java, "conversation-id")
        @JvmField
        val ARG_MESSAGE_MARKER = extraKey(PhotoPreviewFragment::class.java, "message_marker")
    }

    @Inject
    lateinit var presenter: PhotoPreviewPresenter

    /**
     * Assigned in onViewCreated only when both required child views are found; the view callbacks
     * below read it, so they depend on the view existing.
     */
    lateinit var fragBinding: PhotoPreviewFragmentBinding
    override val layoutResId: Int? = nz.co.dravonia.app.R.layout.photo_preview_fragment

    /**
     * Deferred: the adapter, with its reads of childFragmentManager and lifecycle, is created on
     * the first access to value, which is in onViewCreated or later.
     */
    val adapter =
        lazy {
            MediaPagerAdapter(
                childFragmentManager, lifecycle, FragmentLambda(this, 0),
            )
        }
    /**
     * Registered at construction, because result launchers must be registered before the fragment
     * is created; the details screen's output goes to onActivityResult.
     */
    private val imageLauncher =
        registerForActivityResult(MediaDetailsContract()) {
            onActivityResult(it)
        }

    /**
     * Shows a non-cancelable error dialog whose single button has an empty action;
     * onMediaLoadFailed calls it.
     */
    fun showDeleteDialog() {
        showAlertDialog(
            context = requireContext(),
            message = resources.getString(R.string.video_errorGenericDialogte),
            positiveButton =
                ActionItem(
                    getString(R.string.dialog_positiveButton),
                    {},
                ),
            cancelable = false,
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never calls the options-menu methods below.
        setHasOptionsMenu(true)
        // The menu handlers later cast presenter.view back to PhotoPreviewFragment, which holds
        // because of this assignment.
        presenter.view = this
        presenter.apply {
            // The typed getSerializable exists from Android 13; older versions use the untyped
            // call with a safe cast, so a value of any other type gives a null filter.
            this.mediaFilter =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(
                        ARG_CREATE_BY_FILTER,
                        ContactScope::class.java,
                    )
                } else {
                    arguments?.getSerializable(ARG_CREATE_BY_FILTER) as? ContactScope
                }
        }

        presenter.paginationKey = arguments?.getString(ARG_CONVERSATION_ID)
        arguments?.let { item ->
            item.getSerializable(ARG_NAVIGATION_SOURCE)?.let {
                if (it is EntryPoint) {
                    presenter.source = it
                }
            }
        }

        // Only a fresh start reads the media from the arguments; on recreation the list is not set
        // here, and only the selection comes back from saved state.
        if (savedInstanceState == null) {
            presenter.apply {
                val photo =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable<MediaModel>(ARG_PHOTO, MediaModel::class.java)
                    } else {
                        arguments?.getParcelable<MediaModel>(ARG_PHOTO)
                    }
                val markerData = arguments?.getString(ARG_MESSAGE_MARKER)
                val photos =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelableArrayList<MediaModel>(ARG_PHOTOS, MediaModel::class.java)
                    } else {
                        arguments?.getParcelableArrayList<MediaModel>(
                            ARG_PHOTOS,
                        )
                    }
                val mediaWrappers =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelableArrayList<MediaWrapper>(
                            ARG_MEDIA_WRAPPERS,
                            MediaWrapper::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelableArrayList<MediaWrapper>(
                            ARG_MEDIA_WRAPPERS,
                        )
                    }

                // getInt already returns 0 for a missing key, so the elvis only covers a null
                // arguments bundle.
                loadCount = arguments?.getInt(ARG_PAGE_NO) ?: 0

                // ARG_PHOTO is required, since a missing photo throws at the !!; the message
                // marker goes only with this selected item.
                selectedImg = MediaWrapper(photo!!, markerData)

                // Wrappers take priority over plain models: with 3 wrappers and 5 photos the list
                // holds the 3 wrappers. With neither, mediaList keeps whatever the presenter
                // already held.
                if (!mediaWrappers.isNullOrEmpty()) {
                    mediaList = mediaWrappers
                } else if (!photos.isNullOrEmpty()) {
                    mediaList = ArrayList(photos.map { mediaModel -> MediaWrapper(mediaModel) })
                }
            }
        } else {
            presenter.apply {
                // Only the MediaModel was saved, so the restored selection has no message marker.
                savedInstanceState.getParcelable<MediaModel>(PhotoPreviewPresenter.SELECTED_IMAGE_KEY)?.let {
                    selectedImg =
                        MediaWrapper(
                            it,
                        )
                }
            }
        }

        // Arguments are kept after reading, so the filter, conversation id and navigation source
        // are read again on recreation.
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // The filesystem menu is used when the selected item carries media, and the rest menu
        // otherwise.
        inflater.inflate(
            if (presenter.selectedImg.media != null) {
                nz.co.dravonia.app.R.menu.preview_photo_filesystem
            } else {
                nz.co.dravonia.app.R.menu.preview_photo_rest
            },
            menu,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            nz.co.dravonia.app.R.id.menu_item_photo_preview_remove -> {
                val presenter = presenter
                if (presenter.selectedImg.media != null) {
                    // Only local files are removed; network images are left untouched.
                    if (!URLUtil.isNetworkUrl(presenter.selectedImg.media!!.url)) {
                        // The path comes from the URL parsed as a Uri, so a file URI gives its
                        // file path; the result of delete is not checked.
                        Uri.parse(presenter.selectedImg.media!!.url).path?.let {
                            File(it).delete()
                        }
                        // The result keeps a copy of the activity's own extras with the deleted
                        // flag added, and is only set while the fragment has an attached context.
                        val view = presenter.view as PhotoPreviewFragment
                        view.attachedContext?.let {
                            val activity = it as PhotoPreviewActivity
                            val intent = Intent()
                            intent.putExtras(activity.intent)
                            intent.putExtra(PhotoPreviewActivity.IS_DELETED_KEY, true)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
                true
            }

            nz.co.dravonia.app.R.id.menu_item_photo_forward -> {
                val view = presenter.view as PhotoPreviewFragment
                // Forwarding hands the selected media to the conversation picker and closes the
                // preview in the same step.
                val media = presenter.selectedImg.media!!
                view.attachedContext?.let {
                    val activity = it as PhotoPreviewActivity
                    val intent = Intent(activity, ConversationPickerActivity::class.java)
                    intent.putExtra(ConversationPickerActivity.sharingContentKey, media)
                    activity.startActivity(intent)
                    activity.finish()
                }
                true
            }

            nz.co.dravonia.app.R.id.menu_item_photo_download -> {
                if (presenter.selectedImg.media != null) {
                    val view = presenter.view as PhotoPreviewFragment
                    val media = presenter.selectedImg.media!!
                    val input =
                        MediaDetailsInputData(
                            media.id,
                            EntryPoint.LIBRARY_PHOTO == view.presenter.source,
                        )
                    view.imageLauncher.launch(input)
                }
                true
            }

            nz.co.dravonia.app.R.id.menu_item_photo_delete -> {
                // Both cache actions run as coroutines in the fragment's lifecycle scope, so they
                // are cancelled with it; the menu item is reported as handled at once.
                lifecycleScope.launch {
                    clearCache()
                }
                true
            }

            nz.co.dravonia.app.R.id.menu_item_photo_regenerate -> {
                lifecycleScope.launch {
                    resetCache()
                }
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The delete entry, which runs clearCache, is disabled for videos and enabled for every
        // other type; it is re-evaluated after each invalidateOptionsMenu.
        menu.findItem(nz.co.dravonia.app.R.id.menu_item_photo_delete).isEnabled =
            MediaType.Video != presenter.selectedImg.media!!.mediaType
        super.onPrepareOptionsMenu(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val target = presenter.selectedImg.media
        // Only the selected media is saved; onCreate restores it as the selection after
        // recreation.
        outState.putParcelable(PhotoPreviewPresenter.SELECTED_IMAGE_KEY, target)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Ids of the loading animation and the pager in the layout
        var id = 2131362801
        // Both views are required: if a lookup fails, id still holds that view's id, so the thrown
        // message names the missing resource.
        val loader = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (loader != null) {
            id = 2131363107
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (viewPager != null) {
                fragBinding = PhotoPreviewFragmentBinding(view as FrameLayout, loader, viewPager)
                // Assigning the adapter creates it through the lazy value; selectImage then runs
                // in the lifecycle scope.
                viewPager.adapter = adapter.value
                lifecycleScope.launch {
                    selectImage()
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The details screen's result: media removed there is gone from the library, so the preview
     * closes telling its opener so: result code 1 with the removed id under MEDIA_EXTRA, as the
     * library's launcher (PhotoPreviewContract) reads it, and the deleted flag.
     */
    fun onActivityResult(output: MediaDetailsOutputData?) {
        // A null output or one without a removed id leaves the preview open.
        if (output?.removedMediaId == null) return
        attachedContext?.let {
            val activity = it as PhotoPreviewActivity
            val intent = Intent()
            intent.putExtras(activity.intent)
            intent.putExtra(PhotoPreviewActivity.IS_DELETED_KEY, true)
            intent.putExtra(PhotoPreviewActivity.MEDIA_EXTRA, output.removedMediaId)
            // Result code 1 differs from the RESULT_OK that the local remove action sets, so the
            // opener can tell the two cases apart.
            activity.setResult(1, intent)
            activity.finish()
        }
    }

    /** The page shown becomes the selected media, and the menu is rebuilt for it. */
    fun onPageSelected(position: Int) {
        val items = adapter.value.items
        // Positions outside the adapter's current items are ignored; for example, position 5 in a
        // list of 5 items.
        if (position !in items.indices) return
        presenter.selectedImg = items[position]
        // Rebuilding the menu re-runs onCreateOptionsMenu and onPrepareOptionsMenu, so the menu
        // choice and the delete state follow the new item.
        requireActivity().invalidateOptionsMenu()
    }

    /** Shows the page at index without animation (index is -1 when the selection is not listed). */
    fun scrollToPosition(index: Int) {
        // The loading animation is hidden even for -1, and in that case the pager stays on its
        // current page.
        fragBinding.lottieProgressBar.visibility = View.GONE
        if (index >= 0) {
            fragBinding.photoPreviewViewPager.setCurrentItem(index, false)
        }
    }

    override fun onMediaLoadFailed() {
        fragBinding.lottieProgressBar.visibility = View.GONE
        showDeleteDialog()
    }

    override fun updateMediaListItems(items: List<MediaWrapper>, hasMore: Boolean) {
        fragBinding.lottieProgressBar.visibility = View.GONE
        // The hasMore flag goes to the adapter together with the items, and the pager shows the
        // adapter's new list.
        adapter.value.setMedias(items, hasMore)
    }

    override fun showDownloadedImage(uri: Uri) {
        // Downloaded and selected images end the same way, by opening the saved copy.
        openSavedMedia(uri)
    }

    override fun showSelectedImage(uri: Uri) {
        openSavedMedia(uri)
    }

    /** Hides the progress shown while saving and opens the saved copy in a viewer app. */
    private fun openSavedMedia(uri: Uri) {
        fragBinding.lottieProgressBar.visibility = View.GONE
        val intent = Intent(Intent.ACTION_VIEW)
        // The MIME type comes from the content resolver and may be null, leaving only the URI; the
        // read grant lets the viewer open a content URI it has no permission of its own for.
        intent.setDataAndType(uri, requireContext().contentResolver.getType(uri))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }
}
