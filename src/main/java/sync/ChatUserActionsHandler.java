/*
 * Turns a one-on-one typing event and a user online status into one conversation state for
 * display. invoke receives four values: an unused first value, the typing event, the status, and a
 * continuation. It copies the middle two onto a fresh instance and runs invokeSuspend at once,
 * which has no suspension point. A recent typing event takes priority, then a known online status,
 * and otherwise a default state for the conversation type.
 */
package sync;

import app.auth2.DefaultConversationState;
import app.auth2.OneOnOneUserTyping;
import app.auth2.OnlineState;
import app.auth2.UnknownState;
import app.auth2.UserOnlineStatus;
import app.logging.AppLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import nz.co.dravonia.app.infrastructure.models.ConversationType;

public final class ChatUserActionsHandler extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public OneOnOneUserTyping typing;
    public UserOnlineStatus onlineStatus;

    /**
     * Used only to build the fallback state; passed on to every copy that invoke creates.
     */
    public final ConversationType type;

    @Override
    public final Object invoke(final Object object, final Object object2, final Object object3, final Object object4) {
        OneOnOneUserTyping oneOnOneUserTyping = (OneOnOneUserTyping) object2;
        UserOnlineStatus userOnlineStatus = (UserOnlineStatus) object3;
        Continuation continuation = (Continuation) object4;
        // A new instance per call means the typing and onlineStatus fields of one invocation are
        // never overwritten by another.
        ChatUserActionsHandler chatUserActionsHandler = new ChatUserActionsHandler(this.type, continuation);
        chatUserActionsHandler.typing = oneOnOneUserTyping;
        chatUserActionsHandler.onlineStatus = userOnlineStatus;
        return chatUserActionsHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        long currentTimeMillis;
        OneOnOneUserTyping oneOnOneUserTyping;
        UserOnlineStatus userOnlineStatus;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(object);
        oneOnOneUserTyping = this.typing;
        userOnlineStatus = this.onlineStatus;
        AppLogger.logger.log("handleChatUserActionsAndStatus " + oneOnOneUserTyping + ", " + userOnlineStatus);
        currentTimeMillis = System.currentTimeMillis();
        // A typing event counts only for 3 seconds after it was sent.
        if (oneOnOneUserTyping.userId.length() > 0 && currentTimeMillis - oneOnOneUserTyping.timestamp < 3000L) {
            // For example, an event stamped 2500 ms ago gives UnknownState, while one stamped 3000
            // ms ago falls through; an empty userId also falls through.
            return UnknownState.INSTANCE;
        }
        // An empty userId marks an absent status; otherwise the status's last-update time becomes
        // the online state.
        if (userOnlineStatus.userId.length() > 0) {
            return new OnlineState(userOnlineStatus.updatedOnUtc);
        }
        // Reached when there is neither a fresh typing event nor a known status.
        return new DefaultConversationState(this.type);
    }

    public ChatUserActionsHandler(ConversationType conversationType, Continuation continuation) {
        super(4, continuation);
        this.type = conversationType;
    }
}
