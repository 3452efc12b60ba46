/*
 * Fragment base that wires Hilt dependency injection into the fragment lifecycle. On either
 * onAttach overload it builds a component-manager context wrapper once, then runs injectOnce.
 * injectOnce pulls dependencies from the generated component and assigns them into fields of
 * InviteColleaguesFragment. The cast there throws ClassCastException for any subclass that is not
 * an InviteColleaguesFragment. getContext and onGetLayoutInflater hand out the wrapped context.
 * The injected and contextWrapper fields make both steps run only once across repeated attach
 * calls.
 */
package app.invite;

import app.repository2.AppVersionWarningRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.di.ContactsViewModelFactory;
import app.network.CeloApiService;
import app.storage.NetworkStatusInteractor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.LoginStatusRepository;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import videocall.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {
	/**
	 * Created lazily by ensureComponentManager and null until the first attach, or the first
	 * getContext call made after contextChecked was set.
	 */
	public android.content.ContextWrapper contextWrapper;
	/**
	 * Holds the result of the Hilt flag check. When true, getContext builds and returns the
	 * wrapper even if the host context is null.
	 */
	public boolean contextChecked;
	/**
	 * Set before the assignments run, so the providers are queried only on the first attach.
	 */
	public boolean injected = false;

	@Override
	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;
			// generatedComponent is cast to AppScope, whose component field holds the providers
			// used below.
			AppScope lazyProviders = (AppScope) generatedComponent();
			InviteColleaguesFragment inviteColleaguesFragment = (InviteColleaguesFragment) this;
			AppScope appScope = lazyProviders;
			AppComponent notificationReceiverComponent = appScope.component;
			inviteColleaguesFragment.analytics = (FlagHolder) notificationReceiverComponent.analyticsProvider.get();
			inviteColleaguesFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.sessionManagerProvider.get();
			inviteColleaguesFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.appVersionWarningRepositoryProvider.get();
			inviteColleaguesFragment.navigator = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
			// The view-model factory is built fresh from three providers instead of being taken
			// from a single provider.
			inviteColleaguesFragment.viewModelFactory = new ContactsViewModelFactory((CeloApiService) notificationReceiverComponent.apiServiceProvider.get(), (NetworkStatusInteractor) notificationReceiverComponent.networkStatusInteractorProvider.get(), (FlagHolder) notificationReceiverComponent.flagHolderProvider.get());
		}
	}

	public final void ensureComponentManager() {
		// Only the first call creates the wrapper and reads the flag; later calls keep both, even
		// if super.getContext changes.
		if (this.contextWrapper == null) {
			this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Before attach the superclass has no context. Unless the flag was already recorded as
		// true, null is returned instead of building a wrapper.
		if (super.getContext() == null && !this.contextChecked) {
			return null;
		}
		ensureComponentManager();
		return this.contextWrapper;
	}

	@Override
	public final void onAttach(Context context) {
		// Super runs first so that super.getContext is non-null when the wrapper is built.
		super.onAttach(context);
		ensureComponentManager();
		injectOnce();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater into a wrapped context means views inflated through this fragment
		// see the Hilt context.
		return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper wrapper = this.contextWrapper;
		// Throws IllegalStateException if a wrapper already exists for a different activity.
		// Re-attaching to the same activity passes the check.
		Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		injectOnce();
	}
}
