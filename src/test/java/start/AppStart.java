package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import nz.co.dravonia.app.ui.welcome.SplashActivity;

import nz.co.dravonia.app.CoreApplication;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app, and no more: Robolectric creates the application named in
 * the manifest (CoreApplication) and launches SplashActivity, the launcher activity; each activity
 * the app then starts is launched the same way, until the app stops starting new ones. A permission
 * request is answered as a user allowing it would (Robolectric shows no dialog). Prints the
 * screen it reaches and saves a screenshot of it to target/start-screen.png. Before the application
 * is created, the backend stand-in starts on loopback and the app's backend setting points at it
 * (TestBackend, started by HostPlatformPlugin); its address prints first.
 * Run: see the README ("Start").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
   public static void main(String[] args) {
      Result result = JUnitCore.runClasses(AppStart.class);
      result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   /**
    * How long to wait, in real time, for a screen to start the next one. The app's start-up work
    * (WorkManager's queries, the security hub's dispatcher, Room) runs on background threads, so a
    * single idle of the main looper does not see its result.
    */
   static final long WAIT_MILLIS = 10_000;

   /** Launches the launcher activity and follows the activities it starts; returns the last one. */
   public static Activity launch() {
      Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
      for (int step = 0; step < 10; step++) {
         answerPermissionRequest(current);
         Intent next = waitForNextStartedActivity(current, WAIT_MILLIS);
         if (next == null) {
            break;
         }
         if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // The system's permission dialog: answered above, once the screen has asked.
            answerPermissionRequest(current);
            continue;
         }
         try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
         } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
         }
      }
      shadowOf(Looper.getMainLooper()).idle();
      return current;
   }

   /**
    * The user's part of the system permission dialog, which Robolectric records and never answers:
    * allows what the screen asked for (the splash asks for POST_NOTIFICATIONS on API 33+ and goes on
    * only once the request is answered).
    */
   public static void answerPermissionRequest(Activity activity) {
      shadowOf(Looper.getMainLooper()).idle();
      ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
      if (request == null) {
         return;
      }
      shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
   }

   /** Idles the main looper until the activity has started another one, or the time is up (null). */
   static Intent waitForNextStartedActivity(Activity activity, long millis) {
      long end = System.currentTimeMillis() + millis;
      while (true) {
         shadowOf(Looper.getMainLooper()).idle();
         Intent next = shadowOf(activity).getNextStartedActivity();
         if (next != null || System.currentTimeMillis() > end) {
            return next;
         }
         try {
            Thread.sleep(20);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
         }
      }
   }

   /** The screen shown: the activity and, when it hosts one, its visible fragment. */
   public static String screenOf(Activity activity) {
      String screen = activity.getClass().getName();
      if (activity instanceof FragmentActivity) {
         for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
               screen += " / " + fragment.getClass().getName();
            }
         }
      }
      return screen;
   }

   @Test
   public void start() throws Exception {
      Activity screen = launch();
      System.out.println("Screen reached: " + screenOf(screen));
      View root = screen.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File file = new File("target/start-screen.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + file.getAbsolutePath());
   }
}
