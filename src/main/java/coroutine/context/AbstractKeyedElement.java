/*
 * Defines a context key tied to a base key and a stored safeCast function. Nested keys are
 * flattened, so baseKey always points at the root.
 */
package coroutine.context;


import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function1;

public abstract class AbstractKeyedElement implements CoroutineContextKey {
    public final CoroutineContextKey baseKey;
    public final Function1 safeCast;

    public AbstractKeyedElement(CoroutineContextKey baseKey, Function1 safeCast) {
        ConversationScreensKt.checkParameterNotNull(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Example: a key built on key B, where B was itself built on plain key A, stores A rather
        // than B.
        this.baseKey = baseKey instanceof AbstractKeyedElement ? ((AbstractKeyedElement) baseKey).baseKey : baseKey;
    }
}
