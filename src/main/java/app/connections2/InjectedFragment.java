/*
 * Fragment base that gives a ColleagueListFragment a Hilt component context and fills its injected
 * fields. Either onAttach overload lazily builds the context wrapper and then calls injectOnce,
 * which the injected flag limits to a single run. getContext returns the wrapper instead of the
 * raw host context, and onGetLayoutInflater clones the inflater onto a wrapper so inflated views
 * see the component too.
 */
package app.connections2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import videocall.BaseFragment;

public abstract class InjectedFragment extends BaseFragment{

    public android.content.ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Guards injectOnce; it stays true for the rest of the fragment's life, so a later attach does
     * not inject again.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if(!injected) {
            injected = true;
            Object generatedcomponent = generatedComponent();
            // Requires the runtime instance to be a ColleagueListFragment; otherwise the cast
            // throws ClassCastException.
            ColleagueListFragment colleaguelistfragment = (ColleagueListFragment)this;
            AppComponent injection = ((AppScope)generatedcomponent).component;
            colleaguelistfragment.analytics = (FlagHolder)injection.flagHolderProvider.get();
            colleaguelistfragment.sessionManager = (LoginStatusRepository)injection.loginStatusRepositoryProvider.get();
            colleaguelistfragment.appVersionWarningRepository = (AppVersionWarningRepository)injection.activityRouterProvider.get();
            colleaguelistfragment.navigator = ((Navigator2) injection.navigatorProvider.get());
            Marker marker = (Marker)injection.markerProvider.get();
        }
    }

    public final void initComponentManager() {
        // The wrapper is built at most once, from the context available at the first call, and
        // that instance is reused on every later call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and contextReady false, the method returns null. In every other
        // case it returns the shared wrapper, creating it first if needed.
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
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        android.content.ContextWrapper current = componentContext;
        // A reattach to a different activity while the old wrapper is cached fails checkState,
        // which throws IllegalStateException with the message below.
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
