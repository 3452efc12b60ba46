/*
 * Connects a patient-file fragment to a Hilt component. On first attach, through either onAttach
 * overload, it builds a component-aware context wrapper and then fills the concrete
 * PatientFileViewerFragment's fields from the application component's providers. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through them can reach the
 * component. State persists across calls: componentManager is built once, componentReady is fixed
 * from the Hilt flag at that moment, and injected stops a second injection. createComponentManager
 * reads the base fragment context, so onAttach calls it before injectOnce.
 */
package patientfile;

import app.base.DisposableGenericFragment;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.repository2.ConversationListener;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import reporting.CrashReporter;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<C> extends DisposableGenericFragment<C> {
    /**
     * Wrapper around the attached context; null until createComponentManager first runs, and not
     * replaced afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean componentReady;
    /**
     * Set before any field is filled, so a repeat onAttach skips injection and leaves the first
     * values in place.
     */
    public boolean injected = false;

    // Injects the fragment's dependencies only on the first call.
    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Both casts rely on runtime types: the component must be an AppScope and this
            // fragment a PatientFileViewerFragment, or a ClassCastException is thrown.
            ProfileFragmentEntryPoint entryPoint = (ProfileFragmentEntryPoint) generatedComponent();
            PatientFileViewerFragment fragment = (PatientFileViewerFragment) this;
            NotificationReceiverComponent realComp = ((AppScope) entryPoint).component;

            fragment.analytics = (FlagHolder) realComp.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) realComp.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) realComp.activityRouterProvider.get();
            // The presenter is built here rather than taken from a provider: the component's
            // repository is wrapped in this package's PatientFileRepository and paired with the
            // interactor.
            fragment.presenter = new ProfilePresenter(new PatientFileRepository((app.repository2.PatientFileRepository) realComp.patientFileRepository.get()), (PatientFileInteractor) realComp.patientFileInteractorProvider.get());
            fragment.crashReport = (CrashReporter) realComp.crashReporterProvider.get();
        }
    }

    public final void createComponentManager() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, with the context present at this moment, so componentReady
            // does not change afterwards.
            componentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, the base context is null and componentReady is false, so null is
        // returned; after the first attach, every call returns the same wrapper.
        if (super.getContext() != null || componentReady) {
            createComponentManager();
            return componentManager;
        }
        return null;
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
        // A new wrapper is made around the inflater on each call, so inflated views get a context
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity: once componentManager exists, the activity
        // found inside it must be the one passed here, otherwise an IllegalStateException is
        // thrown.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }
}
