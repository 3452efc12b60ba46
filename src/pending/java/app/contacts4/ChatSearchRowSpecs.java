/*
 * Builds four shared composable lambdas from the StickyHeaderInvite, StickyHeaderMembers,
 * VerifiedIcon and StickyHeaderFooter section contents.
 */
package app.contacts4;

import composable.ComposableLambda;

public abstract class ChatSearchRowSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda fourth;
    public static final ComposableLambda second;
    public static final ComposableLambda third;

    static {
        // Each field is assigned once, in the static initializer, and shared by every use.
        SectionContent sectionContent = SectionContent.StickyHeaderInvite;
        first = new ComposableLambda(sectionContent, false, 1197704373);
        SectionContent sectionContent2 = SectionContent.StickyHeaderMembers;
        second = new ComposableLambda(sectionContent2, false, -1971718100);
        SectionContent sectionContent3 = SectionContent.VerifiedIcon;
        third = new ComposableLambda(sectionContent3, false, -1074293481);
        SectionContent sectionContent4 = SectionContent.StickyHeaderFooter;
        fourth = new ComposableLambda(sectionContent4, false, 1675232430);
    }
}
