/*
 * Holds a coroutine body that commits the stroke drawn on the ink overlay to the page now shown,
 * saves the document, redraws, and returns the editor to browsing. It never suspends. The page
 * index comes from the view pager and the Ink from the overlay. Only when the view model's state
 * is a ConsentEditorDocumentState is the annotation added, the document saved and the page index
 * recorded in pagesBeingEdited. The pager is re-rendered and uiState set to a BrowseState in every
 * case.
 */
package app.pdf;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import app.ui.conversation.ConversationScreensKt;

import com.radaee.pdf.Document;
import com.radaee.pdf.Ink;
import com.radaee.pdf.Page;
import com.radaee.view.PDFInk;
import com.radaee.view.PDFViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveInkAnnotation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFEditorFragment fragment;

    public SaveInkAnnotation(PDFEditorFragment pDFEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = pDFEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveInkAnnotation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveInkAnnotation saveInkAnnotation = (SaveInkAnnotation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveInkAnnotation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PDFEditorFragment pDFEditorFragment = this.fragment;
        PdfViewModel viewModel = pDFEditorFragment.getViewModel();
        MessageItemBinding messageItemBinding = pDFEditorFragment.fragmentDataBinding;
        if (messageItemBinding == null) {
            ConversationScreensKt.throwUninitialized("fragmentDataBinding");
            throw null;
        }
        // The pager's current item is used directly as the page number passed to GetPage.
        int currentItem = messageItemBinding.pdfViewPager.getCurrentItem();
        MessageItemBinding messageItemBinding2 = pDFEditorFragment.fragmentDataBinding;
        if (messageItemBinding2 == null) {
            ConversationScreensKt.throwUninitialized("fragmentDataBinding");
            throw null;
        }
        Ink m_ink = messageItemBinding2.pdfInk.getM_ink();
        ConversationScreensKt.requireNotNullConcat(m_ink, "getM_ink(...)");
        // In any other view-model state the document is not written, but the view is still redrawn
        // and the state still switches to browsing.
        if (viewModel.state.getValue() instanceof ConsentEditorDocumentState) {
            Document document = viewModel.document;
            Page GetPage = document.GetPage(currentItem);
            // If GetPage returns null, nothing is added or saved for that page.
            if (GetPage != null) {
                try {
                    GetPage.ObjsStart();
                    GetPage.AddAnnotInk(m_ink);
                    document.Save();
                    viewModel.pagesBeingEdited.add(currentItem);
                } finally {
                    GetPage.Close();
                }
            }
        }
        MessageItemBinding messageItemBinding3 = pDFEditorFragment.fragmentDataBinding;
        if (messageItemBinding3 == null) {
            ConversationScreensKt.throwUninitialized("fragmentDataBinding");
            throw null;
        }
        // The current page is redrawn synchronously so the newly saved annotation shows before the
        // state changes.
        messageItemBinding3.pdfViewPager.renderSync();
        MutableStateFlow mutableStateFlow;
        Object obj2;
        boolean z;
        // compareAndSet fails if another writer changed uiState after it was read, and the loop
        // then retries. The new BrowseState does not depend on the old value, and readOnly is read
        // again on each attempt.
        do {
            mutableStateFlow = pDFEditorFragment.uiState;
            Object value = mutableStateFlow.getValue();
            EditorState consentUiState = (EditorState) value;
            z = pDFEditorFragment.readOnly;
            obj2 = value;
        } while (!mutableStateFlow.compareAndSet(obj2, new BrowseState(z)));
        return Unit.INSTANCE;
    }
}
