/*
 * Runs a contextual action bar for one selected conversation in a list. `selectConversation`
 * records the row and marks its id on the list fragment's adapter, and `onCreateActionMode` adds
 * three menu items whose ids come from lazies. `updateMenuIcons` then sets each item's icon from
 * the conversation's pin, mute and unread state. `onActionItemClicked` turns a tapped item into a
 * Pin, Unpin, ShowMuteOptions, UnMute or ClearBadge action and passes it to the fragment's
 * `handleEffect`. `resetSelection`, which `onDestroyActionMode` also runs, clears the highlight
 * and the stored state.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.view.Menu;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import java.lang.ref.WeakReference;
import java.util.Collection;

import app.ui.adapters.ConversationListAdapter;
import app.conversation2.ConversationListFragment;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationActionMode implements ConversationMenuHost, ActionMode.Callback {
    /**
     * Cleared by `resetSelection`; no shown method sets it back to true.
     */
    public boolean active;
    public ActionMode actionMode;
    /**
     * Each id is resolved once on first use and then reused, so the id that adds an item in
     * `onCreateActionMode` is the same one that matches clicks.
     */
    public final Lazy clearBadgeMenuId = LazyKt.lazy(ViewProvider.Companion.getVIEW_ID_1());
    public final Lazy muteMenuId = LazyKt.lazy(ViewProvider.Companion.getVIEW_ID_2());
    public final Lazy pinMenuId = LazyKt.lazy(ViewProvider.Companion.getVIEW_ID_3());
    /**
     * Held weakly; every use re-reads the reference and skips adapter updates or actions once it
     * has been cleared. The referent is cast to ConversationListFragment.
     */
    public WeakReference<ConversationListener> listenerRef;
    public Menu menu;
    public Conversation selectedConversation;
    /**
     * `resetSelection` does not clear this, so a later `selectConversation` still redraws the row
     * at the old position.
     */
    public Integer selectedPosition;

    /**
     * Finishes any open mode, clears the adapter's highlighted id and redraws the previously
     * selected row. It then drops the conversation, menu and mode references.
     */
    public final void resetSelection() {
        ConversationListener conversationListener;
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        WeakReference<ConversationListener> weakReference = this.listenerRef;
        if (!(weakReference == null || (conversationListener = weakReference.get()) == null)) {
            Integer selectedPosition = this.selectedPosition;
            ConversationListAdapter conversationAdapter = ((ConversationListFragment)conversationListener).conversationAdapter;
            conversationAdapter.selectedConversationId = null;
            if (selectedPosition != null) {
                conversationAdapter.notifyItemChanged(selectedPosition.intValue());
            }
        }
        this.selectedConversation = null;
        this.active = false;
        this.menu = null;
        this.actionMode = null;
    }

    /**
     * Every lookup goes through the stored menu, so calling this before `onCreateActionMode` or
     * after `resetSelection` changes nothing.
     */
    public final void updateMenuIcons() {
        MenuItem menuItem;
        int mutedIconDrawable;
        int unpinDrawable;
        Conversation conversation = this.selectedConversation;
        // A conversation with no `pinnedOnUtc` shows the pin icon; a pinned one, or no selection
        // at all, shows the unpin icon.
        if (conversation != null && conversation.getPinnedOnUtc() == null) {
            unpinDrawable = R.drawable.ic_pin;
        } else {
            unpinDrawable = R.drawable.ic_unpin;
        }
        Menu menu = this.menu;
        if (menu != null) {
            menuItem = menu.findItem(((Number)this.pinMenuId.getValue()).intValue());
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setIcon(unpinDrawable);
        }
        Conversation conversation2 = this.selectedConversation;
        // Only a muted conversation gets `ic_mute`; an unmuted conversation, or no selection, gets
        // `ic_notification`.
        if (conversation2 != null && conversation2.isConversationMuted()) {
            mutedIconDrawable = R.drawable.ic_mute;
        } else {
            mutedIconDrawable = R.drawable.ic_notification;
        }
        Menu menu2 = this.menu;
        if (menu2 != null) {
            menuItem = menu2.findItem(((Number)this.muteMenuId.getValue()).intValue());
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setIcon(mutedIconDrawable);
        }
        Menu menu3 = this.menu;
        boolean visible = false;
        if (menu3 != null) {
            menuItem = menu3.findItem(((Number)this.clearBadgeMenuId.getValue()).intValue());
        } else {
            menuItem = null;
        }
        if (menuItem != null) {
            menuItem.setIcon(R.drawable.ic_conversation);
        }
        // The clear-badge item is visible only when a conversation is selected and its unread ids
        // are non-null and non-empty. For example, three unread ids show the item and zero hide
        // it.
        if (menuItem != null) {
            Conversation conversation3 = this.selectedConversation;
            if (conversation3 != null) {
                Collection unreadMessageIds = conversation3.getUnreadMessageIds();
                if (unreadMessageIds != null) {
                    visible = !unreadMessageIds.isEmpty();
                }
            }
            menuItem.setVisible(visible);
        }
    }

    /**
     * `i` must be the position of the given conversation's row. `conversation.getId()` is read
     * without a null check whenever the listener is present.
     */
    public final void selectConversation(int i, Conversation conversation) {
        ConversationListener conversationListener;
        WeakReference<ConversationListener> weakReference = this.listenerRef;
        if (!(weakReference == null || (conversationListener = weakReference.get()) == null)) {
            // The old position is read before it is overwritten below, so both rows redraw: moving
            // from row 2 to row 5 notifies 5, then 2.
            Integer selectedPosition = this.selectedPosition;
            ConversationListFragment conversationListFragment = (ConversationListFragment)conversationListener;
            conversationListFragment.conversationAdapter.selectedConversationId = conversation.getId();
            conversationListFragment.conversationAdapter.notifyItemChanged(i);
            if (selectedPosition != null) {
                conversationListFragment.conversationAdapter.notifyItemChanged(selectedPosition.intValue());
            }
        }
        this.selectedConversation = conversation;
        this.selectedPosition = Integer.valueOf(i);
    }

    /**
     * A bar that the system closes also clears the selection through here, keeping the adapter
     * highlight in step with the bar.
     */
    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        resetSelection();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return true;
    }

    /**
     * Returns false when nothing is selected or the id matches none of the three items. A matched
     * item returns true even when the listener is gone and no action is sent.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Integer itemId;
        ConversationListener conversationListener;
        Conversation conversation = this.selectedConversation;
        if (conversation == null) {
            return false;
        }
        if (menuItem != null) {
            itemId = Integer.valueOf(menuItem.getItemId());
        } else {
            itemId = null;
        }
        int intValue = ((Number)this.pinMenuId.getValue()).intValue();
        if (itemId != null && itemId == intValue) {
            WeakReference<ConversationListener> weakReference = this.listenerRef;
            if (weakReference != null && (conversationListener = weakReference.get()) != null) {
                ConversationAction unpin;
                // The action reverses the current state: a `pinnedOnUtc` value means the
                // conversation is pinned, so Unpin is sent; otherwise Pin is sent.
                if (conversation.getPinnedOnUtc() != null) {
                    unpin = new Unpin(conversation);
                } else {
                    unpin = new Pin(conversation);
                }
                ((ConversationListFragment)conversationListener).handleEffect(unpin);
            }
        } else {
            int intValue2 = ((Number)this.muteMenuId.getValue()).intValue();
            if (itemId != null && itemId == intValue2) {
                WeakReference<ConversationListener> weakReference2 = this.listenerRef;
                if (weakReference2 != null && (conversationListener = weakReference2.get()) != null) {
                    ConversationAction unMute;
                    // Tapping mute on an unmuted conversation opens the mute options instead of
                    // muting at once, while a muted conversation is unmuted directly.
                    if (!conversation.isConversationMuted()) {
                        unMute = new ShowMuteOptions(conversation);
                    } else {
                        unMute = new UnMute(conversation);
                    }
                    ((ConversationListFragment)conversationListener).handleEffect(unMute);
                }
            } else {
                int intValue3 = ((Number)this.clearBadgeMenuId.getValue()).intValue();
                if (itemId != null && itemId == intValue3) {
                    WeakReference<ConversationListener> weakReference3 = this.listenerRef;
                    if (!(weakReference3 == null || (conversationListener = weakReference3.get()) == null)) {
                        ((ConversationListFragment)conversationListener).handleEffect(new ClearBadge(conversation));
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The menu is stored before `updateMenuIcons` runs so the icon lookups find the new items.
     * Order values 0, 1 and 2 place pin, clear badge and mute in that order.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.menu = menu;
        if (menu != null) {
            menu.add(0, ((Number)this.pinMenuId.getValue()).intValue(), 0, "");
        }
        if (menu != null) {
            menu.add(0, ((Number)this.clearBadgeMenuId.getValue()).intValue(), 1, "");
        }
        if (menu != null) {
            menu.add(0, ((Number)this.muteMenuId.getValue()).intValue(), 2, "");
        }
        updateMenuIcons();
        return true;
    }
}
