package app.database

import nz.co.dravonia.app.infrastructure.models.ConversationType

/**
 * The conversation type of the list that ConversationSyncManager observes: the rows the same query
 * ("isHidden = 0 AND conversationType = ?") reads in ConversationLoader, which binds
 * [ConversationRepository.externalType] there.
 */
@JvmField
val DEFAULT_CONVERSATION_TYPE: ConversationType = ConversationRepository.externalType
