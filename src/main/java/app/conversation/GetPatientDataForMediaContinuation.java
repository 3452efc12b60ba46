/*
 * Resumes getPatientDataForMedia with this object, which keeps label, the resume value and one
 * String across a suspension.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaUploadLookup.getPatientDataForMedia. */
public final class GetPatientDataForMediaContinuation extends ContinuationImpl {
    public final MediaUploadLookup lookup;
    public int label;
    public Object result;
    /**
     * Holds a String local of getPatientDataForMedia across a suspension point, because the
     * method's own locals do not survive it.
     */
    public String spilledString;

    public GetPatientDataForMediaContinuation(MediaUploadLookup mediaUploadLookup, Continuation continuation) {
        super(continuation);
        this.lookup = mediaUploadLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method, under the Kotlin coroutine convention,
        // that it is being resumed with this object.
        this.label |= Integer.MIN_VALUE;
        return this.lookup.getPatientDataForMedia(null, null, this);
    }
}
