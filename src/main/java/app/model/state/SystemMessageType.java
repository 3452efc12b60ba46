/*
 * Twelve system message kinds, from ParticipantAdded at ordinal 0 through VideoCall at ordinal 11.
 */
package app.model.state;

public enum SystemMessageType
{
	ParticipantAdded,
	ParticipantRemoved,
	ParticipantLeft,
	PatientDataChanged,
	ConversationStarted,
	Photo,
	PhotoUpload,
	PatientFile,
	UidMismatch,
	LastUnread,
	UserConnected,
	VideoCall
}
