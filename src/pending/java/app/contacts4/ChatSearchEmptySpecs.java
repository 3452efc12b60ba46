package app.contacts4;

import composable.ComposableLambda;

/**
 * Builds one shared composable lambda, once, from the StickyHeaderRoles section content.
 */
public abstract class ChatSearchEmptySpecs {
    public static final ComposableLambda spec;

    static {
        SectionContent sectionContent = SectionContent.StickyHeaderRoles;
        spec = new ComposableLambda(sectionContent, false, -616188317);
    }
}
