/*
 * Holds one shared saver spec, built once at class load by QueryRunner.saverOf from the
 * participant saver and the text restorer.
 */
package app.chat2;

import app.saving.StateSaverSpec;
import app.tasks.QueryRunner;

public abstract class ChatTextDefaults {
	public static final StateSaverSpec defaultStyle;

	static {
		StateRestorer restorer = StateRestorer.TEXT_RESTORE;
		defaultStyle = QueryRunner.saverOf(StateSaver.PARTICIPANT_SAVER, restorer);
	}
}
