package app.ixrera;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SuggestPickerKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        ParticipantsComposables participantsComposables = ParticipantsComposables.suggestPicker;
        // Built once when the class loads and shared by every caller.
        content = ComposableLambdaKt.composableLambdaInstance(1570584314, false, participantsComposables);
    }
}
