/*
 * Builds the enable-biometric activity on its own, presses its next button and reads the result
 * that Robolectric recorded.
 */
package nz.co.dravonia.app.ui.welcome.biometric;

import android.app.Activity;
import android.os.Looper;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enable-biometric prompt returns the user's choice (enabled) to the PIN screen and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class EnableBiometricFragmentTest {
   @Test
   public void allowReturnsEnabledAndCloses() {
      Activity screen = Robolectric.buildActivity(EnableBiometricActivity.class).setup().get();
      screen.findViewById(R.id.next_button).performClick();
      // Runs any work the click queued on the main looper before the result is read.
      shadowOf(Looper.getMainLooper()).idle();

      ShadowActivity shadow = shadowOf(screen);
      assertTrue(screen.isFinishing());
      assertEquals(Activity.RESULT_OK, shadow.getResultCode());
      // The default of false means a missing extra fails the test just as a false one would.
      assertTrue(shadow.getResultIntent().getBooleanExtra("enabled", false));
   }
}
