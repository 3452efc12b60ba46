/*
 * Holds one shared ComposableLambda around the menu content, created once when the class loads.
 */
package app.chat2;

import app.compose.ComposableLambda;

public abstract class ChatMenuDefaults {
	public static final ComposableLambda content;

	static {
		ChatComposables menu = ChatComposables.MENU_CONTENT;
		content = new ComposableLambda(menu, false, 1050259874);
	}
}
