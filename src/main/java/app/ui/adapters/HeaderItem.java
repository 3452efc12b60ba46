/*
 * Header entry for InviteViewModel lists. It holds a title, an optional subtitle and a
 * verified-badge flag, with value equality and a hash over all three fields.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;


public final class HeaderItem extends InviteViewModel {
   public final String subtitle;
   public final String title;
   public final boolean showVerifiedBadge;

   /**
    * If bit 2 of mask is set, the subtitle becomes null, and the badge flag is always false here.
    * Example: mask 2 gives a title-only header, and mask 0 keeps the subtitle.
    */
   public HeaderItem(String title, String subtitle, int mask) {
      this(title, (mask & 2) != 0 ? null : subtitle, false);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof HeaderItem)) {
            return false;
         } else {
            HeaderItem otherItem = (HeaderItem)other;
            if (!ConversationScreensKt.areEqual(this.title, otherItem.title)) {
               return false;
            } else if (!ConversationScreensKt.areEqual(this.subtitle, otherItem.subtitle)) {
               return false;
            } else {
               return this.showVerifiedBadge == otherItem.showVerifiedBadge;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Uses the 31-multiplier combination over title, subtitle and flag, and a null subtitle adds
      // 0.
      int result = this.title.hashCode() * 31;
      int subtitleHash = this.subtitle == null ? 0 : this.subtitle.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      return ((result + subtitleHash) * 31 + (this.showVerifiedBadge ? 1231 : 1237));
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Header(title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", showVerifiedBadge=");
      return builder.append(this.showVerifiedBadge).append(")").toString();
   }

   public HeaderItem(String title, String subtitle, boolean showVerifiedBadge) {
      this.title = title;
      this.subtitle = subtitle;
      this.showVerifiedBadge = showVerifiedBadge;
   }
}
