package app.chat2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Single composable lambda for popup content, created once at class load.
 */
public abstract class ChatPopupDefaults {
	public static final ComposableLambda content;

	static {
		ChatComposables popup = ChatComposables.POPUP_CONTENT;
		content = ComposableLambdaKt.composableLambdaInstance(454070193, false, popup);
	}
}
