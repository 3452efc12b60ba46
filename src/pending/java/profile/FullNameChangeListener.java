/*
 * Forwards text from the full-name inputs to the fragment's view model. Each instance watches one
 * field, chosen by fieldIndex. On every emitted value it sends a ConversationMapper with the first
 * and last name, taking the changed name from the value and the other name from the matching input
 * in the fragment's binding.
 */
package profile;

import android.support.v4.media.FullNameBinding;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;

import app.flow2.FlowCollector;
import app.ui.conversation.ConversationScreensKt;
import coroutine.context.Continuation;
import nz.co.dravonia.app.ui.profile.FullNameFragment;

public final class FullNameChangeListener implements FlowCollector {
    // 0: first name input changed, otherwise: last name input changed
    public final int fieldIndex;
    public final FullNameFragment fragment;

    public FullNameChangeListener(FullNameFragment fragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    /**
     * Index 0 treats the value as the first name and any other index as the last name. Either way,
     * the event is built with the first name first.
     */
    public final Object onTextChanged(CharSequence value) {
        Unit unit = Unit.INSTANCE;
        int index = this.fieldIndex;
        FullNameFragment fullNameFragment = this.fragment;
        switch (index) {
            case 0:
                {
                    ArchFragmentStore viewModel = fullNameFragment.getViewModel();
                    String string = value.toString();
                    FullNameBinding fullNameBinding = fullNameFragment.binding;
                    // Reading the other field needs the binding, so a null binding stops the
                    // update before any event is sent.
                    if (fullNameBinding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    // String.valueOf turns a null Editable into the four-character text null
                    // rather than failing.
                    String lastName = String.valueOf(((TextInputEditText) fullNameBinding.lastNameInput).getText());
                    viewModel.handleEvent(new ConversationMapper(string, lastName));
                    return unit;
                }
            default:
                {
                    ArchFragmentStore viewModel = fullNameFragment.getViewModel();
                    FullNameBinding fullNameBinding = fullNameFragment.binding;
                    if (fullNameBinding == null) {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                    String firstName = String.valueOf(((TextInputEditText) fullNameBinding.firstNameInput).getText());
                    String string = value.toString();
                    viewModel.handleEvent(new ConversationMapper(firstName, string));
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int index = this.fieldIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                {
                    onTextChanged((CharSequence) value);
                    return unit;
                }
            default:
                {
                    onTextChanged((CharSequence) value);
                    return unit;
                }
        }
    }
}
