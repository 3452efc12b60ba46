/*
 * The wizard is driven through SignUpSteps to the profile page. The test checks that one name
 * alone is not enough. It then enters both names and reads the RegisterUserRequest that the
 * password page received in its arguments. That request must carry everything gathered earlier,
 * from the country picker on.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import androidx.fragment.app.Fragment;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile page waits for both names; with a country the backend serves, Next moves on to the password
 * page, carrying the names, the e-mail and the country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ProfileCreateTest {
   @Test
   public void namesInASupportedCountryLeadToThePasswordPage() {
      SignUpActivity wizard = SignUpSteps.openWizard("nz");
      SignUpSteps.pickCountry(wizard, SignUpSteps.countryPicker(wizard), "United Kingdom");
      SignUpSteps.enterCode(wizard, SignUpSteps.enterEmail(wizard, "ana@clinic.example"));
      SignUpSteps.waitForPage(wizard, R.id.profile_create_fragment);
      SignUpSteps.type(wizard, R.id.first_name_input, "Ana");
      // With only the first name typed, Next stays disabled.
      assertFalse(wizard.findViewById(R.id.next_button).isEnabled());

      SignUpSteps.enterNames(wizard, "Ana", "Rangi");
      SignUpSteps.waitForPage(wizard, R.id.dest_password_create_result_4e9);
      assertTrue(wizard.findViewById(R.id.new_password_edit_text).isShown());
      Fragment page = SignUpSteps.shown(wizard);
      // The page's arguments carry the request under the key "registerUser".
      RegisterUserRequest request = page.requireArguments().getParcelable("registerUser", RegisterUserRequest.class);
      assertEquals("Ana", request.getFirstName());
      assertEquals("Rangi", request.getLastName());
      assertEquals("ana@clinic.example", request.getEmail());
      // The name picked in the list, "United Kingdom", reaches the request as the code "GB".
      assertEquals("GB", request.getCountryCode());
   }
}
