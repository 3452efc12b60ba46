/*
 * Fragment base that wires dependencies when the fragment is attached. It creates
 * componentManager2 once, then inject reads five providers from AppScope and stores their
 * instances into fields of HomeFragment. The injected flag makes injection run at most once per
 * instance, even though both onAttach overloads call it. getContext returns componentManager2
 * rather than the base fragment's context. onGetLayoutInflater clones the inflater into a new
 * wrapper built from it. The cast in inject means any subclass other than HomeFragment throws
 * ClassCastException there.
 */
package app.conversations;

import app.inject.AppScope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import navigation.Navigator2;

import videocall.BaseFragment;

public abstract class InjectableFragment extends BaseFragment {
    public dagger.hilt.android.internal.managers.l_2 componentManager2;
    public boolean contextReady;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        boolean isInitialized = this.injected;
        if (!isInitialized) {
            this.injected = true;
            // generatedComponent must resolve to an AppScope; each provider's get supplies one
            // HomeFragment field.
            AppScope appScope = (AppScope) ((ItemViewHolder) generatedComponent());
            FlagHolder flagHolderProvider = (FlagHolder) appScope.component.flagHolderProvider.get();
            LoginStatusRepository loginStatusRepository = (LoginStatusRepository) appScope.component.loginStatusRepoProvider.get();
            ActivityRouter appVersionWarningRepositoryProvider = (ActivityRouter) appScope.component.activityRouterProvider.get();
            Marker markerProvider = (Marker) appScope.component.markerProvider.get();
            Navigator2 navigator2 = (Navigator2) appScope.component.navigator2Provider.get();
            HomeFragment fragment = (HomeFragment) this;
            fragment.analytics = (FlagHolder) flagHolderProvider;
            fragment.sessionManager = (LoginStatusRepository) loginStatusRepository;
            fragment.appVersionWarningRepository = (ActivityRouter) appVersionWarningRepositoryProvider;
            fragment.imageUrlResolver = (Marker) markerProvider;
            fragment.navigator = (Navigator2) navigator2;
        }
    }

    public final void initComponentManager() {
        // Created only once; later calls keep the first instance and the first contextReady value.
        if (this.componentManager2 == null) {
            Context parentContext = super.getContext();
            componentManager2 = new dagger.hilt.android.internal.managers.l_2(parentContext, this);
            contextReady = A5.x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and contextReady is false; otherwise it
        // makes sure componentManager2 exists and returns it.
        if ((super.getContext() == null) && ! this.contextReady) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // inject runs after initComponentManager, and its flag turns a repeat from the other
        // onAttach overload into a no-op.
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater window = super.onGetLayoutInflater(savedInstanceState);
        dagger.hilt.android.internal.managers.l_2 result = new dagger.hilt.android.internal.managers.l_2(window, this);
        return window.cloneInContext(result);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.l_2 current = componentManager2;
        // sameActivity is true when componentManager2 is still null, or when g_2.b of it returns
        // this same activity; it is passed together with the message below.
        boolean sameActivity = current == null || dagger.hilt.android.internal.managers.g_2.b(current) == activity ? true : false;
        A5.x_2.N(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }
}
