package app.inject;

public final class ActivityRetainedComponent implements ha.a_2, dagger.hilt.android.internal.managers.a_2,
      dagger.hilt.android.internal.managers.e_2, ma.a_2 {
   public final ActivityRetainedComponent selfComponent = this;
   public final NotificationReceiverComponent singletonComponent;
   public final na.c_2 objectProvider;

   /**
    * The object provider is created once per component instance, and selfComponent always points
    * back at this instance.
    */
   public ActivityRetainedComponent(NotificationReceiverComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
      this.objectProvider = na.a_2.a(new SimpleObjectProvider());
   }
}
