/*
 * Packs many orderings into one Comparator, picked by the integer mode set at construction.
 * compare switches on mode, casts both arguments to the type that branch expects, and compares one
 * key from each. Most branches use ComparisonsKt.compareValues, which puts null before any
 * non-null value. Branches that read second before first give descending order. Passing objects of
 * the wrong type for the mode fails with ClassCastException.
 */
package sync;

import app.conversations.ConversationTab;
import app.data.MessageWithStatus;
import app.gallery.Directory;
import app.gallery.MediaInfo;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.IntRange;

import names.NameKey;
import nz.co.dravonia.app.infrastructure.models.CeloNotification;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Country;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.ui.camera.MediaDetails;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.chrono.ChronoLocalDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

public final class SortComparator implements Comparator {
    // Selects which comparison compare() performs.
    public int mode;

    /**
     * The no-argument form picks mode 23, which orders NameKey values by name, ignoring case.
     */
    public SortComparator() {
        this(23);
    }

    public SortComparator(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 28 orders by ascending length, and every other mode orders by descending length; equal
     * lengths fall back to natural String order. For example, in mode 28 "ab" comes before "abc",
     * while in mode 23 "abc" comes before "ab".
     */
    public final int compareByLength(String s, String t) {
        switch (this.mode) {
            case 28: {
                if (s.length() != t.length()) {
                    // Lengths are never negative, so this subtraction cannot overflow.
                    return s.length() - t.length();
                }
                return s.compareTo(t);
            }
            default: {
                int cmp = t.length() - s.length();
                if (cmp == 0) {
                    return s.compareTo(t);
                }
                return cmp;
            }
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            // Ascending by media order.
            case 0: {
                MediaDetails media1 = (MediaDetails) first;
                MediaDetails media2 = (MediaDetails) second;
                return ComparisonsKt.compareValues(media1.getOrder(), media2.getOrder());
            }
            case 1: {
                // Arguments are swapped here, so messages with a later sentOnUtc sort first.
                Message message1 = (Message) second;
                Message message2 = (Message) first;
                return ComparisonsKt.compareValues(message1.getSentOnUtc(), message2.getSentOnUtc());
            }
            case 2: {
                // Swapped as well: newest sortDate first.
                MessageWithStatus messageWithStatus1 = (MessageWithStatus) second;
                MessageWithStatus messageWithStatus2 = (MessageWithStatus) first;
                return ComparisonsKt.compareValues(messageWithStatus1.message.sortDate, messageWithStatus2.message.sortDate);
            }
            case 3: {
                // Oldest createdOnUtc first.
                MessageRequestModel request1 = (MessageRequestModel) first;
                MessageRequestModel request2 = (MessageRequestModel) second;
                return ComparisonsKt.compareValues(request1.getCreatedOnUtc(), request2.getCreatedOnUtc());
            }
            case 4: {
                // Swapped, so newest createdOn first; mode 8 gives the same ordering.
                MediaModel media1 = (MediaModel) second;
                MediaModel media2 = (MediaModel) first;
                return ComparisonsKt.compareValues(media1.getCreatedOn(), media2.getCreatedOn());
            }
            case 5: {
                // Oldest createdOnUtc first; modes 12 and 13 compare in the same way.
                MessageStatus status1 = (MessageStatus) first;
                MessageStatus status2 = (MessageStatus) second;
                return ComparisonsKt.compareValues(status1.getCreatedOnUtc(), status2.getCreatedOnUtc());
            }
            case 6: {
                // Natural String order, with null first.
                String s = (String) first;
                String teen = (String) second;
                return ComparisonsKt.compareValues(s, teen);
            }
            case 7: {
                MediaDetails details1 = (MediaDetails) first;
                MediaDetails details2 = (MediaDetails) second;
                // Reading details2 before details1 reverses mode 0, so the highest order comes
                // first.
                return ComparisonsKt.compareValues(details2.getOrder(), details1.getOrder());
            }
            case 8: {
                MediaModel media1 = (MediaModel) second;
                MediaModel media2 = (MediaModel) first;
                return ComparisonsKt.compareValues(media1.getCreatedOn(), media2.getCreatedOn());
            }
            case 9: {
                // Oldest sentOnUtc first; mode 1 gives the reverse.
                Message ms1 = (Message) first;
                Message ms2 = (Message) second;
                return ComparisonsKt.compareValues(ms1.getSentOnUtc(), ms2.getSentOnUtc());
            }
            case 10: {
                IntRange range1 = (IntRange) first;
                IntRange range2 = (IntRange) second;
                // Only the start is compared, so ranges 1..5 and 1..9 compare equal.
                return ComparisonsKt.compareValues(range1.getFirst(), range2.getFirst());
            }
            case 11: {
                Participant p1 = (Participant) first;
                Participant p2 = (Participant) second;
                // Both full names are passed through AppUtilsKt.normalize before they are
                // compared.
                return ComparisonsKt.compareValues(AppUtilsKt.normalize(PersonNameFormatter.formatFullName(p1)), AppUtilsKt.normalize(PersonNameFormatter.formatFullName(p2)));
            }
            case 12: {
                MessageStatus status1 = (MessageStatus) first;
                MessageStatus status2 = (MessageStatus) second;
                return ComparisonsKt.compareValues(status1.getCreatedOnUtc(), status2.getCreatedOnUtc());
            }
            case 13: {
                MessageStatus status1 = (MessageStatus) first;
                MessageStatus status2 = (MessageStatus) second;
                return ComparisonsKt.compareValues(status1.getCreatedOnUtc(), status2.getCreatedOnUtc());
            }
            case 14: {
                // Newest activity first. Each conversation is dated by its last message's
                // sentOnUtc, or by its createdOnUtc when it has no last message. So a conversation
                // with no messages, created after another one's last message, sorts ahead of it.
                Conversation conv2 = (Conversation) second;
                Date date2 = conv2.getLastMessage() != null
                        ? conv2.getLastMessage().getSentOnUtc()
                        : conv2.getCreatedOnUtc();

                Conversation conv1 = (Conversation) first;
                Date date1 = conv1.getLastMessage() != null
                        ? conv1.getLastMessage().getSentOnUtc()
                        : conv1.getCreatedOnUtc();

                return ComparisonsKt.compareValues(date2, date1);
            }
            case 15: {
                ConversationTab tab1 = (ConversationTab) first;
                ConversationTab tab2 = (ConversationTab) second;
                // Enum declaration order of the tabs.
                return ComparisonsKt.compareValues(Integer.valueOf(tab1.ordinal()), Integer.valueOf(tab2.ordinal()));
            }
            case 16: {
                Contact c1 = (Contact) first;
                // Locale.ROOT makes the lowercasing the same whatever the device locale is.
                String s1 = PersonNameFormatter.formatFullNameWithTitle(c1).toLowerCase(Locale.ROOT);

                Contact c2 = (Contact) second;
                String s2 = PersonNameFormatter.formatFullNameWithTitle(c2).toLowerCase(Locale.ROOT);

                return ComparisonsKt.compareValues(s1, s2);
            }
            case 17: {
                Directory dir1 = (Directory) first;
                Directory dir2 = (Directory) second;
                // Case-sensitive comparison of the directory names.
                return ComparisonsKt.compareValues(dir1.name, dir2.name);
            }
            case 18: {
                Pair<?, MediaInfo> p1 = (Pair) first;
                Pair<?, MediaInfo> p2 = (Pair) second;
                // Only the date of each pair's MediaInfo is compared; the first component has no
                // effect.
                return ComparisonsKt.compareValues(p1.getSecond().date, p2.getSecond().date);
            }
            case 19: {
                Country c1 = (Country) first;
                Country c2 = (Country) second;
                return ComparisonsKt.compareValues(c1.getName(), c2.getName());
            }
            case 20: {
                CeloNotification n1 = (CeloNotification) second;
                CeloNotification n2 = (CeloNotification) first;
                // Swapped, so newest message createdOnUtc comes first; mode 21 is the ascending
                // form.
                return ComparisonsKt.compareValues(n1.getMessage().getCreatedOnUtc(), n2.getMessage().getCreatedOnUtc());
            }
            case 21: {
                CeloNotification n1 = (CeloNotification) first;
                CeloNotification n2 = (CeloNotification) second;
                return ComparisonsKt.compareValues(n1.getMessage().getCreatedOnUtc(), n2.getMessage().getCreatedOnUtc());
            }
            case 22: {
                CeloNotification n1 = (CeloNotification) first;
                CeloNotification n2 = (CeloNotification) second;
                // Oldest message sentOnUtc first.
                return ComparisonsKt.compareValues(n1.getMessage().getSentOnUtc(), n2.getMessage().getSentOnUtc());
            }
            case 23: {
                NameKey key1 = (NameKey) first;
                NameKey key2 = (NameKey) second;

                // fallback is used only when primary is null, so an empty primary still takes
                // precedence over fallback.
                String name1 = key1.primary;
                if (name1 == null) {
                    name1 = key1.fallback;
                }
                String name2 = key2.primary;
                if (name2 == null) {
                    name2 = key2.fallback;
                }

                // Case-insensitive, so "alice" and "Alice" compare equal.
                return name1.compareToIgnoreCase(name2);
            }
            case 24: {
                OffsetDateTime record1 = (OffsetDateTime) first;
                OffsetDateTime record2 = (OffsetDateTime) second;

                // Epoch seconds compare instants, not local times, so 10:00+02:00 and 08:00Z tie
                // here and move on to the nano field.
                int fieldCmp = Long.compare(record1.toEpochSecond(), record2.toEpochSecond());
                // Ties on the first comparison are broken by the nano-of-second.
                if (fieldCmp == 0) {
                    return Integer.compare(record1.getNano(), record2.getNano());
                }
                return fieldCmp;
            }
            case 25: {
                ChronoLocalDate date1 = (ChronoLocalDate) first;
                ChronoLocalDate date2 = (ChronoLocalDate) second;
                // Epoch day allows dates from different chronologies to be compared as actual
                // days.
                return Long.compare(date1.toEpochDay(), date2.toEpochDay());
            }
            case 26: {
                ChronoLocalDateTime dateTime1 = (ChronoLocalDateTime) first;
                ChronoLocalDateTime dateTime2 = (ChronoLocalDateTime) second;

                // No zone or offset is involved: the local date is compared first, then the local
                // time of day.
                int cmp = Long.compare(dateTime1.toLocalDate().toEpochDay(), dateTime2.toLocalDate().toEpochDay());
                if (cmp == 0) {
                    return Long.compare(dateTime1.toLocalTime().toNanoOfDay(), dateTime2.toLocalTime().toNanoOfDay());
                }
                return cmp;
            }
            case 27: {
                ChronoZonedDateTime zoned1 = (ChronoZonedDateTime) first;
                ChronoZonedDateTime zoned2 = (ChronoZonedDateTime) second;

                // Epoch seconds give the first key regardless of zone; only equal seconds reach
                // the time-of-day comparison.
                int epochCmp = Long.compare(zoned1.toEpochSecond(), zoned2.toEpochSecond());
                if (epochCmp == 0) {
                    return Long.compare(zoned1.toLocalTime().toNanoOfDay(), zoned2.toLocalTime().toNanoOfDay());
                }
                return epochCmp;
            }
            // Mode 28 and every unlisted mode both end in compareByLength, which chooses ascending
            // length only when mode is 28.
            case 28:
                return compareByLength((String) first, (String) second);

            default:
                return compareByLength((String) first, (String) second);
        }
    }
}
