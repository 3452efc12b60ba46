package app.country;

import app.util.LazyKt;

import videocall.BaseFragment;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryFragment;

import app.reporting.CrashReporter;

/**
 * Base for SelectCountryFragment that assigns its four injected fields. inject() casts this to
 * SelectCountryFragment, so that must be the concrete subclass.
 */
public abstract class Hilt_SelectCountryFragment extends BaseFragment {
    public dagger.hilt.android.internal.managers.l_2 componentManager;
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Guards against double assignment, since both onAttach variants reach inject().
        if (!injected) {
            injected = true;
            DialogUtils generatedComponent = (DialogUtils) generatedComponent();
            SelectCountryFragment fragment = (SelectCountryFragment) this;
            NotificationReceiverComponent notificationComponent = ((AppScope) generatedComponent).component;
            fragment.flagHolder = (FlagHolder) notificationComponent.flagHolderProvider.get();
            fragment.loginStatusRepository = (LoginStatusRepository) notificationComponent.loginStatusRepositoryProvider.get();
            fragment.activityRouter = (ActivityRouter) notificationComponent.activityRouterProvider.get();
            fragment.crashReport = (CrashReporter) notificationComponent.crashReporterProvider.get();
        }
    }


    public final void initComponentManager() {
        // This runs only on the first call. Later attaches keep the original manager, which the
        // retained-fragment check relies on.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.l_2(context, this);
            contextFixDisabled = LazyKt.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this gives null unless the context fix is disabled. In that case
        // the stored manager is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made per call. Views inflated from the returned inflater see it as
        // their context, not the plain one.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is captured before initComponentManager runs, so a null value marks the first
        // attach and skips the comparison.
        dagger.hilt.android.internal.managers.l_2 contextManager = componentManager;
        // A retained fragment re-attached to another activity would keep a stale context
        LazyKt.checkState(contextManager == null || dagger.hilt.android.internal.managers.g_2.b(contextManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

}
