package nz.co.dravonia.app.ui.welcome.signup;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Once the account is created the success page says so and offers to invite colleagues from the phone's
 * contacts; with none to invite, Skip goes on to setting the PIN the app is unlocked with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class AccountSuccessTest {
   @Test
   public void successPageSkipsToSettingThePin() {
      SignUpActivity wizard = SignUpSteps.toPasswordPage("Australia", "ana@clinic.example");
      shadowOf(wizard.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
      SignUpSteps.type(wizard, R.id.new_password_edit_text, "Harbour-bridge-42");
      wizard.findViewById(R.id.create_account_button).performClick();
      SignUpSteps.waitForPage(wizard, R.id.account_success_fragment);
      assertEquals(wizard.getString(R.string.account_success_title), ((TextView) wizard.findViewById(R.id.info_text)).getText().toString());
      assertTrue(wizard.findViewById(R.id.skip_button).isShown());

      wizard.findViewById(R.id.skip_button).performClick();
      SignUpSteps.idle();
      Intent setPin = shadowOf(wizard).getNextStartedActivity();
      assertEquals(SetPINActivity.class.getName(), setPin.getComponent().getClassName());
      assertTrue(setPin.getBooleanExtra("extra.is.create.pin", false));
   }
}
