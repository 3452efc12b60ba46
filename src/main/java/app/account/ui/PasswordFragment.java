/*
 * Shows the change-password form: it inflates a data-binding layout, binds a lazily created form
 * state and the injected presenter to it, and wires the submit button. The fragment lifecycle sets
 * the order of work. Injection in HiltBaseFragment's onAttach fills presenter before onCreate
 * links the presenter back to this fragment. onCreateView sets binding, and onViewCreated then
 * pushes variables into it. resetForm clears the new and confirm password fields and moves focus
 * back to the password input. Each access to binding or presenter is checked, and if the field is
 * still null the method ends in a throw.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FormBinding;
import app.ui.conversation.ConversationScreensKt;

import navigation.Navigator2;


public final class PasswordFragment extends HiltBaseFragment implements ResourcesProvider {
    /**
     * Assigned in onCreateView. Methods that reach it before then end in throwUninitialized.
     */
    public FormBinding binding;

    /**
     * Filled by HiltBaseFragment.injectOnce during attach. onCreate and onViewCreated both need it
     * to be set.
     */
    public PasswordPresenter presenter;

    public Navigator2 tracker;

    /**
     * getLayoutResId returns this value, -1, boxed as an Integer.
     */
    public final int toolbarId = -1;

    /**
     * Created by EmptyPasswordStateFactory.INSTANCE on the first getFormState call, and the same
     * instance is returned after that, so the binding and resetForm share one state.
     */
    private final kotlin.Lazy formState = kotlin.LazyKt.lazy(EmptyPasswordStateFactory.INSTANCE);

    @Override
    public final Integer getLayoutResId() {
        return this.toolbarId;
    }

    public final void resetForm() {
        PasswordFormState formState = getFormState();
        // Dereferences the state, so a null state fails at this point with NullPointerException.
        formState.getClass();
        formState.newPassword = "";
        // Each field is assigned before its notification, so bound views read the new empty value
        // when they refresh.
        formState.notifyPropertyChanged(23);
        PasswordFormState formState2 = getFormState();
        formState2.getClass();
        formState2.confirmPassword = "";
        formState2.notifyPropertyChanged(3);
        FormBinding binding2 = this.binding;
        if (binding2 != null) {
            // After both fields are cleared, focus goes back to the password input.
            binding2.passwordInput.requestFocus();
        } else {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
    }

    public final PasswordFormState getFormState() {
        return (PasswordFormState) this.formState.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PasswordPresenter passwordPresenter = this.presenter;
        if (passwordPresenter != null) {
            // Gives the presenter its back-reference to this fragment. The presenter must already
            // be injected, which happens in onAttach before onCreate.
            passwordPresenter.view = this;
        } else {
            ConversationScreensKt.throwUninitialized("presenter");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(layoutInflater, "inflater");
        // The view is inflated without attaching it to the container, because the fragment
        // machinery adds the returned root itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, 2131558557, viewGroup, false);
        ConversationScreensKt.requireNotNullConcat(inflate, "inflate(...)");
        FormBinding binding2 = (FormBinding) inflate;
        this.binding = binding2;

        View view = binding2.getRoot();
        ConversationScreensKt.requireNotNullConcat(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ConversationScreensKt.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            // The form state is bound first, then the presenter, through numeric binding variable
            // ids.
            formBinding.setVariable(36, getFormState());
            FormBinding binding2 = this.binding;
            if (binding2 != null) {
                PasswordPresenter passwordPresenter = this.presenter;
                if (passwordPresenter != null) {
                    binding2.setVariable(27, passwordPresenter);
                    FormBinding binding3 = this.binding;
                    if (binding3 != null) {
                        // The start and end padding of emailInput are passed into the binding as
                        // variables, so layout expressions can reuse them.
                        View editText = binding3.emailInput;
                        ConversationScreensKt.requireNotNullConcat(editText, "currentPasswordEditText");
                        FormBinding editTextBinding = this.binding;
                        if (editTextBinding != null) {
                            editTextBinding.setVariable(30, editText.getPaddingStart());
                            FormBinding paddingBinding = this.binding;
                            if (paddingBinding != null) {
                                paddingBinding.setVariable(29, editText.getPaddingEnd());
                                FormBinding binding4 = this.binding;
                                if (binding4 != null) {
                                    // The submit listener gets this fragment, which gives it
                                    // access to the form state and presenter.
                                    binding4.submitButton.setOnClickListener(new SubmitClickListener(this));
                                } else {
                                    ConversationScreensKt.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                ConversationScreensKt.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    ConversationScreensKt.throwUninitialized("presenter");
                    throw null;
                }
            } else {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        } else {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
    }
}
