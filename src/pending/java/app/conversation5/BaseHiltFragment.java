package app.conversation5;

import app.inject.AppScope;
import app.inject.AuthProvider;
import app.inject.NotificationReceiverComponent;
import app.lazy.LazyKt;
import app.repository2.ActivityRouter;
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
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag stops the fields from being injected
        // twice.
        if (!this.injected) {
            this.injected = true;

            // Assumes this instance is a ConversationFragment. Any other subclass fails with a
            // ClassCastException at this cast.
            CreateConversationView injector = (CreateConversationView) generatedComponent();
            ConversationFragment fragment = (ConversationFragment) this;
            AppScope component = (AppScope) injector;
            NotificationReceiverComponent singletonComponent = component.component;

            fragment.flagHolder = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.loginStatusRepository = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            fragment.activityRouter = (ActivityRouter) singletonComponent.activityRouterProvider.get();
            fragment.factory = (AuthProvider) component.authProviderProvider.get();
            fragment.helper = (Navigator2) singletonComponent.navigatorProvider.get();
        }
    }

    public final void createComponentManager() {
        if (this.componentManager73 == null) {
            // The wrapper is created once and reused for every later getContext call.
            this.componentManager73 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = LazyKt.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextReady was set when the wrapper was
        // created.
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
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the fragment get the wrapped context, not the raw one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context barContext = this.componentManager73;
        // A retained fragment that is reattached to a different activity fails this check.
        // Reattaching to the same activity, or attaching for the first time, passes.
        boolean sameActivity = barContext == null || FragmentComponentManager.findActivity(barContext) == activity;
        LazyKt.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.injectIfNeeded();
    }
}
