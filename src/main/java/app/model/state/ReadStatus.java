/*
 * Two read-status constants: Delivered has ordinal 0 and Read has ordinal 1.
 */
package app.model.state;

public enum ReadStatus
{
	Delivered,
	Read
}
