/*
 * One OnClickListener class serves several screens: kind picks a branch, and every branch ends by
 * invoking callback with no argument. Kinds 0 and 1 skip a null callback silently. Every other
 * kind passes it through checkParameterNotNull, with a label naming the caller's parameter, before
 * invoking it.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function0;


public final class ClickActionListener implements View.OnClickListener {

    /**
     * Fixed at construction; it selects which branch of onClick runs on every tap.
     */
    public final int kind;

    /**
     * Called with no arguments, and its return value is ignored.
     */
    public final Function0 callback;

    public ClickActionListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override
    public final void onClick(View view) {
        // Example: kind 3 is checked under "$titleClickListener", while kind 7 or any negative
        // kind falls to default and is checked under "$onTapToJoinClicked".
        switch (this.kind){
            case 0:{
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 1:{
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 2:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$onItemClick");
                action.invoke();
                break;
            }
            case 3:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$titleClickListener");
                action.invoke();
                break;
            }
            case 4:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$onClick");
                action.invoke();
                break;
            }
            case 5:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$onClick");
                action.invoke();
                break;
            }
            case 6:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$onRetryClicked");
                action.invoke();
                break;
            }
            default:{
                Function0 action = this.callback;
                ConversationScreensKt.checkParameterNotNull(action, "$onTapToJoinClicked");
                action.invoke();
            }
        }
    }
}
