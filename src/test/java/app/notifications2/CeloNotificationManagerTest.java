/*
 * Checks how push channels are created from the stored ringtone choice. With the choice "1"
 * committed, a loud channel gets high importance and SIGNATURE's bundled sound, and a second
 * create with the same id leaves that channel as it was. A quiet channel gets default importance
 * and no sound.
 */
package app.notifications2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import contextholder.ContextHolder;
import preferences.DevicePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A push channel is created once, loud, with the bundled sound the user chose; a silent one has none. */
@RunWith(RobolectricTestRunner.class)
public class CeloNotificationManagerTest {
   @Test
   public void pushChannelTakesTheChosenSoundOnce() {
      Context context = ApplicationProvider.getApplicationContext();
      // commit() writes synchronously, so the choice is already stored when the manager below
      // reads it.
      context.getSharedPreferences("ringtones-prefs", 0).edit().putString("celo_ringtone", "1").commit();
      NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
      CeloNotificationManager manager = new CeloNotificationManager(notificationManager, context,
         new DevicePrefs(context), new SharedPrefsRingtoneManager(context, new ContextHolder(context)));

      // The third argument chooses loud (true) or quiet (false), as the importance and sound
      // asserted below show.
      manager.createFcmChannel("messages", "Messages", true, false);
      // Same id with another name and quiet: the asserts expect the name "Messages" and HIGH
      // importance to survive.
      manager.createFcmChannel("messages", "Renamed", false, true);
      manager.createFcmChannel("quiet", "Quiet", false, true);

      NotificationChannel messages = notificationManager.getNotificationChannel("messages");
      assertEquals("Messages", messages.getName().toString());
      assertEquals(NotificationManager.IMPORTANCE_HIGH, messages.getImportance());
      assertEquals("android.resource://" + context.getPackageName() + "/" + NotificationSound.SIGNATURE.sound,
         messages.getSound().toString());
      NotificationChannel quiet = notificationManager.getNotificationChannel("quiet");
      assertEquals(NotificationManager.IMPORTANCE_DEFAULT, quiet.getImportance());
      assertNull(quiet.getSound());
   }
}
