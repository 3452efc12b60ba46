/*
 * Builds four int tables once, at class load, indexed by enum ordinal. They give each listed
 * WorkInfo.State, BackoffPolicy, NetworkType and OutOfQuotaPolicy constant a case number starting
 * at 1. A switch over one of these enums can look up table[value.ordinal()] and branch on these
 * small fixed numbers, so its cases do not depend on the ordinals the enum itself assigns.
 */
package data.store;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

// Ordinal lookup tables for switches over the work enums.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$work$WorkInfo$State;
   public static final int[] $SwitchMap$work$BackoffPolicy;
   public static final int[] $SwitchMap$work$NetworkType;
   public static final int[] $SwitchMap$work$OutOfQuotaPolicy;

   static {
      // Each table is sized by values().length, so every ordinal has a slot. A constant given no
      // entry keeps 0, which matches no case.
      int[] stateMap = new int[WorkInfo.State.values().length];
      try {
         // Each store has its own catch, so a constant missing from the enum at runtime skips only
         // that entry instead of failing class initialization. For example, LINEAR still gets 2
         // even if EXPONENTIAL is absent.
         stateMap[WorkInfo.State.ENQUEUED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         stateMap[WorkInfo.State.RUNNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         stateMap[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         stateMap[WorkInfo.State.FAILED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         stateMap[WorkInfo.State.BLOCKED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         stateMap[WorkInfo.State.CANCELLED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$work$WorkInfo$State = stateMap;
      int[] backoffMap = new int[BackoffPolicy.values().length];
      try {
         backoffMap[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         backoffMap[BackoffPolicy.LINEAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$work$BackoffPolicy = backoffMap;
      int[] networkMap = new int[NetworkType.values().length];
      try {
         networkMap[NetworkType.NOT_REQUIRED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         networkMap[NetworkType.CONNECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         networkMap[NetworkType.UNMETERED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         networkMap[NetworkType.NOT_ROAMING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         networkMap[NetworkType.METERED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$work$NetworkType = networkMap;
      int[] quotaMap = new int[OutOfQuotaPolicy.values().length];
      try {
         quotaMap[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         quotaMap[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$work$OutOfQuotaPolicy = quotaMap;
   }
}
