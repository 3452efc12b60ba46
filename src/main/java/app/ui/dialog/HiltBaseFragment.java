/*
 * A base class for fragments injected by Hilt. It wraps the fragment's context in a Hilt component
 * context and injects dependencies once, when the fragment is first attached. Both onAttach
 * overloads create the wrapper and then inject, and the injected flag stops a second call from
 * injecting again. getContext and the layout inflater both hand out the wrapped context.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.auth2.CreateConversation;
import app.auth2.StickyLoadSession;
import app.base.DisposableGenericFragment;
import app.di.AppModule;
import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class HiltBaseFragment<C> extends DisposableGenericFragment<C> {
    public android.content.ContextWrapper componentContext;
    public boolean hasContext;
    /**
     * Set before the fields are filled, so a repeat call returns at once.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope injector = (AppScope) generatedComponent();
            // Only a CreateConversationFragment gets past this cast. Three fields come straight
            // from component providers, and the presenter is built new from two more providers
            // plus the IO dispatcher.
            CreateConversationFragment createConversationFragment = (CreateConversationFragment) this;
            AppComponent component = injector.component;
            createConversationFragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            createConversationFragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            createConversationFragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            createConversationFragment.presenter = new CylaToPresenter((CreateConversation) component.contactSyncServiceProvider.get(), (StickyLoadSession) component.stickyLoadSessionProvider.get(), AppModule.provideIoDispatcher(component.dispatcherModule));
        }
    }

    public final void ensureComponentManager() {
        // Built once and reused; later calls leave both the wrapper and the flag as they are.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context and the flag unset, this returns null rather than
        // wrapping nothing.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps the inflater's own context and is tied to this
        // fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // A wrapper already built for one activity must match the new activity; attaching to a
        // different one fails this state check.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
