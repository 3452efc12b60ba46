/*
 * Binds the sign-in state to a form with two text inputs, two buttons and a loading bar, and uses
 * onIndexChanged, the callback handed to the save button's click listener, to open
 * ForgotPasswordActivity. setState registers the SignInViewModel at observation slot 0; its
 * property changes come back through onFieldChange as dirty bits, and executeBindings uses those
 * bits to pick which views to update. The rememberMe flag switches the form between an editable
 * state and a loading state, while username and password are pushed into the two inputs. The
 * presenter set through setVariable is not drawn and is read only when the click callback runs.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import nz.co.dravonia.app.generated.callback.OnClickListener;
import com.google.android.material.textfield.TextInputEditText;

import adapters.CursorUtil;
import app.ui.conversation.ConversationScreensKt;
import app.ui.signin.SignInFragment;
import app.ui.signin.SignInPresenter;
import app.ui.signin.SignInViewModel;
import app.util2.OnIndexChangedListener;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.welcome.forgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordBinding extends EditProfileBinding implements OnIndexChangedListener {
    public static final SparseIntArray viewIdMap;
    /**
     * Text watchers given to the two inputs on a full rebind; their ids 10 and 26 equal the
     * property ids that onFieldChange maps to the username and password bits.
     */
    public final SignInFieldListener emailChangedListener;
    public final SignInFieldListener nameChangedListener;
    /**
     * Bits: 1 state object, 2 presenter, 4 rememberMe, 8 username, 16 password, 32 full rebind.
     */
    public long dirtyFlags;
    public final OnClickListener forgotPasswordClickListener;

    public ForgotPasswordBinding(View view) {
        // Fourteen slots; viewIdMap fills 6 to 13, and the constructor reads slots 0 to 5 plus 7,
        // 8, 9 and 13.
        this(view, mapBindings(null, view, 14, null, viewIdMap));
    }

    private ForgotPasswordBinding(View view, Object[] bindings) {
        super((Object) null, view, (ImageView) bindings[8], (TextInputEditText) bindings[1], (MaterialButton) bindings[4], (ConstraintLayout) bindings[9], (ImageView) bindings[7], (TextView) bindings[13], (TextInputEditText) bindings[2], (ProgressBar) bindings[5], (Button) bindings[3]);
        this.emailChangedListener = new SignInFieldListener(this, 10);
        this.nameChangedListener = new SignInFieldListener(this, 26);
        // All bits start set until invalidateAll replaces them with the full-rebind bit 32.
        this.dirtyFlags = -1;
        this.emailInput.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        ((ScrollView) bindings[0]).setTag((Object) null);
        this.nameInput.setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        setRootTag(view);
        this.forgotPasswordClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.email_input_container, 6);
        sparseIntArray.put(R.id.logo_image, 7);
        sparseIntArray.put(R.id.forgotButton2, 8);
        sparseIntArray.put(R.id.form_layout, 9);
        sparseIntArray.put(R.id.email_add_title, 10);
        sparseIntArray.put(R.id.headerDescription, 11);
        sparseIntArray.put(R.id.done_button, 12);
        sparseIntArray.put(R.id.headerTitle, 13);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInViewModel state3 = this.uiState;
        boolean state2 = false;
        int formVisibility = 0;
        int loadingVisibility = 0;
        String username = null;
        String password = null;
        // Mask 61 is every bit except the presenter's, which no view reads.
        if ((61 & dirty) != 0) {
            // Mask 37 (state, rememberMe, full): with rememberMe true the inputs are disabled,
            // save and cancel are hidden with 8 (GONE) and the loading bar is shown with 0
            // (VISIBLE); false reverses each of these.
            if ((dirty & 37) != 0) {
                boolean state0 = false;
                // A null state reads as rememberMe false and leaves username and password null.
                if (state3 != null) {
                    state0 = state3.rememberMe;
                }
                if ((dirty & 37) != 0) {
                    if (state0) {
                        dirty |= 640;
                    } else {
                        dirty |= 320;
                    }
                }
                state2 = !state0;
                formVisibility = state0 ? 8 : 0;
                loadingVisibility = state0 ? 0 : 8;
            }
            // Username feeds the first input and password the second, each only when its own bit,
            // the state bit or the full bit is set.
            if ((dirty & 41) != 0 && state3 != null) {
                username = state3.username;
            }
            if ((dirty & 49) != 0 && state3 != null) {
                password = state3.password;
            }
        }
        if ((dirty & 37) != 0) {
            this.emailInput.setEnabled(state2);
            this.saveButton.setVisibility(formVisibility);
            this.nameInput.setEnabled(state2);
            this.loadingBar.setVisibility(loadingVisibility);
            this.cancelButton.setVisibility(formVisibility);
        }
        if ((dirty & 41) != 0) {
            CursorUtil.setText(this.emailInput, username);
        }
        // Watchers and the save click listener are attached only on a full rebind, since these
        // objects are fixed for the binding's lifetime.
        if ((32 & dirty) != 0) {
            CursorUtil.setTextWatcher(this.emailInput, null, this.emailChangedListener);
            this.saveButton.setOnClickListener(this.forgotPasswordClickListener);
            CursorUtil.setTextWatcher(this.nameInput, null, this.nameChangedListener);
        }
        if ((dirty & 49) != 0) {
            CursorUtil.setText(this.nameInput, password);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit only; 32 is part of masks 37, 41 and 49, so the next pass updates
            // every view.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            // The presenter is only stored for onIndexChanged; its bit 2 matches no mask in
            // executeBindings.
            this.viewModel = (SignInPresenter) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (36 == variableId) {
            setState((SignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setState(SignInViewModel SignInViewModel) {
        // Moves observation slot 0 to the new state object, so the old object's changes stop
        // reaching onFieldChange.
        updateRegistration(0, SignInViewModel);
        this.uiState = SignInViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    // The first parameter is the observable's slot (0: the state), the last its changed BR property.
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Example: a username change (property 10) sets bit 8, so only the first input's text is
        // set again; property 21 sets bit 4 for rememberMe, 26 sets bit 16 for password, and 0
        // marks the whole state.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 26) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void onIndexChanged(int flags) {
        // The flags argument is ignored; with no presenter the click does nothing.
        SignInPresenter presenter2 = this.viewModel;
        if (presenter2 != null) {
            // The presenter's view must be a SignInFragment, otherwise the cast fails.
            SignInFragment signInFragment = (SignInFragment) presenter2.getView();
            if (signInFragment.navigator != null) {
                // The intent is built from the fragment's own context and started from it
                // directly; the navigator field only has to be set.
                Context requireContext = signInFragment.requireContext();
                ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
                Intent intent = new Intent(requireContext, ForgotPasswordActivity.class);
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
                requireContext.startActivity(intent);
                return;
            }
            // A missing navigator is reported by name and the method then throws, so no activity
            // starts.
            ConversationScreensKt.throwUninitialized("navigator");
            throw null;
        }
    }
}
