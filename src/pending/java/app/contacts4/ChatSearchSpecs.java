package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchSpecs {
    public static final ComposableLambda spec;

    static {
        SectionContent sectionContent = SectionContent.ButtonFirst;
        // Built once when the class loads and shared by every caller.
        spec = ComposableLambdaKt.composableLambdaInstance(-1914288349, false, sectionContent);
    }
}
