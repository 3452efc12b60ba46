/*
 * Wraps the clinical record fragment's context in a Hilt component context and fills its
 * dependencies the first time it attaches. Each onAttach overload builds the wrapper through
 * initComponentManager and then runs injectOnce, so the wrapper exists before injection reads from
 * the component. getContext and onGetLayoutInflater return wrapped contexts, so callers and
 * inflated views resolve through the same component. The fields componentContext and injected
 * carry the shared state: the wrapper is built at most once and injection runs at most once per
 * instance.
 */
package app.ui.export;

import app.inject.AppScope;
import app.inject.CacheProvider;
import app.inject.AppComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.emr.ClinicalRecordFragment;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltClinicalRecordFragmentBase extends BaseFragment {
    public android.content.ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is first built; when true, getContext still returns the wrapper
     * after the host context is gone.
     */
    public boolean hiltContextAvailable;
    /**
     * Set before any field is assigned, so a second attach, through either overload, skips
     * injection.
     */
    public boolean injected = false;

    @Override // videocall.BaseFragment
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ClinicalRecordFragment_GeneratedInjector injector = (ClinicalRecordFragment_GeneratedInjector) generatedComponent();
            ClinicalRecordFragment fragment = (ClinicalRecordFragment) this;
            // The component is read from the AppScope field of the generated component; the
            // provider calls below fill four fields of ClinicalRecordFragment.
            AppComponent component = ((AppScope) injector).component;
            AppComponent appScope = component;
            fragment.analytics = (FlagHolder) appScope.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appScope.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appScope.activityRouterProvider.get();
            fragment.cacheProvider = (CacheProvider) component.cacheProviderProvider.get();
        }
    }

    public final void initComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the fragment has no host context and the flag is false;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first, so super.getContext() is non-null when
        // initComponentManager wraps it.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper built from the inflater itself, so views
        // inflated for this fragment see the component context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // An existing wrapper must belong to the activity now being attached; otherwise checkState
        // throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
