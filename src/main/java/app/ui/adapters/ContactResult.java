package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;
import app.util4.FilterMode;

import nz.co.dravonia.app.infrastructure.models.Contact;

/**
 * Search result that pairs a contact with a FilterMode. Both fields take part in equality and
 * hash.
 */
public final class ContactResult extends InviteViewModel {
   public final Contact contact;
   public final FilterMode type;

   public ContactResult(Contact contact, FilterMode type) {
      super();
      ConversationScreensKt.checkParameterNotNull(contact, "contact");
      this.contact = contact;
      this.type = type;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ContactResult)) {
            return false;
         } else {
            ContactResult otherResult = (ContactResult)other;
            if (!ConversationScreensKt.areEqual(this.contact, otherResult.contact)) {
               return false;
            } else {
               return ConversationScreensKt.areEqual(this.type, otherResult.type);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // This uses the usual 31-multiplier hash. A null type, which the constructor allows, hashes
      // as 0.
      return (this.type == null ? 0 : this.type.hashCode()) + this.contact.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "ContactResult(contact=" + this.contact + ", type=" + this.type + ")";
   }
}
