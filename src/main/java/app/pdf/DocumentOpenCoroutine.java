/*
 * Coroutine body that reacts to one view state emitted for the PDF editor fragment. create builds
 * a fresh instance for the same fragment and stores the emitted value in state; invoke runs
 * invokeSuspend on it once with Unit. A document state opens its document in the fragment's pager,
 * an error state shows a message, and any other state is ignored.
 */
package app.pdf;


import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.consent.state.ViewState;
import app.consent.state.ViewStateError;

import com.radaee.pdf.Document;
import com.radaee.view.PDFViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.library.media.BrokenFileException;

public final class DocumentOpenCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{

  /**
   * The emitted ViewState, set by create and read once by invokeSuspend.
   */
  public Object state;
  public final PDFEditorFragment fragment;

  public DocumentOpenCoroutine( PDFEditorFragment thisRef, kotlin.coroutines.Continuation completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public kotlin.coroutines.Continuation create( Object value, kotlin.coroutines.Continuation completion )
  {
    DocumentOpenCoroutine continuation_ = new DocumentOpenCoroutine( fragment, completion );
    continuation_.state = value;
    return continuation_;
  }

  @Override
  public Object invoke( Object value, Object completion )
  {
    // Each call works on a new instance, so the state held by this instance is left untouched.
    DocumentOpenCoroutine coroutine = (DocumentOpenCoroutine) create( (ViewState)value, (kotlin.coroutines.Continuation)completion );
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend( unit );
    return unit;
  }

  @Override
  public Object invokeSuspend( Object result )
  {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if result carries a failure, before any view is touched.
    ResultKt.throwOnFailure( result );
    ViewState currentState = (ViewState)state;

    if( currentState instanceof ConsentEditorDocumentState )
    {
      Document document = ( (ConsentEditorDocumentState)currentState ).document;
      MessageItemBinding myDataBinding = fragment.fragmentDataBinding;

      if( myDataBinding != null )
      {
        PDFViewPager pdfPageView = myDataBinding.pdfViewPager;
        pdfPageView.PDFOpen( document, 1 );
      }
      else
      {
        // When fragmentDataBinding is unset, this throws UninitializedPropertyAccessException
        // naming it; the throw null after it only ends the branch.
        Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
        throw null;
      }
    }
    else if( currentState instanceof ViewStateError )
    {
      Throwable it = ( (ViewStateError)currentState ).throwable;
      // A BrokenFileException or a null throwable gives a null message; any other throwable passes
      // its getMessage to showError.
      String message = ( !( it instanceof BrokenFileException ) && it != null ) ? it.getMessage() : null;
      fragment.showError( message, false );
    }

    return Unit.INSTANCE;
  }
}
