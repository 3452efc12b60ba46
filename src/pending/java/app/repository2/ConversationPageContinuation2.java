/*
 * Holds the paused state of ConversationRepositoryImpl.muteConversations. j stores the resume
 * value, sets the resume flag and calls muteConversations again with itself.
 */
package app.repository2;

import java.util.Iterator;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;

public final class ConversationPageContinuation2 extends ub.c_2 {

    public Object result;
    public final ConversationRepositoryImpl repository;
    /**
     * sourceRepository, targetRepository, pageToken, response, iterator and value are never
     * assigned here.
     */
    public ConversationRepositoryImpl sourceRepository;
    public String pageToken;
    public int label;
    public Object value;
    public ConversationResponseModel response;
    public Iterator iterator;
    public ConversationRepositoryImpl targetRepository;


    public ConversationPageContinuation2(ConversationRepositoryImpl conversationRepository, sb.e_2 continuation) {
        super(continuation);
        this.repository = conversationRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Ors the sign bit into label in place, keeping the step bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.muteConversations(null, this);
    }
}
