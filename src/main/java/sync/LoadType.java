package sync;

import app.model.state.SystemMessageType;

/**
 * Maps SystemMessageType ordinals to case numbers 1 to 3. Kinds not listed stay 0 and only reach a default
 * branch.
 */
public abstract class LoadType {
   public static final int[] $SwitchMap$app$media$MediaKind;

   static {
      int[] mapping = new int[SystemMessageType.values().length];
      // A constant missing at run time leaves its slot 0 instead of failing class loading.
      try {
         mapping[SystemMessageType.Photo.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SystemMessageType.PhotoUpload.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SystemMessageType.PatientFile.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$media$MediaKind = mapping;
   }
}
