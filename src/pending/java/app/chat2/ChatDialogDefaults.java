/*
 * Holds one shared saver spec, built once at class load by QueryRunner.saverOf from the list saver
 * and the dialog restorer.
 */
package app.chat2;

import app.saving.StateSaverSpec;
import app.tasks.QueryRunner;

public abstract class ChatDialogDefaults {
	public static final StateSaverSpec defaultSpacing;

	static {
		StateRestorer restorer = StateRestorer.DIALOG_RESTORE;
		defaultSpacing = QueryRunner.saverOf(StateSaver.LIST_SAVER, restorer);
	}
}
