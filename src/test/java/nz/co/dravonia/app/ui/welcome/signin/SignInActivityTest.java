/*
 * Steps through Robolectric by hand in Java. After each click the main looper is idled to run the
 * queued work, the started intent is read from the shadow activity, and the next activity is built
 * from that intent. The test covers landing to sign-in, the fields and their hint, the dialog for
 * an empty form, and the forgot-password link.
 */
package nz.co.dravonia.app.ui.welcome.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.welcome.forgotPassword.ForgotPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The landing page's Sign in opens the data-bound sign-in form (the app's binder mapper builds its
 * binding); signing in with both fields empty asks for both, and the forgot-password link opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class SignInActivityTest {
   @Test
   public void emptyFormAsksForEmailAndPasswordAndForgotPasswordOpensItsScreen() {
      Activity landing = AppStart.launch();
      landing.findViewById(R.id.btn_signin).performClick();
      // Runs the click's queued work so the started intent is recorded before it is read.
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(landing).getNextStartedActivity();
      assertNotNull(next);
      assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

      // Building from the captured intent keeps any extras the landing page put on it.
      Activity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      EditText email = signIn.findViewById(R.id.sign_in_email);
      EditText password = signIn.findViewById(R.id.sign_in_password);
      assertTrue(email.isShown() && password.isShown());
      // getHint returns a CharSequence that can be null; String.valueOf turns null into "null", so
      // a missing hint fails the comparison instead of throwing.
      assertEquals(signIn.getString(R.string.sign_in_email_hint),
            String.valueOf(((TextInputLayout) signIn.findViewById(R.id.email_input_container)).getHint()));

      // Nothing typed: the sign-in button answers with a dialog asking for both.
      signIn.findViewById(R.id.sign_in_button).performClick();
      // The dialog is shown from queued work, so the looper is idled before getLatestDialog is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertNotNull(dialog);
      assertTrue(dialog.isShowing());
      // android.R.id.message is the platform id of an alert dialog's message text.
      TextView message = dialog.findViewById(android.R.id.message);
      assertEquals("Please enter your email and password.", message.getText().toString());
      // The dialog is closed before the link is used, as a user would do.
      dialog.dismiss();

      signIn.findViewById(R.id.forgot_password_link).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent forgot = shadowOf(signIn).getNextStartedActivity();
      assertNotNull(forgot);
      assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
      Activity forgotScreen = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      // The email field being shown confirms that the forgot-password screen inflated its form.
      assertTrue(forgotScreen.findViewById(R.id.email_input).isShown());
   }
}
