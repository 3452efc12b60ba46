package app.messages.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.AccountRepository;
import app.repository2.SearchRepository;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import videocall.BaseFragment;

import nz.co.dravonia.app.infrastructure.utils.AppEnvironment;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import tracking.EventTracker;

/**
 * inject casts this to SearchFragment, so any other subclass throws ClassCastException when it is
 * attached.
 */
public abstract class BaseSearchFragment extends BaseFragment {
    public dagger.hilt.android.internal.managers.l_2 componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    // Fills the fragment's dependencies from the singleton component, only once.
    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and this flag makes sure the fields are filled only
        // once.
        if (!injected) {
            injected = true;
            SearchFragmentInjector injector = (SearchFragmentInjector) c();
            SearchFragment fragment = (SearchFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.appEnvironment = (AppEnvironment) singletonComponent.appEnvironmentProvider.get();
            fragment.searchRepository = (SearchRepository) singletonComponent.searchRepositoryProvider.get();
            fragment.accountRepository = (AccountRepository) singletonComponent.accountRepositoryProvider.get();
            fragment.imageUrlResolver = (Marker) singletonComponent.imageUrlResolverProvider.get();
            fragment.eventTracker = (EventTracker) singletonComponent.eventTrackerProvider.get();
        }
    }

    public final void initializeComponentContext() {
        // The wrapper is created once, and every later call keeps that first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new dagger.hilt.android.internal.managers.l_2(context, this);
            disableGetContextFix = A5.x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null until a base context exists, unless disableGetContextFix is set. In that
        // case a wrapper is built anyway.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so views inflated by this fragment see the wrapped
        // context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.l_2 wrapper = componentContext;
        // Rejects a later attach to a different activity, because the wrapper created on the first
        // attach is kept.
        A5.x_2.N(wrapper == null || dagger.hilt.android.internal.managers.g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
