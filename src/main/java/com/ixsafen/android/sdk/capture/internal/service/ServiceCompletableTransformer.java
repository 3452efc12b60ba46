/*
 * Routes a Completable through one of two static transformer methods, chosen by an integer fixed
 * at construction. The untyped handler is cast to the type that method expects: kind 0 casts it to
 * AnnouncementService, and any other kind casts it to ErrorHandler.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import com.ixsafen.android.sdk.capture.network.error.ErrorHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;

public final class ServiceCompletableTransformer implements CompletableTransformer {
    public final int kind;
    public final Object handler;

    public ServiceCompletableTransformer(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    // kind selects which handler transforms the upstream
    @Override
    public final CompletableSource apply(Completable upstream) {
        int kind = this.kind;
        Object obj = this.handler;
        // The handler passed to the constructor must match the kind, or the cast fails with
        // ClassCastException when apply runs.
        switch (kind) {
            case 0:
                return AnnouncementService.applyTransformer((AnnouncementService) obj, upstream);
            default:
                return ErrorHandler.applyTransformer((ErrorHandler) obj, upstream);
        }
    }
}
