package app.conversation;

import app.logging.AppLogger;
import app.logging.Logger;
import com.microsoft.signalr.Action1;
import com.microsoft.signalr.HubConnection;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedSignalRResponse;
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedSignalRResponseKt;
import nz.co.dravonia.app.clean.data.model.response.BlockResponse;
import nz.co.dravonia.app.clean.data.model.response.ConnectionResponse;
import nz.co.dravonia.app.clean.data.model.response.ConversationPinnedUpdateResponse;
import nz.co.dravonia.app.clean.data.model.response.ConversationUpdateResponse;
import nz.co.dravonia.app.clean.data.model.response.DoNotDisturbResponse;
import nz.co.dravonia.app.clean.data.model.response.MediaDetailsSignalRResponseModel;
import nz.co.dravonia.app.clean.data.model.response.MuteResponse;
import nz.co.dravonia.app.clean.data.model.response.UserActioningResponse;
import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse;
import nz.co.dravonia.app.infrastructure.models.response.MessageMetadataResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.VideoCallUpdateResponse;

/**
 * One callback type serves every hub event. eventType is fixed at construction and picks the
 * branch, so each registered instance must be paired with the payload type its branch casts to.
 */
public final class SignalRUpdateHandler implements Action1 {
    public final int eventType;
    public final SignalRConnection connection;

    public SignalRUpdateHandler(SignalRConnection connection, int eventType) {
        this.eventType = eventType;
        this.connection = connection;
    }

    /**
     * A payload whose type does not match eventType throws ClassCastException at the cast, before
     * anything is logged or emitted.
     */
    @Override
    public final void invoke(Object value) {
        int eventType = this.eventType;
        // Only the mapping loop in case 0 advances this index; the other branches never read it.
        int i = 0;
        SignalRConnection connection = this.connection;
        // eventType selects the hub event this callback was registered for
        switch (eventType) {
            case 0:
                {
                    ActivityFeedSignalRResponse[] responses = (ActivityFeedSignalRResponse[]) value;
                    // Every branch first rejects a handler built without a connection, so no
                    // update is emitted or logged in that case.
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Logger logger = AppLogger.logger;
                    // A null array throws here, before the log line, so nothing reaches
                    // activityFeedUpdates.
                    Intrinsics.checkNotNull(responses);
                    // Copied into a list only for logging, because an array's toString shows just
                    // its type and identity hash, not the elements.
                    ArrayList list = new ArrayList<>(responses.length);
                    for (ActivityFeedSignalRResponse response : responses) {
                        list.add(response);
                    }
                    logger.log("SignalR onUserActivityUpdated():" + list);
                    Pb.w0_2 activityFeedUpdates = connection.activityFeedUpdates;
                    ArrayList list1 = new ArrayList<>(responses.length);
                    int length = responses.length;
                    // Order is kept and sizes match: three responses give a three-element list. An
                    // empty array still emits an empty list.
                    for (; i < length; i++) {
                        list1.add(ActivityFeedSignalRResponseKt.toActivityFeedResponse(responses[i]));
                    }
                    activityFeedUpdates.d(pb.t_2.r2(list1));
                    return;
                }
            case 1:
                {
                    BlockResponse response = (BlockResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onBlockChanged():" + response);
                    Pb.w0_2 blockUpdates = connection.blockUpdates;
                    Intrinsics.checkNotNull(response);
                    blockUpdates.d(response);
                    return;
                }
            case 2:
                {
                    VideoCallUpdateResponse response = (VideoCallUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onVideoCallUpdates():" + response);
                    Pb.w0_2 videoCallUpdates = connection.videoCallUpdates;
                    Intrinsics.checkNotNull(response);
                    videoCallUpdates.d(response);
                    return;
                }
            case 3:
                {
                    MessageResponseModel[] models = (MessageResponseModel[]) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Logger logger = AppLogger.logger;
                    Intrinsics.checkNotNull(models);
                    ArrayList list = new ArrayList<>(models.length);
                    // Each message logs as its text plus resource id. Missing metadata prints
                    // null, so a message with text "hello" and no metadata logs "hello null".
                    for (MessageResponseModel model : models) {
                        String messageText = model.getMessageText();
                        MessageMetadataResponseModel metadata = model.getMetadata();
                        list.add(messageText + " " + (metadata != null ? metadata.getResourceId() : null));
                    }
                    logger.log("SignalR onMessageUpdates():" + list);
                    // Message updates are not emitted inline. The array is handed on in a
                    // HandleMessageUpdatesBlock together with connection.scope.
                    HandleMessageUpdatesBlock block = new HandleMessageUpdatesBlock(connection, models, null);
                    kotlinx.coroutines.BuildersKt.launch(connection.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                    return;
                }
            case 4:
                {
                    MediaDetailsSignalRResponseModel[] models = (MediaDetailsSignalRResponseModel[]) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Logger logger = AppLogger.logger;
                    Intrinsics.checkNotNull(models);
                    logger.log("SignalR onPhotoUpdates():".concat(pb.p_2.X1(models, null, 63)));
                    connection.mediaUpdates.d(pb.p_2.c2(models));
                    return;
                }
            case 5:
                {
                    ConversationUpdateResponse response = (ConversationUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onConversationUpdates():" + response);
                    // Passed to onNext as received, with no null check here, unlike the branches
                    // that emit through d.
                    connection.conversationUpdates.onNext(response);
                    return;
                }
            case 6:
                {
                    ConversationPinnedUpdateResponse response = (ConversationPinnedUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onConversationPinnedUpdated():" + response);
                    connection.conversationPinnedUpdates.onNext(response);
                    return;
                }
            case 7:
                {
                    UserStatusResponse response = (UserStatusResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Logger logger = AppLogger.logger;
                    HubConnection hubConnection = connection.connection;
                    // This log line also prints the hub connection, which can be null, as the
                    // close handler's check on the same field shows.
                    logger.log("SignalR onUserStatusUpdated(): " + response + " " + hubConnection);
                    Pb.w0_2 userStatusUpdates = connection.userStatusUpdates;
                    Intrinsics.checkNotNull(response);
                    userStatusUpdates.d(response);
                    return;
                }
            case 8:
                {
                    UserActioningResponse response = (UserActioningResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onUserActioning():" + response);
                    // As with message updates, the actioning payload is handed on in a block with
                    // connection.scope rather than emitted directly.
                    HandleUserActioningBlock block = new HandleUserActioningBlock(connection, response, null);
                    kotlinx.coroutines.BuildersKt.launch(connection.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                    return;
                }
            case 9:
                {
                    DoNotDisturbResponse response = (DoNotDisturbResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onUserDoNotDisturbUpdated():" + response);
                    Pb.w0_2 doNotDisturbUpdates = connection.doNotDisturbUpdates;
                    Intrinsics.checkNotNull(response);
                    doNotDisturbUpdates.d(response);
                    return;
                }
            case 10:
                {
                    MuteResponse response = (MuteResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onConversationMuteUpdated():" + response);
                    Pb.w0_2 muteUpdates = connection.muteUpdates;
                    Intrinsics.checkNotNull(response);
                    muteUpdates.d(response);
                    return;
                }
            // Any eventType outside 0 to 10 lands here and is handled as a connection change, so
            // its payload must be a ConnectionResponse.
            default:
                {
                    ConnectionResponse response = (ConnectionResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    AppLogger.logger.log("SignalR onConnectionChanged():" + response);
                    Pb.w0_2 connectionUpdates = connection.connectionUpdates;
                    Intrinsics.checkNotNull(response);
                    connectionUpdates.d(response);
                    return;
                }
        }
    }
}
