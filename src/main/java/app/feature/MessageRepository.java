/*
 * Holds the local, remote and user-info message sources together with a coroutine scope and a
 * mutex, and acts as the ConversationSyncCallback for message status sync. The constructor rejects
 * null for each of the four dependencies and creates the mutex unlocked. syncMessageStatuses hands
 * this whole repository to a new SyncUpdatesSuspend and returns what its doSync gives.
 */
package app.feature;

import app.connection.LocalMessageDataSource;
import app.connection.RemoteMessageDataSource;
import app.connection.UserInfoLocalDataSource;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.repository2.ConversationSyncCallback;
import app.ui.conversation.ConversationScreensKt;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MessageRepository implements ConversationSyncCallback {
	/**
	 * Not set by the constructor, so it starts as null.
	 */
	public Job scopeJob;
	public final LocalMessageDataSource messageLocalDataSource;
	public final RemoteMessageDataSource messageRemoteDataSource;
	public final UserInfoLocalDataSource userInfoLocalDataSource;
	public final CoroutineScope coroutineScope;
	/**
	 * A kotlinx Mutex is not reentrant, so a coroutine that already holds it and tries to lock it
	 * again suspends for good.
	 */
	public final Mutex lock;

	public MessageRepository(LocalMessageDataSource messageLocalDataSource, RemoteMessageDataSource messageRemoteDataSource, UserInfoLocalDataSource userInfoLocalDataSource, CoroutineScope coroutineScope) {
		ConversationScreensKt.checkParameterNotNull(messageLocalDataSource, "messageLocalDataSource");
		ConversationScreensKt.checkParameterNotNull(messageRemoteDataSource, "messageRemoteDataSource");
		ConversationScreensKt.checkParameterNotNull(userInfoLocalDataSource, "userInfoLocalDataSource");
		ConversationScreensKt.checkParameterNotNull(coroutineScope, "coroutineScope");
		this.messageLocalDataSource = messageLocalDataSource;
		this.messageRemoteDataSource = messageRemoteDataSource;
		this.userInfoLocalDataSource = userInfoLocalDataSource;
		this.coroutineScope = coroutineScope;
		this.lock = MutexKt.Mutex(false);
	}

	/**
	 * The status sync UpdateMessageStatusWorker runs: the pending message statuses go to the server
	 * in chunks (SyncUpdatesSuspend.doSync).
	 */
	@Override
	public final Object syncMessageStatuses(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
		return new SyncUpdatesSuspend(this).doSync(continuation);
	}
}
