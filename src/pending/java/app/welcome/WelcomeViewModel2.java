package app.welcome;

import androidx.lifecycle.ViewModel;

import app.flow2.EventChannel;
import app.flow2.EventChannels;

import app.security.SecurityHub;

import app.storage.LocalStorageInteractor;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the welcome flow. It holds the security hub, local storage and one event channel.
 */
public final class WelcomeViewModel2 extends ViewModel {
    public final EventChannel events;
    public final LocalStorageInteractor localStorageInteractor;
    public final SecurityHub securityHub;

    public WelcomeViewModel2(final SecurityHub securityHub, final LocalStorageInteractor localStorageInteractor) {
        // Both dependencies are checked before super(), so a null one fails construction.
        Intrinsics.checkNotNullParameter(securityHub, "securityHub");
        Intrinsics.checkNotNullParameter(localStorageInteractor, "localStorageInteractor");
        super();
        this.securityHub = securityHub;
        this.localStorageInteractor = localStorageInteractor;
        // The channel is created once per view model, and every collector reads from it.
        this.events = EventChannels.create(1, 0, null, 6);
    }
}
