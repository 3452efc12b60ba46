/*
 * Holds two ordinal-to-case tables filled once when the class loads, one for SystemMessageType and
 * one for VideoCallStatus. The second table matches the one in VideoCallStatusSwitchMap.
 */
package app.ui.callbacks2;

import app.model.state.SystemMessageType;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public abstract class VideoCallSwitchMaps {
   public static final int[] $SwitchMap$state$SystemMessageType;
   public static final int[] $SwitchMap$nz$co$celo$app$clean$domain$entity$VideoCallStatus;

   static {
      // Maps SystemMessageType ordinals to cases 1–4. Unlisted types stay 0, and a constant missing at
      // run time is skipped through NoSuchFieldError.
      int[] typeMap = new int[SystemMessageType.values().length];
      try {
         // PatientFile, Photo, PhotoUpload and VideoCall get 1 to 4 in that order, so for example
         // a Photo message reads 2.
         typeMap[SystemMessageType.PatientFile.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[SystemMessageType.Photo.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[SystemMessageType.PhotoUpload.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         typeMap[SystemMessageType.VideoCall.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$state$SystemMessageType = typeMap;
      // Ended reads 1 and InProgress reads 2, while any other status reads 0, so code branching on
      // this table must treat 0 as no listed case.
      int[] statusMap = new int[VideoCallStatus.values().length];
      try {
         statusMap[VideoCallStatus.Ended.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statusMap[VideoCallStatus.InProgress.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$nz$co$celo$app$clean$domain$entity$VideoCallStatus = statusMap;
   }
}
