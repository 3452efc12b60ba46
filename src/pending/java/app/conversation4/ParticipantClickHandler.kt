/*
 * Wraps a selection callback as an untyped click handler: each click passes the value to
 * onSelected right away, then launches a coroutine in scope that receives sheetState, with kind
 * choosing which coroutine runs.
 */
package app.conversation4

import app.auth2.CountryCode2
import app.chat2.ChatRefreshCoroutine
import app.chat2.ParticipantCollectorCoroutine
import app.chat2.SheetCollectorCoroutine
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

class ParticipantClickHandler(
    onSelected: Function1<*, Any?>,
    private val scope: CoroutineScope,
    private val sheetState: T1_2,
    private val kind: Int,
) : (Any?) -> Unit {
    // Kind 6 receives a SupportedCountry and every other kind a Participant, so the callback is kept untyped.
    @Suppress("UNCHECKED_CAST")
    private val onSelected = onSelected as (Any?) -> Any?

    override fun invoke(value: Any?) {
        // Kinds 0 to 4 and 7 call the callback and always launch; kind 5 launches only on a true
        // result, kind 6 converts its input first, and any other kind, negatives included, falls
        // to the else branch.
        when (kind) {
            0 -> {
                // A value of the wrong type makes the cast throw before onSelected runs, so
                // nothing is launched.
                onSelected(value as Participant)
                scope.launch { ParticipantSyncAction(sheetState) }
            }
            1 -> {
                onSelected(value as Participant)
                scope.launch { ParticipantRefreshAction(sheetState) }
            }
            2 -> {
                onSelected(value as Participant)
                scope.launch { ParticipantSaveAction(sheetState) }
            }
            3 -> {
                onSelected(value as Participant)
                scope.launch { ParticipantDeleteAction(sheetState) }
            }
            4 -> {
                onSelected(value as Participant)
                scope.launch { ParticipantArchiveAction(sheetState) }
            }
            5 -> {
                // The callback's result must be a Boolean; any other result, null included, makes
                // the cast throw and skips the refresh.
                val shouldUpdate = onSelected(value as Participant) as Boolean
                if (shouldUpdate) {
                    scope.launch { RefreshCoroutine(sheetState) }
                }
            }
            6 -> {
                val country = value as SupportedCountry
                onSelected(CountryCode2(country.callingPrefix, country.code))
                scope.launch { ChatRefreshCoroutine(sheetState) }
            }
            7 -> {
                onSelected(value as Participant)
                scope.launch { SheetCollectorCoroutine(sheetState) }
            }
            else -> {
                onSelected(value as Participant)
                scope.launch { ParticipantCollectorCoroutine(sheetState) }
            }
        }
    }
}
