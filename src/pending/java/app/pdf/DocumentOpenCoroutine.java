package app.pdf;

import app.flow.MessageItemBinding;

import app.util4.R2_2;

import H5.j_2;

import app.consent.state.ViewState;
import app.consent.state.ViewStateError;

import com.radaee.pdf.Document;
import com.radaee.view.PDFViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.library.media.BrokenFileException;

public final class DocumentOpenCoroutine extends ub.i_2 implements Function2
{

  public Object state;
  public final PDFEditorFragment fragment;

  public DocumentOpenCoroutine( PDFEditorFragment thisRef, sb.e_2 completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public sb.e_2 g( Object value, sb.e_2 completion )
  {
    DocumentOpenCoroutine continuation_ = new DocumentOpenCoroutine( fragment, completion );
    // The state arrives per invocation and is stored on this instance.
    continuation_.state = value;
    return continuation_;
  }

  @Override
  public Object invoke( Object value, Object completion )
  {
    DocumentOpenCoroutine coroutine = (DocumentOpenCoroutine)g( (ViewState)value, (sb.e_2)completion );
    Unit unit = Unit.a;
    coroutine.j( unit );
    return unit;
  }

  @Override
  public Object j( Object result )
  {
    tb.a_2 coroutineSuspended = tb.a_2.COROUTINE_SUSPENDED;
    R2_2.n( result );
    ViewState currentState = (ViewState)state;

    // Only a loaded document or an error is handled; any other state does nothing.
    if( currentState instanceof ConsentEditorDocumentState )
    {
      Document document = ( (ConsentEditorDocumentState)currentState ).document;
      MessageItemBinding myDataBinding = fragment.fragmentDataBinding;

      if( myDataBinding != null )
      {
        PDFViewPager pdfPageView = (PDFViewPager)myDataBinding.pdfViewPager;
        // Opens the document from the state, not the view model's copy.
        pdfPageView.PDFOpen( document, 1 );
      }
      else
      {
        j_2.x( "fragmentDataBinding" );
        throw null;
      }
    }
    else if( currentState instanceof ViewStateError )
    {
      Throwable it = ( (ViewStateError)currentState ).throwable;
      // A BrokenFileException or a null throwable gives a null message; otherwise its own message
      // is shown.
      String message = ( !( it instanceof BrokenFileException ) && it != null ) ? it.getMessage() : null;
      fragment.showError( message, false );
    }

    return Unit.a;
  }
}
