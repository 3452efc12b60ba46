/*
 * Turns a click on a network-screen card into a view-model action. The card kind set at
 * construction decides how the untyped argument is cast, and a wrong type throws. Kinds 0 and 1,
 * and any other kind except 2, open a contact through onContactClicked. That logs the card type
 * "connection", and kind 1 first unwraps the contact from a ContactResult.
 */
package app.connections

import android.os.Bundle
import app.ui.adapters.ContactResult
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class NetworkClickHandler constructor(
    private val kind: Int,
    private val receiver: ConnectionsFragment,
) : (Any?) -> Unit {
    override operator fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val contact = p as Contact
                receiver.viewModel.onContactClicked(contact)
            }

            1 -> {
                val contact = p as ContactResult
                receiver.viewModel.onContactClicked(contact.contact)
            }

            // A searched team logs its own click event with card type "searched_team" instead of
            // going through onContactClicked.
            2 -> {
                val team = p as Team
                with(receiver.viewModel) {
                    analytics.logEvent(
                        AnalyticsEvent.BUTTON_CLICK, Bundle().apply {

                            putString(AnalyticsParam.FLOW.id, "network")
                            putString(AnalyticsParam.BUTTON_ID.id, "user_card")
                            putString(AnalyticsParam.CARD_TYPE.id, "searched_team")
                        }
                    )
                    // The view model's launch runs the job in its own scope and logs any failure,
                    // because no handler is given.
                    launch(
                        block = TeamSelectionJob(this, team, callback = null),
                        onFailed = null,
                    )
                }
            }

            else -> {
                val contact = p as Contact
                receiver.viewModel.onContactClicked(contact)
            }
        }
    }
}
