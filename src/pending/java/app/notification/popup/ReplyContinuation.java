/*
 * Holds the local state that PopUpNotificationActivity.sendReply keeps across a suspension: the
 * ids, message, texts, step counter and the result it is resumed with.
 */
package app.notification.popup;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity;

/* Suspension state of PopUpNotificationActivity.sendReply */
public final class ReplyContinuation extends ub.c_2 {
        public final PopUpNotificationActivity activity;
        public String conversationId;
        public Object sender;
        public Message message;
        public Object sendResult;
        public String messageText;
        public String title;
        public PopUpNotificationActivity notificationActivity;
        public int sendStep;
        public Object result;
        /**
         * The sign bit is used as a flag, set in j when the continuation is resumed.
         */
        public int suspendState;

        public ReplyContinuation(PopUpNotificationActivity action, sb.e_2 completion) {
            super(completion);
            this.activity = action;
        }

        @Override
        public final Object j(Object result) {
            this.result = result;
            // Setting the sign bit marks this object as resumed before sendReply is entered again.
            this.suspendState |= Integer.MIN_VALUE;
            // Re-enters sendReply with this continuation as the last argument and null or zero for
            // all the others.
            return PopUpNotificationActivity.sendReply(this.activity, null, null, 0, null, null, this);
        }
    }
