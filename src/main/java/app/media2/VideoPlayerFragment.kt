/*
 * Plays a local video file, named by the file_name argument, in an ExoPlayer that this fragment
 * owns. onViewCreated reads the argument and builds the player. onResume attaches the player to
 * this view and to the parent MediaManageFragment's controller, then loads the file paused.
 * onPause pauses the player, and onDestroyView releases it. Because the player is a lateinit
 * field, every lifecycle step after onViewCreated assumes the arguments were present and the
 * player was built.
 */
package app.media2

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.PlayerView
import nz.co.dravonia.app.databinding.FragmentVideoPlayerBinding
import app.logging.AppLogger
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.camera.MediaManageFragment
import videocall.BaseFragment
import java.io.File

class VideoPlayerFragment : BaseFragment() {

    lateinit var exoPlayer: ExoPlayer
    /**
     * layoutResId reports -1, while onCreateView inflates the layout itself.
     */
    private val resId = -1
    private var fileName : String = ""
    override val layoutResId: Int?
        get() = resId

    lateinit var binding : FragmentVideoPlayerBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_player, container, false)
        // The PlayerView is looked up by hand, and if it is absent the code throws with the
        // resource name. This way the binding is never built with a null child.
        val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.playerView)
        if (playerView == null) {
            val missingId = view.resources.getResourceName(R.id.playerView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        binding = FragmentVideoPlayerBinding(
            view as ConstraintLayout,
            playerView,
        )

        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.instance.log("onDestroyView")
        // A released player cannot be reused, so a recreated view depends on onViewCreated
        // building a fresh one.
        exoPlayer.pause()
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.instance.log("onPause")
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.instance.log("onResume")
        // This cast throws unless the fragment is hosted inside a MediaManageFragment.
        val manageFragment = (parentFragment as MediaManageFragment)
        manageFragment.playerController.setVisible(true)

        manageFragment.playerController.player = exoPlayer

        val uri = Uri.fromFile(File(fileName))

        val context = requireContext()
        val applicationName = getString(R.string.app_name)

        val appVersion =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0)
                    .versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "?"
            }

        val opSysVersion = Build.VERSION.RELEASE
        // The result has the form <app name>/<version> (Linux;Android <release>)
        // ExoPlayerLib/2.15.0. If the package lookup fails, the version is ?.
        val ua =
            applicationName +
                    "/" +
                    appVersion +
                    " (" + "Linux" +
                    ";" + "Android " +
                    opSysVersion +
                    ") " +
                    "ExoPlayerLib/2.15.0"
        // This runs on every resume, but the media source is only set on the first one, so the
        // playback position is kept when the fragment returns.
        val factory = DefaultDataSourceFactory(requireContext(), ua)
        val sourceFactory = ProgressiveMediaSource.Factory(factory)
        val mediaSource = sourceFactory.createMediaSource(MediaItem.fromUri(uri))
        binding.playerView.player = exoPlayer
        binding.playerView.keepScreenOn = true
        if (exoPlayer.mediaItemCount == 0) exoPlayer.setMediaSource(mediaSource)
        // playWhenReady stays false, so a resumed video shows paused until the controller starts
        // it.
        exoPlayer.playWhenReady = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.instance.log("onViewCreated")
        // Without arguments the method returns early and no player is built, so onResume, onPause
        // and onDestroyView need the arguments to be set. A missing key leaves fileName as an
        // empty string.
        arguments?.let {
            fileName = it.getString("file_name", "")
        } ?: return

        val trackSelector = DefaultTrackSelector(requireContext())
        val loadControl = DefaultLoadControl()

        val renderersFactory = DefaultRenderersFactory(requireContext())

        exoPlayer = ExoPlayer.Builder(requireContext(), renderersFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()

        // The listener is given this fragment so it can react to player events.
        exoPlayer.addListener(VideoControllerListener(this))
    }


}
