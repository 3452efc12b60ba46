/*
 * Shows the enable-biometric screen by inflating its layout and setting the root as content, while
 * back presses are swallowed so the back key cannot leave this screen.
 */
package nz.co.dravonia.app.ui.welcome.biometric;

import videocall.BaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.dravonia.app.R;

public final class EnableBiometricActivity extends BaseActivity {

    /**
     * The body is empty and super is not called, so the back key does nothing while this activity
     * is on top.
     */
    @Override
    public final void onBackPressed() {
        // eat the outer key.
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_enable_biometric, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout containerView = (ConstraintLayout) rootView;
        setContentView(containerView);
    }
}
