package nz.co.dravonia.app.infrastructure.utils;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Executor;

/**
 * A paged source: store builds the PagingSource and config sets the page sizes. pendingRequest and
 * both executors are always null after construction.
 */
public final class ConfigRepository {
    public final PagingConfig config;
    public final Function0 store;
    public final Object pendingRequest;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    public ConfigRepository(Function0 store, PagingConfig pagingConfig) {
        // config must be non-null, but store is not checked and may be null.
        Intrinsics.checkNotNullParameter(pagingConfig, "config");
        this.store = store;
        this.config = pagingConfig;
        this.pendingRequest = null;
        this.backgroundExecutor = null;
        this.mainExecutor = null;
    }

    /**
     * Each call builds a new Pager, so every returned Flow is a separate instance.
     */
    public final Flow configFlow() {
        return new Pager(this.config, null, null, this.store).getFlow();
    }
}
