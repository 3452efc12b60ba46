package nz.co.dravonia.app.ui.welcome.signup;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * After the country, the wizard asks for the e-mail: Next waits for some text, an address that is not one is
 * refused on the field, and a good one makes the backend mail a code and opens the code page naming the address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class EmailEntryTest {
   @Test
   public void emailIsCheckedThenTheBackendMailsACode() {
      SignUpActivity wizard = SignUpSteps.openWizard("nz");
      SignUpSteps.pickCountry(wizard, SignUpSteps.countryPicker(wizard), "Australia");
      SignUpSteps.waitForPage(wizard, R.id.emailInputFragment);
      assertFalse(wizard.findViewById(R.id.next_button).isEnabled());

      SignUpSteps.type(wizard, R.id.email_edit_text, "ana.clinic.example");
      assertTrue(wizard.findViewById(R.id.next_button).isEnabled());
      wizard.findViewById(R.id.next_button).performClick();
      SignUpSteps.idle();
      assertEquals(wizard.getString(R.string.invalidEmail), String.valueOf(((TextInputLayout) wizard.findViewById(R.id.email_input)).getError()));
      assertTrue(SignUpSteps.backend().store.outbox.isEmpty());

      String code = SignUpSteps.enterEmail(wizard, "ana@clinic.example");
      assertEquals(6, code.length());
      assertEquals(wizard.getString(R.string.email_confirm_desc_body, "ana@clinic.example"),
            ((TextView) wizard.findViewById(R.id.email_confirm_desc_body)).getText().toString());
   }
}
