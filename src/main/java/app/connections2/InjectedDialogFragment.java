/*
 * Fragment base that wraps its context in a Hilt component context and injects dependencies into
 * an AddColleaguesFragment. Both onAttach overloads create the wrapper if it is missing and then
 * call injectOnce. The injected flag makes injection run one time, however many attach calls
 * arrive. getContext and onGetLayoutInflater hand out the wrapper, so callers and inflated views
 * see the component context rather than the bare host context.
 */
package app.connections2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.contacts2.InviteContactsFragment;
import app.inject.AppScope;
import app.inject.AppComponent;
import app.media.MediaComponents;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class InjectedDialogFragment extends InviteContactsFragment{

    /**
     * Created lazily by initComponentManager and then reused; it is never rebuilt once set.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Set from Hilt's fragment getContext flag. When true, getContext still returns the wrapper
     * after the host context is gone.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if(!injected) {
            injected = true;
            AppScope generatedComponent = (AppScope) generatedComponent();
            // The cast only succeeds when the runtime instance is an AddColleaguesFragment; any
            // other subclass throws ClassCastException here.
            AddColleaguesFragment addcolleaguesfragment = (AddColleaguesFragment)this;
            AppComponent injection = generatedComponent.component;
            addcolleaguesfragment.analytics = (FlagHolder)injection.flagHolderProvider.get();
            addcolleaguesfragment.sessionManager = (LoginStatusRepository)injection.loginStatusRepositoryProvider.get();
            addcolleaguesfragment.appVersionWarningRepository = (AppVersionWarningRepository)injection.activityRouterProvider.get();
            ((InviteContactsFragment) addcolleaguesfragment).selectableLocalContactMapper = new MediaComponents(0);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and contextReady is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if(super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with its own wrapper, so views inflated through it resolve
        // against the component context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentManager() {
        if(componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        android.content.ContextWrapper current = componentContext;
        // A wrapper that already exists but belongs to a different activity makes checkState throw
        // IllegalStateException, because the cached context would still point at the old activity.
        if(current != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(current) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }



}
