package app.ixrera;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoryPickerKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda title;
    public static final androidx.compose.runtime.internal.ComposableLambda list;
    public static final androidx.compose.runtime.internal.ComposableLambda empty;

    static {
        // The title, list and empty-state holders are each built once at class load from their
        // matching ParticipantsComposables entry and shared afterwards.
        ParticipantsComposables participantsComposables = ParticipantsComposables.categoryTitle;
        title = ComposableLambdaKt.composableLambdaInstance(-2081184597, false, participantsComposables);
        ParticipantsComposables participantsComposables2 = ParticipantsComposables.categoryList;
        list = ComposableLambdaKt.composableLambdaInstance(-574175402, false, participantsComposables2);
        ParticipantsComposables participantsComposables3 = ParticipantsComposables.categoryEmpty;
        empty = ComposableLambdaKt.composableLambdaInstance(-248802387, false, participantsComposables3);
    }
}
