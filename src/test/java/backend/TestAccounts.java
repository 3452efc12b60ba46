package backend;

/**
 * The tests' users of the backend stand-in: accounts as a sign-up would have created them (the
 * other people of a test, and the signed-in user whose sign-in a test stores).
 */
public final class TestAccounts {
   private TestAccounts() {
   }

   public static Store.Account add(Store store, String email, String firstName, String lastName) {
      Store.Account account = new Store.Account();
      account.email = email;
      account.password = "Password1!";
      account.firstName = firstName;
      account.lastName = lastName;
      account.legalFirstName = firstName;
      account.title = "Dr";
      account.countryCode = "NZ";
      return store.add(account);
   }
}
