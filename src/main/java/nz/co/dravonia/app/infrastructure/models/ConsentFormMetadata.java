/*
 * Immutable holder of six strings. The constructor takes them in the order uid, firstName,
 * lastName, dateOfBirth, gender, companyId. Every parameter is a String, so a swapped argument
 * still compiles, and callers must keep that order themselves. The date of birth is kept as raw
 * text, with no parsing or checking of its format.
 */
package nz.co.dravonia.app.infrastructure.models;

public final class ConsentFormMetadata {
   public static final int $stable = 0;
   private final String uid;
   private final String firstName;
   private final String lastName;
   private final String dateOfBirth;
   private final String gender;
   private final String companyId;

   public ConsentFormMetadata(
      String uid,
      String firstName,
      String lastName,
      String dateOfBirth,
      String gender,
      String companyId
   ) {
      this.uid = uid;
      this.firstName = firstName;
      this.lastName = lastName;
      this.dateOfBirth = dateOfBirth;
      this.gender = gender;
      this.companyId = companyId;
   }

   public final String getCompanyId() {
      return this.companyId;
   }

   public final String getDateOfBirth() {
      return this.dateOfBirth;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getGender() {
      return this.gender;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getUid() {
      return this.uid;
   }
}
