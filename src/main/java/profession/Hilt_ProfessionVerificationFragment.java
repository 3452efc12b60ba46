/*
 * Base fragment for the profession verification screen that hooks Hilt into the fragment
 * lifecycle. On the first attach it wraps the host context and records the context-fix flag, then
 * assigns the fragment's analytics, sessionManager, appVersionWarningRepository and
 * viewModelFactory. getContext and onGetLayoutInflater return context built from that wrapper, so
 * later lookups go through the fragment's component. Both onAttach overloads call
 * ensureComponentManager before inject, and the injected flag stops a second attach from assigning
 * the fields again.
 */
package profession;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.FragmentComponentImpl;
import app.inject.AppScope;
import app.inject.ScopedHolderA;
import app.inject.SingletonComponentImpl;
import android.content.ContextWrapper;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationFragment;
import videocall.BaseFragment;

/**
 * This is a generated class that augments the properties of a class by using Dagger Hilt Android.
 * This annotated class is used to provide customization for user profession
 */

public abstract class Hilt_ProfessionVerificationFragment extends BaseFragment {
    public ContextWrapper componentContext;

    public boolean useComponentContext;

    /**
     * Set before any field is assigned and never cleared, so injection happens once per instance.
     */
    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ProfessionVerificationFragment_GeneratedInjector injector = (ProfessionVerificationFragment_GeneratedInjector) generatedComponent();
            ProfessionVerificationFragment fragment = (ProfessionVerificationFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            // The first three fields come from singleton providers. viewModelFactory comes from the
            // fragment component itself.
            SingletonComponentImpl singletonComponent = fragmentComponent.singletonComponent;
            fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            // The injector is cast to AppScope here and to FragmentComponentImpl above, so the
            // component object must implement both types or a ClassCastException is thrown.
            fragment.viewModelFactory = (ScopedHolderA) ((AppScope) injector).provider0.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            // Both the wrapper and the flag are captured from the first non-wrapped context and
            // then kept for the fragment's lifetime.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Mirrors a detached fragment by returning null, except when the recorded flag is true,
        // where the stored wrapper is returned instead.
        if (super.getContext() == null && !this.useComponentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the parent inflater rather than reusing
        // componentContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Guards against reuse with a different activity: a null wrapper means a first attach,
        // otherwise the wrapper's activity must match the new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
