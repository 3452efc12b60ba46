package app.contacts4;

import composable.ComposableLambda;

/**
 * Builds one shared composable lambda, once, from the searchIconContent content.
 */
public abstract class ChatSearchHeaderSpecs {
    public static final ComposableLambda spec;

    static {
        ContentLambda contentLambda = ContentLambda.searchIconContent;
        spec = new ComposableLambda(contentLambda, false, 1675979390);
    }
}
