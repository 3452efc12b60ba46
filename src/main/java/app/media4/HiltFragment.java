/*
 * Hilt base for the media library fragment. It wraps the host context in a component context,
 * serves that wrapper from getContext and layout inflation, and on attach fills the fragment's
 * fields from the app component. Both onAttach overloads build the wrapper through
 * ensureComponentManager before calling inject, and injectionDone stops a second attach from
 * injecting again. The Activity overload also checks that a repeated attach comes from the
 * activity the wrapper was built around.
 */
package app.media4;

import videocall.MediaDeleteFragment;

import app.auth2.MessageListener;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import app.media2.MediaFileManager;
import app.permissions.PermissionsService;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.MessageRepository;
import app.repository2.SessionMarker;
import app.storage.NetworkStatusInteractor;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import reporting.CrashReporter;
import sync.MediaUploadRepository;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragment extends MediaDeleteFragment
    {
    /**
     * Null until ensureComponentManager first runs; after that the same wrapper is reused for as
     * long as this fragment instance lives.
     */
    public ContextWrapper componentManager;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the same base context, at the time the wrapper is built.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When true, getContext builds and returns the wrapper even while the base context is null;
     * when false, getContext returns null in that case.
     */
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Before attach, with the base context null and contextReady false, this returns null
        // instead of building a wrapper around a null context.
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
        // Each inflater is cloned around a new wrapper built from it, so views inflated through it
        // get this fragment's component context rather than the plain host context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; attaching to a second activity fails with the message below.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public boolean injectionDone = false;

    @Override
    public final void inject() {
        // A fragment can receive both onAttach overloads, and both call this method, so the flag
        // keeps the field assignments to a single run.
        if (injectionDone)
            return;
        injectionDone = true;
        // The generated component is cast both to the injector and to AppScope; AppScope's
        // component field holds the providers that every get() below reads.
        final MediaLibraryFragmentInjector injector = (MediaLibraryFragmentInjector) generatedComponent();
        final MediaLibraryFragment injectTarget = (MediaLibraryFragment) this;
        final AppScope appScope = (AppScope) injector;
        final NotificationReceiverComponent component = appScope.component;

        injectTarget.analytics =                    (FlagHolder) component.flagHolderProvider.get();
        injectTarget.sessionManager =               (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
        injectTarget.appVersionWarningRepository =  (AppVersionWarningRepository) component.activityRouterProvider.get();
        injectTarget.permissionsService =           (PermissionsService) component.permissionsServiceProvider.get();
        // The presenter is built here from three separate providers rather than fetched as one
        // binding.
        injectTarget.presenter =                    new MediaGalleryPresenter(
                (MediaUploadRepository) component.mediaRepositoryProvider.get(),
                (MessageRepository) component.patientFileListenerProvider.get(),
                (NetworkStatusInteractor) component.networkStatusInteractorProvider.get());
        MessageListener messageListener =           (MessageListener) component.messageListenerProvider.get();
        injectTarget.router =                       (MessageListener) component.mediaRepositoryProvider.get();
        injectTarget.resolver =                     (Marker) component.markerProvider.get();
        injectTarget.dataSource =                   (SessionMarker) component.sessionMarkerProvider.get();
        injectTarget.settingsStore =                (MediaFileManager) component.mediaFileManagerProvider.get();
        injectTarget.navigator =                    (Navigator2) component.navigatorProvider.get();
        injectTarget.crashReport =                  (CrashReporter) component.crashReporterProvider.get();
    }
}
