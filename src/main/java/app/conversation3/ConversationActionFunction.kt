/*
 * Performs fragment actions selected by the kind fixed at construction. Kind 1 returns a
 * non-looping MediaPlayer for the notification sound, set to the notification stream, or null when
 * the fragment has no context. Every other kind runs performAction and returns Unit.
 */
package app.conversation3

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import navigation.IntentNavigator
import nz.co.dravonia.app.R

// kind selects which fragment action this callback performs; kind 1 builds the notification player
class ConversationActionFunction(private val kind: Int, private val fragment: ConversationFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> performAction()
            1 -> return fragment.context?.let { context ->
                MediaPlayer.create(context, R.raw.notification_sound).apply {
                    setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(
                        AudioManager.STREAM_NOTIFICATION).build())
                    isLooping = false
                }
            }
            2 -> performAction()
            else -> {
                performAction()
            }
        }
        return Unit
    }

    /**
     * Kind 0 opens the camera, kind 2 hides the keyboard, and any other kind reaches the else
     * branch. Kind 1 never calls this method.
     */
    fun performAction() {
        when (kind) {
            // The presenter must be an IntentNavigator, or the cast throws.
            0  -> (fragment.presenter as IntentNavigator).openCamera(fragment.requireContext(), fragment.mediaPickerLauncher)
            2 -> {
                fragment.hideKeyboard()
            }
            else -> {
                fragment.updateBottomButtonVisibility()
            }
        }
    }
}
