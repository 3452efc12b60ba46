/*
 * A Hilt-style base for the PIN entry fragment. On attach it builds a context wrapper backed by
 * the component and injects dependencies into the concrete fragment once. getContext and the
 * layout inflater hand out that wrapper instead of the raw host context, so lookups made through
 * them see the injected component. The wrapper is created lazily and kept for the fragment's
 * lifetime.
 */
package pin.ui;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class PinBaseFragment extends BaseFragment {

    /**
     * Wraps the host context and is made by FragmentComponentManager. It stays null until the
     * first attach, or the first getContext call that gets past the null check.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        // The flag makes repeated attaches skip injection. Any subclass other than
        // PinEntryFragment would fail with ClassCastException at the cast below.
        if (!injected) {
            injected = true;
            AppScope hiltEntryPoint = (AppScope) generatedComponent();
            PinEntryFragment fragment = (PinEntryFragment) this;
            NotificationReceiverComponent component = hiltEntryPoint.component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (app.repository2.LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.pinSpec = (nz.co.dravonia.app.infrastructure.models.PINSpec) component.pinSpecProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            ContextWrapper manager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentManager = manager;
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context appCompatActivity) {
        super.onAttach(appCompatActivity);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component wrapper, so views inflated through it resolve the
        // same injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity appCompatActivity) {
        super.onAttach(appCompatActivity);
        ContextWrapper manager = this.componentManager;
        // Rejects a reattach to a different activity, because the cached wrapper would still point
        // at the old one.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == appCompatActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
