/*
 * Connects the second phone-verification fragment to a Hilt component. On first attach, through
 * either onAttach overload, it builds a component-aware context wrapper, then fills
 * PhoneVerificationFragment2's fields and builds its presenter from the application component.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups through them reach the
 * component. componentManager is created once, componentReady is fixed from the Hilt flag at that
 * moment, and injected keeps injection to a single pass.
 */
package phoneverification;

import app.conversation6.ReferenceDataSource;
import app.di.AppModule;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.network.CeloApiService;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import app.repository2.TeamCallback;
import app.repository2.NetworkStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;


public abstract class VerifyHiltFragment extends ErrorReportingFragment {
    /**
     * Null until createComponentManager first runs; kept for the rest of the fragment's life.
     */
    public ContextWrapper componentManager;
    public boolean componentReady;
    /**
     * Set before the fields are filled, so a repeat onAttach skips injection entirely.
     */
    public boolean injected = false;

    // Injects the fragment's dependencies only on the first call.
    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Both casts rely on runtime types: a wrong component or fragment class throws
            // ClassCastException here.
            VerificationComponentHolder entryPoint = (VerificationComponentHolder) generatedComponent();
            PhoneVerificationFragment2 fragment = (PhoneVerificationFragment2) this;
            AppComponent realComp = ((AppScope)entryPoint).component;
            fragment.analytics = (FlagHolder) realComp.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) realComp.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) realComp.activityRouterProvider.get();
            // The presenter takes its own provider lookups rather than the fields set above. The
            // login repository provider is read a second time, and the IO dispatcher comes from
            // AppModule using the component's application context module.
            ReferenceDataSource dataSource = (ReferenceDataSource)realComp.referenceDataSource.get();
            LoginStatusRepository loginRepo = (LoginStatusRepository)realComp.loginStatusRepositoryProvider.get();
            NetworkStatusRepository callback = (NetworkStatusRepository)realComp.teamCallbackProvider.get();
            CeloApiService service = (CeloApiService)realComp.apiServiceProvider.get();
            fragment.presenter = new PhoneVerificationPresenter(dataSource, loginRepo, callback, service, AppModule.provideIoDispatcher(realComp.applicationContextModule));
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach with the flag off, this returns null; after attach, every call
        // returns the one wrapper built then, even after detach if componentReady is true.
        if (super.getContext() != null || componentReady) {
            createComponentManager();
            return componentManager;
        }
        return null;
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read once with the base context of that moment, so later calls never change
            // componentReady.
            componentReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per call ties inflated views to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, it must belong to the same activity passed here, otherwise an
        // IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }
}
