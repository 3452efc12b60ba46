package app.ui.base;

import A5.x_2;
import app.auth2.ConsentFormListInteractor;
import app.base.DisposableGenericFragment;
import app.config.ConfigProvider;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.network.ApiService;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import app.repository2.TeamCallback;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Injects members into ConsentFormListFragment. The cast in inject throws ClassCastException for
 * any other subclass.
 */
public abstract class BaseHiltFragment<C> extends DisposableGenericFragment<C> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    @Override // app.base.DisposableGenericFragment
    public final void inject() {
        // The flag makes injection run once, even though both onAttach overloads call inject.
        if (!this.injected) {
            this.injected = true;
            ComponentProvider componentProvider = (ComponentProvider) generatedComponent();
            ConsentFormListFragment consentFormListFragment = (ConsentFormListFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = ((AppScope) componentProvider).component;
            consentFormListFragment.flagHolder = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            consentFormListFragment.loginStatusRepository = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            consentFormListFragment.activityRouter = (ActivityRouter) notificationReceiverComponent.activityRouterProvider.get();
            // A new presenter is built on each injection, while the other fields come straight
            // from the component's providers.
            consentFormListFragment.presenter = new ConsentFormListPresenter((ConsentFormListInteractor) notificationReceiverComponent.consentFormListInteractorProvider.get(), (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get(), (TeamCallback) notificationReceiverComponent.teamCallbackProvider.get(), (ConfigProvider) notificationReceiverComponent.configProviderRef.get(), (ApiService) notificationReceiverComponent.apiServiceProvider.get());
        }
    }

    public final void ensureComponentManager() {
        // Created once. Later calls keep the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextReady = x_2.y0(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when there is no base context and contextReady is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a fresh wrapper so views inflated from it see this
        // fragment's component context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds on a first attach, or when the existing wrapper resolves to this
        // same activity.
        x_2.N(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
