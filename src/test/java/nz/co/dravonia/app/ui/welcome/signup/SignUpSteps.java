package nz.co.dravonia.app.ui.welcome.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryActivity;

import org.robolectric.Robolectric;

import backend.Backend;
import start.AppStart;
import start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a new user does in the sign-up wizard, step by step, from the launcher; shared by the sign-up jobs' tests. */
final class SignUpSteps {
   static final long WAIT_MILLIS = 10_000;

   private SignUpSteps() {
   }

   /** From the launcher to the landing page, whose Sign up opens the wizard; the wizard asks for the country first. */
   static SignUpActivity openWizard(String networkCountry) {
      Activity landing = AppStart.launch();
      shadowOf((TelephonyManager) landing.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(networkCountry);
      landing.findViewById(R.id.btn_signup).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(landing).getNextStartedActivity();
      assertNotNull(next);
      assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
      return Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
   }

   /** The country picker the wizard started. */
   static SelectCountryActivity countryPicker(SignUpActivity wizard) {
      Intent picker = shadowOf(wizard).peekNextStartedActivityForResult().intent;
      assertEquals(SelectCountryActivity.class.getName(), picker.getComponent().getClassName());
      return Robolectric.buildActivity(SelectCountryActivity.class, picker).setup().get();
   }

   /** On the picker: taps the country field, searches for the name, taps its row and presses Next; the wizard gets the result. */
   static void pickCountry(SignUpActivity wizard, SelectCountryActivity picker, String name) {
      picker.findViewById(R.id.country_text).performClick();
      idle();
      type(picker, R.id.search_text, name);
      RecyclerView list = picker.findViewById(R.id.country_list);
      waitUntil(() -> rowNamed(list, name) != null);
      rowNamed(list, name).performClick();
      idle();
      String shown = ((TextView) picker.findViewById(R.id.country_text)).getText().toString();
      assertTrue(shown, shown.endsWith(" " + name));
      picker.findViewById(R.id.next_button).performClick();
      idle();
      assertTrue(picker.isFinishing());
      shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivityForResult().intent,
            shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
      idle();
   }

   /** Types the e-mail and presses Next; waits for the code page. Returns the code the backend sent. */
   static String enterEmail(SignUpActivity wizard, String email) {
      type(wizard, R.id.email_edit_text, email);
      wizard.findViewById(R.id.next_button).performClick();
      waitForPage(wizard, R.id.emailConfirmFragment);
      String code = backend().store.lastCodeSentTo(email);
      assertNotNull(code);
      return code;
   }

   /** Types the code and presses Confirm. */
   static void enterCode(SignUpActivity wizard, String code) {
      type(wizard, R.id.enter_code_edit_text, code);
      wizard.findViewById(R.id.confirm_button).performClick();
   }

   /** Types the names and presses Next. */
   static void enterNames(SignUpActivity wizard, String first, String last) {
      type(wizard, R.id.first_name_input, first);
      type(wizard, R.id.last_name_input, last);
      waitUntil(() -> wizard.findViewById(R.id.next_button).isEnabled());
      wizard.findViewById(R.id.next_button).performClick();
   }

   /** From the launcher through country, e-mail, code and names to the password page. */
   static SignUpActivity toPasswordPage(String country, String email) {
      SignUpActivity wizard = openWizard("nz");
      pickCountry(wizard, countryPicker(wizard), country);
      enterCode(wizard, enterEmail(wizard, email));
      waitForPage(wizard, R.id.profile_create_fragment);
      enterNames(wizard, "Ana", "Rangi");
      waitForPage(wizard, R.id.dest_password_create_result_4e9);
      return wizard;
   }

   /** From the launcher to the account-success page (the account created with a password, the user signed in). */
   static SignUpActivity toSuccessPage(String country, String email) {
      SignUpActivity wizard = toPasswordPage(country, email);
      shadowOf(wizard.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
      type(wizard, R.id.new_password_edit_text, "Harbour-bridge-42");
      wizard.findViewById(R.id.create_account_button).performClick();
      waitForPage(wizard, R.id.account_success_fragment);
      return wizard;
   }

   /** Follows an activity started for a result: builds it from its intent. */
   static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
      Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
      assertEquals(type.getName(), intent.getComponent().getClassName());
      return Robolectric.buildActivity(type, intent).setup().get();
   }

   /** Hands an activity's result back to the one that started it for that result. */
   static void returnResult(Activity from, Activity to) {
      shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
            shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
      idle();
   }

   static Backend backend() {
      return TestBackend.get();
   }

   /** The wizard's current page (its nav host's destination id). */
   static int page(FragmentActivity wizard) {
      NavHostFragment host = (NavHostFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
      return host.getNavController().getCurrentDestination().getId();
   }

   /** The fragment shown by the wizard's nav host. */
   static Fragment shown(FragmentActivity wizard) {
      NavHostFragment host = (NavHostFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
      return host.getChildFragmentManager().getPrimaryNavigationFragment();
   }

   static void waitForPage(FragmentActivity wizard, int destination) {
      try {
         waitUntil(() -> page(wizard) == destination && shown(wizard) != null && shown(wizard).isResumed());
      } catch (AssertionError e) {
         android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
         android.view.View message = dialog == null ? null : dialog.findViewById(android.R.id.message);
         throw new AssertionError("still on " + wizard.getResources().getResourceEntryName(page(wizard)) + ", wanted "
               + wizard.getResources().getResourceEntryName(destination)
               + (message instanceof TextView ? "; dialog: " + ((TextView) message).getText() : "")
               + "; accounts: " + backend().store.accounts().size(), e);
      }
   }

   static void type(Activity activity, int id, String text) {
      EditText field = activity.findViewById(id);
      assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), field.isShown());
      field.setText(text);
      idle();
   }

   static View rowNamed(RecyclerView list, String name) {
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1080, 1920);
      for (int i = 0; i < list.getChildCount(); i++) {
         View row = list.getChildAt(i);
         if (hasText(row, name)) {
            return row;
         }
      }
      return null;
   }

   static boolean hasText(View view, String text) {
      if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
         return true;
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
               return true;
            }
         }
      }
      return false;
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Idles the main looper until the condition holds (the backend answers on OkHttp's threads); fails after WAIT_MILLIS. */
   static void waitUntil(BooleanSupplier condition) {
      long end = System.currentTimeMillis() + WAIT_MILLIS;
      while (true) {
         idle();
         if (condition.getAsBoolean()) {
            return;
         }
         if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out waiting");
         }
         try {
            Thread.sleep(20);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
         }
      }
   }
}
