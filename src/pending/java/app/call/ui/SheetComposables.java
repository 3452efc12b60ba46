/*
 * Builds four shared ComposableLambda values at class load: header wraps the empty slot, item the
 * spacer, footer the leading icon, and padding the padding slot content.
 */
package app.call.ui;

import app.compose.ComposableLambda;

public abstract class SheetComposables {
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda itemLambda;
    public static final ComposableLambda paddingLambda;

    static {
        // Created once in the static initializer, so every reader gets the same instances.
        SlotContent slotContent = SlotContent.empty;
        headerLambda = new ComposableLambda(slotContent, false, 1985667172);
        SlotContent slotContent2 = SlotContent.spacer;
        itemLambda = new ComposableLambda(slotContent2, false, -1411754149);
        IconContent iconContent = IconContent.leadingIcon;
        footerLambda = new ComposableLambda(iconContent, false, 294088310);
        SlotContent slotContent3 = SlotContent.padding;
        paddingLambda = new ComposableLambda(slotContent3, false, 1536563530);
    }
}
