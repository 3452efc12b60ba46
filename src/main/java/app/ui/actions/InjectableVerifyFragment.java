/*
 * Connects a fragment to its dependency graph: on attach it builds one wrapper around the host
 * context, then fills the GroupInviteFragment subclass's fields from component providers once.
 * getContext and the layout inflater hand out contexts bound to this fragment, and reattaching to
 * a different activity fails a state check.
 */
package app.ui.actions;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import videocall.BaseFragment;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.inject.StorageProvider;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class InjectableVerifyFragment extends BaseFragment {
    /**
     * Null until createComponentManager first runs, then reused by every later call.
     */
    public android.content.ContextWrapper componentManager69;
    /**
     * When true, getContext returns the wrapper even once the host context is gone.
     */
    public boolean disableGetContext;
    /**
     * Set before the casts below, so a failed injection is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // These casts require that this is a GroupInviteFragment and that its generated
            // component is a FragmentComponent. Any other subclass throws ClassCastException.
            ActionsSheetFragment_GeneratedInjector injector = (ActionsSheetFragment_GeneratedInjector) this.generatedComponent();
            GroupInviteFragment fragment = (GroupInviteFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            // Four fields come from providers on the shared AppComponent; storageProvider instead
            // comes from the injector viewed as an AppScope.
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.navigator = (Navigator2) appComponent.navigatorProvider.get();
            fragment.storageProvider = (StorageProvider) ((app.inject.AppScope) injector).provider6.get();
        }

    }

    public final void createComponentManager() {
        if (this.componentManager69 == null) {
            Context context = super.getContext();
            this.componentManager69 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null; unless the flag was stored as disabled, null is
        // returned rather than the old wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.createComponentManager();
            return this.componentManager69;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManager();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a wrapper bound to this fragment instead of the
        // plain context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentManager69;
        // A null wrapper means first attach and passes; a wrapper from an earlier, different
        // activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.injectOnce();
    }
}
