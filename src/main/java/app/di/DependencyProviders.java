package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * What a feature module provides outside the component's providers: the dispatcher the notification
 * receiver runs its work on.
 */
public final class DependencyProviders {
    private DependencyProviders() {
    }

    /** The default (CPU) dispatcher of the given module. */
    public static CoroutineDispatcher provide(Dependency module) {
        return AppModule.provideDefaultDispatcher((AppModule) module);
    }
}
