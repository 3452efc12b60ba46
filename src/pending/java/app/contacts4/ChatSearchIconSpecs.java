package app.contacts4;

import composable.ComposableLambda;

/**
 * Builds one shared composable lambda, once, from the footerContent content.
 */
public abstract class ChatSearchIconSpecs {
    public static final ComposableLambda spec;

    static {
        ContentLambda contentLambda = ContentLambda.footerContent;
        spec = new ComposableLambda(contentLambda, false, -746065469);
    }
}
