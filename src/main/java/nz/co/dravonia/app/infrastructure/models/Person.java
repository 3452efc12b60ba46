package nz.co.dravonia.app.infrastructure.models;

public interface Person {
   String getFullName();

   String getFirstAndLastName();

   String getFirstName();

   String getLastName();

   String getTitle();

   String getInitials();

   int getColorIndex();

   /**
    * includeTitle decides whether title is added to the built name.
    */
   String createName(boolean includeTitle, String title, String firstName, String lastName);

   String createFullName(boolean includeTitle);
}
