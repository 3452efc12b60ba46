/*
 * Extracts the callId string from a BaseAuthVideoCallUIState as a reusable function value.
 */
package videocall

val CallDtoSelector: (BaseAuthVideoCallUIState) -> String = { it.callId }
