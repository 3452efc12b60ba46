/*
 * ViewPager2 adapter whose pages follow the host fragment's visibleTabs list. The page count is
 * that list's size, and each position maps to the tab at the same index. Each of the three tab
 * kinds resolves its fragment through its own holder field, made from the matching
 * TabFragmentFactory entry and read with getValue.
 */
package app.conversation2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.conversations.ConversationTab;
import app.conversations.HomeFragment;

import externalchat.ExternalChatFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/** Pages through the visible tabs; each tab's fragment is created lazily once. */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final ConversationTabsFragment fragment;
    /**
     * Holder for the conversation tab, read in createFragment whenever a position maps to
     * TAB_CONVERSATION.
     */
    public final ob.h_2 conversationFragment = A5.x_2.A0(TabFragmentFactory.CONVERSATION);
    public final ob.h_2 rolesFragment = A5.x_2.A0(TabFragmentFactory.ROLES);
    public final ob.h_2 chatFragment = A5.x_2.A0(TabFragmentFactory.EXTERNAL_CHAT);

    public TabPagerAdapter(ConversationTabsFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        List visibleTabs = fragment.visibleTabs;
        // Positions index straight into visibleTabs, so a position past its end throws
        // IndexOutOfBoundsException.
        ConversationTab conversationTab = (ConversationTab) visibleTabs.get(position);
        Fragment value;
        switch (conversationTab) {
            case TAB_CONVERSATION:
                value = (ConversationListFragment) conversationFragment.getValue();
                break;
            case TAB_ROLES:
                value = (HomeFragment) rolesFragment.getValue();
                break;
            case TAB_EXTERNAL_CHAT:
                value = (ExternalChatFragment) chatFragment.getValue();
                break;
            default:
                // Any tab value outside the three handled cases ends up here.
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the live list on each call, so it always matches the current size
        // of visibleTabs.
        return fragment.visibleTabs.size();
    }
}
