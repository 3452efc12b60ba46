/*
 * Stores the suspension state of a MediaSearchViewModel page load, so the load can resume with the
 * value it was waiting for.
 */
package app.search.photos;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchPhotosContinuation extends ContinuationImpl {
    public int label;
    public MediaSearchViewModel repository;
    public Object result;
    public String query;
    public final MediaSearchViewModel owner;

    public SearchPhotosContinuation(MediaSearchViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the label's sign bit. It then re-enters loadPage with
        // page 0 and a null second argument, passing itself as the continuation.
        int label = this.label | Integer.MIN_VALUE;
        this.label = label;
        return this.owner.loadPage(0, null, this);
    }
}
