package nz.co.dravonia.app.ui.welcome.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.welcome.signup.acountcreate.AccountCreateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing page's sign-up button opens the sign-up wizard host, with its toolbar as the bar and no title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class SignUpActivityTest {
   @Test
   public void signUpButtonOpensWizardHost() {
      Activity landing = AppStart.launch();
      landing.findViewById(R.id.btn_signup).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(landing).getNextStartedActivity();
      assertNotNull(next);
      assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());

      SignUpActivity host = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
      // The theme has no action bar: the toolbar is the bar only once the host sets it, without title or up.
      ActionBar bar = host.getSupportActionBar();
      assertNotNull(bar);
      assertEquals(0, bar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP));
      assertNotNull(host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));

      // The host's graph (nav_sign_up) starts the wizard on its first page, the email input.
      NavHostFragment navHost = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
      assertEquals(R.id.emailInputFragment, navHost.getNavController().getCurrentDestination().getId());
      Fragment page = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
      assertTrue(page instanceof AccountCreateFragment);
      assertTrue(page.isResumed() && page.getView() != null && page.getView().isAttachedToWindow());
   }
}
