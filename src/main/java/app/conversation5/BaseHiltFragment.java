/*
 * Wraps the fragment's context in a Hilt component-managed ContextWrapper and fills
 * ConversationFragment's dependencies from the app's singleton component when the fragment is
 * first attached. Both onAttach overloads create the wrapper before injecting, and getContext and
 * onGetLayoutInflater hand out the wrapped context. The wrapper and the injected flag are kept for
 * the fragment's lifetime, so a second attach neither rebuilds the wrapper nor injects again.
 */
package app.conversation5;

import app.inject.AppScope;
import app.inject.AppComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment {
    public ContextWrapper componentManager73;
    public boolean contextReady;
    /**
     * Guards injectOnce so fields are assigned at most once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;

            // Because of this cast the base class only works for ConversationFragment; any other
            // subclass throws ClassCastException on first attach.
            ConversationFragment fragment = (ConversationFragment) this;
            AppScope component = (AppScope) generatedComponent();
            AppComponent singletonComponent = component.component;

            fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            fragment.factory = (SearchInConversationViewModel.Factory) singletonComponent.authProviderProvider.get();
            fragment.navigator = (Navigator2) singletonComponent.navigatorProvider.get();
        }
    }

    public final void createComponentManager() {
        // The wrapper is built only once, from the first base context seen; later calls keep it.
        if (this.componentManager73 == null) {
            this.componentManager73 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the Hilt flag reported the get-context fix as
        // disabled, in which case the wrapper keeps being returned after the base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createComponentManager();
        return this.componentManager73;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManager();
        this.injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated from it see the component-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context barContext = this.componentManager73;
        // A retained fragment reattached to a new activity would still hold a wrapper around the
        // old one, so this check fails fast in that case.
        boolean sameActivity = barContext == null || FragmentComponentManager.findActivity(barContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.injectOnce();
    }
}
