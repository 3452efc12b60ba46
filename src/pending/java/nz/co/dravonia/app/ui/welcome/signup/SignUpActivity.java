package nz.co.dravonia.app.ui.welcome.signup;

import kotlin.jvm.internal.Intrinsics;

import videocall.BaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.NavigationUtils;

import com.google.android.gms.internal.measurement.SignUpBinding;
import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

import util.CursorUtil;

public final class SignUpActivity extends BaseActivity {
    public static final int FLAGS_NONE = 0;

    public SignUpBinding binding;

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is the only required child. The root must be a ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        MaterialToolbar toolbar = (MaterialToolbar) CursorUtil.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) rootView;
        binding = new SignUpBinding(layout, toolbar, 18);
        setContentView(layout);

        // getSupportActionBar can return null, so each use below is guarded separately.
        setSupportActionBar((MaterialToolbar) binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.o(false);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.q(false);
        }
    }

    /**
     * Never returns a value. Every path ends by throwing, and the navigateUp result is ignored.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        NavigationUtils.navigateUp(this, R.id.nav_host_fragment);
        // appBarConfiguration is never initialized, so navigating up always fails here.
        Intrinsics.throwUninitializedProperty("appBarConfiguration");
        throw null;
    }
}
