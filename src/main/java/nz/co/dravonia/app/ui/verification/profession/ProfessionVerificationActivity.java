/*
 * Starts a Navigation-component flow for profession verification in a host container. onCreate
 * inflates the graph and picks its start destination from whether a category extra is present. It
 * sets the graph on the controller with a bundle that carries the category, name and professionId
 * extras only in the category case, and an empty bundle otherwise.
 */
package nz.co.dravonia.app.ui.verification.profession;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.conversation4.ActivityInjector;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import nz.co.dravonia.app.R;

public final class ProfessionVerificationActivity extends ActivityInjector {

    public static final int DEFAULT_FLAGS = new int[0].length;

    public ProfessionVerificationActivity() {
        super(29);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = getLayoutInflater().inflate(R.layout.profession_verification_activity, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }

        // Content must be set first, because findNavController looks up the container view in the
        // activity's hierarchy.
        setContentView((ConstraintLayout) inflate);
        NavController controller = Navigation.findNavController(this, R.id.primaryContainer);
        NavGraph transaction = controller.getNavInflater().inflate(R.navigation.profession_verification);

        String category = getIntent().getStringExtra("category");
        String name = getIntent().getStringExtra("name");
        String professionId = getIntent().getStringExtra("professionId");

        Bundle args = new Bundle();
        // With a category the flow starts at the reason screen
        if (category != null) {
            args.putString("category", category);
            args.putString("name", name);
            args.putString("professionId", professionId);
            transaction.setStartDestination(R.id.professionReasonFragment);
            controller.setGraph(transaction, args);
        } else {
            transaction.setStartDestination(R.id.professionVerificationStartFragment);
            controller.setGraph(transaction, args);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
