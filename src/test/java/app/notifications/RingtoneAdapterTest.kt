package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import app.notifications2.CeloNotificationManager
import app.notifications2.NotificationSound
import app.notifications2.Ringtone
import app.notifications2.SharedPrefsRingtoneManager
import contextholder.ContextHolder
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.DevicePrefs

/** Notification sound picker: a picked sound is stored and the push channels are dropped, to be rebuilt with it. */
@RunWith(RobolectricTestRunner::class)
class RingtoneAdapterTest {
    @Test
    fun pickedSoundIsStoredAndPushChannelsDropped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val system = context.getSystemService(NotificationManager::class.java)!!
        system.createNotificationChannel(NotificationChannel("celo_push_1_2", "Messages", NotificationManager.IMPORTANCE_HIGH))
        system.createNotificationChannel(NotificationChannel("calls", "Calls", NotificationManager.IMPORTANCE_HIGH))
        context.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_SILENT
        val sounds = SharedPrefsRingtoneManager(context, ContextHolder(context))
        // The activity as its graph fills it; not created: its base injects through the app graph.
        val activity = Robolectric.buildActivity(NotificationSoundActivity::class.java).get()
        activity.ringtoneManager = sounds
        activity.ringtoneStore = CeloNotificationManager(system, context, DevicePrefs(context), sounds)
        activity.adapter = RingtoneAdapter(activity).apply { ringtones.addAll(listOf(NotificationSound.SIGNATURE, NotificationSound.GLASS)) }

        // The row's tap handler (the rows themselves can't inflate here: item_ringtone's ConstraintLayout needs
        // constraintlayout-core, which the build lacks).
        RingtoneAdapter::class.java.getDeclaredMethod("onRingtoneClicked", Ringtone::class.java)
            .apply { isAccessible = true }.invoke(activity.adapter, NotificationSound.GLASS)

        assertEquals(NotificationSound.GLASS, sounds.selectedRingtone)
        assertEquals(NotificationSound.GLASS, activity.adapter.selectedRingtone)
        assertEquals(listOf("calls"), system.notificationChannels.map { it.id })
    }
}
