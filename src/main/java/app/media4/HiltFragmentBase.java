/*
 * Hilt base for the PDF viewer fragment, built on the disposable fragment base. It wraps the host
 * context in a component context and returns that wrapper from getContext and from layout
 * inflation. On attach, it assigns the fragment's fields from the app component, and injectionDone
 * keeps this to one run.
 */
package app.media4;

import app.base.DisposableFragment;

import app.inject.AppScope;
import app.inject.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.AppModule;

public abstract class HiltFragmentBase extends DisposableFragment {
    /**
     * Null until ensureComponentManager first runs; the wrapper is then reused for the rest of
     * this fragment's life.
     */
    public ContextWrapper componentManager;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // With no base context and contextReady false, this returns null rather than wrapping a
        // null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a new component context wrapper built from it and this
        // fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A repeated attach is accepted only from the activity the existing wrapper belongs to;
        // any other activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    public boolean injectionDone = false;

    @Override
    public final void injectOnce() {
        // Both onAttach overloads reach here, so the flag makes the second call return before any
        // field is assigned again.
        if (injectionDone)
            return;
        injectionDone = true;
        final PdfViewerFragmentInjector injector = (PdfViewerFragmentInjector) generatedComponent();
        final PdfViewerFragment injectTarget = (PdfViewerFragment) this;
        final AppScope appScope = (AppScope) injector;
        final AppComponent component = appScope.component;

        injectTarget.analytics =                    (nz.co.dravonia.app.infrastructure.utils.FlagHolder) component.flagHolderProvider.get();
        injectTarget.sessionManager =               (app.repository2.LoginStatusRepository) component.loginStatusRepositoryProvider.get();
        injectTarget.appVersionWarningRepository =  (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
        injectTarget.consentFormRepository =        (app.repository2.ConsentFormRepository) component.consentFormRepositoryProvider.get();
        injectTarget.crashReport =                  (crash.CrashReporter) component.crashReporterProvider.get();
        // The app context is requested from the context module, but its return value is not
        // stored.
        AppModule.provideAppContext(component.contextModule);
    }
}
