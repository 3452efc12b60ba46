/*
 * Wires Hilt injection into a fragment. On attach, it wraps the host context in a component-aware
 * ContextWrapper and then fills a ConsentFormListFragment's fields from the generated component,
 * once. getContext and onGetLayoutInflater hand out wrapped contexts rather than the raw one. Both
 * onAttach overloads call ensureComponentManager before injectOnce, so the wrapper exists before
 * injection.
 */
package app.ui.base;

import app.auth2.ConsentFormListInteractor;
import app.base.DisposableGenericFragment;
import app.config.ConfigProvider;
import app.network.CeloApiService;
import app.inject.AppComponent;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.NetworkStatusRepository;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment<C> extends DisposableGenericFragment<C> {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the get-context fix flag check. When true, getContext still returns the
     * wrapper after the fragment's base context becomes null.
     */
    public boolean contextReady;
    /**
     * Guards injectOnce so that repeated attaches do not replace the injected fields.
     */
    public boolean injected = false;

    @Override // videocall.HiltFragmentBase
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope componentProvider = (AppScope) generatedComponent();
            // Assumes this instance is a ConsentFormListFragment; for any other subclass the cast
            // throws ClassCastException, after injected has already been set.
            ConsentFormListFragment consentFormListFragment = (ConsentFormListFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = componentProvider.component;
            consentFormListFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            consentFormListFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            consentFormListFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            // Builds a new presenter from five providers. loginStatusRepositoryProvider is asked a
            // second time here, so the presenter shares sessionManager's instance only if that
            // provider returns the same object.
            consentFormListFragment.presenter = new ConsentFormListPresenter((ConsentFormListInteractor) notificationReceiverComponent.conversationSyncRepository.get(), (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get(), (NetworkStatusRepository) notificationReceiverComponent.teamCallbackProvider.get(), (ConfigProvider) ((AppComponent) notificationReceiverComponent).configProvider.get(), (CeloApiService) notificationReceiverComponent.apiServiceProvider.get());
        }
    }

    public final void ensureComponentManager() {
        // Builds the wrapper and reads the flag only on the first call; later calls keep both
        // values.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the fix flag was false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Makes sure the wrapper exists before injecting, on the first attach and on any later
        // one.
        ensureComponentManager();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the parent inflater over a Hilt wrapper of it, so views inflated here get the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to a different activity once a wrapper exists; a first attach, with
        // the wrapper still null, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
