/*
 * Coroutine body that starts video call syncing for one conversation. If the connection checker
 * reports a connection, it logs and syncs right away. It then launches a collection that runs
 * SyncConversationCalls for the same repository and conversation on the checker's flow. That
 * collection runs in a scope obtained from the repository, so syncing continues after this body
 * returns.
 */
package app.call.ui;

import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.flow.Flow;
import app.logging.AppLogger;
import app.auth.session.ConnectionChecker;
import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.util4.FlowUtils;
import app.util4.ResultKt;
import app.videocall.SyncConversationCalls;
import app.videocall.VideoCallRepository;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversationVideoCallSync extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final VideoCallRepository repository;

    public ConversationVideoCallSync(VideoCallRepository videoCallRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = videoCallRepository;
        this.conversationId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationVideoCallSync(repository, conversationId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped and Unit is returned.
        ConversationVideoCallSync sync = (ConversationVideoCallSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoCallRepository videoCallRepository = repository;
        // Dereferences the repository, so a null repository throws here before anything else runs.
        videoCallRepository.getClass();
        String str = conversationId;
        ConversationScreensKt.checkParameterNotNull(str, "conversationId");
        ConnectionChecker connectionChecker = (ConnectionChecker) videoCallRepository.connectionChecker;
        // The immediate sync is skipped when there is no connection; the collection launched below
        // starts either way.
        if (connectionChecker.isConnected()) {
            AppLogger.instance.log("syncedConversationVideoCalls by <init>");
            videoCallRepository.syncConversationVideoCalls(str);
        }
        Flow flow = FlowUtils.timedFlow(connectionChecker.flowSource, 1);
        // The collection is launched in the scope returned for the repository, not in this
        // coroutine's scope, so it is not cancelled when this body finishes.
        FlowUtils.launchCollection(FlowUtils.flowWithAction(new SyncConversationCalls(videoCallRepository, str, null), flow), ComposeUtils.viewModelScope(videoCallRepository));
        return Unit.INSTANCE;
    }
}
