package app.conversation2;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.externalchat.UnreadCountViewModel;
import app.conversations.ConversationTab;
import app.inject.FunctionObserver;
import app.ui.binding.ComposeTabsBinding;
import app.util.SyncTimeoutHandler;

import app.util4.R2_2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

/** Sets up the pager, tab strip and unread badges for the tabs that are visible. */
public final class VisibleTabsCollector extends ub.i_2 implements Function2 {
    public Object tabs;
    public final ConversationTabsFragment fragment;

    public VisibleTabsCollector(ConversationTabsFragment fragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final sb.e_2 g(Object tabs, sb.e_2 continuation) {
        VisibleTabsCollector collector = new VisibleTabsCollector(fragment, continuation);
        collector.tabs = tabs;
        return collector;
    }

    @Override
    public final Object invoke(Object tabs, Object continuation) {
        VisibleTabsCollector collector = (VisibleTabsCollector) g((List) tabs, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        List list = (List) tabs;
        AppLogger.INSTANCE.log(pb.t_2.d2((Iterable) list, ",", "visible tabs", null, TabLabelMapper.INSTANCE, 28));
        ConversationTabsFragment fragment = this.fragment;
        // This must be set before the adapter is built, because the adapter reads visibleTabs for
        // both its count and its positions.
        fragment.visibleTabs = list;
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragment);
        // Swipe gestures are turned off, so pages change only through the tab strip or from code.
        fragment.binding.pager.setUserInputEnabled(false);
        fragment.binding.pager.setAdapter(tabPagerAdapter);
        fragment.binding.pager.a(new androidx.viewpager2.adapter.d_2(6, fragment));
        // A single tab needs no tab strip.
        int visibility = fragment.visibleTabs.size() == 1 ? View.GONE : View.VISIBLE;
        // An empty list leaves the strip visible; only exactly one tab hides it.
        fragment.binding.tabLayout.setVisibility(visibility);
        ComposeTabsBinding binding = fragment.binding;
        SyncTimeoutHandler syncTimeoutHandler = new SyncTimeoutHandler();
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding.pager;
        new W6.p_2(tabLayout, viewPager2, syncTimeoutHandler).a();
        // Badges start at zero until the observers below deliver real counts.
        fragment.updateInboxBadge(fragment.binding.tabLayout, 0);
        fragment.updateRolesBadge(fragment.binding.tabLayout, 0);
        fragment.updateExternalBadge(fragment.binding.tabLayout, 0);
        ViewModelLazy inboxViewModel = fragment.inboxViewModel;
        LiveData unreadConversations = ((UnreadCountViewModel) inboxViewModel.getValue()).unreadConversations;
        // The inbox count is always observed; the other two only when their tab is visible. All
        // observers are removed when the fragment's lifecycle is destroyed.
        unreadConversations.observe(fragment, new FunctionObserver(8, new TabBadgeObserver(fragment, 0)));
        if (fragment.visibleTabs.contains(ConversationTab.TAB_ROLES)) {
            LiveData conversationList = ((UnreadCountViewModel) inboxViewModel.getValue()).conversationList;
            conversationList.observe(fragment, new FunctionObserver(8, new TabBadgeObserver(fragment, 1)));
        }
        if (fragment.visibleTabs.contains(ConversationTab.TAB_EXTERNAL_CHAT)) {
            LiveData externalChatUnreadCount =
                    ((UnreadCountViewModel) inboxViewModel.getValue()).externalChatUnreadCount;
            externalChatUnreadCount.observe(fragment, new FunctionObserver(8, new TabBadgeObserver(fragment, 2)));
        }
        return Unit.INSTANCE;
    }
}
