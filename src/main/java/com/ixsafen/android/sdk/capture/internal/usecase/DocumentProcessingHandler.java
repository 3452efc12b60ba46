/*
 * Adapts a DocumentProcessingUseCase into RxJava Consumer and Function callbacks. accept switches
 * on kind: 0 passes a Pair to onResultPair, and any other kind passes a
 * DocumentProcessingUseCaseResult to onProcessingResult. apply ignores kind and maps a Pair
 * through mapResultPair, returning its result downstream.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class DocumentProcessingHandler implements Consumer, Function {
    public final int kind;
    public final DocumentProcessingUseCase useCase;

    public DocumentProcessingHandler(DocumentProcessingUseCase documentProcessingUseCase, int kind) {
        this.kind = kind;
        this.useCase = documentProcessingUseCase;
    }

    // kind selects which use case callback receives the value
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        DocumentProcessingUseCase useCase = this.useCase;
        switch (kind) {
            case 0:
                DocumentProcessingUseCase.onResultPair(useCase, (Pair) value);
                return;
            default:
                DocumentProcessingUseCase.onProcessingResult(useCase, (DocumentProcessingUseCaseResult) value);
                return;
        }
    }

    @Override
    public final Object apply(Object upstream) {
        // Any instance used as a Function takes this path, whatever its kind.
        return DocumentProcessingUseCase.mapResultPair(this.useCase, (Pair) upstream);
    }
}
