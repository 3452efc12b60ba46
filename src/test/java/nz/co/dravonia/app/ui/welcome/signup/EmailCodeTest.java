/*
 * The test goes through SignUpSteps, whose enterEmail returns the code the backend stored for the
 * address. It sends a code that cannot be right, clears the error dialog, and then sends the
 * stored one. This checks both the refusal and the recovery on one code page.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On the code page a wrong code is refused by the backend (the page says verification failed and clears the
 * field to try again); the code from the backend's outbox moves on to the profile page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class EmailCodeTest {
   @Test
   public void wrongCodeIsRefusedAndTheMailedCodeGoesOn() {
      SignUpActivity wizard = SignUpSteps.openWizard("nz");
      SignUpSteps.pickCountry(wizard, SignUpSteps.countryPicker(wizard), "New Zealand");
      String code = SignUpSteps.enterEmail(wizard, "ana@clinic.example");

      // The fallback guarantees a six-digit code that differs from the mailed one: "111111" if the
      // backend happened to mail "000000", otherwise "000000".
      String wrong = code.equals("000000") ? "111111" : "000000";
      SignUpSteps.enterCode(wizard, wrong);
      // The refusal arrives after a backend round trip, so the test polls until a dialog is
      // showing.
      SignUpSteps.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertEquals(wizard.getString(R.string.signup_email_verify_failure_title), shadowTitle(dialog));
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      SignUpSteps.idle();
      assertEquals("", ((EditText) wizard.findViewById(R.id.enter_code_edit_text)).getText().toString());
      // The wizard stays on the code page, and its field is emptied for the next try.
      assertEquals(R.id.emailConfirmFragment, SignUpSteps.page(wizard));

      SignUpSteps.enterCode(wizard, code);
      SignUpSteps.waitForPage(wizard, R.id.profile_create_fragment);
      assertTrue(wizard.findViewById(R.id.first_name_input).isShown());
   }

   /**
    * The title is read from the view that carries appcompat's alertTitle id. A dialog shown
    * without a title would make this throw.
    */
   private static String shadowTitle(AlertDialog dialog) {
      TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
      return title.getText().toString();
   }
}
