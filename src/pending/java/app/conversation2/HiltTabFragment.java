/*
 * Hilt base for ConversationTabsFragment. It swaps the plain fragment context for a
 * component-aware wrapper and fills the fragment's injected fields from the application component.
 * Both onAttach overloads run the base attach, create the wrapper and then inject. The injected
 * flag keeps injection to one run, and the wrapper, once built, is reused by getContext.
 * injectIfNeeded casts this to ConversationTabsFragment, so another subclass fails with
 * ClassCastException on attach.
 */
package app.conversation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.DisposableFragment;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.ConversationMenuHost;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/** Hilt base for the conversation tabs: wraps the context and injects the fragment's members. */
public abstract class HiltTabFragment extends DisposableFragment {
    /**
     * Null until initComponentManager first runs; after that, getContext returns this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Read once when the wrapper is created. When false, getContext on a detached fragment returns
     * null.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // Flag set before assigning, so a repeat call from the other onAttach overload does
            // nothing.
            injected = true;
            // The generated component must be a NotificationComponent that is also an AppScope,
            // whose component field supplies each provider read below.
            NotificationComponent notificationComponent = (NotificationComponent) generatedComponent();
            ConversationTabsFragment conversationTabsFragment = (ConversationTabsFragment) this;
            NotificationReceiverComponent notificationReceiverComponent =
                    ((AppScope) notificationComponent).component;
            conversationTabsFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolder.get();
            conversationTabsFragment.sessionManager =
                    (LoginStatusRepository) notificationReceiverComponent.loginStatusRepository.get();
            conversationTabsFragment.appVersionWarningRepository =
                    (ActivityRouter) notificationReceiverComponent.activityRouter.get();
            conversationTabsFragment.navigator = (Navigator2) notificationReceiverComponent.navigator2.get();
            conversationTabsFragment.analyticsTracker =
                    (ConversationMenuHost) notificationReceiverComponent.conversationMenuHost.get();
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless contextFixDisabled is true; otherwise
        // the wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // Base attach comes first so that super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment through the cloned inflater.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The wrapper survives between attaches, so a second attach must be to the same activity
        // it already wraps.
        A5.x_2.N(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextFixDisabled = A5.x_2.y0(super.getContext());
        }
    }
}
