/*
 * Binds a ten-view password form to a PasswordFormState, an optional PasswordPresenter and two
 * Integer padding values. Setters and observed state fields OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then writes
 * only the views whose masks intersect them. Bit 2048, set by invalidateAll, is part of every mask
 * and is the only bit that attaches the input and click listeners, so the constructor calls
 * invalidateAll only after every view and listener is assigned. Text edits reach the presenter
 * held in textListener through onTextChanged, and onIndexChanged starts ForgotPasswordActivity.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.account.ui.PasswordFormState;
import app.account.ui.PasswordFragment;
import app.account.ui.PasswordPresenter;
import app.ui.conversation.ConversationScreensKt;
import app.util2.ClickHandler;
import app.util2.IndexedItem;
import app.util2.OnIndexChangedListener;
import bindings.TextBindingAdapters;
import nz.co.dravonia.app.generated.callback.OnClickListener;

import nz.co.dravonia.app.ui.welcome.forgotPassword.ForgotPasswordActivity;

/**
 * Both callback interfaces are implemented here, and each listener built in the constructor is
 * given this object and a numeric id.
 */
public final class ForgotPasswordBinding2 extends FormBinding implements OnIndexChangedListener, ClickHandler {
    /**
     * Watcher ids 6, 3 and 23 equal the state field ids of the text that each watched input shows:
     * currentPassword, confirmPassword and newPassword.
     */
    public final PasswordFieldListener passwordWatcher;
    public final PasswordFieldListener emailWatcher;
    public final PasswordFieldListener codeWatcher;
    /**
     * Bit layout: 1 is uiState, 2 minLength, 4 maxLength and 8 navigator; 16, 32, 64, 128, 256,
     * 512 and 1024 are state fields 7, 21, 6, 24, 23, 3 and 1; 2048 is a full rebind. The field is
     * read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final EditText emailInput2;
    public final TextView descriptionText;
    public final TextView forgotPasswordLink;
    public final IndexedItem submitListener;
    public final IndexedItem emailListener;
    public final OnClickListener forgotPasswordClickListener;
    public final IndexedItem resendListener;

    public ForgotPasswordBinding2(View view) {
        // Maps the ten views by their layout index, 0 to 9, and the private constructor casts each
        // slot to its known type.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, null));
    }

    private ForgotPasswordBinding2(View view, Object[] bindings) {
        // Slots 7, 2, 4 and 9 (the button, two edit texts and the progress bar) go to the
        // superclass, whose view fields are used below; the other slots are kept here.
        super(null, view, (Button) bindings[7], (EditText) bindings[2], (EditText) bindings[4], (ProgressBar) bindings[9]);
        this.passwordWatcher = new PasswordFieldListener(this, 6);
        this.emailWatcher = new PasswordFieldListener(this, 3);
        this.codeWatcher = new PasswordFieldListener(this, 23);
        // -1 sets every bit, so hasPendingBindings reports work from the start; invalidateAll at
        // the end then replaces the value with 2048.
        this.dirtyFlags = -1L;

        // Clears each mapped view's tag once the lookup is done; setRootTag then ties the root
        // view to this binding.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.emailInput2 = (EditText) bindings[5];
        this.emailInput2.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.forgotPasswordLink = (TextView) bindings[8];
        this.forgotPasswordLink.setTag(null);

        this.passwordInput.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // The listeners must exist before invalidateAll, because the 2048 pass attaches them to
        // the three inputs and the link.
        this.submitListener = new IndexedItem(this, 3);
        this.emailListener = new IndexedItem(this, 1);
        this.forgotPasswordClickListener = new OnClickListener(this, 4);
        this.resendListener = new IndexedItem(this, 2);
        // Schedules the first full pass, which writes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * The index is ignored, so every callback routed here does the same thing: it opens
     * ForgotPasswordActivity from the presenter's fragment. Nothing happens when no presenter is
     * set or the fragment has no context.
     */
    @Override
    public final void onIndexChanged(int i) {
        PasswordPresenter navigator = this.textListener;
        if (navigator != null) {
            PasswordFragment passwordFragment = (PasswordFragment) navigator.getView();
            Context context2 = passwordFragment.getContext();
            if (context2 != null) {
                // An unset tracker ends the call with an exception, either from the helper or from
                // the throw null after it, so no activity starts.
                if (passwordFragment.tracker == null) {
                    ConversationScreensKt.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                Intent intent = new Intent(context2, ForgotPasswordActivity.class);
                // NEW_TASK lets startActivity succeed even when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context2.startActivity(intent);
            }
        }
    }

    /** An edit of one of the three fields (the state already holds it): the presenter checks the form again. */
    @Override
    public final void onTextChanged(int index, CharSequence text) {
        // With no presenter the edit is dropped. The index is not read, so all three watchers
        // trigger the same onPasswordChanged call with the new text.
        PasswordPresenter presenter = this.textListener;
        if (presenter != null) {
            presenter.onPasswordChanged(String.valueOf(text));
        }
    }

    /**
     * Views are written only for masks that hit the snapshot. Each mask is the view's own input
     * bit, plus bit 1 where it reads uiState, plus 2048.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so any bit set while this
            // pass runs stays set for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer marginStart = this.minLength;
        Integer marginEnd = this.maxLength;
        PasswordFormState uiState = this.actionListener;
        // Each padding falls back to 0 when its bit is clear or its Integer is null, so a null
        // margin writes a padding of 0.
        int paddingStart = (dirty & 2050L) != 0L && marginStart != null ? marginStart.intValue() : 0;
        int paddingEnd = (dirty & 2052L) != 0L && marginEnd != null ? marginEnd.intValue() : 0;
        String emailError = null;
        int visibility;
        boolean isEnabled;
        String currentPassword;
        boolean isValid;
        int loadingVisibility;
        String newPassword;
        String confirmPassword;
        boolean passwordErrorEnabled;
        String passwordError;
        boolean emailErrorEnabled;
        // 4081 is the OR of bit 1, the seven state field bits and 2048. When none of these is set,
        // every state-derived value keeps its default, and the guarded writes below skip those
        // views anyway.
        if ((dirty & 4081L) != 0L) {
            long busyDirty = dirty & 2081L;
            if (busyDirty != 0L) {
                // A null state counts as not busy: the submit button is visible (0 is
                // View.VISIBLE), the progress bar is gone (8 is View.GONE) and the inputs are
                // enabled.
                boolean isBusy = uiState != null ? uiState.isBusy : false;
                if (busyDirty != 0L) {
                    dirty |= isBusy ? 40960L : 20480L;
                }
                loadingVisibility = isBusy ? 8 : 0;
                visibility = isBusy ? 0 : 8;
                isEnabled = !isBusy;
            } else {
                visibility = 0;
                isEnabled = false;
                loadingVisibility = 0;
            }
            if ((dirty & 2177L) != 0L) {
                if (uiState != null) {
                    passwordError = uiState.errorMessage;
                } else {
                    passwordError = null;
                }
                // The error is shown unless the message is the empty string; a null message,
                // including one from a null state, leaves it on.
                passwordErrorEnabled = !(passwordError != null ? passwordError.isEmpty() : false);
            } else {
                passwordError = null;
                passwordErrorEnabled = false;
            }
            // Each text comes from the state only when its own bit, bit 1 or 2048 is set and a
            // state exists; otherwise it is null.
            if ((dirty & 2561L) != 0L && uiState != null) {
                confirmPassword = uiState.confirmPassword;
            } else {
                confirmPassword = null;
            }
            currentPassword = (dirty & 2113L) != 0L && uiState != null ? uiState.currentPassword : null;
            isValid = (dirty & 3073L) != 0L && uiState != null ? uiState.isValid : false;
            if ((dirty & 2305L) != 0L && uiState != null) {
                newPassword = uiState.newPassword;
            } else {
                newPassword = null;
            }
            if ((dirty & 2065L) != 0L) {
                if (uiState != null) {
                    // The email layout's error text is the state's email field, and it follows the
                    // same on-unless-empty rule as the password error.
                    emailError = uiState.email;
                }
                emailErrorEnabled = !(emailError != null ? emailError.isEmpty() : false);
            } else {
                emailError = null;
                emailErrorEnabled = false;
            }
        } else {
            emailError = null;
            newPassword = null;
            confirmPassword = null;
            currentPassword = null;
            passwordError = null;
            emailErrorEnabled = false;
            visibility = 0;
            isEnabled = false;
            passwordErrorEnabled = false;
            isValid = false;
            loadingVisibility = 0;
        }
        if ((dirty & 3073L) != 0L) {
            this.submitButton.setEnabled(isValid);
        }
        if ((dirty & 2050L) != 0L) {
            View view = this.submitButton;
            float start = paddingStart;
            // Example: a start value of -1 gives (int)(-0.5f) = 0, so the fallback picks -1, while
            // a value of 3 gives 3.
            int pd = (int) (start + 0.5f);
            // Rounds like a pixel size: a non-zero value never becomes zero.
            int padding = pd != 0 ? pd : start == 0.0f ? 0 : start > 0.0f ? 1 : -1;
            // Only the start side changes: the other three paddings are read back and kept. The
            // same value then goes to descriptionText.
            view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
            View view2 = this.descriptionText;
            view2.setPaddingRelative(padding, view2.getPaddingTop(), view2.getPaddingEnd(), view2.getPaddingBottom());
        }
        if ((dirty & 2052L) != 0L) {
            View view3 = this.submitButton;
            float end = paddingEnd;
            int pe = (int) (end + 0.5f);
            // The end value uses the same rounding and is applied to both views, with their other
            // sides kept.
            int request = pe != 0 ? pe : end == 0.0f ? 0 : end > 0.0f ? 1 : -1;
            view3.setPaddingRelative(view3.getPaddingStart(), view3.getPaddingTop(), request, view3.getPaddingBottom());
            View view4 = this.descriptionText;
            view4.setPaddingRelative(view4.getPaddingStart(), view4.getPaddingTop(), request, view4.getPaddingBottom());
        }
        // Busy and idle swap the submit button with the progress bar and disable or enable all
        // three inputs together.
        if ((dirty & 2081L) != 0L) {
            this.submitButton.setVisibility(loadingVisibility);
            this.emailInput.setEnabled(isEnabled);
            this.emailInput2.setEnabled(isEnabled);
            this.passwordInput.setEnabled(isEnabled);
            this.progressBar.setVisibility(visibility);
        }
        if ((dirty & 2113L) != 0L) {
            TextBindingAdapters.setText(this.emailInput, currentPassword);
        }
        // Only a full rebind attaches the input callbacks and the link's click listener, so state
        // updates never re-attach them.
        if ((dirty & 2048L) != 0L) {
            TextBindingAdapters.bindInput(this.emailInput, this.emailListener, this.passwordWatcher);
            TextBindingAdapters.bindInput(this.emailInput2, this.submitListener, this.emailWatcher);
            this.forgotPasswordLink.setOnClickListener(this.forgotPasswordClickListener);
            TextBindingAdapters.bindInput(this.passwordInput, this.resendListener, this.codeWatcher);
        }
        if ((dirty & 2065L) != 0L) {
            this.emailLayout.setError(emailError);
            this.emailLayout.setErrorEnabled(emailErrorEnabled);
        }
        if ((dirty & 2177L) != 0L) {
            this.passwordLayout.setError(passwordError);
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
        }
        if ((dirty & 2561L) != 0L) {
            TextBindingAdapters.setText(this.emailInput2, confirmPassword);
        }
        if ((dirty & 2305L) != 0L) {
            TextBindingAdapters.setText(this.passwordInput, newPassword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 8 from setNavigator, which no view mask
            // tests.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 2048 is in every mask and so covers
            // all other bits.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the only slot registered (by setUiState), so changes from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChange((PasswordFormState) obj, fieldId);
    }

    private boolean onFieldChange(PasswordFormState passwordFormState, int i) {
        // Field id 0 means the whole state changed and sets bit 1, which every state mask
        // includes. Ids that are not listed return false, so no rebind is requested.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 7) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 6) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 24) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i == 23) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (i == 3) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable ids: 30 is minLength, 29 is maxLength via setMarginEnd, 27 is the presenter and
        // 36 is the state. Any other id returns false, which tells the caller the id is not bound
        // here.
        if (30 == variableId) {
            // minLength is set inline, with the same bit, notify and rebind steps a setter would
            // use.
            this.minLength = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(30);
            requestRebind();
        } else if (29 == variableId) {
            setMarginEnd((Integer) value);
        } else if (27 == variableId) {
            setNavigator((PasswordPresenter) value);
        } else if (36 != variableId) {
            return false;
        } else {
            setUiState((PasswordFormState) value);
        }
        return true;
    }

    /**
     * Stores the presenter that the text and index callbacks read when they fire. Its bit 8
     * triggers no view writes.
     */
    public final void setNavigator(PasswordPresenter passwordPresenter) {
        this.textListener = passwordPresenter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * The value is stored in maxLength, and bit 4 then updates the end padding of the submit
     * button and description text.
     */
    public final void setMarginEnd(Integer num) {
        this.maxLength = num;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    public final void setUiState(PasswordFormState passwordFormState) {
        // Registers the new state in observer slot 0 before storing it, so its field changes reach
        // onFieldChange; any previous state in that slot is replaced.
        updateRegistration(0, passwordFormState);
        this.actionListener = passwordFormState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
}
