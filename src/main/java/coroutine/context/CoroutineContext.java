/*
 * Declares a keyed collection of context elements that supports lookup, removal by key, combining
 * with another context and folding over its elements.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object obj, Function2 function2);

    CoroutineContextElement get(CoroutineContextKey coroutineContextKey);

    CoroutineContext minusKey(CoroutineContextKey coroutineContextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
