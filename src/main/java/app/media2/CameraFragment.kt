package app.media2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.CameraBinding
import app.repository2.GeneralSettingsReader
import app.repository2.Searchable
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.size.SizeSelectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The in-app camera screen (CameraActivity's fragment): takes a picture or records a video of at
 * most 30 seconds (ResendCountdownTimer), and returns the saved file's path as the activity result
 * ("extra.media.path", SaveMediaFileSuspend / SaveUriSuspend). The controls are
 * CameraControlsClickListener's: close (0), capture (1), picture mode (2), video mode (3), flip (4)
 * and flash (any other id).
 */
class CameraFragment : VerificationFragmentBase() {

    companion object {
        /** A preview size not chosen: the camera picks its own. */
        const val UNSET = -1

        private const val CLOSE = 0
        private const val CAPTURE = 1
        private const val PICTURE_MODE = 2
        private const val VIDEO_MODE = 3
        private const val FLIP = 4
        private const val FLASH = 5
    }

    lateinit var binding: CameraBinding

    /** Injected (VerificationFragmentBase): where the pictures and videos are kept. */
    lateinit var mediaFileManager: MediaFileManager

    /** Injected (VerificationFragmentBase): the general settings repository. */
    lateinit var searchable: Searchable

    /** The general settings, read for the image quality (GeneralSettingsReader is the repository's implementation). */
    val generalSettingsRepository: GeneralSettingsReader
        get() = searchable as GeneralSettingsReader

    /** Largest preview stream size, or UNSET; generalSettingsCoroutine sets it for high image quality. */
    var previewWidth = UNSET
    var previewHeight = UNSET

    /** Limits a recording to 30 seconds and shows its elapsed time. */
    @JvmField
    val recordTimer = ResendCountdownTimer(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(CameraControlsClickListener(this, CLOSE))
        binding.captureButton.setOnClickListener(CameraControlsClickListener(this, CAPTURE))
        binding.pictureModeButton.setOnClickListener(CameraControlsClickListener(this, PICTURE_MODE))
        binding.videoModeButton.setOnClickListener(CameraControlsClickListener(this, VIDEO_MODE))
        binding.flipButton.setOnClickListener(CameraControlsClickListener(this, FLIP))
        binding.flashButton.setOnClickListener(CameraControlsClickListener(this, FLASH))
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toBitmap { bitmap ->
                    if (bitmap != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            SaveMediaFileSuspend(this@CameraFragment, bitmap).invoke(this)
                        }
                    }
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                viewLifecycleOwner.lifecycleScope.launch {
                    SaveUriSuspend(this@CameraFragment, Uri.fromFile(result.file)).invoke(this)
                }
            }
        })
        updateModeUi()
        // The camera opens (with the view's lifecycle) only once the preview size for the image
        // quality setting is known; the settings are read from the database off the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { generalSettingsCoroutine() }
            if (previewWidth != UNSET && previewHeight != UNSET) {
                binding.cameraView.setPreviewStreamSize(
                    SizeSelectors.and(SizeSelectors.maxArea(previewWidth * previewHeight), SizeSelectors.biggest())
                )
            }
            binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        }
    }

    /** Ends the recording (its file arrives in onVideoTaken) and puts the controls back from recording. */
    fun stopRecording() {
        recordTimer.cancel()
        binding.cameraView.stopVideo()
        binding.captureButton.isSelected = false
        binding.timerTextView.isVisible = false
        binding.flipButton.isVisible = true
    }

    /** Shows the current mode, facing and flash on the controls. */
    fun updateModeUi() {
        val cameraView = binding.cameraView
        binding.pictureModeButton.isSelected = cameraView.mode == Mode.PICTURE
        binding.videoModeButton.isSelected = cameraView.mode == Mode.VIDEO
        // Only the back camera has a flash.
        binding.flashButton.isVisible = cameraView.facing == Facing.BACK
        binding.flashButton.setImageLevel(cameraView.flash.ordinal)
    }

    override fun onDestroyView() {
        recordTimer.cancel()
        super.onDestroyView()
    }
}
