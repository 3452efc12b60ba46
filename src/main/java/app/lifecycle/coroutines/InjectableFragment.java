/*
 * Base fragment that wraps its context in a Hilt component wrapper and fills a
 * PatientFileLibraryFragment's dependencies from the application component. Both onAttach
 * overloads call the superclass first, then build the wrapper once and inject once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups made through them reach the
 * component. The injected flag and the wrapper field are shared state, and they keep repeated
 * attach calls from rebuilding the wrapper or injecting again.
 */
package app.lifecycle.coroutines;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import reporting.CrashReporter;
import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

/**
 * Injectable Fragment
 */
public abstract class InjectableFragment extends BaseFragment {

    /**
     * The flag is set before any field is assigned, so a second onAttach call skips the whole
     * block.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The cast requires this instance to be a PatientFileLibraryFragment, and any other
            // subclass throws ClassCastException on its first attach.
            PatientFileLibraryFragment fragment = (PatientFileLibraryFragment) this;
            AppScope injector = (AppScope) generatedComponent();
            AppComponent component =
                    injector.component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.crashReporter = (CrashReporter) component.crashReporterProvider.get();
        }
    }

    public android.content.ContextWrapper componentManager70;
    /**
     * Read once, when the wrapper is built. When it is true, getContext keeps returning the
     * wrapper even after the base context has become null.
     */
    public boolean contextChecked;

    public final void ensureComponentManager() {
        if (componentManager70 == null) {
            Context context = super.getContext();
            componentManager70 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag false, there is no base context to wrap, so
        // null is returned and no wrapper is created.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager70;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext is set by the time the wrapper is
        // built from it.
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built around itself, so views inflated through it
        // see the fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = componentManager70;
        // A wrapper already built for a different activity means the fragment was carried into a
        // new host, so the check fails with this message before the wrapper or the injected fields
        // are reused.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
