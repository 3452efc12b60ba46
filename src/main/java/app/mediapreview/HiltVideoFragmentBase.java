/*
 * Hilt base for VideoPlayerFragment. A fragment context wrapper is made once from the host
 * context, and injectOnce fills the player's fields from AppComponent: the API service as
 * playerRepo, the cache holder, the data region repository and an IO dispatcher built by
 * AppModule. getContext, the layout inflater and both onAttach overrides share componentContext,
 * and the injected flag stops a second injection.
 */
package app.mediapreview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.DisposableFragment;
import app.cache.AppCacheHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.di.AppModule;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.network.CeloApiService;
import app.repository2.ActivityRouter;
import app.repository2.DataRegionRepository;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class HiltVideoFragmentBase extends DisposableFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    public boolean injected = false;

    /**
     * contextAvailable comes from the get-context fix flag. When it is true, the wrapper outlives
     * detach and keeps being returned after super.getContext() turns null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        createComponentManager();
        return this.componentContext;
    }

    /**
     * The null check means the wrapper and the flag are fixed by whichever host context is present
     * on the first call, and later calls change nothing.
     */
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
     * Runs both when the platform calls it directly and through onAttach(Context). The check lets
     * a second pass through only for the activity the kept wrapper was built from.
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
        // Every inflation request gets a new wrapper around the inflater, unlike componentContext,
        // which is cached.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set first, then the fields, so any nested call returns at once. The cast
        // restricts this base to VideoPlayerFragment.
        this.injected = true;
        VideoFragmentEntryPoint videoFragmentEntryPoint = (VideoFragmentEntryPoint) generatedComponent();
        VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this;
        AppComponent notificationReceiverComponent = ((AppScope) videoFragmentEntryPoint).component;
        videoPlayerFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
        videoPlayerFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
        videoPlayerFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        videoPlayerFragment.playerRepo = (CeloApiService) notificationReceiverComponent.apiServiceProvider.get();
        videoPlayerFragment.encryptedCacheFactory = (AppCacheHolder) notificationReceiverComponent.appCacheHolderProvider.get();
        videoPlayerFragment.regionRepo = (DataRegionRepository) notificationReceiverComponent.dataRegionRepositoryProvider.get();
        videoPlayerFragment.ioDispatcher = AppModule.provideIoDispatcher(notificationReceiverComponent.coroutineDispatcherSource);
    }
}
