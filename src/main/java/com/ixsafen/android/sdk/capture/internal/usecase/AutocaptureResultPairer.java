/*
 * Holds no use case, so kind alone picks between static helpers of
 * AccessibleDocumentCaptureUseCase and building a plain Kotlin Pair.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class AutocaptureResultPairer implements BiFunction, Function {
    public final int kind;

    public AutocaptureResultPairer(int kind) {
        this.kind = kind;
    }

    // kind selects whether results are combined or paired with a flag
    @Override
    public final Object apply(Object first, Object second) {
        // As a BiFunction, kind 0 merges two AutocaptureResult values, and any other kind wraps a
        // Boolean and an AutocaptureResult, so (true, r) becomes Pair(true, r).
        switch (this.kind) {
            case 0:
                return AccessibleDocumentCaptureUseCase.combineAutocaptureResults(
                        (AccessibleDocumentCaptureUseCase.AutocaptureResult) first,
                        (AccessibleDocumentCaptureUseCase.AutocaptureResult) second);
            default:
                return new Pair((Boolean) first, (AccessibleDocumentCaptureUseCase.AutocaptureResult) second);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // As a Function, only kind 2 maps a DocumentPosition, and every other kind, including 0,
        // unpacks a Pair, so the kinds that matter differ between the two interfaces.
        switch (this.kind) {
            case 2:
                return AccessibleDocumentCaptureUseCase.mapDocumentPosition((DocumentPosition) obj);
            default:
                return AccessibleDocumentCaptureUseCase.mapResultPair((Pair) obj);
        }
    }
}
