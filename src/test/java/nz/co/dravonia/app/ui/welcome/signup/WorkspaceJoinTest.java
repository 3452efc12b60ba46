/*
 * The test seeds a company in the backend's store, then uses SignUpSteps to reach the success page
 * with an address at that company's domain. Skip there starts OnboardingRalnoRelActivity for a
 * result. The private pick helper fills each field through WorkspaceDepartmentPickerActivity.
 * Robolectric does not pass results between activities here, so each result is handed back with
 * SignUpSteps.returnResult: picker to step, then step to wizard. The membership is then read from
 * the backend's account.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceDepartmentPickerActivity;
import nz.co.dravonia.app.ui.profile.settings.pin.SetPINActivity;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.OnboardingRalnoRelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the workspace step the new user picks the workspace, one of its departments and types a position;
 * Next joins the workspace at the backend and the sign-up goes on to setting the PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class WorkspaceJoinTest {
   @Test
   public void joiningTheWorkspaceGoesOnToThePin() {
      // The company is seeded before sign-up with country NZ and two departments, so Radiology can
      // be picked later.
      SignUpSteps.backend().store.addCompany("Harbour Health", "harbour-health.example", "NZ", "Emergency", "Radiology");
      SignUpActivity wizard = SignUpSteps.toSuccessPage("New Zealand", "ana@harbour-health.example");
      // Here Skip starts the workspace step instead of the PIN page.
      wizard.findViewById(R.id.skip_button).performClick();
      SignUpSteps.idle();
      OnboardingRalnoRelActivity step = SignUpSteps.startedForResult(wizard, OnboardingRalnoRelActivity.class);
      pick(step, R.id.add_workspace_workspace, "Harbour Health");
      pick(step, R.id.add_workspace_department, "Radiology");
      SignUpSteps.type(step, R.id.add_workspace_position, "Registrar");

      step.findViewById(R.id.add_workspace_next).performClick();
      // Joining is a backend call, so the test polls until the step finishes itself.
      SignUpSteps.waitUntil(step::isFinishing);
      assertEquals(android.app.Activity.RESULT_OK, shadowOf(step).getResultCode());
      // The first membership on the account must be the one just joined.
      JsonObject membership = SignUpSteps.backend().store.accountByEmail("ana@harbour-health.example").workspaces.get(0);
      assertEquals("Harbour Health", membership.getAsJsonObject("workspace").get("name").getAsString());
      assertEquals("Radiology", membership.getAsJsonObject("department").get("name").getAsString());
      assertEquals("Registrar", membership.get("position").getAsString());

      // Handing RESULT_OK back to the wizard is what makes it start the PIN page.
      SignUpSteps.returnResult(step, wizard);
      Intent setPin = shadowOf(wizard).getNextStartedActivity();
      assertEquals(SetPINActivity.class.getName(), setPin.getComponent().getClassName());
   }

   /** Taps the field, picks the row of that name in the picker and hands the pick back. */
   private static void pick(OnboardingRalnoRelActivity step, int field, String name) {
      step.findViewById(field).performClick();
      SignUpSteps.idle();
      // The field tap starts the picker for a result, and the test builds the picker from that
      // intent.
      WorkspaceDepartmentPickerActivity picker = SignUpSteps.startedForResult(step, WorkspaceDepartmentPickerActivity.class);
      RecyclerView list = picker.findViewById(R.id.recycler);
      // The rows come from the backend asynchronously, so the test polls. rowNamed lays the list
      // out each time so that its rows exist.
      SignUpSteps.waitUntil(() -> SignUpSteps.rowNamed(list, name) != null);
      SignUpSteps.rowNamed(list, name).performClick();
      SignUpSteps.idle();
      SignUpSteps.returnResult(picker, step);
      // The field shows the name only after the picker's result has come back.
      assertEquals(name, ((TextView) step.findViewById(field)).getText().toString());
   }
}
