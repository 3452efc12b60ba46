/*
 * Builds a table indexed by MembershipState ordinal that maps LEFT to 1 and leaves every other
 * state at 0, or at 0 entirely if LEFT is absent at run time.
 */
package app.videocall.support;

import app.membership.MembershipState;

public abstract class CallStatusSwitchMap {
	public static final int[] $SwitchMap$app$videocall$session$MembershipState;

	static {
		int[] map = new int[MembershipState.values().length];
		try {
			map[MembershipState.LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$videocall$session$MembershipState = map;
	}

}
