/*
 * Value holder for a message sender's display data: full name, an optional url, initials and an
 * optional badge value, with equality and hashing over all four fields.
 */
package app.conversation5;



public final class SentByParticipant {
   public final String firstAndLastName;
   public final String url;
   public final String initials;
   public final Integer badgeRes;

   public SentByParticipant(String firstAndLastName, String url, String initials, Integer badgeRes) {
      super();
      this.firstAndLastName = firstAndLastName;
      this.url = url;
      this.initials = initials;
      this.badgeRes = badgeRes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SentByParticipant)) {
         return false;
      } else {
         SentByParticipant participant = (SentByParticipant) other;
         // areEqual compares nulls without throwing, so two participants with no url or no badge
         // are equal when the other fields match.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstAndLastName, participant.firstAndLastName)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, participant.url)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.initials, participant.initials)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.badgeRes, participant.badgeRes);
         }
      }
   }

   @Override
   public int hashCode() {
      // firstAndLastName and initials are hashed directly, so both must be non-null or hashCode
      // throws. url and badgeRes are nullable and add 0 when null.
      int hash = this.firstAndLastName.hashCode() * 31;
      String urlValue = this.url;
      hash = (hash + (urlValue == null ? 0 : urlValue.hashCode())) * 31;
      hash = ((hash) + this.initials.hashCode()) * 31;
      Integer badge = this.badgeRes;
      return hash + (badge != null ? badge.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Prints all four fields, with nulls shown as null.
      return "SentByParticipant(firstAndLastName="
         + this.firstAndLastName
         + ", url="
         + this.url
         + ", initials="
         + this.initials
         + ", badgeRes="
         + this.badgeRes
         + ')';
   }
}
