/*
 * Builds three shared composable lambdas from the HeaderFirst, HeaderSecond and
 * StickyHeaderSection section contents.
 */
package app.contacts4;

import composable.ComposableLambda;

public abstract class ChatSearchItemSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda second;
    public static final ComposableLambda third;

    static {
        // All three are created once, when the class is first initialized, and reused after that.
        SectionContent sectionContent = SectionContent.HeaderFirst;
        first = new ComposableLambda(sectionContent, false, -1888133856);
        SectionContent sectionContent2 = SectionContent.HeaderSecond;
        second = new ComposableLambda(sectionContent2, false, 1428385988);
        SectionContent sectionContent3 = SectionContent.StickyHeaderSection;
        third = new ComposableLambda(sectionContent3, false, -1975565434);
    }
}
