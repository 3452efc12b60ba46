package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchItemSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda second;
    public static final ComposableLambda third;

    static {
        SectionContent sectionContent = SectionContent.HeaderFirst;
        // Three specs, one per section content, created once at class load and shared afterwards.
        first = ComposableLambdaKt.composableLambdaInstance(-1888133856, false, sectionContent);
        SectionContent sectionContent2 = SectionContent.HeaderSecond;
        second = ComposableLambdaKt.composableLambdaInstance(1428385988, false, sectionContent2);
        SectionContent sectionContent3 = SectionContent.StickyHeaderSection;
        third = ComposableLambdaKt.composableLambdaInstance(-1975565434, false, sectionContent3);
    }
}
