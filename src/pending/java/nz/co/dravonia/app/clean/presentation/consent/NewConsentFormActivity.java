package nz.co.dravonia.app.clean.presentation.consent;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;

import app.consent4.ConsentFormCallback;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import media.decoder.MainActivityCompanion;

import androidx.activity.compose.ComponentActivityKt;

public final class NewConsentFormActivity extends VideoCallBaseActivity {

    public static final MainActivityCompanion Companion = new MainActivityCompanion(10, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsentFormCallback callback = new ConsentFormCallback(this, 1);
        // The UI is set on every create, including recreation; no extras are read, so this screen
        // never finishes early.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(613814829, true, callback));
    }
}
