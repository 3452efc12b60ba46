package app.pdf;

import app.flow.MessageItemBinding;

import Mb.C_2;

import app.util4.R2_2;

import H5.j_2;

import com.radaee.pdf.Document;
import com.radaee.view.PDFViewPager;

import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveUnsavedPagesCoroutine extends ub.i_2 implements Function2
{

  public final PDFEditorFragment fragment;

  public SaveUnsavedPagesCoroutine( PDFEditorFragment thisRef, sb.e_2 completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public sb.e_2 g( Object value, sb.e_2 completion )
  {
    return new SaveUnsavedPagesCoroutine( fragment, completion );
  }

  @Override
  public Object invoke( Object scope, Object completion )
  {
    // Builds a fresh coroutine per call and runs it at once; always returns Unit.
    SaveUnsavedPagesCoroutine coroutine = (SaveUnsavedPagesCoroutine)g( (C_2)scope, (sb.e_2)completion );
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
    // Edits are applied only while a document is loaded.
    if( viewModel.state.getValue() instanceof ConsentEditorDocumentState )
    {
      ArrayDeque pagesBeingEdited = viewModel.pagesBeingEdited;
      if( !pagesBeingEdited.isEmpty() )
      {
        Iterator iterator = pagesBeingEdited.iterator();
        j_2.k( iterator, "iterator(...)" );

        while( iterator.hasNext() )
        {
          Object page = iterator.next();
          j_2.k( page, "next(...)" );
          // Applies every queued page in deque order, then saves once.
          viewModel.applyPageEdits( ( (Number)page ).intValue() );
        }

        Document document = viewModel.document;
        document.Save();
        // Cleared only after Save returns; if it throws, the pages stay queued.
        pagesBeingEdited.clear();
      }
    }

    MessageItemBinding fragmentDataBinding = fragment.fragmentDataBinding;
    if( fragmentDataBinding != null )
    {
      PDFViewPager pdfView = (PDFViewPager)fragmentDataBinding.pdfViewPager;
      // Renders even when no document was loaded or nothing was queued.
      pdfView.renderSync();
      return Unit.a;
    }
    // No binding: if j_2.x returns, throw null raises a NullPointerException.
    j_2.x( "fragmentDataBinding" );
    throw null;
  }
}
