/*
 * One-shot profile-creation event carrying the country code for which the flow should route to a
 * country-unavailable screen; two events with the same code are equal.
 */
package ui.signup.profile;


import app.ui.conversation.ConversationScreensKt;

public final class NavigateToCountryUnavailable extends ProfileCreateEvent {
   public final String countryCode;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToCountryUnavailable)) {
         return false;
      } else {
         NavigateToCountryUnavailable that = (NavigateToCountryUnavailable)other;
         if (!ConversationScreensKt.areEqual(this.countryCode, that.countryCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is that of the country code string alone, so equal events hash alike.
      return this.countryCode.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("NavigateToCountryUnavailable(countryCode=").append(this.countryCode).append(")").toString();
   }

   public NavigateToCountryUnavailable(String countryCode) {
      this.countryCode = countryCode;
   }
}
