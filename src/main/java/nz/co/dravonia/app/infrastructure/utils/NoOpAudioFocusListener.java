/*
 * Supplies an audio focus change listener whose callback accepts every focus change value and
 * returns at once.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.media.AudioManager;

// Ignores audio focus changes.
public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   @Override
   public final void onAudioFocusChange(int focusChange) {
   }
}
