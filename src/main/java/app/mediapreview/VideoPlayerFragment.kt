/*
 * Plays one media item's video in an ExoPlayer. onViewCreated reads the media wrapper from the
 * arguments and builds the URL and the player. onResume attaches an authorized progressive source
 * and starts playback. onPause pauses, and onDestroyView releases the player. The mediaUrl,
 * mediaWrapper and exoPlayer fields carry state between these callbacks, so onViewCreated has to
 * run before them.
 */
package app.mediapreview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.cache.AppCacheHolder
import app.contacts.SupportedCountries
import app.network.CeloApiService
import app.repository2.AuthRepositoryImpl
import app.repository2.DataRegionRepository
import app.ui.binding.PlayerBindingBase
import environment.AppEnvironment
import app.ui.binding.VideoPlayerBinding
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.HttpDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaWrapper

class VideoPlayerFragment : HiltVideoFragmentBase() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val index: Int = -1

    /**
     * Stays empty until onViewCreated builds it, and onResume reads it.
     */
    private var mediaUrl: String = ""

    /**
     * Reading it before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var exoPlayer: ExoPlayer

    lateinit var binding: PlayerBindingBase

    /**
     * Returns index, which is a val fixed at -1.
     */
    override val layoutResId: Int? get() = index


    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached, because the returned root is attached by the fragment
        // manager.
        binding = VideoPlayerBinding(inflater.inflate(nz.co.dravonia.app.R.layout.fragment_video_preview, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, none of the setup below runs.
        val args = arguments ?: return
        // The URL step below dereferences this with !!, which throws if the key "media_wrapper" is
        // missing.
        mediaWrapper = args.getParcelable("media_wrapper")

        // No separator is added, so apiUrl X/ with id 42 gives X/api/v2/media/42.
        mediaUrl = AppEnvironment.httpConfig.apiUrl + "api/v2/media/" +
                mediaWrapper!!.media.id

        val trackSelector = DefaultTrackSelector(requireContext())
        val loadControl =
            DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(requireContext())

        // Player builder state: each setter is only allowed before the player is built
        val builder = ExoPlayer.Builder(requireContext(), renderersFactory)
        builder.setLoadControl(loadControl)
        builder.setTrackSelector(trackSelector)
        // build() marks the builder as used, so it then rejects any further setter.
        exoPlayer = builder.build()

        // The same player is also given to playerView in onResume.
        binding.buttonAttatchment.setPlayer(exoPlayer)
        exoPlayer.addListener(VideoPlayerEventListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timber.log.Timber.d("onDestroyView")
        // After release the player cannot be used again, and a new one is built only by
        // onViewCreated.
        exoPlayer.pause()
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        timber.log.Timber.d("onPause")
        // Pauses without releasing, so onResume can prepare the same player again.
        exoPlayer.pause()
    }

    @Inject
    lateinit var encryptedCacheFactory: AppCacheHolder

    @Inject
    lateinit var regionRepo: DataRegionRepository

    override fun onResume() {
        super.onResume()

        timber.log.Timber.d("onResume")
        val url = mediaUrl
        // Playback is set up only when a region is known and a token exists.
        regionRepo.region?.let { region ->
            val token = (sessionManager as AuthRepositoryImpl).getToken() ?: return@let
            // The cast throws ClassCastException if requestProperties is not ExoPlayer's
            // HttpDataSource.RequestProperties.
            val requestProperties = encryptedCacheFactory.requestProperties as HttpDataSource.RequestProperties
            // For example, token type Bearer with access token t1 gives the value "Bearer t1".
            requestProperties.set("Authorization", "${token.tokenType} ${token.accessToken}")
            requestProperties.set("Celo-Region", region)


            // The cache holder serves as the data source factory whose request properties were
            // just set.
            val mediaSource = ProgressiveMediaSource.Factory(encryptedCacheFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            binding.playerView.setPlayer(exoPlayer)
            binding.playerView.keepScreenOn = true
            exoPlayer.prepare(mediaSource)
            // Playback starts as soon as the prepared source has buffered enough.
            exoPlayer.playWhenReady = true
        }
        mediaWrapper?.media?.id?.let {
            lifecycleScope.launch(ioDispatcher) {
            }
        }
    }


    @Inject
    lateinit var playerRepo: CeloApiService

    /**
     * Filled from the arguments in onViewCreated, and null until then.
     */
    private var mediaWrapper: MediaWrapper? = null
}
