/*
 * Dagger factory for a presenter with no dependencies. create returns one shared factory held in a
 * nested holder class, while get and newInstance build a new CaptureInfoPresenter on every call.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import dagger.internal.Factory;

public final class CaptureInfoPresenter_Factory implements Factory {

    /**
     * The JVM runs this class's initialiser only on first access to INSTANCE, so the factory is
     * built lazily and exactly once.
     */
    public static final class InstanceHolder {
        private static final CaptureInfoPresenter_Factory INSTANCE = new CaptureInfoPresenter_Factory();

        private InstanceHolder() {
        }
    }

    public static CaptureInfoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CaptureInfoPresenter newInstance() {
        return new CaptureInfoPresenter();
    }

    @Override
    public CaptureInfoPresenter get() {
        return newInstance();
    }
}
