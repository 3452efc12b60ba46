/*
 * Suspension state for ConversationMediaViewModel.buildMediaPair. Resuming stores the value, marks
 * labelState and calls buildMediaPair again with this object and null arguments.
 */
package app.conversation3;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageLoadContinuation extends ub.c_2 {

  /**
   * conversationId, message and messages are not written in this class, so any values they hold
   * come from other code that uses this object.
   */
  public String conversationId;

  public final ConversationMediaViewModel owner;

  public Message message;

  public Message[] messages;

  public Object result;

  public int labelState;

  public MessageLoadContinuation(ConversationMediaViewModel conversationMediaViewModel, sb.e_2 continuation) {
    super(continuation);
    this.owner = conversationMediaViewModel;
  }

  @Override
  public final Object j(Object obj) {
    this.result = obj;
    this.labelState |= Integer.MIN_VALUE;

    ConversationMediaViewModel conversationMediaViewModel = this.owner;

    return conversationMediaViewModel.buildMediaPair(null, null, null, this);
  }
}
