/*
 * Lets one object serve as either an RxJava BiFunction or a Function over an
 * AccessibleDocumentCaptureUseCase, forwarding to that use case's static helpers. The two-argument
 * form ignores kind and merges two PositionResult values. The one-argument form switches on kind
 * to map a normal document position, a Timed value or a RectDetectionResult, or to compose an
 * Observable. Inputs are cast without checks, so each value's runtime type must match what the
 * chosen kind expects.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

public final class AccessibleCaptureFunction implements BiFunction, Function {
    public final int kind;
    public final AccessibleDocumentCaptureUseCase useCase;

    public AccessibleCaptureFunction(AccessibleDocumentCaptureUseCase accessibleDocumentCaptureUseCase, int kind) {
        this.kind = kind;
        this.useCase = accessibleDocumentCaptureUseCase;
    }

    /**
     * kind is not read here, so any instance used as a BiFunction combines position results.
     */
    @Override
    public final Object apply(Object first, Object second) {
        AccessibleDocumentCaptureUseCase.PositionResult positionResult = (AccessibleDocumentCaptureUseCase.PositionResult) first;
        AccessibleDocumentCaptureUseCase.PositionResult positionResult2 = (AccessibleDocumentCaptureUseCase.PositionResult) second;
        return AccessibleDocumentCaptureUseCase.combinePositionResults(this.useCase, positionResult, positionResult2);
    }

    // kind selects which use case mapping is applied
    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        AccessibleDocumentCaptureUseCase useCase = this.useCase;
        // Kinds 1 to 5 have explicit branches, while kind 0 or any value above 5 falls to the
        // Timed fallback mapping, so Timed input is handled by both kind 2 and the default path.
        switch (kind) {
            case 1:
                return AccessibleDocumentCaptureUseCase.mapNormalDocumentPosition(useCase, (DocumentPosition.DocumentNormal) value);
            case 2:
                return AccessibleDocumentCaptureUseCase.mapTimed(useCase, (Timed) value);
            case 3:
                return AccessibleDocumentCaptureUseCase.composeObservable(useCase, (Observable) value);
            case 4:
                return AccessibleDocumentCaptureUseCase.mapRectDetectionResult(useCase, (RectDetectionResult) value);
            case 5:
                return AccessibleDocumentCaptureUseCase.composeSecondObservable(useCase, (Observable) value);
            default:
                return AccessibleDocumentCaptureUseCase.mapTimedFallback(useCase, (Timed) value);
        }
    }
}
