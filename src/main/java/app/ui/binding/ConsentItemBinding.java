/*
 * Binds a consent form observable and a listener to a row of three text views inside a
 * LinearLayout. Setters and observable callbacks only set bits in dirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose mask matches. The bits are 0x1 for the item replaced or wholly changed, 0x2 for
 * the presenter, 0x4 for the view holder, 0x8/0x10/0x20/0x40 for item fields 32/16/5/8, and 0x80
 * for everything. onIndexChanged hands the item's form to the presenter.
 */
package app.ui.binding;

import nz.co.dravonia.app.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import app.consent.ConsentListener;
import app.consent.ConsentObservable;
import app.util2.OnIndexChangedListener;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ConsentItemBinding extends ConsentFormViewBinding implements OnIndexChangedListener {

    @NonNull
    public final OnClickListener mCallback1;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts as -1 (all bits), but the constructor's invalidateAll narrows it to 0x80 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1;

    public ConsentItemBinding(final View view) {
        // Asks for four slots found by binding tag, with no includes and no id map: 0 is the root
        // layout, 1 the third text, 2 the first and 3 the second.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ConsentItemBinding(final View view, final Object[] views) {
        super(null, view, (TextView) views[2], (TextView) views[3], (TextView) views[1]);
        // Clears the binding tags that mapBindings used to locate these views.
        firstText.setTag(null);
        secondText.setTag(null);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        thirdText.setTag(null);
        setRootTag(view);
        // Built with this binding and id 1; executeBindings attaches it to the root whenever the
        // presenter bits are set.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Maps an item property id to its dirty bit. Id 0 marks the whole item (0x1), which every item
     * mask includes, so all item-derived views are recomputed. Other ids return false and cause no
     * rebind.
     */
    private boolean onChangeItemObservable(ConsentObservable ConsentObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 exists, and setItem registers it.
        switch (localFieldId) {
            case 0:
                return onChangeItemObservable((ConsentObservable) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void bindViewHolder(@Nullable RecyclerView.ViewHolder vh) {
        synchronized (this) {
            // 0x4 is in none of executeBindings' masks, so this schedules a pass that updates no
            // view, and the holder argument is not stored.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setItem(@Nullable ConsentObservable item) {
        // Re-registering slot 0 moves change observation from the old item to the new one; with a
        // null item, the old one is only dropped.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are 20 for the presenter, 35 for the view holder and 36 for the item; any
        // other id returns false.
        if (20 == variableId) {
            this.mPresenter = (ConsentListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else if (35 == variableId) {
            bindViewHolder((RecyclerView.ViewHolder) variable);
        } else if (36 != variableId) {
            variableSet = false;
        } else {
            setItem((ConsentObservable) variable);
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean mPresenterNonNull;
        String itemConsentFormCreatorTextString;
        int itemAgreeCancelTypefaceNONDEFAULTTYPEFACE;
        String itemConsentFormCreatedDateTextString;
        String itemConsentFormPatientDataTextString;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means changes made during this pass set
            // fresh bits for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        ConsentListener presenter = this.mPresenter;
        ConsentObservable item = this.mItem;
        // Clickability depends only on the presenter bits (0x2 or 0x80).
        mPresenterNonNull = (0x82 & j) != 0 && presenter != null;
        // 0xf9 is the union of every item-related bit; when none is set, the item values stay null
        // or 0 and no item-related view is written below.
        if ((0xf9 & j) != 0) {
            // 0xa1 means item (0x1), field 5 (0x20) or full refresh (0x80). A missing form,
            // creator or formatted name gives an empty string; null remains only when the item
            // itself is null.
            if ((j & 0xa1) == 0 || item == null) {
                itemConsentFormCreatorTextString = null;
            } else {
                ConsentForm consentForm = item.consentForm;
                Contact creator;
                if (consentForm == null || (creator = consentForm.getCreator()) == null
                        || (itemConsentFormCreatorTextString = PersonNameFormatter.formatName(creator, true)) == null) {
                    itemConsentFormCreatorTextString = "";
                }
            }
            // Style 1 is Typeface.BOLD and 0 is NORMAL, so all three texts turn bold when the item
            // is agreed. For example, a field 16 change sets 0x10, which matches 0x91, so only the
            // typefaces update.
            itemAgreeCancelTypefaceNONDEFAULTTYPEFACE = (j & 0x91) == 0 || item == null ? 0 : item.agreed ? 1 : 0;
            // 0x89 covers field 32; the patient uid falls back to an empty string at each missing
            // link.
            if ((j & 0x89) == 0 || item == null) {
                itemConsentFormPatientDataTextString = null;
            } else {
                ConsentForm consentForm = item.consentForm;
                if (consentForm != null) {
                    PatientData patientData = consentForm.getPatientData();
                    if (patientData != null) {
                        itemConsentFormPatientDataTextString = patientData.getUid();
                        if (itemConsentFormPatientDataTextString == null) {
                            itemConsentFormPatientDataTextString = "";
                        }
                    } else {
                        itemConsentFormPatientDataTextString = "";
                    }
                } else {
                    itemConsentFormPatientDataTextString = "";
                }
            }
            // 0xc1 covers field 8; the creation time is shown with day, short month, four-digit
            // year and a 12-hour clock with marker.
            if ((j & 0xc1) == 0 || item == null) {
                itemConsentFormCreatedDateTextString = null;
            } else {
                ConsentForm consentForm = item.consentForm;
                if (consentForm != null) {
                    Date createdOnUtc = consentForm.getCreatedOnUtc();
                    if (createdOnUtc != null) {
                        itemConsentFormCreatedDateTextString = AppUtilsKt.formatDate(createdOnUtc, "dd MMM yyyy h:mm a", null);
                    } else {
                        itemConsentFormCreatedDateTextString = "";
                    }
                } else {
                    itemConsentFormCreatedDateTextString = "";
                }
            }
        } else {
            itemConsentFormCreatorTextString = null;
            itemAgreeCancelTypefaceNONDEFAULTTYPEFACE = 0;
            itemConsentFormPatientDataTextString = null;
            itemConsentFormCreatedDateTextString = null;
        }
        // Each view is written only under the same mask that computed its value, so the else
        // branch's nulls never reach a view.
        if ((j & 0xa1) != 0) {
            TextViewBindingAdapter.setText(this.firstText, itemConsentFormCreatorTextString);
        }
        if ((j & 0x91) != 0) {
            TextView textView = this.firstText;
            textView.setTypeface(null, itemAgreeCancelTypefaceNONDEFAULTTYPEFACE);
            textView = this.secondText;
            textView.setTypeface(null, itemAgreeCancelTypefaceNONDEFAULTTYPEFACE);
            textView = this.thirdText;
            textView.setTypeface(null, itemAgreeCancelTypefaceNONDEFAULTTYPEFACE);
        }
        if ((j & 0xc1) != 0) {
            TextViewBindingAdapter.setText(this.secondText, itemConsentFormCreatedDateTextString);
        }
        if ((0x82 & j) != 0) {
            // setOnClickListener makes the view clickable, so setClickable must come after it to
            // leave the row unclickable while the presenter is null.
            this.rootLayout.setOnClickListener(this.mCallback1);
            this.rootLayout.setClickable(mPresenterNonNull);
        }
        if ((j & 0x89) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, itemConsentFormPatientDataTextString);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is ignored, and nothing happens unless both presenter and item are set; the
        // form passed on may still be null.
        ConsentListener presenter = this.mPresenter;
        ConsentObservable item = this.mItem;
        if (presenter != null && item != null) {
            presenter.onConsentSelected(item.consentForm);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 (0x80) is in every mask, so the next pass rebuilds all texts, typefaces and the
            // click state.
            this.dirtyFlags = 128;
        }
        super.requestRebind();
    }
}
