// Stand-in for the identity SDK's DocumentProcessingUseCase (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the document processing use case records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.internal.usecase;

import kotlin.Pair;

public class DocumentProcessingUseCase {

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(DocumentProcessingUseCase target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(DocumentProcessingUseCase target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void onResultPair(DocumentProcessingUseCase target, Pair value) {
        record(target, "onResultPair", value);
    }

    public static void onProcessingResult(DocumentProcessingUseCase target, DocumentProcessingUseCaseResult value) {
        record(target, "onProcessingResult", value);
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object mapResultPair(DocumentProcessingUseCase target, Pair value) {
        record(target, "mapResultPair", value);
        return value;
    }
}
