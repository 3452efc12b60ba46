/*
 * Base fragment for the start screen of identity verification, wiring injection on first attach.
 * The first onAttach overload to run builds a context wrapper over the host context. injectFields
 * then fills the IdentityVerificationStartFragment subclass from the singleton component's
 * providers. Both steps are guarded, so later attaches reuse the first wrapper and the injected
 * values. getContext returns that wrapper, and the inflater is rebound to a new one on each call.
 */
package app.ui.verification;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationStartFragment;

public abstract class IdentityVerificationStartHiltFragment extends BaseFragment {
    /**
     * Set true before injection starts and never reset, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;
    public ContextWrapper componentManager;

    /**
     * Injection Init func
     *
     */
    public final void injectFields() {
        if (injected) {
            return;
        }
        injected = true;

        IdentityVerificationStartComponent component = (IdentityVerificationStartComponent) generatedComponent();
        // Casting this to the concrete screen fragment means any subclass other than
        // IdentityVerificationStartFragment fails with ClassCastException.
        IdentityVerificationStartFragment fragment = (IdentityVerificationStartFragment) this;
        SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;

        fragment.analytics = (FlagHolder) singletonComponent.analyticsProvider.get();
        fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
        fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
        fragment.viewModelFactory = (Navigator2) singletonComponent.navigatorProvider.get();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls change nothing.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasHiltContext;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. In every other
        // case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.initComponentManager();
        this.injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh ContextWrapper around the inflater rather than reusing componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parentContext = this.componentManager;
        // Guards against this instance being reattached to another activity: an existing wrapper
        // must point at the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFields();
    }

}
