package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.A_2;

import app.consent.ConsentFormPickerState;
import app.consent.ConsentObservable;
import app.ui.base.ConsentFormListFragment;
import app.ui.base.ConsentFormPickerView;
import app.ui.conversation.ConversationScreensKt;
import app.util2.OnIndexChangedListener;
import data.store.LayoutIncludes;
import navigation.IntentNavigator;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity;
import videocall.BaseActivity;

/**
 * Row binding for one consent form in the picker list. The row body comes from the included
 * list_item_consent_form binding held in cons.
 */
public final class ConsentFormItemBinding extends ConsentFormItemBindingBase implements OnIndexChangedListener {
    public static final LayoutIncludes includedLayouts;
    public final ListItemConsentFormBinding cons;
    public final LinearLayout container;
    public long dirtyFlags;
    public final A_2 editClickListener;
    public final A_2 selectClickListener;

    public ConsentFormItemBinding(View view) {
        // Three view slots: 0 is the container, 1 is the edit button, 2 is the included layout.
        this(view, l_2.j(view, 3, includedLayouts, null));
    }

    private ConsentFormItemBinding(View view, Object[] bindings) {
        super((Object) null, view, (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.cons = (ListItemConsentFormBinding) bindings[2];
        if (this.cons != null) {
            this.cons.j = this;
        }
        this.editButton.setTag((Object) null);
        n(view);
        // Ids 2 and 1 match the edit and select branches of onIndexChanged.
        this.editClickListener = new A_2(this, 2, 2);
        this.selectClickListener = new A_2(this, 1, 2);
        // Replaces the -1 set above with only the full-rebind bit, and marks the included binding
        // as well.
        h();
    }

    static {
        LayoutIncludes includedLayouts2 = new LayoutIncludes(3);
        includedLayouts = includedLayouts2;
        // Slot 2 of this layout is filled by the included list_item_consent_form layout.
        includedLayouts2.setIncludes(new int[]{2}, new int[]{2131558698}, new String[]{"list_item_consent_form"});
    }

    // Dirty bits: 1 item, 2 state, 4 view holder, 8 item field 16, 16 full rebind.
    @Override
    public final void c() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.ViewHolder holder = this.viewHolder;
        ConsentObservable data = this.item;
        int isAgreed = 0;
        // 25 = 16 + 8 + 1: the background depends on the item, its field 16 and the full rebind.
        if ((dirty & 25) != 0) {
            boolean agreed = data != null ? data.agreed : false;
            if ((dirty & 25) != 0) {
                if (agreed) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            // An agreed form gets the first colour and any other form gets the second. With no
            // item, agreed is false.
            if (agreed) {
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
        // 20 = 16 + 4: the view holder is forwarded when it changes or on a full rebind.
        if ((20 & dirty) != 0) {
            this.cons.setViewHolder(holder);
        }
        // 17 = 16 + 1: the item is forwarded when it changes or on a full rebind.
        if ((dirty & 17) != 0) {
            this.cons.setItem(data);
        }
        // Click listeners are attached only on the full rebind.
        if ((16 & dirty) != 0) {
            this.container.setOnClickListener(this.selectClickListener);
            this.editButton.setOnClickListener(this.editClickListener);
        }
        // Runs on every pass, even when no bit of this binding was dirty.
        this.cons.d();
    }

    @Override
    public final void h() {
        // Overwrites the flags instead of ORing them. Pending bits are covered by the full rebind.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.cons.h();
        l();
    }

    @Override
    public final boolean f() {
        // Pending changes in the included binding also count.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.cons.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean o(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            this.state = (ConsentFormPickerState) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            b(20);
            l();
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
        b(35);
        l();
    }

    public final void setItem(ConsentObservable item2) {
        p(item2);
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        b(36);
        l();
    }

    @Override
    public final boolean k(int fieldId, int localFieldId, Object object) {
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
        if (btn != 1) {
            if (btn == 2) {
                ConsentFormPickerState consentFormPickerState = this.state;
                RecyclerView.ViewHolder consentFormViewHolder = this.viewHolder;
                ConsentObservable consentObservable = this.item;
                // Edit needs both state and item. If either is missing, the click is dropped.
                if (consentFormPickerState != null && consentObservable != null) {
                    ConsentForm consent = consentObservable.consentForm;
                    // State must be a ConsentFormListFragment, or this cast throws
                    // ClassCastException.
                    ConsentFormListFragment consentFormListFragment = (ConsentFormListFragment) consentFormPickerState;
                    ConversationScreensKt.checkParameterNotNull(consentFormViewHolder, "viewHolder");
                    ConversationScreensKt.checkParameterNotNull(consent, "consentForm");
                    ConsentFormPickerView view = (ConsentFormPickerView) consentFormListFragment.pickerView;
                    // With no picker view attached, the click is dropped.
                    if (view == null) {
                        z = false;
                    }
                    if (z) {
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
        ConsentFormPickerState consentFormPickerState2 = this.state;
        ConsentObservable consentObservable2 = this.item;
        // Selection also needs both state and item.
        if (consentFormPickerState2 == null || consentObservable2 == null) {
            z = false;
        }
        if (!z) {
            return;
        }
        ((ConsentFormListFragment) consentFormPickerState2).onConsentSelected(consentObservable2.consentForm);
    }
}
