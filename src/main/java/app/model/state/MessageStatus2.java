/*
 * Six message status constants, from Sending at ordinal 0 to LocalStartMessage at ordinal 5.
 */
package app.model.state;

public enum MessageStatus2 {
	Sending,
	ToBeSent,
	Error,
	Sent,
	FromServer,
	LocalStartMessage
}
