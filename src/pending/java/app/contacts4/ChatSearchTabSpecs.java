/*
 * Builds two shared composable lambdas, once, from the searchBarContent content and the
 * ButtonSecond section content.
 */
package app.contacts4;

import composable.ComposableLambda;

public abstract class ChatSearchTabSpecs {
    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {
        // These mix a ContentLambda and a SectionContent source, but both are wrapped in the same
        // way.
        ContentLambda contentLambda = ContentLambda.searchBarContent;
        first = new ComposableLambda(contentLambda, false, 127054881);
        SectionContent sectionContent = SectionContent.ButtonSecond;
        second = new ComposableLambda(sectionContent, false, 691948179);
    }
}
