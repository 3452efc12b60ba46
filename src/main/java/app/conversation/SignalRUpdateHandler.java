/*
 * Routes each SignalR hub callback to the matching stream of a SignalRConnection. One class serves
 * every event: the eventType given at construction fixes, for the object's life, how invoke casts
 * the payload and where it goes. Most branches log the payload through Timber and push it onto one
 * of the connection's MutableSharedFlows with tryEmit. Message updates and user-actioning payloads
 * go instead to the connection's launch methods. A payload whose type does not match the
 * registered eventType fails with a ClassCastException at the cast.
 */
package app.conversation;

import com.microsoft.signalr.Action1;
import com.microsoft.signalr.HubConnection;
import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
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
import timber.log.Timber;

public final class SignalRUpdateHandler implements Action1 {
    /**
     * Fixed at construction: values 0 to 10 pick one specific event, and any other value falls to
     * the connection-change branch.
     */
    public final int eventType;
    public final SignalRConnection connection;

    public SignalRUpdateHandler(SignalRConnection connection, int eventType) {
        this.eventType = eventType;
        this.connection = connection;
    }

    @Override
    public final void invoke(Object value) {
        int eventType = this.eventType;
        // Loop index used only by case 0; it is declared here, at 0, because every case shares the
        // method's scope.
        int i = 0;
        SignalRConnection connection = this.connection;
        // eventType selects the hub event this callback was registered for
        switch (eventType) {
            case 0:
                {
                    ActivityFeedSignalRResponse[] responses = (ActivityFeedSignalRResponse[]) value;
                    // Fails fast if the handler was built without a connection; each branch
                    // repeats this check before it touches the connection.
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // A null array throws NullPointerException here, before its length is read to
                    // size the lists.
                    Intrinsics.checkNotNull(responses);
                    // This copy exists only so the log line shows a readable list instead of the
                    // array's identity string.
                    ArrayList list = new ArrayList<>(responses.length);
                    for (ActivityFeedSignalRResponse response : responses) {
                        list.add(response);
                    }
                    Timber.Forest.d("SignalR onUserActivityUpdated():" + list);
                    kotlinx.coroutines.flow.MutableSharedFlow activityFeedUpdates = connection.getActivityFlow();
                    // A second pass converts each raw response with toActivityFeedResponse; for
                    // example, a two-element array gives a two-element list of converted items.
                    ArrayList list1 = new ArrayList<>(responses.length);
                    int length = responses.length;
                    for (; i < length; i++) {
                        list1.add(ActivityFeedSignalRResponseKt.toActivityFeedResponse(responses[i]));
                    }
                    // toList gives subscribers a separate List from list1. tryEmit never suspends,
                    // and its boolean result is ignored, so an update the flow cannot take at once
                    // is not retried.
                    activityFeedUpdates.tryEmit(CollectionsKt.toList(list1));
                    return;
                }
            case 1:
                {
                    BlockResponse response = (BlockResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onBlockChanged():" + response);
                    kotlinx.coroutines.flow.MutableSharedFlow blockUpdates = connection.getBlockFlow();
                    // The null check comes before tryEmit, so a null payload is rejected here and
                    // never reaches collectors.
                    Intrinsics.checkNotNull(response);
                    blockUpdates.tryEmit(response);
                    return;
                }
            case 2:
                {
                    VideoCallUpdateResponse response = (VideoCallUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onVideoCallUpdates():" + response);
                    kotlinx.coroutines.flow.MutableSharedFlow videoCallUpdates = connection.getVideoCallFlow();
                    Intrinsics.checkNotNull(response);
                    videoCallUpdates.tryEmit(response);
                    return;
                }
            case 3:
                {
                    MessageResponseModel[] models = (MessageResponseModel[]) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Intrinsics.checkNotNull(models);
                    // Built only for logging; the models themselves are passed on untouched below.
                    ArrayList list = new ArrayList<>(models.length);
                    for (MessageResponseModel model : models) {
                        String messageText = model.getMessageText();
                        MessageMetadataResponseModel metadata = model.getMetadata();
                        // Each entry is the message text, a space, then the metadata's resourceId,
                        // or the word null when there is no metadata; text hi with no metadata
                        // logs as "hi null".
                        list.add(messageText + " " + (metadata != null ? metadata.getResourceId() : null));
                    }
                    Timber.Forest.d("SignalR onMessageUpdates():" + list);
                    // Message updates are not emitted inline. The array is handed on to a coroutine
                    // of the connection's scope.
                    connection.launchMessageUpdates(models);
                    return;
                }
            case 4:
                {
                    MediaDetailsSignalRResponseModel[] models = (MediaDetailsSignalRResponseModel[]) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Intrinsics.checkNotNull(models);
                    // A limit of -1 means no truncation, so every model is listed, separated by ",
                    // " with no prefix or postfix.
                    Timber.Forest.d("SignalR onPhotoUpdates():".concat(ArraysKt.joinToString(models, ", ", "", "", -1, "...", null)));
                    // Emits a List copy of the array rather than the array itself.
                    connection.getMediaFlow().tryEmit(ArraysKt.toList(models));
                    return;
                }
            case 5:
                {
                    ConversationUpdateResponse response = (ConversationUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onConversationUpdates():" + response);
                    // Unlike most branches, cases 5 and 6 do not null-check the payload before
                    // emitting it.
                    connection.getConversationFlow().tryEmit(response);
                    return;
                }
            case 6:
                {
                    ConversationPinnedUpdateResponse response = (ConversationPinnedUpdateResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onConversationPinnedUpdated():" + response);
                    connection.getPinnedFlow().tryEmit(response);
                    return;
                }
            case 7:
                {
                    UserStatusResponse response = (UserStatusResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    HubConnection hubConnection = connection.getHubConnection();
                    // The hub connection is logged next to the status so the log shows which
                    // connection received the update.
                    Timber.Forest.d("SignalR onUserStatusUpdated(): " + response + " " + hubConnection);
                    kotlinx.coroutines.flow.MutableSharedFlow userStatusUpdates = connection.getUserStatusFlow();
                    Intrinsics.checkNotNull(response);
                    // Only the status object is emitted; the connection appears in the log line
                    // alone.
                    userStatusUpdates.tryEmit(response);
                    return;
                }
            case 8:
                {
                    UserActioningResponse response = (UserActioningResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onUserActioning():" + response);
                    // As with message updates, the actioning payload is handed on to a coroutine of
                    // the connection's scope rather than emitted directly.
                    connection.launchUserActioning(response);
                    return;
                }
            case 9:
                {
                    DoNotDisturbResponse response = (DoNotDisturbResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onUserDoNotDisturbUpdated():" + response);
                    kotlinx.coroutines.flow.MutableSharedFlow doNotDisturbUpdates = connection.getDoNotDisturbFlow();
                    Intrinsics.checkNotNull(response);
                    doNotDisturbUpdates.tryEmit(response);
                    return;
                }
            case 10:
                {
                    MuteResponse response = (MuteResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onConversationMuteUpdated():" + response);
                    kotlinx.coroutines.flow.MutableSharedFlow muteUpdates = connection.getMuteFlow();
                    Intrinsics.checkNotNull(response);
                    muteUpdates.tryEmit(response);
                    return;
                }
            default:
                {
                    // Reached by every eventType not matched above, not by a single value, so a
                    // handler built with an unexpected number treats its payload as a
                    // ConnectionResponse.
                    ConnectionResponse response = (ConnectionResponse) value;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    Timber.Forest.d("SignalR onConnectionChanged():" + response);
                    kotlinx.coroutines.flow.MutableSharedFlow connectionUpdates = connection.getConnectionFlow();
                    Intrinsics.checkNotNull(response);
                    connectionUpdates.tryEmit(response);
                    return;
                }
        }
    }
}
