// Stand-in for the identity SDK's AccessibleDocumentCaptureUseCase (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the accessible document capture step: results pass through.
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Timed;
import kotlin.Pair;
import kotlin.reflect.KProperty1;

public class AccessibleDocumentCaptureUseCase {

    /** A position check result. */
    public static class PositionResult {
    }

    /** An auto-capture result. */
    public static class AutocaptureResult {
    }

    /** The later of two results wins. */
    public static Object combinePositionResults(AccessibleDocumentCaptureUseCase useCase, PositionResult first, PositionResult second) {
        return second;
    }

    public static Object mapNormalDocumentPosition(AccessibleDocumentCaptureUseCase useCase, DocumentPosition.DocumentNormal position) {
        return position;
    }

    public static Object mapTimed(AccessibleDocumentCaptureUseCase useCase, Timed timed) {
        return timed.value();
    }

    public static Object composeObservable(AccessibleDocumentCaptureUseCase useCase, Observable upstream) {
        return upstream;
    }

    public static Object mapRectDetectionResult(AccessibleDocumentCaptureUseCase useCase, RectDetectionResult result) {
        return result;
    }

    public static Object composeSecondObservable(AccessibleDocumentCaptureUseCase useCase, Observable upstream) {
        return upstream;
    }

    public static Object mapTimedFallback(AccessibleDocumentCaptureUseCase useCase, Timed timed) {
        return timed.value();
    }

    /** The later of two results wins. */
    public static Object combineAutocaptureResults(AutocaptureResult first, AutocaptureResult second) {
        return second;
    }

    public static Object mapDocumentPosition(DocumentPosition position) {
        return position;
    }

    public static Object mapResultPair(Pair pair) {
        return pair.getSecond();
    }

    /** Reads the property of the result. */
    public static Object readPositionProperty(KProperty1 property, PositionResult result) {
        return property.get(result);
    }

    /** True when the (boolean) property of the result is true. */
    public static boolean testPositionProperty(KProperty1 property, PositionResult result) {
        return Boolean.TRUE.equals(property.get(result));
    }
}
