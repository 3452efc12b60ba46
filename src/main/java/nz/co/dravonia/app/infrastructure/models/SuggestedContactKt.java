/*
 * Adapts a SuggestedContact into the Contact model and picks an integer badge constant for it by
 * size. Both methods read the contact's verified flags. toContact records only profession and
 * identity status, while the badge choice also checks workspace verification.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import nz.co.dravonia.app.infrastructure.models.response.BadgeSize;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class SuggestedContactKt {
   public static final Contact toContact(SuggestedContact contact) {
      String userId = contact.getUserId();
      String title = contact.getTitle();
      String firstName = contact.getFirstName();
      String lastName = contact.getLastName();
      String legalFirstName = contact.getLegalFirstName();
      String profilePic = contact.getProfilePic();
      VerificationStatus professionStatus = contact.getProfessionVerified() ? VerificationStatus.VERIFIED : VerificationStatus.UNVERIFIED;
      String emptyValue = "";
      String profession = contact.getProfession();
      if (profession == null) {
         profession = "";
      }

      // Builds a single Profession. A null profession becomes an empty string, and the value is
      // passed as both the third and the fourth argument.
      Profession professionEntry = new Profession(professionStatus, emptyValue, profession, profession);
      List professions = CollectionsKt.listOf(professionEntry);
      VerificationStatus identityStatus = contact.getIdentityVerified() ? VerificationStatus.VERIFIED : VerificationStatus.UNVERIFIED;
      // Fields the suggestion lacks are filled with empty strings, false and nulls. identityStatus
      // comes from its boolean the same way as professionStatus.
      return new Contact(userId, title, firstName, lastName, legalFirstName, "", "", profilePic, false, null, null, null, null, null, null, identityStatus, professions);
   }

   /**
    * Checks run in order: profession, then identity, then workspace, then none. A contact verified
    * for both profession and identity therefore gets the profession constant for that size. The
    * result is one of twelve fixed constants, three per case. A null size throws
    * NullPointerException at the switch.
    */
   public static final int userVerificationBadge(SuggestedContact contact, BadgeSize size) {
      int badge;
      if (contact.getProfessionVerified()) {
         switch (size) {
            case SMALL:
               badge = 2131231104;
               break;
            case MEDIUM:
               badge = 2131231102;
               break;
            case LARGE:
               badge = 2131231101;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else if (contact.getIdentityVerified()) {
         switch (size) {
            case SMALL:
               badge = 2131231100;
               break;
            case MEDIUM:
               badge = 2131231098;
               break;
            case LARGE:
               badge = 2131231097;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else if (contact.getWorkspaceVerified()) {
         switch (size) {
            case SMALL:
               badge = 2131231107;
               break;
            case MEDIUM:
               badge = 2131231106;
               break;
            case LARGE:
               badge = 2131231105;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else {
         switch (size) {
            case SMALL:
               badge = 2131231096;
               break;
            case MEDIUM:
               badge = 2131231095;
               break;
            case LARGE:
               badge = 2131231094;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
      return badge;
   }
}
