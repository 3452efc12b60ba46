/*
 * Wraps the fragment's context in a Hilt component context and fills the PasswordFragment fields
 * from the component's providers when the fragment is attached. Both onAttach overloads run the
 * same steps in order: super.onAttach, then initComponentManager to build the wrapper, then
 * injectOnce. getContext hands out the wrapper instead of the raw context, and onGetLayoutInflater
 * makes inflated views see a wrapped context too. The injected flag makes injection run once even
 * when both attach callbacks fire.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.repository2.AppVersionWarningRepository;
import app.repository2.ChangePasswordUseCase;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import navigation.Navigator2;

import videocall.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {

    /**
     * Wrapper around the context from super.getContext(); it stays null until initComponentManager
     * first runs with an attached fragment, and is never rebuilt after that.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether FragmentGetContextFix is disabled; getContext reads it to decide whether to
     * return null before attach.
     */
    public boolean componentInjected;
    /**
     * Guards injectOnce so the fields are assigned at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before any provider is called, so a repeat call made during
            // injection skips the body.
            this.injected = true;
            PasswordFragment fragment = (PasswordFragment) this;
            // The object from generatedComponent is cast to AppScope, and its component field
            // supplies every provider read below.
            AppScope appScope = (AppScope) generatedComponent();
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;

            fragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            // The presenter is created here rather than taken from a provider, and it wraps the
            // use case returned by connectionCallback.
            fragment.presenter = new PasswordPresenter((ChangePasswordUseCase) notificationReceiverComponent.connectionCallback.get());
            fragment.tracker = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
        }
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, so it stays bound to the context seen at first
        // attach.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null; with the flag false this returns null instead
        // of wrapping a null context, and with it true the code falls through to
        // initComponentManager.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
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
        // The inflater is cloned into a context wrapper tied to this fragment, so views it
        // inflates resolve their context through the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // activity the wrapper already points to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
