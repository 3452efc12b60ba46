package app.ui.patient;

import app.repository2.AppVersionWarningRepository;

import app.crash.CrashReporter;
import app.hilt.HiltChecks;
import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;
import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.g_2;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * Hilt base for PatientFileFragment. Both onAttach overloads build the component manager and
 * inject fields, so each step has to be safe to repeat.
 */
public abstract class PatientFileHiltFragment extends BaseFragment {
    public boolean injected = false;
    public l_2 componentManager;

    /**
     * Injection Init func
     *
     */
    @Override
    public final void injectFields() {
        // Both onAttach overloads call this, so the flag makes injection run only once per
        // instance.
        if (injected) {
            return;
        }
        injected = true;

        PatientFileComponent component = (PatientFileComponent) generatedComponent();
        // Only a PatientFileFragment subclass can pass this cast; any other subclass throws
        // ClassCastException here.
        PatientFileFragment fragment = (PatientFileFragment) this;
        SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;

        fragment.analytics = (FlagHolder) singletonComponent.analyticsProvider.get();
        fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
        fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
        fragment.navigator = (Navigator2) singletonComponent.navigatorProvider.get();
        fragment.crashReport = (CrashReporter) singletonComponent.crashReporterProvider.get();
    }

    /**
     * Built lazily and only once. hasHiltContext is read from the base context at that same moment
     * and is not updated later.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new l_2(context, this);
            this.hasHiltContext = HiltChecks.isContextFixDisabled(super.getContext());
        }
    }

    public boolean hasHiltContext;

    /**
     * Callers get the component manager, not the base context. Before attach this returns null
     * unless hasHiltContext was set by an earlier initComponentManager.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.initComponentManager();
        this.injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh l_2 around the inflater rather than reusing componentManager.
        return inflater.cloneInContext(new l_2(inflater, this));
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 parentContext = this.componentManager;
        // Passes on a first attach, or when the existing manager maps back to this same activity.
        // Re-attaching a retained fragment to a new activity fails here.
        HiltChecks.checkState(
                parentContext == null || g_2.b(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFields();
    }
}
