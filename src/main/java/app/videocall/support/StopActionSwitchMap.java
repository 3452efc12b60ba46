/*
 * Maps VideoCallServiceAction ordinals to case numbers, StopDialTone to 1 and StopService to 2,
 * leaving 0 for any unmapped ordinal; a missing constant is skipped through the caught
 * NoSuchFieldError.
 */
package app.videocall.support;

public abstract class StopActionSwitchMap {
    public static final int[] $SwitchMap$app$videocall$support$VideoCallServiceAction;

    static {
        int[] iArr = new int[VideoCallServiceAction.values().length];
        try {
            iArr[VideoCallServiceAction.StopDialTone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[VideoCallServiceAction.StopService.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$videocall$support$VideoCallServiceAction = iArr;
    }
}
