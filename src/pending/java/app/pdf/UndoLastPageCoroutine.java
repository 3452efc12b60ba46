package app.pdf;

import app.flow.MessageItemBinding;

import Mb.C_2;

import app.util4.R2_2;

import H5.j_2;

import com.radaee.pdf.Document;
import com.radaee.view.PDFInk;
import com.radaee.view.PDFViewPager;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UndoLastPageCoroutine extends ub.i_2 implements Function2
{

  public final PDFEditorFragment fragment;

  public UndoLastPageCoroutine( PDFEditorFragment thisRef, sb.e_2 completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public sb.e_2 g( Object value, sb.e_2 completion )
  {
    return new UndoLastPageCoroutine( fragment, completion );
  }

  @Override
  public Object invoke( Object scope, Object completion )
  {
    UndoLastPageCoroutine coroutine = (UndoLastPageCoroutine)g( (C_2)scope, (sb.e_2)completion );
    Unit unit = Unit.a;
    coroutine.j( unit );
    return unit;
  }

  @Override
  public Object j( Object result )
  {
    tb.a_2 coroutineSuspended = tb.a_2.COROUTINE_SUSPENDED;
    R2_2.n( result );
    int ZERO = PDFEditorFragment.ZERO;
    AnalyticsProvider viewModel = fragment.getViewModel();
    if( viewModel.state.getValue() instanceof ConsentEditorDocumentState )
    {
      ArrayDeque pagesBeingEdited = viewModel.pagesBeingEdited;
      if( pagesBeingEdited.size() > 0 )
      {
        // Takes the most recent page and removes it before applying, so only that page is handled.
        Number page = (Integer)pagesBeingEdited.pollLast();
        if( page != null )
        {
          viewModel.applyPageEdits( page.intValue() );
          Document document = viewModel.document;
          // Saved right away; earlier queued pages stay in the deque.
          document.Save();
        }
      }
    }

    MessageItemBinding binding = fragment.fragmentDataBinding;
    if( binding != null )
    {
      PDFViewPager pdfView = (PDFViewPager)binding.pdfViewPager;
      pdfView.renderSync();
      // The binding is read again, with the same null handling as above.
      MessageItemBinding inkBinding = fragment.fragmentDataBinding;
      if( inkBinding != null )
      {
        PDFInk pdfInk = (PDFInk)inkBinding.pdfInk;
        // The ink view refreshes after the page render.
        pdfInk.refreshInk();
        return Unit.a;
      }

      j_2.x( "fragmentDataBinding" );
      throw null;
    }

    j_2.x( "fragmentDataBinding" );
    throw null;
  }
}
