package nz.co.dravonia.app.infrastructure.utils;

public enum MimeType {
   Image("image/*"),
   PDF("application/pdf"),
   Video("video/mp4");

   private final String type;

   private MimeType(String type) {
      this.type = type;
   }

   /**
    * Returns the MIME string; Image uses a wildcard subtype.
    */
   public final String getType() {
      return this.type;
   }
}
