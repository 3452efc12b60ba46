/*
 * Tracks which activity classes are resumed and turns that into app-level foreground and
 * background callbacks. Each lifecycle callback updates activityStates, keyed by activity class
 * name with true meaning resumed. A resume fires onForeground when it leaves exactly one resumed
 * entry and the app was not yet marked foreground; a stop fires onBackground once no entry is
 * resumed. The foreground flag makes each callback fire only when the state changes, and either
 * callback may be null. Instances of the same activity class share one entry.
 */
package app.inject;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.conversation.ConversationScreensKt;

import timber.log.Timber;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.helpers.StringJoins;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public Function0 onBackground;
   public Function0 onForeground;
   private boolean foreground;
   /**
    * Insertion-ordered map from class name to resumed flag; entries appear on create and leave on
    * destroy.
    */
   public final LinkedHashMap activityStates = new LinkedHashMap();

   /**
    * Static helper; a null activity logs nothing.
    */
   public static void logActivityEvent(Activity activity, String event) {
      if (activity != null) {
         Timber.Forest.d(StringJoins.concat3(event, " activity:", activity.getClass().getName()));
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      ConversationScreensKt.checkParameterNotNull(activity, "activity");
      logActivityEvent(activity, "onActivityCreated()");
      // A new activity starts as not resumed; creating a class already present resets its flag to
      // false.
      this.activityStates.put(activity.getClass().getName(), false);
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      ConversationScreensKt.checkParameterNotNull(activity, "activity");
      logActivityEvent(activity, "onActivityDestroyed()");
      String name = activity.getClass().getName();
      Map states = this.activityStates;
      // Removal is by class name, so it also drops the entry that any other live instance of the
      // same class relied on.
      if (states.containsKey(name)) {
         states.remove(name);
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      ConversationScreensKt.checkParameterNotNull(activity, "activity");
      logActivityEvent(activity, "onActivityPaused()");
      LinkedHashMap states = this.activityStates;
      states.put(activity.getClass().getName(), false);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      ConversationScreensKt.checkParameterNotNull(activity, "activity");
      logActivityEvent(activity, "onActivityResumed()");
      LinkedHashMap states = this.activityStates;
      states.put(activity.getClass().getName(), true);
      // Collects only the resumed entries so they can be counted; for example {A=false, B=true}
      // gives one entry.
      Map resumed = new LinkedHashMap();
      Iterator iterator = states.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if ((Boolean)entry.getValue()) {
            resumed.put(entry.getKey(), entry.getValue());
         }
      }

      // Exactly one resumed activity, while not already in the foreground, means the app has just
      // come to the foreground.
      if (resumed.size() == 1 && !this.foreground) {
         // Setting the flag before the callback stops a later resume, such as A to B leaving
         // {A=false, B=true}, from firing again.
         this.foreground = true;
         Function0 callback = this.onForeground;
         if (callback != null) {
            callback.invoke();
         }
      }
   }

   /**
    * This and the started callback only check their arguments and change no state.
    */
   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      ConversationScreensKt.checkParameterNotNull(activity, "p0");
      ConversationScreensKt.checkParameterNotNull(outState, "p1");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      ConversationScreensKt.checkParameterNotNull(activity, "p0");
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      ConversationScreensKt.checkParameterNotNull(activity, "p0");
      // Stop is not logged, unlike create, pause, resume and destroy.
      LinkedHashMap states = this.activityStates;
      // The app only goes to the background when no tracked activity is still resumed.
      if (!states.isEmpty()) {
         Iterator iterator = states.entrySet().iterator();

         while (iterator.hasNext()) {
            if ((Boolean)((Map.Entry)iterator.next()).getValue()) {
               return;
            }
         }
      }

      // The next activity resumes before this stop arrives, so an in-app transition ends above.
      if (this.foreground) {
         // Clearing the flag lets the next single resume fire onForeground again; e.g. B paused
         // gives {A=false, B=false}, B stopped finds none resumed, and onBackground runs once.
         this.foreground = false;
         Function0 callback = this.onBackground;
         if (callback != null) {
            callback.invoke();
         }
      }
   }
}
