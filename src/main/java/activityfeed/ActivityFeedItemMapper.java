/*
 * Maps one ActivityFeedItemModel to the ActivityFeedUIO row the feed shows, as a suspend lambda of
 * arity 2. invoke casts its first argument to the model. create builds a fresh mapper that holds
 * the model in itemModel, and invokeSuspend then runs the whole mapping and returns the row, with
 * no suspension point. The metadata subtype picks the row class (Message, WorkspaceMetaData,
 * TeamMetaData or GeneralMetaData), and any other subtype throws NoWhenBranchMatchedException.
 * Every row gets the same time-of-day text and the item's UTC calendar date.
 */
package activityfeed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.conversation.ConversationScreensKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import kotlin.Result;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;

import java.util.TimeZone;

import nz.co.dravonia.app.infrastructure.models.ActivityFeedItemModel;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.SuggestedContact;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;
import nz.co.dravonia.app.infrastructure.models.response.ConversationTypeResponse;

public final class ActivityFeedItemMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the model passed to create; each invoke builds its own instance, so one mapper is
     * never reused across items.
     */
    public Object itemModel;

    public ActivityFeedItemMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityFeedUIO activityFeedUIO;
        Object formatted;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any mapping starts.
        ResultKt.throwOnFailure(obj);
        ActivityFeedItemModel activityFeedItemModel = (ActivityFeedItemModel) this.itemModel;
        ConversationScreensKt.checkParameterNotNull(activityFeedItemModel, "<this>");
        LocalDateTime timeStampUtc = activityFeedItemModel.getTimeStampUtc();
        ConversationScreensKt.checkParameterNotNull(timeStampUtc, "<this>");
        try {
            // The stored timestamp is read as UTC and shifted to the device's default zone; for
            // example, 14:05 UTC on a device set to UTC+2 becomes 16:05 and formats as "4:05 PM".
            Instant instant = timeStampUtc.toInstant(ZoneOffset.UTC);
            ZoneId zone = ZoneId.of(TimeZone.getDefault().getID());
            formatted = DateTimeFormatter.ofPattern("h:mm a").format(ZonedDateTime.ofInstant(instant, zone).toLocalDateTime());
        } catch (Throwable th) {
            formatted = ResultKt.createFailure(th);
        }
        String formattedOrNull = (String) (formatted instanceof Result.Failure ? null : formatted);
        // A failed format becomes an empty string, so every row built here carries a non-null time
        // text.
        String formattedDate = formattedOrNull == null ? "" : formattedOrNull;
        ActivityFeedMetaData metadata = activityFeedItemModel.getMetadata();
        if (metadata instanceof ActivityFeedMetaData.Message) {
            String itemId = activityFeedItemModel.getId();
            String deletedBy = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getDeletedBy();
            // A message counts as deleted only when deletedBy is non-null and non-empty; both null
            // and "" mean not deleted.
            boolean isDeleted = !(deletedBy == null || deletedBy.length() == 0);
            String marker = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getMarker();
            String conversationId = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getConversationId();
            String content = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getContent();
            // The row date comes straight from the UTC timestamp, not from the zone-shifted value
            // used for the time text, so near midnight the two can fall on different days.
            LocalDate date = activityFeedItemModel.getTimeStampUtc().toLocalDate();
            // Only the Chat conversation type marks a one-on-one chat; every other type gives
            // false.
            boolean isOneOnOneChat = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getConversationType() == ConversationTypeResponse.Chat;
            String conversationName = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getName();
            boolean read = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getRead();
            String profilePic = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getProfilePic();
            SuggestedContact user = ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser();
            user.getClass();
            activityFeedUIO = new ActivityFeedMessageUIO(itemId, formattedDate, content, date, isDeleted, marker, conversationId, conversationName, isOneOnOneChat, read, profilePic, PersonNameFormatter.formatFullName(user), ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getFirstName(), ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getLastName(), ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getIdentityVerified(), ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getWorkspaceVerified(), ((ActivityFeedMetaData.Message) activityFeedItemModel.getMetadata()).getUser().getProfessionVerified());
        } else if (metadata instanceof ActivityFeedMetaData.WorkspaceMetaData) {
            String itemId = activityFeedItemModel.getId();
            String workspaceId = ((ActivityFeedMetaData.WorkspaceMetaData) activityFeedItemModel.getMetadata()).getId();
            String profilePic = ((ActivityFeedMetaData.WorkspaceMetaData) activityFeedItemModel.getMetadata()).getProfilePic();
            String content = ((ActivityFeedMetaData.WorkspaceMetaData) activityFeedItemModel.getMetadata()).getContent();
            LocalDate date = activityFeedItemModel.getTimeStampUtc().toLocalDate();
            // The workspace constructor takes content and date before the name, unlike the team
            // and general rows below, which take name then content.
            ActivityFeedWorkspaceUIO activityFeedWorkspaceUIO = new ActivityFeedWorkspaceUIO(itemId, formattedDate, content, date, ((ActivityFeedMetaData.WorkspaceMetaData) activityFeedItemModel.getMetadata()).getName(), workspaceId, profilePic);
            activityFeedUIO = activityFeedWorkspaceUIO;
        } else if (metadata instanceof ActivityFeedMetaData.TeamMetaData) {
            String itemId = activityFeedItemModel.getId();
            String teamName = ((ActivityFeedMetaData.TeamMetaData) activityFeedItemModel.getMetadata()).getName();
            String content = ((ActivityFeedMetaData.TeamMetaData) activityFeedItemModel.getMetadata()).getContent();
            LocalDate date = activityFeedItemModel.getTimeStampUtc().toLocalDate();
            activityFeedUIO = new ActivityFeedTeamUIO(itemId, formattedDate, teamName, content, date);
        } else {
            // A null metadata also ends here, since it matches none of the instanceof checks.
            if (!(metadata instanceof ActivityFeedMetaData.GeneralMetaData)) {
                throw new NoWhenBranchMatchedException();
            }
            String itemId = activityFeedItemModel.getId();
            String generalName = ((ActivityFeedMetaData.GeneralMetaData) activityFeedItemModel.getMetadata()).getName();
            String content = ((ActivityFeedMetaData.GeneralMetaData) activityFeedItemModel.getMetadata()).getContent();
            LocalDate date = activityFeedItemModel.getTimeStampUtc().toLocalDate();
            activityFeedUIO = new GeneralFeedUIO(itemId, formattedDate, generalName, content, date);
        }
        // Logs each mapped row at debug level through Timber, with every field its toString
        // prints.
        Timber.d("pagingData.map " + activityFeedUIO);
        return activityFeedUIO;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2: the item model plus the continuation.
        ActivityFeedItemMapper activityFeedItemMapper = new ActivityFeedItemMapper(2, continuation);
        activityFeedItemMapper.itemModel = obj;
        return activityFeedItemMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit only serves as the resume value; the mapped row comes back directly as the return
        // value.
        return ((ActivityFeedItemMapper) create((ActivityFeedItemModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
