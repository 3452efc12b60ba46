/*
 * SignUpSteps brings the wizard to the password page. The test then checks Create's enabled state
 * for an empty password, a blank one and a real one. After the click, it compares the account in
 * the backend's store with the user held by the app's LoginStatusRepository, reached through the
 * generated AppComponent. Matching user ids on both sides show that registration and sign-in both
 * happened.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import androidx.test.core.app.ApplicationProvider;

import app.inject.AppComponent;
import app.repository2.LoginStatusRepository;
import backend.Store;
import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The password page's Create waits for a password; Create registers the account with the backend (names,
 * country and its data region), signs the new user in and moves on to the account-success page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class PasswordCreateTest {
   @Test
   public void createRegistersAndSignsTheNewUserIn() {
      SignUpActivity wizard = SignUpSteps.toPasswordPage("New Zealand", "ana@clinic.example");
      assertFalse(wizard.findViewById(R.id.create_account_button).isEnabled());
      // A password of spaces alone still counts as no password.
      SignUpSteps.type(wizard, R.id.new_password_edit_text, "   ");
      assertFalse(wizard.findViewById(R.id.create_account_button).isEnabled());
      SignUpSteps.type(wizard, R.id.new_password_edit_text, "Harbour-bridge-42");
      assertTrue(wizard.findViewById(R.id.create_account_button).isEnabled());

      wizard.findViewById(R.id.create_account_button).performClick();
      // Registration and sign-in are backend calls, so waitForPage polls until the success page is
      // resumed.
      SignUpSteps.waitForPage(wizard, R.id.account_success_fragment);

      Store.Account account = SignUpSteps.backend().store.accountByEmail("ana@clinic.example");
      assertNotNull(account);
      assertEquals("Ana", account.firstName);
      assertEquals("Rangi", account.lastName);
      assertEquals("Harbour-bridge-42", account.password);
      assertEquals("NZ", account.countryCode);
      // The country "NZ" is stored with the data region "ANZ".
      assertEquals("ANZ", account.region);
      AppComponent graph = (AppComponent) ApplicationProvider.<CoreApplication>getApplicationContext().generatedComponent();
      LoginStatusRepository login = (LoginStatusRepository) graph.loginStatusRepositoryProvider.get();
      // The user id held by the app equals the new account's id at the backend.
      assertEquals(account.userId, login.getUserInfo().getUserId());
   }
}
