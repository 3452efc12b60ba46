/*
 * Base fragment that wraps its host context in a Hilt component context and fills
 * ConversationPreviewFragment's fields from the app component. Both onAttach overloads first build
 * the wrapper through ensureComponentManager and then call inject. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one. The wrapper and
 * needsContext are set together, once, and every later call shares them.
 */
package app.conversation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppModule;
import app.inject.AppComponent;
import app.inject.AppScope;
import app.analytics.AnalyticsTracker;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import navigation.IntentNavigator;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class HiltFragment extends BaseConversationFragment {

  /**
   * Guards inject so the providers are read only on the first attach.
   */
  public boolean injected = false;

  // Field injection runs only once, from the singleton component's providers.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The cast to ConversationPreviewFragment means only that subclass can be injected; any
      // other subclass fails here with ClassCastException.
      AppScope appScope = (AppScope) generatedComponent();
      ConversationPreviewFragment fragment = (ConversationPreviewFragment) this;
      AppComponent component = appScope.component;
      fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
      fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
      fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
      fragment.analytics = (AnalyticsTracker) component.flagHolderProvider.get();
      fragment.imageUrlResolver = (Marker) component.markerProvider.get();
      fragment.navigator = (IntentNavigator) component.navigatorProvider.get();
      AppModule.provideAppContext(component.contextModule);
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null. In that case callers get null rather than a wrapper,
    // unless the get-context fix flag has set needsContext.
    if (super.getContext() == null && !needsContext) {
      return null;
    }

    ensureComponentManager();

    return componentContext;
  }

  public android.content.ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; it lets getContext return the
   * wrapper even when there is no base context.
   */
  public boolean needsContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a wrapped context, so they can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      needsContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Hilt Fragments should not be retained and thus we should never see the Activity change.
    {
      dagger.hilt.internal.Preconditions.checkState(
          componentContext == null
              || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
    }
    ensureComponentManager();
    inject();
  }
}
