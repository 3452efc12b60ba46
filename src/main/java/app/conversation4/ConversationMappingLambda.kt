/*
 * One function type with four behaviours chosen by `$id`, each exposed as a companion singleton.
 * Id 0 casts its argument to String and returns Unit, id 1 returns null, id 2 casts to a nullable
 * Conversation and returns Unit, and any other id returns the participant's formatted full name.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

public class ConversationMappingLambda(public val `$id`: Int) : Function1<Any?, Any?> {
    public override operator fun invoke(value: Any?): Any? {
        return when (`$id`) {
            0 -> {
                // The cast throws for any argument that is not a String, null included.
                value as String
                Unit
            }
            1 -> null
            2 -> {
                value as Conversation?
                Unit
            }
            else -> PersonNameFormatter.formatFullName(value as Participant)
        }
    }

    public companion object {
        public val requireIt: ConversationMappingLambda = ConversationMappingLambda(0)

        public val nullProvider: ConversationMappingLambda = ConversationMappingLambda(1)

        public val conversationIgnore: ConversationMappingLambda = ConversationMappingLambda(2)

        public val participantMapper: ConversationMappingLambda = ConversationMappingLambda(3)
    }
}
