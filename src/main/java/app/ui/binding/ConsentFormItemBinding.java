/*
 * Binds one consent-form row: the row background follows whether the bound ConsentObservable is
 * agreed, the nested ConsentItemBinding receives the same item and the RecyclerView view holder,
 * and the row and its image view carry click listeners. Setters and onFieldChange only OR bits
 * into dirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * under the lock and touches only the views whose masks are hit. Clicks come back through
 * onIndexChanged, which reads the picker state, view holder and item last set and forwards them to
 * ConsentFormListFragment. The picker state has to be a ConsentFormListFragment for either click
 * branch to run without a cast failure.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import app.consent.ConsentFormPickerState;
import app.consent.ConsentObservable;
import app.ui.base.ConsentFormListFragment;
import app.ui.base.ConsentFormPickerView;
import app.ui.conversation.ConversationScreensKt;
import app.util2.OnIndexChangedListener;
import navigation.IntentNavigator;
import nz.co.dravonia.app.generated.callback.OnClickListener;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity;
import videocall.BaseActivity;

public final class ConsentFormItemBinding extends ConsentFormItemBindingBase implements OnIndexChangedListener {
    /**
     * Marks binding slot 2 as an included list_item_consent_form layout; the constructor reads
     * that slot as the nested ConsentItemBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final ConsentItemBinding cons;
    public final LinearLayout container;
    /**
     * Pending-change bits, read and reset together in executeBindings; every access holds the
     * instance lock so a bit set during a rebind is not lost between the read and the reset.
     */
    public long dirtyFlags;
    /**
     * Built with id 2, matching the edit branch of onIndexChanged; attached to the image view on a
     * full rebind.
     */
    public final OnClickListener editClickListener;
    /**
     * Built with id 1, matching the select branch of onIndexChanged; attached to the whole row
     * container.
     */
    public final OnClickListener selectClickListener;

    public ConsentFormItemBinding(View view) {
        // mapBindings collects three slots: 0 the row container, 1 the image view handed to the
        // base class, 2 the included item binding.
        this(view, ViewDataBinding.mapBindings(null, view, 3, includedLayouts, null));
    }

    private ConsentFormItemBinding(View view, Object[] bindings) {
        super((Object) null, view, (ImageView) bindings[1]);
        // All bits start set until invalidateAll below narrows them to the full-rebind bit.
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.cons = (ConsentItemBinding) bindings[2];
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.cons);
        this.imageView.setTag((Object) null);
        setRootTag(view);
        this.editClickListener = new OnClickListener(this, 2);
        this.selectClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        includedLayouts = new IncludedLayouts(new int[]{2}, new int[]{2131558698}, new String[]{"list_item_consent_form"});
    }

    // Dirty bits: 1 item, 2 state, 4 view holder, 8 item field 16, 16 full rebind.
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.ViewHolder holder = this.viewHolder;
        ConsentObservable data = this.observable;
        int isAgreed = 0;
        // Mask 25 is item, item field 16 and full rebind; for example a field-16 change alone sets
        // bit 8, so only the background is recomputed and the nested binding keeps its item.
        if ((dirty & 25) != 0) {
            // A null item counts as not agreed.
            boolean agreed = data != null ? data.agreed : false;
            if ((dirty & 25) != 0) {
                if (agreed) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            if (agreed) {
                // Agreed rows take one color resource and other rows a different one, resolved
                // from the container's context on each pass.
                isAgreed = this.container.getContext().getColor(2131100630);
            } else {
                isAgreed = this.container.getContext().getColor(17170445);
            }
        }
        long dirty2 = 25 & dirty;
        int i = isAgreed;
        if (dirty2 != 0) {
            this.container.setBackground(new ColorDrawable(i));
        }
        // Mask 20 (view holder or full rebind) passes the holder down to the nested binding.
        if ((20 & dirty) != 0) {
            this.cons.bindViewHolder(holder);
        }
        // Mask 17 is a new item or a full rebind; a field change on the same item does not set it
        // again.
        if ((dirty & 17) != 0) {
            this.cons.setItem(data);
        }
        // Listeners are attached only on a full rebind because the listener objects are fixed for
        // the binding's lifetime.
        if ((16 & dirty) != 0) {
            this.container.setOnClickListener(this.selectClickListener);
            this.imageView.setOnClickListener(this.editClickListener);
        }
        // Runs the nested binding's own pending updates within this same pass.
        executeBindingsOn(this.cons);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Also invalidates the nested binding so a full rebind redraws it as well.
        this.cons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the nested one still has changes to apply.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.cons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 20, 35 and 36 are the picker state, view holder and item; any other id returns
        // false. The picker state is not drawn; onIndexChanged reads it when a row is clicked.
        if (20 == variableId) {
            this.pickerState = (ConsentFormPickerState) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else if (35 == variableId) {
            setViewHolder((RecyclerView.ViewHolder) variable);
        } else if (36 == variableId) {
            setItem((ConsentObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setViewHolder(RecyclerView.ViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    public final void setItem(ConsentObservable item2) {
        // Moves observation slot 0 to the new item, so its property changes arrive in
        // onFieldChange with fieldId 0.
        updateRegistration(0, item2);
        this.observable = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // Only slot 0, the item, is observed. Property 0 means all properties changed and marks
        // the item dirty, property 16 sets only bit 8, and any other property is ignored with
        // false.
        if (fieldId != 0) {
            return false;
        }
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 16) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    // 1: the row was tapped and selects the form; 2: the edit icon opens the consent editor.
    @Override
    public final void onIndexChanged(int btn) {
        boolean z = true;
        // Any id other than 1 or 2 does nothing.
        if (btn != 1) {
            if (btn == 2) {
                ConsentFormPickerState consentFormPickerState = this.pickerState;
                RecyclerView.ViewHolder consentFormViewHolder = this.viewHolder;
                ConsentObservable consentObservable = this.observable;
                // Needs both picker state and item; the view holder and the item's consent form
                // are then passed to checkParameterNotNull.
                if (consentFormPickerState != null && consentObservable != null) {
                    ConsentForm consent = consentObservable.consentForm;
                    ConsentFormListFragment consentFormListFragment = (ConsentFormListFragment) consentFormPickerState;
                    ConversationScreensKt.checkParameterNotNull(consentFormViewHolder, "viewHolder");
                    ConversationScreensKt.checkParameterNotNull(consent, "consentForm");
                    // The fragment's attachedContext must be set: when it is null the click is
                    // dropped, otherwise it is cast to PickConsentFormActivity.
                    ConsentFormPickerView view = (ConsentFormPickerView) consentFormListFragment.attachedContext;
                    if (view == null) {
                        z = false;
                    }
                    if (z) {
                        // The editor is opened through the activity's navigator with the
                        // fragment's company id and false as the last argument.
                        String companyId = consentFormListFragment.getCompanyId();
                        BaseActivity activity = (PickConsentFormActivity) view;
                        ((IntentNavigator) activity.getNavigator()).openConsentEditor(activity, consent, companyId, false);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Select: both picker state and item must be set, then the fragment receives the item's
        // consent form.
        ConsentFormPickerState consentFormPickerState2 = this.pickerState;
        ConsentObservable consentObservable2 = this.observable;
        if (consentFormPickerState2 == null || consentObservable2 == null) {
            z = false;
        }
        if (!z) {
            return;
        }
        ((ConsentFormListFragment) consentFormPickerState2).onConsentSelected(consentObservable2.consentForm);
    }
}
