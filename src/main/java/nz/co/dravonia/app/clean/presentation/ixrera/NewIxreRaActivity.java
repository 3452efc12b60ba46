/*
 * Shows the NewIxreRaContent screen, seeded with the participant ids passed in the intent as a
 * string array extra.
 */
package nz.co.dravonia.app.clean.presentation.ixrera;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.conversation4.ActivityInjector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ixrera.NewIxreRaContent;

public final class NewIxreRaActivity extends ActivityInjector {
    public static final int DEFAULT_VALUE = 0;

    public NewIxreRaActivity() {
        super(3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] stringArrayExtra = this.getIntent().getStringArrayExtra("extra.selected.participants");
        // A missing extra becomes an empty list rather than null, so the screen is always shown;
        // for example {"a", "b"} becomes the list [a, b], and no extra gives [].
        List selectedParticipants = stringArrayExtra != null ? ArraysKt.toList(stringArrayExtra) : CollectionsKt.emptyList();
        NewIxreRaContent contactListContent = new NewIxreRaContent(selectedParticipants, this);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-567554912, true, contactListContent.getContent()));
    }
}
