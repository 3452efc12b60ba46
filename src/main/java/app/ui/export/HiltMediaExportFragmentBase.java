/*
 * Wraps the media export fragment's context in a Hilt component context and fills its dependencies
 * on first attach. Both onAttach overloads run initComponentManager before injectOnce, so the
 * wrapper exists before the component is read. getContext and onGetLayoutInflater hand out wrapped
 * contexts built from the same componentContext field. This base fills three fields through
 * BaseFragment.
 */
package app.ui.export;

import app.inject.AppScope;
import app.inject.AppComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.emr.MediaExportFragment;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltMediaExportFragmentBase extends BaseFragment {
    public android.content.ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is first created; when true, getContext
     * keeps returning the wrapper with no host context.
     */
    public boolean hiltContextAvailable;
    /**
     * Flipped before assignment, so repeated attaches do not run injection again.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to the entry point type and then read as AppScope to
            // reach its AppComponent.
            MediaExportFragmentEntryPoint injector = (MediaExportFragmentEntryPoint) generatedComponent();
            BaseFragment fragment = (MediaExportFragment) this;
            AppComponent appScope = ((AppScope) injector).component;
            fragment.analytics = (FlagHolder) appScope.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appScope.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appScope.activityRouterProvider.get();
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
        // When the host context is null and the flag is false, null is returned; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call comes first, so the context being wrapped is already set.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentContext;
        // If a wrapper already exists, it must lead back to this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
