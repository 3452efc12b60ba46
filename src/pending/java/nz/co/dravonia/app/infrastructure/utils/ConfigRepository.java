package nz.co.dravonia.app.infrastructure.utils;

import app.flow.ImageSizeConfig;
import flows.Flow;
import kotlin.jvm.internal.Intrinsics;
import storage.Store;

import java.util.concurrent.Executor;

/**
 * pendingRequest and both executors are always null after construction.
 */
public final class ConfigRepository {
    public final ImageSizeConfig config;
    public final Store store;
    public final Object pendingRequest;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    public ConfigRepository(Store store, ImageSizeConfig imageSizeConfig) {
        // config must be non-null, but store is not checked and may be null.
        Intrinsics.checkNotNullParameter(imageSizeConfig, "config");
        this.store = store;
        this.config = imageSizeConfig;
        this.pendingRequest = null;
        this.backgroundExecutor = null;
        this.mainExecutor = null;
    }

    /**
     * Each call wraps a new ServiceStartLambda, so every returned Flow is a separate instance.
     */
    public final Flow configFlow() {
        return new Flow(new ServiceStartLambda(this, null));
    }
}
