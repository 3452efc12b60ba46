package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchTabSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {
        ContentLambda contentLambda = ContentLambda.searchBarContent;
        // Both specs are created once when the class loads and reused afterwards.
        first = ComposableLambdaKt.composableLambdaInstance(127054881, false, contentLambda);
        SectionContent sectionContent = SectionContent.ButtonSecond;
        second = ComposableLambdaKt.composableLambdaInstance(691948179, false, sectionContent);
    }
}
