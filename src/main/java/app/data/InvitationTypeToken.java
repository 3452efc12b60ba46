/*
 * Captures Conversation.Invitation as a Gson TypeToken for deserialization.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class InvitationTypeToken extends TypeToken<Conversation.Invitation> {}
