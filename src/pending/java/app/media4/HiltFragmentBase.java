package app.media4;

import app.base.DisposableFragment;

import app.inject.AppScope;
import app.inject.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.android.internal.managers.g_2;
import android.content.ContextWrapper;

import modules.ContextProvision;

/**
 * Fragment base that injects PdfViewerFragment dependencies once, on the first attach. inject
 * works only when this instance is a PdfViewerFragment.
 */
public abstract class HiltFragmentBase extends DisposableFragment {
    public l_2 componentManager;

    /**
     * The wrapper context is built once from the host context present at that moment; later calls
     * keep it.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new l_2(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and null is returned unless contextReady was
        // set.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a new l_2 built from it and this fragment.
        return layoutInflater.cloneInContext(
                new l_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 componentManager = this.componentManager;
        // Attaching again to a different activity fails; retained fragments are not supported.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public boolean injectionDone = false;

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run.
        if (injectionDone)
            return;
        injectionDone = true;
        // Needs the generated component to be a PdfViewerFragmentInjector and an AppScope, or the
        // casts throw ClassCastException.
        final PdfViewerFragmentInjector injector = (PdfViewerFragmentInjector) generatedComponent();
        final PdfViewerFragment injectTarget = (PdfViewerFragment) this;
        final AppScope appScope = (AppScope) injector;
        final AppComponent component = appScope.component;

        // Provider names do not match target field names; this pairing, not the names, decides
        // what each field receives.
        injectTarget.analytics =                    component.flagHolderProvider.get();
        injectTarget.sessionManager =               component.loginStatusRepositoryProvider.get();
        injectTarget.appVersionWarningRepository =  component.activityRouterProvider.get();
        injectTarget.consentFormRepository =        component.consentFormRepositoryProvider.get();
        injectTarget.crashReport =                  component.crashReporterProvider.get();
        ContextProvision.provide(component.contextModule);
    }
}
