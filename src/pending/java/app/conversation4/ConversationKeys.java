/*
 * Holds two static ComposableLambda values built once when the class loads. noCacheKey wraps
 * EmptyStateLambda.plain and cacheKey wraps EmptyStateLambda.withIcon, each with false and its own
 * fixed int key.
 */
package app.conversation4;

import app.compose.ComposableLambda;

public abstract class ConversationKeys {

    public static final ComposableLambda noCacheKey;

    public static final ComposableLambda cacheKey;

    static {
        EmptyStateLambda emptyStateLambda = EmptyStateLambda.plain;
        noCacheKey = new ComposableLambda(emptyStateLambda, false, 337069446);
        EmptyStateLambda emptyStateLambdaWithIcon = EmptyStateLambda.withIcon;
        cacheKey = new ComposableLambda(emptyStateLambdaWithIcon, false, -839994445);
    }
}
