/*
 * Hilt base for ConversationListFragment. It replaces the plain fragment context with a
 * component-aware wrapper and fills the fragment's injected fields from the application component.
 * Both onAttach overloads run the base attach, create the wrapper and then inject. Injection runs
 * only once because of the injected flag, and the wrapper is created only once and then reused.
 * getContext hands out that wrapper, and the layout inflater is cloned into a wrapper so that
 * inflated views get a context tied to this fragment. injectOnce casts this to
 * ConversationListFragment, so any other subclass fails with ClassCastException on attach.
 */
package app.conversation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.auth2.ConversationListInteractor;
import app.auth2.NotificationListener;
import app.di.AppModule;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.repository2.ActivityRouter;
import app.repository2.ConversationRepository;
import app.repository2.LoginStatusRepository;
import app.storage.Logger2;
import app.storage.NetworkStatusInteractor;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.ConversationMenuHost;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import videocall.BaseFragment;

/** Hilt base for the conversation list: wraps the context and injects the fragment's members. */
public abstract class HiltConversationFragment extends BaseFragment {
    /**
     * Created on first need by initComponentManager and returned by getContext from then on; null
     * until then.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Read once when the wrapper is created. When false, a detached fragment's getContext returns
     * null instead of the wrapper.
     */
    public boolean contextFixDisabled;
    /**
     * Guards injectOnce so the fields are assigned only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            // Set before the assignments so that a second call, for example from the other
            // onAttach overload, skips injection.
            injected = true;
            // The generated component must be a ConversationComponent that is also an AppScope,
            // whose component field supplies every provider used below.
            ConversationComponent conversationComponent = (ConversationComponent) generatedComponent();
            ConversationListFragment conversationListFragment = (ConversationListFragment) this;
            AppComponent notificationReceiverComponent =
                    ((AppScope) conversationComponent).component;
            conversationListFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolder.get();
            conversationListFragment.sessionManager =
                    (LoginStatusRepository) notificationReceiverComponent.loginStatusRepository.get();
            conversationListFragment.appVersionWarningRepository =
                    (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouter.get();
            conversationListFragment.imageUrlResolver = (Marker) notificationReceiverComponent.marker.get();
            conversationListFragment.actionModeHandler =
                    (ConversationMenuHost) notificationReceiverComponent.conversationMenuHost.get();
            // The presenter is built here from five provider values plus the IO dispatcher taken
            // from the component's dispatcher source. Its connection status interactor is set
            // separately right after, so it is incomplete until that setter runs.
            conversationListFragment.presenter =
                    new ConversationManager(
                            (ConversationListInteractor)
                                    notificationReceiverComponent.conversationListInteractor.get(),
                            (ConversationRepository)
                                    notificationReceiverComponent.conversationRepository.get(),
                            (NotificationListener)
                                    notificationReceiverComponent.notificationListener.get(),
                            (NetworkStatusInteractor)
                                    notificationReceiverComponent.networkStatusInteractor.get(),
                            (Logger2) notificationReceiverComponent.logger2.get(),
                            AppModule.provideIoDispatcher(notificationReceiverComponent.coroutineDispatcherSource));
            conversationListFragment.presenter.setAccountRepository(
                    (app.auth2.ConnectionStatusInteractor) notificationReceiverComponent.connectionStatusInteractor.get());
            conversationListFragment.navigator = (Navigator2) notificationReceiverComponent.navigator2.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextFixDisabled is true. In that case
        // the wrapper is returned even while detached.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so that super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a fragment context wrapper so that views inflated through it
        // see this fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // The wrapper is kept across attaches, so attaching to an activity other than the one it
        // wraps fails this check instead of reusing a stale context.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is taken from the base context only when the wrapper is first created and
            // is not refreshed on later attaches.
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
