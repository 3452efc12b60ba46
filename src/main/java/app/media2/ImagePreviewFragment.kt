/*
 * Fragment that shows one image file with zoom through SubsamplingScaleImageView inside a
 * MediaManageFragment parent. onCreateView inflates and binds the layout by hand before
 * onViewCreated loads the image from the "file_name" argument, and onResume hides the parent's
 * player controller.
 */
package app.media2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nz.co.dravonia.app.databinding.FragmentImagePreviewBinding
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.camera.MediaManageFragment
import videocall.BaseFragment

class ImagePreviewFragment : BaseFragment() {
    private lateinit var binding: FragmentImagePreviewBinding
    val noId = -1
    override val layoutResId: Int?
        get() = noId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_image_preview, container, false
        )
        // A layout without image_view throws here, naming the resource, so the fault shows at
        // inflation instead of at a later binding access.
        val image = ViewBindings.findChildViewById<SubsamplingScaleImageView>(
            root, R.id.image_view
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.image_view))
        )
        binding = FragmentImagePreviewBinding(root as ConstraintLayout, image)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if this fragment is hosted by any other parent, or by none.
        val manageFragment = parentFragment as MediaManageFragment
        manageFragment.playerController.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image is rotated by its file's EXIF orientation tag.
        binding.imageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        // Only missing arguments return early; a missing key yields the empty default, which is
        // still handed to ImageSource.uri.
        val path = arguments?.getString("file_name", "") ?: return
        binding.imageView.setImage(ImageSource.uri(path))
    }
}
