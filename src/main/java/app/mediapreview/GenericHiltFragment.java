/*
 * Gives PhotoPreviewFragment its Hilt wiring. On attach it wraps the host context once in a
 * fragment context wrapper, then pulls the subclass's dependencies from AppComponent providers. A
 * flag keeps injection to at most once per instance. getContext and the layout inflater both hand
 * out contexts tied to this fragment's component. componentContext, contextAvailable and injected
 * are the shared state, and the onAttach overrides create the wrapper before injecting.
 */
package app.mediapreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.DisposableGenericFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.di.AppModule;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import app.repository2.MediaRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class GenericHiltFragment<C> extends DisposableGenericFragment<C> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    public boolean injected = false;

    /**
     * Returns null only while the host context is null and contextAvailable is false. Otherwise
     * the cached wrapper is created on demand and returned. Because the wrapper is never cleared,
     * it is still returned after detach when contextAvailable is true.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        createComponentManager();
        return this.componentContext;
    }

    public final void createComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectOnce();
    }

    /**
     * AndroidX Fragment.onAttach(Context) calls this overload when the fragment is hosted by an
     * activity, so both overrides run in one attach and the guards make the second pass do
     * nothing. Reattaching to a different activity fails the check, because the old wrapper is
     * kept.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before any provider is queried, so a re-entrant call returns early. The
        // cast below throws ClassCastException for any subclass other than PhotoPreviewFragment.
        // Each injection builds a new PhotoPreviewPresenter from the media repository, the preview
        // source and the IO dispatcher.
        this.injected = true;
        MediaPreviewFragmentEntryPoint entryPoint = (MediaPreviewFragmentEntryPoint) generatedComponent();
        PhotoPreviewFragment mediaPreviewFragment = (PhotoPreviewFragment) this;
        AppComponent notificationReceiverComponent = ((AppScope) entryPoint).component;
        mediaPreviewFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
        mediaPreviewFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
        mediaPreviewFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        mediaPreviewFragment.presenter = new PhotoPreviewPresenter((MediaRepository) notificationReceiverComponent.mediaRepositoryProvider.get(), (ConnectionActionListener) notificationReceiverComponent.mediaPreviewSourceProvider.get(), AppModule.provideIoDispatcher(notificationReceiverComponent.coroutineDispatcherSource));
        Marker marker = (Marker) notificationReceiverComponent.markerProvider.get();
    }
}
