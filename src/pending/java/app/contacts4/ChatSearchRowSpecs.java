package app.contacts4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatSearchRowSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda fourth;
    public static final ComposableLambda second;
    public static final ComposableLambda third;

    static {
        SectionContent sectionContent = SectionContent.StickyHeaderInvite;
        // Four specs, each built once at class load from its own section content and reused
        // afterwards.
        first = ComposableLambdaKt.composableLambdaInstance(1197704373, false, sectionContent);
        SectionContent sectionContent2 = SectionContent.StickyHeaderMembers;
        second = ComposableLambdaKt.composableLambdaInstance(-1971718100, false, sectionContent2);
        SectionContent sectionContent3 = SectionContent.VerifiedIcon;
        third = ComposableLambdaKt.composableLambdaInstance(-1074293481, false, sectionContent3);
        SectionContent sectionContent4 = SectionContent.StickyHeaderFooter;
        fourth = ComposableLambdaKt.composableLambdaInstance(1675232430, false, sectionContent4);
    }
}
