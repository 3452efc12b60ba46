/*
 * Supplies Hilt injection for ImagePageFragment. The first attach wraps the host context in a
 * fragment wrapper, and injectOnce then copies providers from AppComponent into the fragment's
 * fields: the API service, the Marker stored as imageUrlResolver and an IO dispatcher built by
 * AppModule. The injected flag and the null check on componentContext make repeated attach calls
 * reuse what was already built.
 */
package app.mediapreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.DisposableFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.di.AppModule;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.network.CeloApiService;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class HiltPhotoFragmentBase extends DisposableFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    public boolean injected = false;

    /**
     * The wrapper is built lazily on first use once the host context exists. Before attach, while
     * contextAvailable is still false, callers get null.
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
     * The same activity may attach again, but the kept wrapper must belong to it. Otherwise
     * checkState throws IllegalStateException with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }

    /**
     * The inflater is cloned over a Hilt wrapper, so views inflated through it receive a context
     * tied to this fragment rather than only the plain host context.
     */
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
        // Marking first means a second onAttach pass returns immediately. Casting to
        // ImagePageFragment ties this base to that one subclass; any other subclass fails with
        // ClassCastException.
        this.injected = true;
        PhotoFragmentEntryPoint photoFragmentEntryPoint = (PhotoFragmentEntryPoint) generatedComponent();
        ImagePageFragment imagePageFragment = (ImagePageFragment) this;
        AppComponent notificationReceiverComponent = ((AppScope) photoFragmentEntryPoint).component;
        imagePageFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
        imagePageFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
        imagePageFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        imagePageFragment.restAdapter = (CeloApiService) notificationReceiverComponent.apiServiceProvider.get();
        imagePageFragment.imageUrlResolver = (Marker) notificationReceiverComponent.markerProvider.get();
        imagePageFragment.ioDispatcher = AppModule.provideIoDispatcher(notificationReceiverComponent.coroutineDispatcherSource);
    }
}
