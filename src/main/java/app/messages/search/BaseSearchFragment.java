/*
 * Gives the search screen's fragment a context wrapper from Hilt's FragmentComponentManager and
 * fills its dependencies from the app component the first time it is attached. Both onAttach
 * overloads build the wrapper and then inject. getContext and onGetLayoutInflater hand out the
 * wrapper, so callers and inflated views see it instead of the host's raw context.
 */
package app.messages.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import navigation.Navigator;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

import nz.co.dravonia.app.infrastructure.utils.Marker;


/**
 * injectOnce casts this to SearchFragment, so any other subclass throws ClassCastException when it is
 * attached.
 */
public abstract class BaseSearchFragment extends BaseFragment {
    /**
     * Created lazily from the host context on the first attach or getContext call, then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is built. When true, getContext keeps returning the wrapper even
     * while the host context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the fields are assigned, so the second onAttach overload does not inject again.
     */
    public boolean injected = false;

    // Fills the fragment's injected fields from the app component, only once.
    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            SearchFragment fragment = (SearchFragment) this;
            AppComponent component = ((AppScope) generatedComponent()).component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.imageUrlResolver = (Marker) component.markerProvider.get();
            fragment.navigator = (Navigator) component.navigatorProvider.get();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no host context and the fix flag is off, callers get null rather
        // than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper makes views inflated by this fragment carry the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Re-attaching to a different activity than the one the existing wrapper holds fails this
        // check; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }
}
