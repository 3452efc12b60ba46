/*
 * A base fragment that connects Hilt injection to the conversation screen. On attach it creates,
 * once, a context wrapper bound to this fragment's component, and then injects dependencies a
 * single time by pulling providers from the app component into ConversationFragment fields.
 * getContext and onGetLayoutInflater hand out that wrapper, so inflated views and context lookups
 * resolve through it. The order in each onAttach is needed: the wrapper must exist before inject
 * runs.
 */
package app.conversation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.di.AppModule;

import app.inject.AppScope;
import app.inject.NetworkProvider;
import app.inject.AppComponent;

import app.analytics.AnalyticsTracker;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class HiltConversationFragment extends BaseConversationFragment {
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag check. When true, getContext returns the wrapper even while the base
     * context is null.
     */
    public boolean needsContextWrap;
    /**
     * Guards inject so that repeated attaches do not inject a second time.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the flag off, returns null like a detached fragment. Otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.needsContextWrap) {
            return null;
        } else {
            ensureComponentManager();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so that views inflated here can be
        // injected from this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        // The wrapper is created only once. Later calls keep the first one, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextWrap = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            AppScope appScope = (AppScope) generatedComponent();
            // This cast throws ClassCastException for any subclass other than
            // ConversationFragment.
            ConversationFragment fragment = (ConversationFragment) this;
            AppComponent component = appScope.component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.analytics = (AnalyticsTracker) component.flagHolderProvider.get();
            fragment.imageUrlResolver = (Marker) component.markerProvider.get();
            fragment.navigator = (Navigator2) component.navigator2Provider.get();
            AppModule.provideIoDispatcher(component.coroutineDispatcherSource);
            fragment.viewModelFactory = (NetworkProvider) appScope.provider5.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if the fragment is attached again to an activity other than
        // the one the existing wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
