package app.chat2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Single composable lambda for menu content, created once at class load.
 */
public abstract class ChatMenuDefaults {
	public static final ComposableLambda content;

	static {
		ChatComposables menu = ChatComposables.MENU_CONTENT;
		content = ComposableLambdaKt.composableLambdaInstance(1050259874, false, menu);
	}
}
