/*
 * Immutable pair holding a tag string and its associated value.
 */
package data.store;

public final class TagPair {
   public final String tag;
   public final String value;

   public TagPair(String tag, String value) {
      super();
      this.tag = tag;
      this.value = value;
   }
}
