/*
 * Requires implementers to expose an initiator's id and name as read-only strings.
 */
package nz.co.dravonia.app.infrastructure.models

interface ChatInitiator {
    val initiatorId: String

    val initiatorName: String
}
