package nz.co.dravonia.app.ui.notification;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: a tapped conversation notification, with the main screen not running, goes through the splash with its conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class NotificationIntentHandlerActivityTest {
   @Test
   public void tapWithoutMainScreenRoutesToSplash() {
      Intent tap = new Intent(ApplicationProvider.getApplicationContext(), NotificationIntentHandlerActivity.class)
            .putExtra("extra.notification.type", "type.open.conversation")
            .putExtra("extra.conversation.id", "conv-1")
            .putExtra("extra.call.id", "call-1");
      Activity router = Robolectric.buildActivity(NotificationIntentHandlerActivity.class, tap).setup().get();

      Intent next = shadowOf(router).getNextStartedActivity();
      assertNotNull(next);
      assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("type.open.conversation", next.getStringExtra("extra.notification.type"));
      assertEquals("conv-1", next.getStringExtra("extra.conversation.id"));
      assertFalse(next.hasExtra("extra.call.id"));
      assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
      assertTrue(router.isFinishing());
   }
}
