package app.mediapreview

import I4.k0
import I4.n0_2
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.AppCacheHolder
import app.contacts.SupportedCountries
import app.media2.PlayerEventListener
import app.network.ApiService
import app.repository2.AuthRepositoryImpl
import app.repository2.DataRegionRepository
import app.ui.binding.PlayerBindingBase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaWrapper

/**
 * Holds one ExoPlayer-style player, built in onViewCreated and started in onResume only when a
 * region and a login token exist.
 */
class VideoPlayerFragment : HiltVideoFragmentBase() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val index: Int = -1

    private var mediaUrl: String = ""

    private lateinit var exoPlayer: n0_2

    private lateinit var binding: PlayerBindingBase

    override fun getLayoutResId(): Int? = index


    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, mediaWrapper stays null and the player is never built.
        val args = arguments ?: return
        mediaWrapper = args.getParcelable("media_wrapper")

        // The media id is appended to the base URL, so id "42" gives "<base>api/v2/media/42".
        mediaUrl = SupportedCountries.helper.supportedCountries + "api/v2/media/" +
                mediaWrapper!!.media.id

        val trackSelector = v5.k_2(requireContext())
        val loadControl =
            I4.l_2()
        val renderersFactory = I4.o_2(requireContext())

        // Player builder state: each setter is only allowed before the player is built
        val builder = k0(requireContext(), renderersFactory)
        A5.x_2.M(!builder.r)
        builder.e = loadControl
        A5.x_2.M(!builder.r)
        builder.d = trackSelector
        A5.x_2.M(!builder.r)
        // Set only after every setter has passed its check, so the checks above then reject any
        // further setter.
        builder.r = true
        exoPlayer = n0_2(builder)

        binding.playerControls.setPlayer(exoPlayer)
        exoPlayer.d.O(PlayerEventListener(this, 1))
    }

    override fun onDestroyView() {
        // The player is built once per view in onViewCreated, so it is shut down here as well as
        // paused.
        super.onDestroyView()
        cg.c_2.a.h("onDestroyView")
        exoPlayer.Y()
        exoPlayer.T()
    }

    override fun onPause() {
        super.onPause()
        cg.c_2.a.h("onPause")
        exoPlayer.Y()
    }

    @Inject
    lateinit var encryptedCacheFactory: AppCacheHolder

    @Inject
    lateinit var regionRepo: DataRegionRepository

    override fun onResume() {
        super.onResume()

        cg.c_2.a.h("onResume")
        val url = mediaUrl
        // With no region or no token, no source is set and nothing plays.
        regionRepo.region?.let { region ->
            val token = (loginStatusRepo as AuthRepositoryImpl).getToken() ?: return@let
            // The headers are rewritten on every resume, using whatever token is current at that
            // moment.
            val requestProperties = encryptedCacheFactory.requestProperties as x5.v_2
            requestProperties.w("Authorization", "${token.tokenType} ${token.accessToken}")
            requestProperties.w("Celo-Region", region)


            // Built after the headers are set, so its requests carry them.
            val mediaSource = j5.F_2(encryptedCacheFactory).a(Uri.parse(url))
            binding.playerView.setPlayer(exoPlayer)
            binding.playerView.keepScreenOn = true
            // A new source is set on each resume, and playback starts at once.
            exoPlayer.S(mediaSource)
            exoPlayer.p(true)
        }
        mediaWrapper?.media?.id?.let {
            lifecycleScope.launch(ioDispatcher) {
            }
        }
    }


    @Inject
    lateinit var playerRepo: ApiService

    private var mediaWrapper: MediaWrapper? = null
}
