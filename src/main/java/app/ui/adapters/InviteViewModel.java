package app.ui.adapters;

/**
 * One row of the directory list that DirectoryAdapter shows: a section header (HeaderItem), a
 * contact (ContactResult) or a team (TeamResult). The adapter picks the row layout by subtype.
 */
public abstract class InviteViewModel {
}
