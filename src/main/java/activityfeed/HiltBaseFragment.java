/*
 * Hilt setup for ActivityFeedFragment. It wraps the fragment's context and layout inflater in Hilt
 * context wrappers and injects the fragment's fields on attach. Both onAttach overloads call
 * initComponentManager and then injectOnce, and the injected flag stops a second call from
 * injecting again. getContext returns the cached wrapper, which is created on first use.
 */
package activityfeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.repository2.AppVersionWarningRepository;
import videocall.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextAvailable;
    public boolean injected;

    public HiltBaseFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no base context and the get-context fix flag
        // has not marked the context as available.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initComponentManager() {
        // Runs only once; later calls keep the first wrapper even if the base context changes.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope injector = (AppScope) generatedComponent();
            // This cast ties the base class to ActivityFeedFragment; any other subclass would
            // throw ClassCastException on attach.
            ActivityFeedFragment fragment = (ActivityFeedFragment) this;
            NotificationReceiverComponent appScope = injector.component;
            fragment.analytics = (FlagHolder) appScope.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appScope.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appScope.activityRouterProvider.get();
            fragment.trackingHelper = (Navigator2) appScope.navigator2Provider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentManager;
        // Fails when an existing wrapper belongs to a different activity, which happens when the
        // fragment is attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
