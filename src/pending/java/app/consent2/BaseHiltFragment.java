package app.consent2;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import crash.CrashReporter;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

/**
 * Injection only works for ConsentLibraryFragment, because injectOnce casts this to that type.
 */
public abstract class BaseHiltFragment extends BaseFragment {
    public dagger.hilt.android.internal.managers.l_2 componentManager31;
    public boolean isContextSet;
    public boolean isInjected = false;

    @Override
    public final void injectOnce() {
        // The flag is set before injecting, so both onAttach overloads and any repeat attach
        // inject only once.
        if (!this.isInjected) {
            this.isInjected = true;
            AppEntryPoints appEntryPoints = (AppEntryPoints) c();
            ConsentLibraryFragment consentLibraryFragment = (ConsentLibraryFragment) this;
            AppScope appScope = ((AppComponent) appEntryPoints).appScope;
            consentLibraryFragment.flagHolder = (FlagHolder) appScope.appScopeDeferredFlagHolder.get();
            consentLibraryFragment.loginStatusRepository = (LoginStatusRepository) appScope.androidAppScopeLoginStatusRepositoryImplProvider.get();
            consentLibraryFragment.activityRouter = (ActivityRouter) appScope.responseUtilsImplProvider.get();
            consentLibraryFragment.crashReport = (CrashReporter) appScope.crashReporterAdapterImplProvider.get();
        }
    }

    public final void initComponentManager() {
        // Created lazily and kept after that. isContextSet is taken from the base context at the
        // moment of creation.
        if (this.componentManager31 == null) {
            this.componentManager31 = new dagger.hilt.android.internal.managers.l_2(super.getContext(), this);
            this.isContextSet = A5.x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and none was set when the manager was
        // created. Otherwise it returns the wrapped context, creating it if needed.
        if (super.getContext() == null) {
            if (!this.isContextSet) {
                return null;
            }
        }
        initComponentManager();
        return this.componentManager31;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater built on a wrapper around it and this fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        dagger.hilt.android.internal.managers.l_2 contextWrapper = this.componentManager31;
        // Passes if no manager exists yet or the manager's base is this same activity. Attaching
        // again to a different activity fails the check.
        if (contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity) {
            z = true;
        }
        A5.x_2.N(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
