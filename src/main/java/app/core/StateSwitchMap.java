/*
 * Builds a table that turns each CameraState ordinal into a fixed case number from 1 to 8, so
 * switches over the state can branch on those numbers. The table is sized from values().length and
 * filled once, when the class initializes.
 */
package app.core;

// Maps each camera state to its index in state switches.
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$core$CameraState = new int[CameraState.values().length];

    static {
        // The numbers follow no enum order: CLOSING is declared fifth but gets 3. Each store has
        // its own try, so a NoSuchFieldError for one constant leaves the other slots filled and
        // that slot at 0.
        try {
            $SwitchMap$app$core$CameraState[CameraState.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.PENDING_OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.CLOSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.OPENED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.OPENING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.REOPENING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.RELEASING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$CameraState[CameraState.RELEASED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
