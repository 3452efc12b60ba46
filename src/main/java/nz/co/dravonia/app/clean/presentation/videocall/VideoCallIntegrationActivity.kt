/*
 * Routes an incoming intent and always finishes. With "extra.nav.conversation" true, it opens the
 * conversation named by "extra.conversation.id" through the navigator, which must be an
 * IntentNavigator. Otherwise it forwards the JoinVideoCallDto extra to VideoCallActivity. Nothing
 * is started when the needed extra is missing.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.videocall.support.GeneratedActivityBase
import dagger.hilt.android.AndroidEntryPoint
import call.model.JoinVideoCallDto
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.IntentNavigator
import navigation.Navigator

@AndroidEntryPoint
class VideoCallIntegrationActivity : GeneratedActivityBase(0) {
    companion object

    @Inject
    lateinit var navigator: Navigator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("extra.nav.conversation", false)) {
            val conversationId = intent.getStringExtra("extra.conversation.id")
            // A missing conversation id opens nothing; the screen still finishes below.
            conversationId?.let {
                (navigator as IntentNavigator).openConversation(this@VideoCallIntegrationActivity, conversationId, null, null, null)
            }
        } else {
        // Define extras and handle unmarshalling manually
        val extras = intent
        val callDto = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelableExtra("extra.call.dto", JoinVideoCallDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelableExtra<JoinVideoCallDto>("extra.call.dto")
        }

        // lifecycleScope dispatches on Dispatchers.Main.immediate, so from onCreate the launch
        // runs startActivity right away, before finish() below.
        callDto?.let { newCallDto ->
                lifecycleScope.launch {
                    startActivity(
                        Intent(this@VideoCallIntegrationActivity, VideoCallActivity::class.java)
                            .putExtra("extra.call.dto", newCallDto)
                    )
                }
            }
        }
        // Reached on every path, so this activity never stays on screen.
        finish()
    }
}
