/*
 * Holds one shared ComposableLambda around the popup content, created once when the class loads.
 */
package app.chat2;

import app.compose.ComposableLambda;

public abstract class ChatPopupDefaults {
	public static final ComposableLambda content;

	static {
		ChatComposables popup = ChatComposables.POPUP_CONTENT;
		content = new ComposableLambda(popup, false, 454070193);
	}
}
