/*
 * Turns a Block into JSON and back through the shared Gson instance in JsonConfig, so both
 * directions use one configuration.
 */
package nz.co.dravonia.app.infrastructure.models;

import app.util3.JsonConfig;

public final class BlockConverter {
   public static final int $stable = 0;

   public final String blockToJson(Block block) {
      return JsonConfig.gson.toJson(block);
   }

   public final Block jsonToBlock(String json) {
      return JsonConfig.gson.fromJson(json, Block.class);
   }
}
