/*
 * Fragment base that ties Hilt injection to the fragment lifecycle. Both onAttach variants first
 * build a component-aware context wrapper once, then inject the fragment's fields once. getContext
 * and the layout inflater hand out that wrapper, so lookups and inflated views see the component.
 * The injected flag and the null check on componentManager make repeated attaches harmless while
 * the host activity stays the same.
 */
package forgotpassword;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.repository2.AppVersionWarningRepository;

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
import app.repository2.LoginStatusRepository;

public abstract class HiltFragmentBase<C> extends ContextAwareFragment<C> {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before the providers are read, so a re-entrant call during injection
        // returns early instead of injecting twice.
        this.injected = true;
        Object injector = generatedComponent();
        // The cast assumes this instance is a ForgotPasswordFragment. The three provider results
        // fill fields declared on BaseFragment.
        BaseFragment baseFragment = (ForgotPasswordFragment) this;
        NotificationReceiverComponent componentImpl = ((AppScope) injector).component;
        baseFragment.analytics = (FlagHolder) componentImpl.analyticsProvider.get();
        baseFragment.sessionManager = (LoginStatusRepository) componentImpl.sessionManagerProvider.get();
        baseFragment.appVersionWarningRepository = (AppVersionWarningRepository) componentImpl.appVersionWarningRepositoryProvider.get();
    }

    public final void ensureComponentManager() {
        // The wrapper is created only on first use. contextReady records, from the base context,
        // whether the context fix flag is disabled, and is fixed from then on.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, when there is no base context and contextReady is false, callers get null
        // rather than a wrapper around a missing context.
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
        // The clone keeps the inflater's configuration but swaps in a component-aware context
        // wrapper, so views inflated through it can reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentComponentManager = this.componentManager;
        // An existing wrapper must resolve to this same activity. If it resolves to a different
        // one, checkState throws with the given message before any re-injection.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
