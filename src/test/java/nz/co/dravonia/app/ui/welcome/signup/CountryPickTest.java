/*
 * Both tests drive the wizard through SignUpSteps. SignUpSteps builds each activity from the
 * intent that was started and hands the picker's result back to the wizard by hand. The first test
 * reads the backend's store to see what the wizard reported. The second builds the wizard through
 * an ActivityController rather than openWizard, because only a controller can recreate the
 * activity the way a rotation does.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import android.app.Activity;
import android.widget.TextView;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wizard opens on the country picker with the phone network's country; the user searches for another
 * country and picks it; one the backend does not serve stops the wizard, once the names are in, with its page (and
 * the backend hears of the interest); a rotation after the pick keeps the country and opens no second picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class CountryPickTest {
   @Test
   public void pickedCountryWithoutServiceStopsWithItsPage() {
      // The network country "nz" is what makes the picker open with New Zealand already shown.
      SignUpActivity wizard = SignUpSteps.openWizard("nz");
      SelectCountryActivity picker = SignUpSteps.countryPicker(wizard);
      String shown = ((TextView) picker.findViewById(R.id.country_text)).getText().toString();
      // The check uses endsWith because the field shows something before the name.
      assertTrue(shown, shown.endsWith(" New Zealand"));

      SignUpSteps.pickCountry(wizard, picker, "Chile");
      SignUpSteps.enterCode(wizard, SignUpSteps.enterEmail(wizard, "ana@clinic.example"));
      SignUpSteps.waitForPage(wizard, R.id.profile_create_fragment);
      SignUpSteps.enterNames(wizard, "Ana", "Rangi");

      // The unsupported country shows no page of its own until the names are entered.
      SignUpSteps.waitForPage(wizard, R.id.country_unavailable_fragment);
      assertEquals(wizard.getString(R.string.country_unavailable_title, "Chile"),
            ((TextView) wizard.findViewById(R.id.info_text)).getText().toString());
      assertTrue(wizard.findViewById(R.id.country_unavailable_button).isShown());
      // The backend records the interest off the main thread, so the test polls until there is
      // exactly one record.
      SignUpSteps.waitUntil(() -> SignUpSteps.backend().store.interested().size() == 1);
      assertEquals("CL", SignUpSteps.backend().store.interested().get(0).get("countryCode").getAsString());
   }

   @Test
   public void pickedCountryOutlivesRotation() {
      Activity landing = AppStart.launch();
      landing.findViewById(R.id.btn_signup).performClick();
      SignUpSteps.idle();
      ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
      SignUpSteps.pickCountry(controller.get(), SignUpSteps.countryPicker(controller.get()), "New Zealand");
      // Clearing the first picker's start keeps it from satisfying the check after recreate.
      shadowOf(controller.get()).clearNextStartedActivities();

      SignUpActivity wizard = controller.recreate().get();
      SignUpSteps.waitForPage(wizard, R.id.emailInputFragment);
      // A null here means the recreated wizard did not start another picker.
      assertNull(shadowOf(wizard).peekNextStartedActivityForResult());
      SignUpSteps.enterEmail(wizard, "ana@clinic.example");
      // The body naming the address shows that the wizard went on past the e-mail step with the
      // kept country.
      assertEquals(wizard.getString(R.string.email_confirm_desc_body, "ana@clinic.example"),
            ((TextView) wizard.findViewById(R.id.email_confirm_desc_body)).getText().toString());
   }
}
