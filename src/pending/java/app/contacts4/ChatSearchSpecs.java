/*
 * Builds one shared composable lambda, once, from the ButtonFirst section content.
 */
package app.contacts4;

import composable.ComposableLambda;

public abstract class ChatSearchSpecs {
    public static final ComposableLambda spec;

    static {
        SectionContent sectionContent = SectionContent.ButtonFirst;
        spec = new ComposableLambda(sectionContent, false, -1914288349);
    }
}
