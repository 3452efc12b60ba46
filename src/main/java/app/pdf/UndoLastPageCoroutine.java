/*
 * Coroutine body that takes the newest queued page off the PDF view model's edit deque, applies
 * its edits and saves the document. Then it redraws the pager and refreshes the ink view. Nothing
 * is applied or saved unless the state is a document state and the deque holds at least one entry.
 * Both redraw steps run in every case, and each throws if the binding is unset.
 */
package app.pdf;


import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import com.radaee.pdf.Document;
import com.radaee.view.PDFInk;
import com.radaee.view.PDFViewPager;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UndoLastPageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{

  public final PDFEditorFragment fragment;

  public UndoLastPageCoroutine( PDFEditorFragment thisRef, kotlin.coroutines.Continuation completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public kotlin.coroutines.Continuation create( Object value, kotlin.coroutines.Continuation completion )
  {
    return new UndoLastPageCoroutine( fragment, completion );
  }

  @Override
  public Object invoke( Object scope, Object completion )
  {
    UndoLastPageCoroutine coroutine = (UndoLastPageCoroutine) create( (CoroutineScope)scope, (kotlin.coroutines.Continuation)completion );
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend( unit );
    return unit;
  }

  @Override
  public Object invokeSuspend( Object result )
  {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure( result );
    PdfViewModel viewModel = fragment.getViewModel();
    if( viewModel.state.getValue() instanceof ConsentEditorDocumentState )
    {
      ArrayDeque pagesBeingEdited = viewModel.pagesBeingEdited;
      if( pagesBeingEdited.size() > 0 )
      {
        // pollLast removes the tail, which is the newest entry: a deque of [2, 5] becomes [2], and
        // page 5 is applied.
        Number page = (Integer)pagesBeingEdited.pollLast();
        if( page != null )
        {
          // This is the same applyPageEdits the save flush uses, but here it handles one page and
          // saves at once.
          viewModel.applyPageEdits( page.intValue() );
          Document document = viewModel.document;
          document.Save();
        }
      }
    }

    MessageItemBinding binding = fragment.fragmentDataBinding;
    if( binding != null )
    {
      PDFViewPager pdfView = binding.pdfViewPager;
      pdfView.renderSync();
      MessageItemBinding inkBinding = fragment.fragmentDataBinding;
      if( inkBinding != null )
      {
        PDFInk pdfInk = inkBinding.pdfInk;
        // The ink view is refreshed after the pager render, on a second read of the binding.
        pdfInk.refreshInk();
        return Unit.INSTANCE;
      }

      Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
      throw null;
    }

    Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
    throw null;
  }
}
