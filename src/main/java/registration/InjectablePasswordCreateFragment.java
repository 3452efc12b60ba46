/*
 * Hilt-style base for PasswordCreateFragment: attaching creates one context wrapper, then injects
 * the subclass's fields a single time from the app component and the injector. getContext and
 * onGetLayoutInflater return contexts tied to this fragment, and the Activity overload rejects
 * attachment to a second, different activity.
 */
package registration;

import android.content.ContextWrapper;


import videocall.BaseFragment;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.inject.ScopedHolderC;
import app.inject.AppScope;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.passwordcreate.PasswordCreateFragment;

public abstract class InjectablePasswordCreateFragment extends BaseFragment {
    /**
     * Built lazily from the host context; nothing here clears it once set.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager60;
    /**
     * Read from FragmentGetContextFix together with the wrapper; decides whether getContext may
     * return it without a host context.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            // Marked before casting, so an exception below still leaves injection flagged as done.
            this.injected = true;
            // Requires this to be a PasswordCreateFragment whose generated component is a
            // FragmentComponent; any other subclass fails with ClassCastException.
            PasswordCreateFragment_GeneratedInjector injector = (PasswordCreateFragment_GeneratedInjector) this.generatedComponent();
            PasswordCreateFragment fragment = (PasswordCreateFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            // viewModelFactory comes from the injector seen as an AppScope, while the other fields
            // use AppComponent providers.
            fragment.viewModelFactory = (ScopedHolderC) ((AppScope) injector).provider10.get();
            Navigator2 navigator = (Navigator2) appComponent.navigatorProvider.get();
        }

    }

    public final void createComponentManager() {
        // Only the first call builds the wrapper; repeated attaches reuse it.
        if (this.componentManager60 == null) {
            Context context = super.getContext();
            this.componentManager60 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.createComponentManager();
            return this.componentManager60;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Order: framework attach, then the wrapper, then injection, which runs only once however
        // many times either onAttach overload fires.
        super.onAttach(context);
        this.createComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager60;
        // Passes when no wrapper exists yet or its activity is this one; a retained fragment
        // reattached elsewhere throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.inject();
    }
}
