/*
 * Converts a Conversation.Invitation to and from JSON through the shared JsonConfig.gson instance.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import java.lang.reflect.Type;

import app.util3.JsonConfig;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class InvitationJson {
  public static Conversation.Invitation fromJson(String json) {
    // The TypeToken subclass supplies the full Type that Gson needs to build the result.
    Type type = (new InvitationTypeToken()).getType();
    return (Conversation.Invitation) JsonConfig.gson.fromJson(json, type);
  }

  public static String toJson6(Conversation.Invitation invitation) {
    String json = JsonConfig.gson.toJson(invitation);
    // Throws if Gson returned null instead of a string.
    checkNotNullExpressionValue(json, "toJson(...)");
    return json;
  }
}
