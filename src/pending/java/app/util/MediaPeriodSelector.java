/*
 * Tracks a queue of media periods plus the current, first and second periods, and keeps a map from
 * each tracked period to the timeline it was last seen in. findPeriod matches the player's current
 * position against the queue entries, using ad group state to tell periods apart. updatePeriods
 * rebuilds the timeline map when a new timeline arrives. addPeriod falls back to the previous map
 * for periods that the new timeline no longer holds, so updatePeriods has to read the old map
 * before replacing it.
 */
package app.util;

import app.dispatch.CombineMediaStateFunction;
import app.dispatch.ConnectionRequestsStatusRepository;
import app.dispatch.ConversationInviteViewModel;
import app.dispatch.Timeline;
import app.media.AudioDeviceType;
import app.media.ConversationMapper;
import app.media.NotificationLogStatus;
import app.media.PeriodBuilder;
import app.media.PeriodBuilders;
import app.media.PeriodTimelineMap;
import app.state.MediaPeriodInfo;
import app.ui.feed.ComposeUtils;

public final class MediaPeriodSelector {
    public final ConversationInviteViewModel period;
    public ConversationMapper queue;
    /**
     * Rebuilt by updatePeriods; maps each tracked MediaPeriodInfo to its timeline.
     */
    public PeriodTimelineMap timelines;
    public MediaPeriodInfo currentPeriod;
    public MediaPeriodInfo firstPeriod;
    public MediaPeriodInfo secondPeriod;

    public MediaPeriodSelector(ConversationInviteViewModel conversationInviteViewModel) {
        this.period = conversationInviteViewModel;
        AudioDeviceType defaultType = ConversationMapper.DEFAULT_TYPE;
        ConversationMapper conversationMapper = NotificationLogStatus.EMPTY;
        this.queue = conversationMapper;
        this.timelines = PeriodTimelineMap.EMPTY;
    }

    /**
     * Returns the first queue entry that matches the player's current period, ad group and ad
     * index. The given fallback period is tried only when the queue is empty, and null means no
     * match. For example, with a non-empty queue and no matching entry the result is null, even if
     * the fallback would have matched.
     */
    public static MediaPeriodInfo findPeriod(CombineMediaStateFunction player, ConversationMapper conversationMapper, MediaPeriodInfo mediaPeriodInfo, ConversationInviteViewModel conversationInviteViewModel) {
        Timeline timeline = player.getTimeline();
        int i = player.getCurrentPeriodIndex();
        // An empty timeline yields a null uid, and no period matches it because equals(null) is
        // false.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(i);
        boolean playingAd = player.isPlayingAd();
        // Outside ads, the next ad group is looked up from the current position converted from ms
        // to µs, minus the period's offset in the window; -1 covers a playing ad or an empty
        // timeline. Java calls timeline.getPeriod before evaluating the argument, so the offset is
        // read after the period object has been passed to getPeriod.
        int nextAdGroupIndex = (playingAd || timeline.isEmpty()) ? -1 : timeline.getPeriod(i, conversationInviteViewModel).getAdGroupIndexAfterPositionUs(ConnectionRequestsStatusRepository.msToUs(player.getCurrentPosition()) - conversationInviteViewModel.getPositionInWindowUs());
        for (int i2 = 0; i2 < conversationMapper.size(); i2++) {
            MediaPeriodInfo candidate = (MediaPeriodInfo) conversationMapper.get(i2);
            if (isMatchingPeriod(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return candidate;
            }
        }
        if (!conversationMapper.isEmpty() || mediaPeriodInfo == null || !isMatchingPeriod(mediaPeriodInfo, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return null;
        }
        return mediaPeriodInfo;
    }

    /**
     * The uid must match first. During an ad, the ad group and ad index must equal the player's,
     * for example group 1 and index 0. Outside ads, the period must be a non-ad one (group -1)
     * whose next ad group equals the computed one.
     */
    public static boolean isMatchingPeriod(MediaPeriodInfo mediaPeriodInfo, Object obj, boolean z, int i, int i2, int i3) {
        if (!mediaPeriodInfo.periodUid.equals(obj)) {
            return false;
        }
        return (z && mediaPeriodInfo.adGroupIndex == i && mediaPeriodInfo.adIndexInAdGroup == i2) || (!z && mediaPeriodInfo.adGroupIndex == -1 && mediaPeriodInfo.nextAdGroupIndex == i3);
    }

    /**
     * Null periods are skipped. A period still present in the new timeline is mapped to it;
     * otherwise its previously recorded timeline is kept if there is one. A period with neither is
     * left out of the map.
     */
    public final void addPeriod(PeriodBuilder periodBuilder, MediaPeriodInfo mediaPeriodInfo, Timeline timeline) {
        if (mediaPeriodInfo == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodInfo.periodUid) != -1) {
            periodBuilder.put(mediaPeriodInfo, timeline);
        } else {
            // Fall back to the timeline last recorded for this period.
            Timeline timeline2 = (Timeline) this.timelines.get(mediaPeriodInfo);
            if (timeline2 != null) {
                periodBuilder.put(mediaPeriodInfo, timeline2);
            }
        }
    }

    /**
     * Builds a fresh map from the tracked periods and replaces timelines only at the end, because
     * addPeriod still reads the old map for periods the new timeline lacks.
     */
    public final void updatePeriods(Timeline timeline) {
        PeriodBuilder builder = PeriodBuilders.builder();
        // With no queue, the first, second and current periods are added. Each one is skipped when
        // it equals a period already added, so identical periods are entered once.
        if (this.queue.isEmpty()) {
            addPeriod(builder, this.firstPeriod, timeline);
            if (!ComposeUtils.equalsNullable(this.secondPeriod, this.firstPeriod)) {
                addPeriod(builder, this.secondPeriod, timeline);
            }
            if (!ComposeUtils.equalsNullable(this.currentPeriod, this.firstPeriod) && !ComposeUtils.equalsNullable(this.currentPeriod, this.secondPeriod)) {
                addPeriod(builder, this.currentPeriod, timeline);
            }
        } else {
            // With a queue, every entry is added, and the current period is added too when it is
            // not in the queue.
            for (int i = 0; i < this.queue.size(); i++) {
                addPeriod(builder, (MediaPeriodInfo) this.queue.get(i), timeline);
            }
            if (!this.queue.contains(this.currentPeriod)) {
                addPeriod(builder, this.currentPeriod, timeline);
            }
        }
        this.timelines = builder.build();
    }
}
