/*
 * Holds a coroutine body, run for each editor state, that reconfigures the PDF editor fragment's
 * ink view, cancel button and save button. The body never suspends, so invoke runs it to
 * completion straight away. A BrowseState hides the ink view and the cancel button and points the
 * save button at a StopEditorClickListener for the form. ConsentEditing shows both views and gives
 * the cancel and save buttons EditorClickListeners with modes 0 and 1. Any other state leaves the
 * views as they are, but the options menu is still invalidated.
 */
package app.pdf;


import android.widget.Button;

import kotlin.ResultKt;

import com.radaee.view.PDFInk;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;


import app.ui.conversation.ConversationScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

/**
 * Runs for each EditorState it is given and reconfigures the ink view, the cancel button and
 * the save button to match. The state field holds the value passed to create.
 */
public final class ConsentUiUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PDFEditorFragment fragment;
    public final ConsentForm form;

    public ConsentUiUpdate(PDFEditorFragment pDFEditorFragment, ConsentForm consentForm,
            Continuation continuation) {
        super(2, continuation);
        this.fragment = pDFEditorFragment;
        this.form = consentForm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsentUiUpdate consentUiUpdate = new ConsentUiUpdate(this.fragment, this.form, continuation);
        consentUiUpdate.state = obj;
        return consentUiUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an EditorState, or the cast throws ClassCastException before
        // the body runs.
        ConsentUiUpdate consentUiUpdate = (ConsentUiUpdate) create((EditorState) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        consentUiUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so no view is touched.
        ResultKt.throwOnFailure(obj);
        EditorState consentUiState = (EditorState) this.state;
        // BrowseState is matched by type, so any instance matches, whatever readOnly flag it
        // carries. ConsentEditing is compared by equality with its single instance.
        boolean z = consentUiState instanceof BrowseState;
        PDFEditorFragment pDFEditorFragment = this.fragment;
        if (z) {
            // The binding is read again before each use. A null binding means the views are not
            // bound, and throwUninitialized is called with the field name; the throw null after it
            // ends the branch either way.
            MessageItemBinding messageItemBinding = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            PDFInk pDFInk = messageItemBinding.pdfInk;
            ConversationScreensKt.requireNotNullConcat(pDFInk, "pdfInk");
            // 8 is View.GONE, so the ink overlay is hidden and takes no layout space while
            // browsing.
            pDFInk.setVisibility(8);
            MessageItemBinding messageItemBinding2 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding2 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            Button button = messageItemBinding2.cancelButton;
            ConversationScreensKt.requireNotNullConcat(button, "cancelButton");
            button.setVisibility(8);
            MessageItemBinding messageItemBinding3 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding3 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            // The save button's label comes from a string resource that differs from the one used
            // in the editing branch.
            messageItemBinding3.saveButton.setText(pDFEditorFragment.getString(
                    2132018919));
            MessageItemBinding messageItemBinding4 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding4 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            // While browsing, the save button's click goes to StopEditorClickListener, which gets
            // both the fragment and the consent form.
            messageItemBinding4.saveButton.setOnClickListener(new StopEditorClickListener(
                    pDFEditorFragment, this.form));
        } else if (ConversationScreensKt.areEqual(consentUiState, ConsentEditing.INSTANCE)) {
            MessageItemBinding messageItemBinding5 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding5 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            PDFInk pDFInk2 = messageItemBinding5.pdfInk;
            ConversationScreensKt.requireNotNullConcat(pDFInk2, "pdfInk");
            // 0 is View.VISIBLE, so the ink overlay is shown for drawing.
            pDFInk2.setVisibility(0);
            MessageItemBinding messageItemBinding6 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding6 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            Button button2 = messageItemBinding6.cancelButton;
            ConversationScreensKt.requireNotNullConcat(button2, "cancelButton");
            button2.setVisibility(0);
            MessageItemBinding messageItemBinding7 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding7 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            // EditorClickListener receives mode 0 for cancel and mode 1 for save, and that mode is
            // all that sets the two handlers apart.
            messageItemBinding7.cancelButton.setOnClickListener(
                    new EditorClickListener(pDFEditorFragment, 0));
            MessageItemBinding messageItemBinding8 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding8 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            messageItemBinding8.saveButton.setText(pDFEditorFragment.getString(
                    2132017557));
            MessageItemBinding messageItemBinding9 = pDFEditorFragment.fragmentDataBinding;
            if (messageItemBinding9 == null) {
                ConversationScreensKt.throwUninitialized("fragmentDataBinding");
                throw null;
            }
            messageItemBinding9.saveButton.setOnClickListener(
                    new EditorClickListener(pDFEditorFragment, 1));
        }
        // The activity's options menu is invalidated and rebuilt for the new state.
        // requireActivity throws if the fragment is no longer attached.
        pDFEditorFragment.requireActivity().invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
