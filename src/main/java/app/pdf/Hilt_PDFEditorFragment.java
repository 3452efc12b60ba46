/*
 * Base class of the PDF editor fragment that handles its dependency injection. Each onAttach
 * overload first builds the component context wrapper, then calls injectOnce, which fills three
 * fields of the fragment from the app's singleton component. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so inflated views and lookups reach the fragment component.
 */
package app.pdf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

/**
 * Injection base of {@link PDFEditorFragment}: wraps the context for the fragment component and
 * injects the dependencies once.
 */
public abstract class Hilt_PDFEditorFragment extends BaseFragment
{

  /**
   * Built lazily by initializeComponentContext from the base context and kept from then on.
   */
  public android.content.ContextWrapper componentContext;
  /**
   * Read from the platform flag together with componentContext. When it is true, getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean disableGetContextFix;
  public boolean injected = false;

  @Override
  public final void injectOnce()
  {
    if( !injected )
    {
      // Set before the fields are assigned, so a second call from either onAttach overload skips
      // injection.
      injected = true;
      // generatedComponent is cast to AppScope, and each field is filled from a provider on its
      // component.
      AppScope injector = (AppScope)generatedComponent();
      BaseFragment fragment = (PDFEditorFragment)this;
      AppComponent singletonComponent = injector.component;
      fragment.analytics = (FlagHolder)singletonComponent.flagHolderProvider.get();
      fragment.sessionManager = (LoginStatusRepository)singletonComponent.loginStatusRepositoryProvider.get();
      fragment.appVersionWarningRepository = (AppVersionWarningRepository)singletonComponent.activityRouterProvider.get();
    }
  }

  public final void initializeComponentContext()
  {
    // Builds the wrapper only once; later calls keep the first one.
    if( componentContext == null )
    {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper( context, this );
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
    }
  }

  @Override
  public final Context getContext()
  {
    if( super.getContext() == null && !disableGetContextFix )
    {
      // With no base context (the fragment has no host) and the fix active, null is returned
      // instead of the kept wrapper.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach( Context context )
  {
    super.onAttach( context );
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater( Bundle bundle )
  {
    LayoutInflater inflater = super.onGetLayoutInflater( bundle );
    // Each call wraps a new context around the inflater from super and clones the inflater with
    // it.
    return inflater.cloneInContext( FragmentComponentManager.createContextWrapper( inflater, this ) );
  }

  @Override
  public final void onAttach( Activity activity )
  {
    super.onAttach( activity );
    android.content.ContextWrapper context = componentContext;
    // On a first attach componentContext is null; on any later attach the wrapper's activity must
    // be the same activity, or the check fails with this message.
    Preconditions.checkState( context == null || FragmentComponentManager.findActivity( context ) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
    initializeComponentContext();
    injectOnce();
  }

}
