/*
 * Turns a contacts query into a flow and collects it with a kind 0 ContactGroupBuilder, which
 * starts or ends the session for each value.
 */
package app.contacts.sync

import app.tasks.QueryRunner
import app.input.CameraEngine
import app.input.ContactsSyncCallback
import app.input.SessionOptions
import app.query.ContactsQuery
import app.workspace.WorkspaceHolder
import kotlin.jvm.internal.j_2
import app.concurrency.k1_2

internal class ContactsSyncCoroutine(
    private val repository: EditorState,
    private val notificationManager: k1_2,
    private val dispatcher: CameraEngine,
    private val workspace: WorkspaceHolder,
    private val sessionToken: SessionOptions,
    private val callback: ContactsSyncCallback,
) {
    suspend fun run() {
        try {
            QueryRunner.toFlow(ContactsQuery(notificationManager, 3)).collect(ContactGroupBuilder(repository, dispatcher, workspace, sessionToken, callback, 0))
        } finally {
            // Runs whether the collection completes, fails or is cancelled, so j_2.g is always
            // called on the repository at the end.
            j_2.g(repository)
        }
    }
}
