/*
 * Hosts the country-selection flow inside a navigation host. onCreate builds the view binding and
 * installs its toolbar as the action bar. It then ties that action bar to the host's
 * NavController, so the up arrow follows navigation. The AppBarConfiguration built in onCreate is
 * kept in a field and reused by onSupportNavigateUp. onCreate must therefore run before any up
 * navigation; if it has not, the uninitialized-field error is raised.
 */
package nz.co.dravonia.app.ui.selectcountry;


import app.ui.conversation.ConversationScreensKt;

import app.ui.dialog.AppDispatcher;

import nz.co.dravonia.app.databinding.ActivitySelectCountryBinding;


import videocall.BaseActivity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashSet;

import androidx.viewbinding.ViewBindings;

public final class SelectCountryActivity extends BaseActivity {
    public static final AppDispatcher Companion = new AppDispatcher(6, 0);
    public AppBarConfiguration appBarConfiguration;
    public ActivitySelectCountryBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558468, null, false);
        int i = 2131363631;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131363631);
        if (materialToolbar != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new ActivitySelectCountryBinding(constraintLayout, materialToolbar);
            setContentView(constraintLayout);
            ActivitySelectCountryBinding selectCountryBinding = this.binding;
            if (selectCountryBinding != null) {
                setSupportActionBar(selectCountryBinding.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    // With title display off, the toolbar shows no title text, even when
                    // NavigationUI sets one from a destination.
                    supportActionBar2.setDisplayShowTitleEnabled(false);
                }
                // This lookup needs the content view set above, because the navigation host with
                // this ID lives inside the inflated layout.
                NavController navController = Navigation.findNavController(this, 2131363383);
                // An empty set of top-level destinations means none counts as top level.
                // NavigationUI therefore shows the up arrow on every destination, the start
                // destination included.
                this.appBarConfiguration = new AppBarConfiguration.Builder(new HashSet<Integer>()).build();
                NavigationUI.setupActionBarWithNavController(this, navController, this.appBarConfiguration);
                return;
            }
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The same host ID as in onCreate is used, so up navigation acts on the controller the
        // action bar was tied to.
        NavController findNavController = Navigation.findNavController(this, 2131363383);
        AppBarConfiguration fragmentClickLambda = this.appBarConfiguration;
        if (fragmentClickLambda == null) {
            ConversationScreensKt.throwUninitialized("appBarConfiguration");
            throw null;
        } else if (NavigationUI.navigateUp(findNavController, fragmentClickLambda) || super.onSupportNavigateUp()) {
            return true;
        } else {
            return false;
        }
    }
}
