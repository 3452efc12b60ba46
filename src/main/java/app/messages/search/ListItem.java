package app.messages.search;

/**
 * One row of the conversation search list: a section header, a conversation or an error row.
 */
public abstract class ListItem {
}
