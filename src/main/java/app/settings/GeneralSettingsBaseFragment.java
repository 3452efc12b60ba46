/*
 * Hilt base for the general-settings fragment. It wraps the fragment's context in a
 * component-bound ContextWrapper and fills the fragment's injected fields once. Both onAttach
 * overloads call ensureComponentManager before injectOnce, so the wrapper exists before injection
 * runs. getContext and onGetLayoutInflater then hand out wrappers so lookups resolve through the
 * Hilt component. The injected flag and the null check on componentManager12 keep repeated
 * attaches from rebuilding or reinjecting.
 */
package app.settings;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment;

import videocall.BaseFragment;

public abstract class GeneralSettingsBaseFragment extends BaseFragment {
    public ContextWrapper componentManager12;
    public boolean componentContextReady;
    public boolean injected = false;

    @Override
    public final void injectOnce()
    {
        // Guarded so a second onAttach, or both overloads firing on the same attach, injects only
        // once.
        if (!this.injected) {
            this.injected = true;
            // hilt generated injection code
            Object fragmentClickLambda = generatedComponent();
            // Works only when this instance is a GeneralSettingsFragment; any other subclass fails
            // here with ClassCastException.
            BaseFragment baseFragment = (GeneralSettingsFragment) this;

            // The generated component must be an AppScope. Its component field supplies the
            // providers read below.
            NotificationReceiverComponent notificationReceiverComponent =
                    ((AppScope) fragmentClickLambda).component;

            baseFragment.analytics =
                    (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();

            baseFragment.sessionManager =
                    (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();

            baseFragment.appVersionWarningRepository =
                    (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();

        }
    }

    public final void ensureComponentManager()
    {
        // Built once. Later calls keep the first wrapper even if the fragment's base context
        // changes.
        if (this.componentManager12 == null) {
            Context context = super.getContext();
            this.componentManager12 = FragmentComponentManager.createContextWrapper(context, this);
            // Records Hilt's get-context-fix flag for the current context. getContext uses it to
            // decide whether to return null before attach.
            this.componentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // Before attach, when there is no base context, this returns null unless the recorded flag
        // is true. In that case the wrapper is returned.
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
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call returns a clone of the parent inflater bound to a new ContextWrapper built around that
        // inflater.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager12;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity.
        // This happens, for example, when the same fragment instance is reattached after its
        // activity was recreated.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
