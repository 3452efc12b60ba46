/*
 * Routes a string chosen on the external chat details screen to the activity's navigator: id 0
 * opens that conversation, and any other id opens its contact details.
 */
package app.conversation4

import nz.co.dravonia.app.clean.presentation.conversation.details.ExternalChatDetailsActivity

public class ChatDetailsLambda(
    public val `$activity`: ExternalChatDetailsActivity,
    public val `$id`: Int,
) : Function1<String, Unit> {
    public override operator fun invoke(value: String) {
        when (`$id`) {
            0 -> `$activity`.getNavigator().openConversation(`$activity`, value, null, null, null)
            else -> `$activity`.getNavigator().openContactDetails(`$activity`, value, false)
        }
    }
}
