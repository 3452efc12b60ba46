/*
 * One click listener class serves two actions on a message view, chosen by which constructor built
 * it: messageUi first gives action 0, and messageContentView first gives action 1. onClick routes
 * both actions to the content view's messageListener.
 */
package app.ui.callbacks2;

import app.ui.conversation2.MessageListener;
import app.ui.conversation2.MessageUiModel;

import android.view.View;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata;
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView;

public final class MessageContentClickListener implements View.OnClickListener {
   /** 0: photo click, 1: retry click. */
   public final int action;
   public final MessageUiModel messageUi;
   public final MessageContentView messageContentView;

   public MessageContentClickListener(MessageUiModel messageUi, MessageContentView messageContentView) {
      this.action = 0;
      this.messageUi = messageUi;
      this.messageContentView = messageContentView;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      MessageUiModel messageUi = this.messageUi;
      MessageContentView contentView = this.messageContentView;
      // Any value other than 0 falls to the retry branch, so action 1 lands in default.
      switch (action) {
         case 0:
            int flag = MessageContentView.defaultFlag;
            Message message = messageUi.message;
            // Action 0 reports only when the message has metadata with a photo id. With no
            // metadata or a null id, the click does nothing.
            MessageMetadata metadata = message.getMetadata();
            String photoId;
            if (metadata != null) {
               photoId = metadata.getPhotoId();
            } else {
               photoId = null;
            }

            if (photoId != null) {
               MessageListener listener = contentView.messageListener;
               listener.onMessageReactionClicked(message, photoId);
            }
            break;
         default:
            flag = MessageContentView.defaultFlag;
            MessageListener retryListener = contentView.messageListener;
            retryListener.onMessageRetryClicked(messageUi.message);
      }
   }

   /**
    * The same two arguments in the opposite order select action 1.
    */
   public MessageContentClickListener(MessageContentView messageContentView, MessageUiModel messageUi) {
      this.action = 1;
      this.messageContentView = messageContentView;
      this.messageUi = messageUi;
   }
}
