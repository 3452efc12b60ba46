package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * The conversation list rows from the (signed in, conversations) pairs upstream: the
 * conversations while a user is signed in, an empty list once signed out.
 */
class ConversationFlowTransform(
    upstream: Flow<Pair<Boolean, List<Conversation>>>,
) : Flow<List<Conversation>> by upstream.map({ (signedIn, conversations) ->
    if (signedIn) conversations else emptyList()
})
