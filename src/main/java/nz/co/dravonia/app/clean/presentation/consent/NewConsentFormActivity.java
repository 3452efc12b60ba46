/*
 * Activity whose only setup is to hand a composable built from ConsentFormCallback, given this
 * activity, to setContent.
 */
package nz.co.dravonia.app.clean.presentation.consent;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;

import app.consent4.ConsentFormCallback;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.activity.compose.ComponentActivityKt;

public final class NewConsentFormActivity extends VideoCallBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the base activity's setup is in place before the
        // content is set.
        super.onCreate(savedInstanceState);
        ConsentFormCallback callback = new ConsentFormCallback(this, 1);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(613814829, true, callback));
    }
}
