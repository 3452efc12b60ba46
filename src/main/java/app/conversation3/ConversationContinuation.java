/*
 * Holds the state of a suspended ConversationPreviewFragment.submitList call and, when resumed,
 * re-enters submitList with itself as the continuation.
 */
package app.conversation3;

public final class ConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public ConversationPreviewFragment conversationOwner;

  public Object result;

  public final ConversationPreviewFragment owner;

  public int labelState;

  public ConversationContinuation(ConversationPreviewFragment conversationFragment, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = conversationFragment;
  }

  @Override
  public final Object invokeSuspend(Object conversationData) {
    this.result = conversationData;
    // Sets the sign bit of labelState to mark a resumed call, then re-enters submitList with a
    // null list.
    this.labelState |= Integer.MIN_VALUE;
    return this.owner.submitList(null, this);
  }
}
