package nz.co.dravonia.app.ui.welcome.signup;

import android.widget.TextView;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 16: the wizard opens on the country picker with the phone network's country; the user searches for another
 * country and picks it; one the backend does not serve stops the wizard, once the names are in, with its page (and
 * the backend hears of the interest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class CountryPickTest {
   @Test
   public void pickedCountryWithoutServiceStopsWithItsPage() {
      SignUpActivity wizard = SignUpSteps.openWizard("nz");
      SelectCountryActivity picker = SignUpSteps.countryPicker(wizard);
      String shown = ((TextView) picker.findViewById(R.id.country_text)).getText().toString();
      assertTrue(shown, shown.endsWith(" New Zealand"));

      SignUpSteps.pickCountry(wizard, picker, "Chile");
      SignUpSteps.enterCode(wizard, SignUpSteps.enterEmail(wizard, "ana@clinic.example"));
      SignUpSteps.waitForPage(wizard, R.id.profile_create_fragment);
      SignUpSteps.enterNames(wizard, "Ana", "Rangi");

      SignUpSteps.waitForPage(wizard, R.id.country_unavailable_fragment);
      assertEquals(wizard.getString(R.string.country_unavailable_title, "Chile"),
            ((TextView) wizard.findViewById(R.id.info_text)).getText().toString());
      assertTrue(wizard.findViewById(R.id.country_unavailable_button).isShown());
      SignUpSteps.waitUntil(() -> SignUpSteps.backend().store.interested().size() == 1);
      assertEquals("CL", SignUpSteps.backend().store.interested().get(0).get("countryCode").getAsString());
   }
}
