/*
 * Serialises a Connection to JSON and parses it back, both through the shared JsonConfig Gson
 * instance so the two directions stay symmetric.
 */
package nz.co.dravonia.app.infrastructure.models;

import app.util3.JsonConfig;

public final class ConnectionConverter {
   public static final int $stable = 0;

   public final String connectionToJson(Connection connection) {
      return JsonConfig.gson.toJson(connection);
   }

   public final Connection jsonToConnection(String json) {
      return JsonConfig.gson.fromJson(json, Connection.class);
   }
}
