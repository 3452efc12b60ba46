package app.media4;

import videocall.MediaDeleteFragment;

import app.auth2.MessageListener;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import common.LazyKt;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;

/**
 * Fragment base that injects MediaLibraryFragment dependencies once, on the first attach; this
 * instance must be a MediaLibraryFragment.
 */
public abstract class HiltFragment extends MediaDeleteFragment
    {
    public l_2 componentManager;

    /**
     * The wrapper context is built once from the host context present at that moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new l_2(super.getContext(), this);
            contextReady = LazyKt.isGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextReady was set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                new l_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 componentManager = this.componentManager;
        // Attaching again to a different activity fails; retained fragments are not supported.
        LazyKt.checkState(
                componentManager == null
                        || g_2.b(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public boolean injectionDone = false;

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run.
        if (injectionDone)
            return;
        injectionDone = true;
        // Needs the component to be a MediaLibraryFragmentInjector and an AppScope, or the casts
        // throw ClassCastException.
        final MediaLibraryFragmentInjector injector = (MediaLibraryFragmentInjector) generatedComponent();
        final MediaLibraryFragment injectTarget = (MediaLibraryFragment) this;
        final AppScope appScope = (AppScope) injector;
        final NotificationReceiverComponent component = appScope.component;

        // Provider names do not match target field names; this pairing decides what each field
        // receives.
        injectTarget.analytics =                    component.flagHolderProvider.get();
        injectTarget.sessionManager =               component.loginStatusRepositoryProvider.get();
        injectTarget.appVersionWarningRepository =  component.activityRouterProvider.get();
        injectTarget.permissionsService =           component.analyticsTrackerProvider.get();
        // A new presenter is built on each injection from three providers.
        injectTarget.presenter =                    new MediaGalleryPresenter(
                component.mediaRepositoryProvider.get(),
                component.patientFileListenerProvider.get(),
                component.networkStatusInteractorProvider.get());
        MessageListener messageListener =           component.messageListenerProvider.get();
        // Fetched separately from the repository given to the presenter; both are one object only
        // if the provider returns a shared instance.
        injectTarget.mediaRepository =              component.mediaRepositoryProvider.get();
        injectTarget.router =                       component.markerProvider.get();
        injectTarget.resolver =                     component.sessionMarkerProvider.get();
        injectTarget.dataSource =                   component.mediaFileManagerProvider.get();
        injectTarget.navigator =                    component.navigatorProvider.get();
        injectTarget.crashReport =                  component.crashReporterProvider.get();
    }
}
