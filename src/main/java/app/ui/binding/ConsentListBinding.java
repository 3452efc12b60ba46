/*
 * Binds a consent-form list screen to an ObservableBindingState. Setters and field-change
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings() later takes and clears
 * those bits under the lock and pushes only the affected visibility, enabled and text values onto
 * the views. The state's isLoading, isEmpty, isOffline, hasSelection and message drive the
 * progress bar, list, empty view, error view and title, submit button, pull-to-refresh and footer.
 * The stored presenter is used only by onIndexChanged(), which hands the highlighted form back to
 * the picker activity and finishes it.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import adapters.CursorUtil;
import app.ui.base.ConsentFormListFragment;
import app.ui.base.ConsentFormListPresenter;
import app.ui.base.ConsentFormPickerView;
import app.ui.base.ObservableBindingState;
import app.util2.OnIndexChangedListener;
import nz.co.dravonia.app.generated.callback.OnClickListener;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity;
import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class ConsentListBinding extends ListScreenBinding implements OnIndexChangedListener {

    /**
     * Lets mapBindings place the view with this id at index 9 of the array it returns.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final Button submitButton;
    /**
     * Created once in the constructor. It is attached to submitButton only on a full-invalidation
     * pass, since bit 0x80 is its only mask.
     */
    public final OnClickListener clickListener;
    /**
     * Bits are 0x1 for the whole state or a new state object, 0x2 for the presenter, 0x4 to 0x40
     * for one state field each, and 0x80 for full invalidation. Starts at -1, and the
     * constructor's invalidateAll() narrows it to 0x80.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131362577, 9);
    }

    public ConsentListBinding(final View view) {
        // mapBindings collects the layout's views into a ten-slot array, using binding tags and
        // viewIdIndex, before the private constructor casts each slot.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, ConsentListBinding.viewIdIndex));
    }

    private ConsentListBinding(final View view, final Object[] bindings) {
        // Argument order follows ListScreenBinding. Slot 5 becomes emptyView, slot 4 errorView,
        // slot 1 title and slot 2 footerText.
        super(
                null,
                view,
                (TextView) bindings[1],
                (RecyclerView) bindings[7],
                (EmptyStateView) bindings[5],
                (EmptyStateView) bindings[4],
                (ProgressBar) bindings[3],
                (SwipeRefreshLayout) bindings[6],
                (TextView) bindings[2]);
        // Clears the tags mapBindings used to find each view, then setRootTag links the root view
        // to this binding.
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        ((DrawShadowFrameLayout) bindings[0]).setTag(null);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        this.errorView.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        clickListener = new OnClickListener(this, 1);
        // Sets bit 0x80 so the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask executeBindings() tests, so the next pass rewrites all views
            // from the current state.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the single observable slot, registered by setViewState(). Any other slot
        // returns false.
        switch(localFieldId) {
            case 0 :
                return onChangePresenterState((ObservableBindingState) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 27 and 36 are taken and all others return false. A value of the wrong type for
        // either id throws ClassCastException.
        boolean z = true;
        if (27 == variableId) {
            this.mPresenter = (ConsentFormListPresenter) variable;
            synchronized(this) {
                // 0x2 lies outside the 0xfd mask, so a presenter change by itself recomputes no
                // view values. The presenter is read only by onIndexChanged().
                this.dirtyFlags |= 0x2l;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (36 == variableId) {
            this.setViewState((ObservableBindingState) variable);
        } else {
            z = false;
        }
        return z;
    }

    public final void setViewState(final ObservableBindingState presenterState) {
        // Points observable slot 0 at the new state so its later field changes reach
        // onFieldChange().
        updateRegistration(0, presenterState);
        this.mPresenterState = presenterState;
        synchronized(this) {
            // 0x1 is in every state mask, so a new state object re-evaluates every state-driven
            // view.
            this.dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    private boolean onChangePresenterState(final ObservableBindingState observableBindingState, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
        } else {
            // Each field id sets one bit. 25 sets 0x4, which re-reads isOffline. 32 sets 0x8 for
            // message, 21 sets 0x10 for isLoading, 11 sets 0x20 for isEmpty, and 9 sets 0x40 for
            // hasSelection. Other ids return false, so no rebind is requested.
            switch(fieldId) {
                case 25:
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                    break;
                case 32:
                    synchronized(this) {
                        dirtyFlags |= 8L;
                    }
                    break;
                case 21:
                    synchronized(this) {
                        dirtyFlags |= 16L;
                    }
                    break;
                case 11:
                    synchronized(this) {
                        dirtyFlags |= 32L;
                    }
                    break;
                case 9:
                    synchronized(this) {
                        dirtyFlags |= 64L;
                    }
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public final void onIndexChanged(final int index) {
        // The index argument is not used. The result is always the presenter's
        // highlightedConsentForm, and with no presenter nothing happens.
        final ConsentFormListPresenter presenter = this.mPresenter;
        if (presenter != null) {
            final ConsentForm consentForm = presenter.highlightedConsentForm;
            // Intrinsics.checkNotNull throws a NullPointerException when no form is highlighted.
            Intrinsics.checkNotNull(consentForm);
            // The casts require the presenter's view to be a ConsentFormListFragment attached to a
            // PickConsentFormActivity. Any other type throws ClassCastException.
            final ConsentFormPickerView pickerView = (ConsentFormPickerView) ((ConsentFormListFragment) presenter.getView()).attachedContext;
            // With a null attachedContext, no result is set and the activity stays open.
            if (pickerView != null) {
                final Activity activity = (PickConsentFormActivity) pickerView;
                final Intent intent = new Intent();
                intent.putExtra(PickConsentFormActivity.consentNameExtraKey, consentForm);
                // -1 is Activity.RESULT_OK, and the chosen form travels under consentNameExtraKey.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the bits under the lock. Changes that arrive during this pass set new
        // bits and trigger another pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0x0l;
        }
        final ObservableBindingState viewState = this.mPresenterState;
        String footerMessage = null;
        // 8 is View.GONE and 0 is View.VISIBLE in every visibility value below.
        int gone = 8;
        boolean empty;
        int progressVisibility;
        boolean submitEnabled;
        boolean refreshing;
        int refreshingVisibility;
        int emptyOrLoading;
        int emptyViewVisibility;
        boolean refreshEnabled;
        // Each dirty bit marks a view-state field that changed since the last binding pass.
        if ((0xfdl & flags) != 0x0l) {
            // isLoading feeds the list and footer (mask 0xb5) and the progress bar and refresh
            // gesture (mask 0x91). A null state counts as not loading.
            final long emptyDirty = flags & 0xb5l;
            if (emptyDirty != 0x0l) {
                if (viewState != null) {
                    empty = viewState.isLoading;
                } else {
                    empty = false;
                }
                // Bits from 0x100 upward exist only in this local copy, as markers of which branch
                // a value took. They are never stored back to dirtyFlags.
                if (emptyDirty != 0x0l) {
                    if (empty) {
                        flags |= 0x2000l;
                    } else {
                        flags |= 0x1000l;
                    }
                }
                if ((flags & 0x91l) != 0x0l) {
                    flags |= empty ? 0x80000l : 0x40000l;
                }
                if ((flags & 0x91l) != 0x0l) {
                    // A loading state shows the progress bar and disables pull-to-refresh.
                    progressVisibility = empty ? 0 : 8;
                    refreshEnabled = !empty;
                } else {
                    // These defaults are never applied, because progressBar and refreshLayout are
                    // only written under the same 0x91 mask.
                    progressVisibility = 0;
                    refreshEnabled = false;
                }
            } else {
                empty = false;
                progressVisibility = 0;
                refreshEnabled = false;
            }
            // The submit button is enabled exactly when a form is selected. A null state disables
            // it.
            submitEnabled = (flags & 0xc1l) != 0x0l && viewState != null ? viewState.hasSelection : false;
            // The local named refreshing holds isOffline. Later it also absorbs emptyOrLoading to
            // decide the footer.
            final long refreshingDirty = flags & 0x85l;
            if (refreshingDirty != 0x0l) {
                if (viewState != null) {
                    refreshing = viewState.isOffline;
                } else {
                    refreshing = false;
                }
                if (refreshingDirty != 0x0l) {
                    if (refreshing) {
                        flags |= 0x20000l;
                    } else {
                        flags |= 0x10000l;
                    }
                }
                // isOffline (mask 0x85) shows title and errorView together. Otherwise both are
                // GONE.
                if (!refreshing) {
                    refreshingVisibility = 8;
                } else {
                    refreshingVisibility = 0;
                }
            } else {
                refreshing = false;
                refreshingVisibility = 0;
            }
            final long emptyViewDirty = flags & 0xa1l;
            if (emptyViewDirty != 0x0l) {
                // The empty view is visible only when the state is empty and no longer loading.
                if (viewState != null && !viewState.isLoading && viewState.isEmpty) {
                    emptyOrLoading = 1;
                } else {
                    emptyOrLoading = 0;
                }
                if (emptyViewDirty != 0x0l) {
                    if (emptyOrLoading != 0) {
                        flags |= 0x200000l;
                    } else {
                        flags |= 0x100000l;
                    }
                }
                if (emptyOrLoading == 0) {
                    emptyViewVisibility = 8;
                } else {
                    emptyViewVisibility = 0;
                }
            } else {
                emptyOrLoading = 0;
                emptyViewVisibility = 0;
            }
            if ((flags & 0x89l) != 0x0l) {
                if (viewState != null) {
                    footerMessage = viewState.message;
                }
                // Formats the string resource with message as its single argument. With a null
                // state that argument is null, and the text is still set.
                footerMessage = this.footerText.getResources().getString(2132018847, footerMessage);
            }
        } else {
            // When no bit of 0xfd is set, none of these defaults reach a view, since every write
            // below is guarded by a mask that lies inside 0xfd.
            footerMessage = null;
            empty = false;
            submitEnabled = false;
            progressVisibility = 0;
            refreshing = false;
            refreshingVisibility = 0;
            emptyViewVisibility = 0;
            refreshEnabled = false;
            emptyOrLoading = 0;
        }
        // Bit 0x1000 marks a state not loading. When only bit 4 or 16 is dirty, the 0xa1 branch
        // above left emptyOrLoading at 0, so it is re-read here before the list and footer use it.
        // For example, a field-25 change sets bit 4, and 4 & 0xa1 is 0 while 4 & 0xb5 is not.
        if ((flags & 0x1000l) != 0x0l) {
            if (viewState != null) {
                if (!viewState.isLoading && viewState.isEmpty) {
                    emptyOrLoading = 1;
                } else {
                    emptyOrLoading = 0;
                }
            }
            if ((flags & 0xa1l) != 0x0l) {
                flags |= emptyOrLoading != 0 ? 0x200000l : 0x100000l;
            }
        }
        // Example: isLoading is false, isEmpty is true and only 0x20 is dirty. empty is false, and
        // the 0xa1 and 0x1000 branches set emptyOrLoading to 1. recyclerView goes GONE and
        // emptyView VISIBLE, and below refreshing is forced true so the footer goes GONE.
        final long listDirty = flags & 0xb5l;
        int listVisibility;
        if (listDirty != 0x0l) {
            if (empty) {
                // A loading state hides the list too. Example: isLoading true with 0x1 dirty
                // leaves emptyView GONE but sets emptyOrLoading here, so recyclerView and the
                // footer go GONE while progressBar shows.
                emptyOrLoading = 1;
            }
            if (listDirty != 0x0l) {
                if (emptyOrLoading != 0) {
                    flags |= 0x200l;
                } else {
                    flags |= 0x100l;
                }
            }
            if ((flags & 0xb1l) != 0x0l) {
                flags |= emptyOrLoading != 0 ? 0x8000l : 0x4000l;
            }
            listVisibility = (flags & 0xb1l) != 0x0l && emptyOrLoading != 0 ? 8 : 0;
        } else {
            listVisibility = 0;
            emptyOrLoading = 0;
        }
        // 0x100 marks a state that is neither loading nor empty. If only 0x10 or 0x20 was dirty,
        // the 0x85 branch left refreshing false without reading isOffline, so it is read here for
        // the footer.
        if ((flags & 0x100l) != 0x0l) {
            if (viewState != null) {
                refreshing = viewState.isOffline;
            }
            if ((flags & 0x85l) != 0x0l) {
                if (refreshing) {
                    flags |= 0x20000l;
                } else {
                    flags |= 0x10000l;
                }
            }
        }
        final long footerDirty = flags & 0xb5l;
        int footerVisibility;
        if (footerDirty != 0x0l) {
            // The footer is visible only when the state is not empty, not loading and not
            // offline.
            if (emptyOrLoading != 0) {
                refreshing = true;
            }
            flags = footerDirty != 0x0l ? flags | (refreshing ? 0x800l : 0x400l) : flags;
            footerVisibility = !refreshing ? 0 : gone;
        } else {
            footerVisibility = 0;
        }
        // Each view is written only when a bit of the mask that computed its value is set, so
        // untouched views keep their last value.
        if ((flags & 0x85l) != 0x0l) {
            this.title.setVisibility(refreshingVisibility);
            this.errorView.setVisibility(refreshingVisibility);
        }
        if ((flags & 0xb1l) != 0x0l) {
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((flags & 0xa1l) != 0x0l) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        if ((flags & 0x80l) != 0x0l) {
            // The listener never changes, so only the full pass (0x80) attaches it.
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 0xc1l) != 0x0l) {
            final View button = this.submitButton;
            Intrinsics.checkNotNullParameter(button, "view");
            // Also runs on 0x40 alone, which is a hasSelection change.
            button.setEnabled(submitEnabled);
        }
        if ((flags & 0x91l) != 0x0l) {
            this.progressBar.setVisibility(progressVisibility);
            final SwipeRefreshLayout layout = this.refreshLayout;
            Intrinsics.checkNotNullParameter(layout, "view");
            layout.setEnabled(refreshEnabled);
        }
        if ((flags & 0x89l) != 0x0l) {
            CursorUtil.setText(this.footerText, footerMessage);
        }
        if ((flags & 0xb5l) != 0x0l) {
            // Uses 0xb5 because the footer depends on isLoading, isEmpty and isOffline together.
            this.footerText.setVisibility(footerVisibility);
        }
    }
}
