/*
 * Builds a table indexed by Lifecycle.State ordinal that maps CREATED to 1 and STARTED to 2, with
 * every other state at 0; a constant missing at run time is skipped.
 */
package app.videocall.support;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateSwitchMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

	static {
		int[] map = new int[Lifecycle.State.values().length];
		try {
			map[Lifecycle.State.CREATED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[Lifecycle.State.STARTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$lifecycle$Lifecycle$State = map;
	}

}
