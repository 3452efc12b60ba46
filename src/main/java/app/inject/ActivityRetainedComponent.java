/*
 * Keeps one retained lifecycle per component and hands out builders for the ViewModelComponent
 * beneath it. Builder checks that a saved-state handle holder was set, then creates this component
 * over the shared NotificationReceiverComponent; the holder itself is not passed on. The
 * constructor wraps a SimpleObjectProvider in DoubleCheck, so getActivityRetainedLifecycle returns
 * the same RetainedLifecycleImpl on every call for one component. ActivityCBuilder carries the
 * singleton and this component down, so each ViewModelComponent it builds shares both parents with
 * its siblings.
 */
package app.inject;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Answers Hilt's activity-builder entry point and its retained-lifecycle entry point from this one
 * object.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   /**
    * Reference to this instance, handed to ActivityCBuilder as the retained parent.
    */
   public final ActivityRetainedComponent selfComponent = this;
   public final NotificationReceiverComponent singletonComponent;
   public final Provider objectProvider;

   public ActivityRetainedComponent(NotificationReceiverComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
      // DoubleCheck makes the first get() build the lifecycle and every later get() return that
      // same object, even across threads; without it each caller would receive a new lifecycle.
      this.objectProvider = DoubleCheck.provider(new SimpleObjectProvider());
   }

   /**
    * Builds the activity-level component (ViewModelComponent) below this one, for Hilt's
    * ActivityComponentManager.
    */
   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder; the activity it later receives is not stored in this
      // component.
      return new ActivityCBuilder(this.singletonComponent, this.selfComponent);
   }

   /**
    * The retained lifecycle is the one object the object provider keeps for this component.
    */
   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast relies on RetainedLifecycleImpl, the only type SimpleObjectProvider returns,
      // being an ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) this.objectProvider.get();
   }

   /**
    * Takes the activity, then builds a ViewModelComponent over the singleton and this retained
    * component; build() fails when no activity was given.
    */
   public static final class ActivityCBuilder implements ActivityComponentBuilder {
      public final NotificationReceiverComponent singletonComponent;
      public final ActivityRetainedComponent activityRetainedComponent;
      public Activity activity;

      public ActivityCBuilder(NotificationReceiverComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
         this.singletonComponent = singletonComponent;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
         // A null activity fails here at once rather than later in build().
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
         // Throws if activity(...) was never called; the activity is only checked for presence,
         // not handed to the new component.
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         return new ViewModelComponent(this.singletonComponent, this.activityRetainedComponent);
      }
   }

   /**
    * Hilt's retained-component builder: takes the saved-state handle holder of the activity, then
    * builds the retained component over the singleton; build() fails without a holder.
    */
   public static final class Builder implements ActivityRetainedComponentBuilder {
      public final NotificationReceiverComponent singletonComponent;
      public SavedStateHandleHolder savedStateHandleHolder;

      public Builder(NotificationReceiverComponent singletonComponent) {
         this.singletonComponent = singletonComponent;
      }

      @Override
      public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
         this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
         return this;
      }

      @Override
      public ActivityRetainedComponent build() {
         Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
         return new ActivityRetainedComponent(this.singletonComponent);
      }
   }
}
