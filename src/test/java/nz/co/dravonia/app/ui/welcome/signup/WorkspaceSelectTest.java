/*
 * Walks a new user through sign-up under Robolectric and into the workspace step: two companies on
 * different domains are seeded, the wizard is driven to its success page and skipped past, the
 * step's workspace field opens the picker, and a row is picked. SignUpSteps runs each hop between
 * activities, and every click is followed by idle() so the posted work settles before the next
 * lookup.
 */
package nz.co.dravonia.app.ui.welcome.signup;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.CoreApplication;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceDepartmentPickerActivity;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.OnboardingRalnoRelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A new user whose e-mail domain belongs to a workspace gets the workspace step after the success page; its
 * workspace field opens the searchable list of the workspaces their address can join, and the one picked fills the
 * field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class WorkspaceSelectTest {
   @Test
   public void workspacePickedFromTheSearchableList() {
      SignUpSteps.backend().store.addCompany("Harbour Health", "harbour-health.example", "NZ", "Emergency", "Radiology");
      // A company on another domain, which the picker must leave out of the list for this address.
      SignUpSteps.backend().store.addCompany("Hill Clinic", "hill.example", "NZ");
      SignUpActivity wizard = SignUpSteps.toSuccessPage("New Zealand", "ana@harbour-health.example");
      wizard.findViewById(R.id.skip_button).performClick();
      SignUpSteps.idle();
      OnboardingRalnoRelActivity step = SignUpSteps.startedForResult(wizard, OnboardingRalnoRelActivity.class);
      SignUpSteps.idle();
      // Before anything is picked, the field shows the select-workspace prompt.
      assertEquals(step.getString(R.string.select_workspace), ((TextView) step.findViewById(R.id.add_workspace_workspace)).getText().toString());

      step.findViewById(R.id.add_workspace_workspace).performClick();
      SignUpSteps.idle();
      WorkspaceDepartmentPickerActivity picker = SignUpSteps.startedForResult(step, WorkspaceDepartmentPickerActivity.class);
      RecyclerView list = picker.findViewById(R.id.recycler);
      // Rows arrive after the picker loads, so the test polls instead of reading the list once.
      SignUpSteps.waitUntil(() -> SignUpSteps.rowNamed(list, "Harbour Health") != null);
      assertNull(SignUpSteps.rowNamed(list, "Hill Clinic"));
      SignUpSteps.rowNamed(list, "Harbour Health").performClick();
      SignUpSteps.idle();
      assertTrue(picker.isFinishing());
      // The finished picker's result is handed back to the step by hand before the form is
      // checked.
      SignUpSteps.returnResult(picker, step);

      assertEquals("Harbour Health", ((TextView) step.findViewById(R.id.add_workspace_workspace)).getText().toString());
      assertTrue(step.findViewById(R.id.add_workspace_department).isShown());
      assertTrue(step.findViewById(R.id.add_workspace_next).isEnabled());
   }
}
