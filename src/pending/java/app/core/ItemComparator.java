/*
 * Holds one comparator whose ordering is chosen by kind, with extra carrying what that ordering
 * needs: a target Rational, a toggle group, a codec selector, a rank map, the repository or
 * manager that knows the current user, or a string getter. Orderings cover ratios by distance to a
 * target, weighted entries, int arrays, toggle buttons, codecs, workspaces, teams by on-call
 * member, messages by sort date and strings ignoring case. kind and extra must match, since each
 * branch casts both.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.util.Rational;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import app.auth2.ContactRepository;
import app.repository2.UserInfoRepositoryImpl;
import app.ui.conversation.ConversationScreensKt;
import app.util4.SharedHelpers;
import codecs.CodecSelector;
import sync.MessageSyncManager;
import sync.TeamRepository;
import weights.WeightedEntry;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class ItemComparator implements Comparator {
    // Selects which of the orderings below compare applies.
    public final int kind;
    public final Object extra;

    public ItemComparator(int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final int compare(Object left, Object right) {
        Object payload = this.extra;
        int kind = this.kind;
        switch (kind) {
            case 0:
                Rational futureRational = (Rational) left;
                Rational currentRational = (Rational) right;
                // Orders rationals by float distance to the target in extra, closest first.
                // Example: target 4/3 ≈ 1.333; 16/9 ≈ 1.778 (distance 0.444) against 3/2 = 1.5
                // (distance 0.167) gives signum(0.277) = 1, so 3/2 sorts first. Unequal rationals
                // at the same distance also return 0.
                return !futureRational.equals(currentRational) ? (int) Math.signum(Math.abs(futureRational.floatValue() - ((Rational) payload).floatValue()) - Math.abs(currentRational.floatValue() - ((Rational) payload).floatValue())) : 0;
            case 1:
                WeightedEntry strong = (WeightedEntry) left;
                WeightedEntry weak = (WeightedEntry) right;
                // Ascending by weight; weights 3 and 7 give -4.
                return strong.weight - weak.weight;
            case 2:
                int[] candidatePoint = (int[]) left;
                int[] bestPoint = (int[]) right;
                // Ascending by the first element only; later elements never affect the order.
                return candidatePoint[0] - bestPoint[0];
            case 4:
                MaterialButton button = (MaterialButton) left;
                MaterialButton button1 = (MaterialButton) right;
                // Buttons are ordered by field n, false before true, then unpressed before
                // pressed, then by position among the group's children.
                int compareTo = Boolean.valueOf(button.n).compareTo(Boolean.valueOf(button1.n));
                if (compareTo == 0 && (compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button1.isPressed()))) == 0) {
                    ViewGroup group = (MaterialButtonToggleGroup) payload;
                    return Integer.valueOf(group.indexOfChild(button)).compareTo(Integer.valueOf(group.indexOfChild(button1)));
                }
                return compareTo;
            case 5:
                MediaCodecInfo firstInfo = (MediaCodecInfo) left;
                MediaCodecInfo secondInfo = (MediaCodecInfo) right;
                CodecSelector quirks = (CodecSelector) payload;
                String name = firstInfo.getName();
                boolean preferred = CodecSelector.isPreferred(name);
                // Arguments are swapped so a preferred codec name sorts first: preferred first and
                // non-preferred second gives Boolean.compare(false, true) = -1.
                return Boolean.compare(CodecSelector.isPreferred(secondInfo.getName()), preferred);
            case 6:
                Workspace mine = (Workspace) right;
                Map ranks = (Map) payload;
                // Ranks are looked up by workspace id and passed right before left, reversing the
                // order compareNullable gives; ids absent from the map yield null ranks, left to
                // compareNullable.
                return SharedHelpers.compareNullable((Integer) ranks.get(mine.getId()), (Integer) ranks.get(((Workspace) left).getId()));
            case 7:
                // Teams whose on-call member is the current user come first, then teams with any on-call member.
                String str1 = null;
                Team.TeamMember myOnCall = ((Team) right).getOnCallTeamMember();
                if (myOnCall != null) {
                    TeamContact contact = myOnCall.getContact();
                    if (contact != null) {
                        str1 = contact.getId();
                    }
                }
                // Scores the on-call member: 2 if its contact id equals the current user's id, 1
                // for any other non-empty id, 0 when there is no member, contact or id.
                Integer num = str1 != null && str1.length() != 0 ? Integer.valueOf(ConversationScreensKt.areEqual(str1, ((UserInfoRepositoryImpl) ((ContactRepository) payload).userSource).getUserId()) ? 2 : 1) : 0;
                String str2 = null;
                Team.TeamMember teammateOnCall = ((Team) left).getOnCallTeamMember();
                if (teammateOnCall != null) {
                    TeamContact contact2 = teammateOnCall.getContact();
                    if (contact2 != null) {
                        str2 = contact2.getId();
                    }
                }
                Integer num2 = str2 != null && str2.length() != 0 ? Integer.valueOf(ConversationScreensKt.areEqual(str2, ((UserInfoRepositoryImpl) ((ContactRepository) payload).userSource).getUserId()) ? 2 : 1) : 0;
                // The right team's score is passed first, reversing the order compareNullable
                // gives for the two scores.
                return SharedHelpers.compareNullable(num, num2);
            case 8:
                Message message1 = (Message) left;
                MessageSyncManager manager = (MessageSyncManager) payload;
                // Both messages are dated from the current user's view, with the user id taken
                // from the manager's source, then ordered by compareNullable.
                String userId = ((UserInfoRepositoryImpl) manager.hasMessages).getUserId();
                return SharedHelpers.compareNullable(message1.getSortDate(userId), ((Message) right).getSortDate(((UserInfoRepositoryImpl) manager.hasMessages).getUserId()));
            case 9:
                String str3 = null;
                Team.TeamMember myOnCall2 = ((Team) right).getOnCallTeamMember();
                if (myOnCall2 != null) {
                    TeamContact contact4 = myOnCall2.getContact();
                    if (contact4 != null) {
                        str3 = contact4.getId();
                    }
                }
                // Same scoring as kind 7, but the current user comes from the TeamRepository in
                // extra.
                Integer num3 = str3 != null && str3.length() != 0 ? Integer.valueOf(ConversationScreensKt.areEqual(str3, ((UserInfoRepositoryImpl) ((TeamRepository) payload).userSource).getUserId()) ? 2 : 1) : 0;
                String str4 = null;
                Team.TeamMember teammateOnCall2 = ((Team) left).getOnCallTeamMember();
                if (teammateOnCall2 != null) {
                    TeamContact contact5 = teammateOnCall2.getContact();
                    if (contact5 != null) {
                        str4 = contact5.getId();
                    }
                }
                Integer num4 = str4 != null && str4.length() != 0 ? Integer.valueOf(ConversationScreensKt.areEqual(str4, ((UserInfoRepositoryImpl) ((TeamRepository) payload).userSource).getUserId()) ? 2 : 1) : 0;
                return SharedHelpers.compareNullable(num3, num4);
            default:
                // Reached for kind 3 and any kind above 9: compares the getter's strings
                // upper-cased in the default locale, so "abc" and "ABC" compare equal. The getter
                // must not return null, since toUpperCase is called on its result.
                Function1 getter = (Function1) payload;
                String s1 = (String) getter.invoke(left);
                Locale localeDefault = Locale.getDefault();
                ConversationScreensKt.requireNotNullConcat(localeDefault, "getDefault(...)");
                String upperCase1 = s1.toUpperCase(localeDefault);
                ConversationScreensKt.requireNotNullConcat(upperCase1, "toUpperCase(...)");
                String s2 = (String) getter.invoke(right);
                Locale localeDefault2 = Locale.getDefault();
                ConversationScreensKt.requireNotNullConcat(localeDefault2, "getDefault(...)");
                String upperCase2 = s2.toUpperCase(localeDefault2);
                ConversationScreensKt.requireNotNullConcat(upperCase2, "toUpperCase(...)");
                return SharedHelpers.compareNullable(upperCase1, upperCase2);
        }
    }
}
