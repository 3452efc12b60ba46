package app.pdf;

import A5.x_2;

import videocall.BaseFragment;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * Injection base of {@link PDFEditorFragment}: wraps the context for the fragment component and
 * injects the dependencies once.
 */
public abstract class Hilt_PDFEditorFragment extends BaseFragment
{

  public dagger.hilt.android.internal.managers.l_2 componentContext;
  public boolean disableGetContextFix;
  public boolean injected = false;

  @Override
  public final void inject()
  {
    // Both onAttach overloads call this; the flag makes every call after the first do nothing.
    if( !injected )
    {
      injected = true;
      PDFEditorFragmentInjector injector = (PDFEditorFragmentInjector)c();
      BaseFragment fragment = (PDFEditorFragment)this;
      // Each dependency comes from the singleton component's provider, not the fragment component.
      SingletonComponentImpl singletonComponent = ( (FragmentComponentImpl)injector ).singletonComponent;
      fragment.flagHolder = (FlagHolder)singletonComponent.flagHolderProvider.get();
      fragment.loginStatusRepository = (LoginStatusRepository)singletonComponent.loginStatusRepositoryProvider.get();
      fragment.activityRouter = (ActivityRouter)singletonComponent.activityRouterProvider.get();
    }
  }

  public final void initializeComponentContext()
  {
    // Created once, on the first attach; later calls reuse it.
    if( componentContext == null )
    {
      Context context = super.getContext();
      componentContext = new dagger.hilt.android.internal.managers.l_2( context, this );
      // Decided from the base context at creation and never recomputed.
      disableGetContextFix = x_2.y0( super.getContext() );
    }
  }

  @Override
  public final Context getContext()
  {
    // Without a base context this returns null, unless the flag set at creation says otherwise.
    if( super.getContext() == null && !disableGetContextFix )
    {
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
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater( Bundle bundle )
  {
    LayoutInflater inflater = super.onGetLayoutInflater( bundle );
    // A new clone for every call, built around the inflater and this fragment.
    return inflater.cloneInContext( new dagger.hilt.android.internal.managers.l_2( inflater, this ) );
  }

  @Override
  public final void onAttach( Activity activity )
  {
    super.onAttach( activity );
    dagger.hilt.android.internal.managers.l_2 context = componentContext;
    // Passes on the first attach, when no component context exists yet.
    x_2.N( context == null || dagger.hilt.android.internal.managers.g_2.b( context ) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
    initializeComponentContext();
    inject();
  }

}
