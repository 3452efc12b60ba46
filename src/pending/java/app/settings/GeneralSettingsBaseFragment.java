package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.internal.managers.l_2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment;

import videocall.BaseFragment;

/**
 * Base of GeneralSettingsFragment. It wraps the fragment's context and injects analytics, session
 * and version-warning dependencies exactly once.
 */
public abstract class GeneralSettingsBaseFragment extends BaseFragment {
    public l_2 componentManager12;
    public boolean componentContextReady;
    public boolean injected = false;

    @Override
    public final void injectOnce()
    {
        // The injected flag makes repeated onAttach calls inject only the first time.
        if (!this.injected) {
            this.injected = true;
            // hilt generated injection code
            FragmentClickLambda fragmentClickLambda = (FragmentClickLambda) c();
            // This cast requires this object to be a GeneralSettingsFragment; any other subclass
            // throws here.
            BaseFragment baseFragment = (GeneralSettingsFragment) this;

            NotificationReceiverComponent notificationReceiverComponent =
                    ((AppScope) fragmentClickLambda).component;

            baseFragment.analytics =
                    (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();

            baseFragment.sessionManager =
                    (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();

            baseFragment.appVersionWarningRepository =
                    (ActivityRouter) notificationReceiverComponent.activityRouterProvider.get();

        }
    }

    public final void ensureComponentManager()
    {
        // The manager is created at most once. Later calls keep the first one and the readiness
        // flag computed with it.
        if (this.componentManager12 == null) {
            Context context = super.getContext();
            this.componentManager12 = new l_2(context, this);
            this.componentContextReady = A5.x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // When the fragment has no context and componentContextReady is false, this returns null
        // instead of building a wrapper.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager12;
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Both onAttach overloads set up the manager before injecting.
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the parent inflater bound to a new l_2 built around that
        // inflater.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
                new l_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        l_2 componentManager = this.componentManager12;
        // The check passes only when no manager exists yet or the existing manager belongs to this
        // activity. Reattaching to a different activity trips it.
        A5.x_2.N(
                componentManager == null
                        || dagger.hilt.android.internal.managers.g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
