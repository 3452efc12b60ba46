package app.conversation4

import app.sync.T1_2

/**
 * Calls c() on the given sheet state and nothing else.
 */
suspend fun ParticipantUpdateAction(sheetState: T1_2) {
    sheetState.c()
}
