package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchEmptySpecs {
    public static final ComposableLambda spec;

    static {
        SectionContent sectionContent = SectionContent.StickyHeaderRoles;
        // Created once when the class loads and shared by every caller.
        spec = ComposableLambdaKt.composableLambdaInstance(-616188317, false, sectionContent);
    }
}
