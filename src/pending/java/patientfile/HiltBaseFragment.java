package patientfile;

import app.base.DisposableGenericFragment;
import app.inject.AppScope;
import app.inject.PeerJoinedComponent;
import app.repository2.ActivityRouter;
import app.repository2.ConversationListener;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import reporting.CrashReporter;

import support.HiltChecks;

/**
 * Only PatientFileViewerFragment may extend this. injectOnce casts this to that class, so any
 * other subclass throws ClassCastException on attach.
 */
public abstract class HiltBaseFragment<C> extends DisposableGenericFragment<C> {
    public l_2 componentManager;
    public boolean componentReady;
    public boolean injected = false;

    // Injects the fragment's dependencies only on the first call.
    @Override
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookups, so the second onAttach overload, which also
            // calls this, does nothing.
            injected = true;
            ProfileFragmentEntryPoint entryPoint = (ProfileFragmentEntryPoint) generatedComponent();
            PatientFileViewerFragment fragment = (PatientFileViewerFragment) this;
            PeerJoinedComponent realComp = ((AppScope) entryPoint).component;

            fragment.flagHolder = (FlagHolder) realComp.flagHolderProvider.get();
            fragment.loginStatusRepository = (LoginStatusRepository) realComp.loginStatusRepositoryProvider.get();
            fragment.activityRouter = (ActivityRouter) realComp.activityRouterProvider.get();
            // The presenter is constructed here rather than fetched, so each fragment instance
            // gets its own ProfilePresenter.
            fragment.presenter = new ProfilePresenter((ConversationListener) realComp.conversationListenerProvider.get(), (ProfileSettingsStore) realComp.profileSettingsStoreProvider.get());
            fragment.loader = (CrashReporter) realComp.crashReporterProvider.get();
        }
    }

    public final void createComponentManager() {
        // The manager is built at most once per fragment, and later attaches reuse it.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new l_2(context, this);
            componentReady = HiltChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless componentReady was set by an earlier attach.
        // Otherwise it returns the manager, never the raw host context.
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
        // Views inflated through this clone see the manager as their context, and the base
        // inflater is left unchanged.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach. On a later attach it passes only if g_2.b of the
        // existing manager is this same activity.
        HiltChecks.checkState(
                componentManager == null || g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectOnce();
    }
}
