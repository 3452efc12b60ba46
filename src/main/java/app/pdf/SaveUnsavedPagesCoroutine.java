/*
 * Coroutine body that flushes pending page edits of the PDF editor and redraws the pager. Pages
 * are flushed only when the view model's state is a document state and pagesBeingEdited is not
 * empty. In that case the edits of every queued page are applied in deque order, the document is
 * saved once, and the queue is emptied. The pager is then rendered synchronously in every case.
 */
package app.pdf;


import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import com.radaee.pdf.Document;
import com.radaee.view.PDFViewPager;

import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveUnsavedPagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object>
{

  public final PDFEditorFragment fragment;

  public SaveUnsavedPagesCoroutine( PDFEditorFragment thisRef, kotlin.coroutines.Continuation completion )
  {
    super( 2, completion );
    fragment = thisRef;
  }

  @Override
  public kotlin.coroutines.Continuation create( Object value, kotlin.coroutines.Continuation completion )
  {
    return new SaveUnsavedPagesCoroutine( fragment, completion );
  }

  @Override
  public Object invoke( Object scope, Object completion )
  {
    SaveUnsavedPagesCoroutine coroutine = (SaveUnsavedPagesCoroutine) create( (CoroutineScope)scope, (kotlin.coroutines.Continuation)completion );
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
      // Deque of page numbers shared with the view model. This coroutine walks it from head to
      // tail and clears it, while the undo coroutine only takes its last entry.
      ArrayDeque pagesBeingEdited = viewModel.pagesBeingEdited;
      if( !pagesBeingEdited.isEmpty() )
      {
        Iterator iterator = pagesBeingEdited.iterator();
        Intrinsics.checkNotNullExpressionValue( iterator, "iterator(...)" );

        while( iterator.hasNext() )
        {
          Object page = iterator.next();
          Intrinsics.checkNotNullExpressionValue( page, "next(...)" );
          // Each boxed entry is passed as an int page index. For example, a deque of [2, 5] gives
          // applyPageEdits(2), then applyPageEdits(5), then a single Save.
          viewModel.applyPageEdits( ( (Number)page ).intValue() );
        }

        Document document = viewModel.document;
        // Save runs once, after all pages are applied, not once per page.
        document.Save();
        // The deque is cleared only after Save returns; if Save throws, the pages stay queued.
        pagesBeingEdited.clear();
      }
    }

    MessageItemBinding fragmentDataBinding = fragment.fragmentDataBinding;
    if( fragmentDataBinding != null )
    {
      PDFViewPager pdfView = fragmentDataBinding.pdfViewPager;
      // renderSync also runs when nothing was saved, for example in a non-document state or with
      // an empty queue.
      pdfView.renderSync();
      return Unit.INSTANCE;
    }
    // No binding: if throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
    Intrinsics.throwUninitializedPropertyAccessException( "fragmentDataBinding" );
    throw null;
  }
}
