/*
 * Maps VideoCallStatus ordinals to case numbers: Ended becomes 1, InProgress becomes 2, and every
 * other status stays 0. A constant absent at run time is skipped through NoSuchFieldError.
 */
package app.ui.callbacks2;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public abstract class VideoCallStatusSwitchMap {
   public static final int[] $SwitchMap$nz$co$celo$app$clean$domain$entity$VideoCallStatus;

   static {
      int[] map = new int[VideoCallStatus.values().length];
      try {
         map[VideoCallStatus.Ended.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[VideoCallStatus.InProgress.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$nz$co$celo$app$clean$domain$entity$VideoCallStatus = map;
   }
}
