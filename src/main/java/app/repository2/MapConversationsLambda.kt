/*
 * Converts conversation responses into domain models, giving each the owner's current user id.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel

class MapConversationsLambda(
    val owner: ConversationRepositoryImpl
) : suspend (List<ConversationResponseModel>) -> Any {
    override suspend fun invoke(models: List<ConversationResponseModel>): Any  {
        // getCurrentUserId(null) runs once per element, so an empty list makes no call.
        return models.map { response ->
            response.toDomainModel(
                owner.getCurrentUserId(null)
            )
        }
    }
}
