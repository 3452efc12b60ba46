package forgotpassword;

import A5.x_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import videocall.BaseFragment;
import videocall.ContextAwareFragment;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import app.repository2.ActivityRouter;
import repositories.LoginStatusRepository;

public abstract class HiltFragmentBase<C> extends ContextAwareFragment<C> {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Both onAttach overloads call this. The injected flag makes the fields get set only once.
     */
    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ForgotPasswordFragmentInjector injector = (ForgotPasswordFragmentInjector) generatedComponent();
        // These casts assume the subclass is ForgotPasswordFragment. Any other subclass fails here
        // with ClassCastException.
        BaseFragment baseFragment = (ForgotPasswordFragment) this;
        NotificationReceiverComponent componentImpl = ((AppScope) injector).component;
        baseFragment.analytics = (FlagHolder) componentImpl.analyticsProvider.get();
        baseFragment.sessionManager = (LoginStatusRepository) componentImpl.sessionManagerProvider.get();
        baseFragment.appVersionWarningRepository = (ActivityRouter) componentImpl.appVersionWarningRepositoryProvider.get();
    }

    /**
     * The manager is created once, from the base context, and contextReady is computed together
     * with it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.l_2(super.getContext(), this);
            this.contextReady = x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, while there is no base context and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone bound to a new wrapper for this fragment, leaving the original
        // inflater unchanged.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.l_2 fragmentComponentManager = this.componentManager;
        // The condition holds only on the first attach or when the manager's activity is this same
        // activity.
        x_2.N(fragmentComponentManager == null || dagger.hilt.android.internal.managers.g_2.b(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
