/*
 * Wraps the host context in a Hilt component wrapper and fills PinFragment's fields from generated
 * components. On attach, initComponentManager2 builds the wrapper once, then injectOnce takes
 * services from the singleton component and a view-model factory from the host activity's
 * component. getContext and onGetLayoutInflater hand out wrapped contexts so that code using them
 * reaches this fragment's component. Injection therefore follows attach, and the host activity
 * must expose a generated component.
 */
package app.login;

import app.security.SecurityHub;
import reporting.CrashReporter;
import navigation.Navigator2;
import auth.BiometricUtil;
import dagger.hilt.internal.GeneratedComponentManager;
import app.inject.ViewModelComponent;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectingFragment extends BaseFragment {
    /**
     * Built lazily by initComponentManager2 and returned by getContext; while still null it also
     * tells onAttach(Activity) that no host has been seen yet.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    // Injects the PinFragment fields once from the generated component.
    @Override
    public final void injectOnce() {
        // Both onAttach overloads call this, and AndroidX's onAttach(Context) also forwards to
        // onAttach(Activity), so the flag, set before any lookup, limits injection to the first
        // call.
        if (!this.injected) {
            this.injected = true;
            // The cast ties this base class to PinFragment; singleton services are reached through
            // the fragment component's singletonComponent.
            PinFragment pinFragment = (PinFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
            SingletonComponentImpl singletonComponent = fragmentComponent.singletonComponent;
            pinFragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            pinFragment.sessionManager = (app.repository2.LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            pinFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            // The presenter comes from the host activity's component, as for LockDialogActivity.
            ViewModelComponent activityComponent = (ViewModelComponent) ((GeneratedComponentManager<?>) getActivity()).generatedComponent();
            pinFragment.presenter = activityComponent.buildViewModelFactory();
            pinFragment.biometricUtil = (BiometricUtil) singletonComponent.biometricUtil.get();
            pinFragment.navigator = (Navigator2) singletonComponent.navigatorProvider.get();
            pinFragment.crashReport = (CrashReporter) singletonComponent.crashReporterProvider.get();
            pinFragment.securityHub = (SecurityHub) singletonComponent.securityHubProvider.get();
        }
    }

    public final void initComponentManager2() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; getContext uses it to decide whether a detached
            // fragment reports null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context the fragment reports null unless the Hilt flag turns this behaviour
        // off; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager2();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager2();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component wrapper lets views inflated for this fragment
        // reach its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is allowed only for the same activity the existing wrapper was built
        // around.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager2();
        injectOnce();
    }
}
