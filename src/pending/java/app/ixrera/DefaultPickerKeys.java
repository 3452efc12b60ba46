package app.ixrera;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultPickerKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    static {
        ParticipantsComposables participantsComposables = ParticipantsComposables.defaultPicker;
        // Built once when the class loads and shared by every caller.
        content = ComposableLambdaKt.composableLambdaInstance(-1760577397, false, participantsComposables);
    }
}
