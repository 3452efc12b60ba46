/*
 * Hilt fragment base: it wraps the host context in a FragmentComponentManager wrapper and, on
 * attach, fills the fragment's analytics, session, version-warning and permissions fields from the
 * app component's providers. Injection runs at most once per instance, and both getContext and the
 * layout inflater hand out the wrapped context rather than the host's.
 */
package videocall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.permissions.PermissionsService;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * The Hilt base of MediaDeleteFragment: only that class (and its subclasses) may run inject(); any
 * other subclass fails the cast at the second line of the guarded block.
 */
public abstract class BaseFragment2 extends BaseFragment
{
    /**
     * Set before any field is filled, so a later attach skips inject even if the first run threw
     * partway.
     */
    public boolean injected;
    public ContextWrapper componentManager14;
    /**
     * Hilt flag read when the wrapper is built; when it is false and the host context is null,
     * getContext returns null, and when true the stored wrapper is still returned.
     */
    public boolean contextAvailable;

    public BaseFragment2() {
        injected = false;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            MediaDeleteFragment fragment = (MediaDeleteFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.permissionsService = (PermissionsService) appComponent.permissionsServiceProvider.get();
        }
    }

    public final void ensureComponent() {
        // Only the first context seen builds the wrapper; later calls keep it.
        if (componentManager14 == null) {
            Context context = super.getContext();
            componentManager14 = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponent();
        return componentManager14;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a wrapper makes views inflated for this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cm = componentManager14;
        // A fragment already wrapped for one activity and then attached to another throws here.
        Preconditions.checkState(cm == null || FragmentComponentManager.findActivity(cm) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponent();
        inject();
    }
}
