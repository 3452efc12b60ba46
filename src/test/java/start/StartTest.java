/*
 * Launches the app under Robolectric with the real application class and checks where a signed-out
 * start lands: the screen AppStart returns must be the authentication activity, and its screen
 * description must name the landing page fragment.
 */
package start;

import android.app.Activity;

import app.welcome.LandingPageFragment;
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;

import nz.co.dravonia.app.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts, and the splash takes a signed-out user to the landing page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class StartTest {
   @Test
   public void splashTakesSignedOutUserToLanding() {
      Activity screen = AppStart.launch();
      assertEquals(AuthenticationActivity.class, screen.getClass());
      // The description from AppStart.screenOf doubles as the failure message, so a failed check
      // shows what was on screen.
      assertTrue(AppStart.screenOf(screen), AppStart.screenOf(screen).contains(LandingPageFragment.class.getName()));
   }
}
