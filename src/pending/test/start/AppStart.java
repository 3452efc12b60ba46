package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import nz.co.dravonia.app.ui.welcome.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app, and no more: Robolectric creates the application named in
 * the manifest (CoreApplication) and launches SplashActivity, the launcher activity; each activity
 * the app then starts is launched the same way, until the app stops starting new ones. Prints the
 * screen it reaches and saves a screenshot of it to target/start-screen.png.
 * Run: see the README ("Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
   public static void main(String[] args) {
      Result result = JUnitCore.runClasses(AppStart.class);
      result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   /** Launches the launcher activity and follows the activities it starts; returns the last one. */
   public static Activity launch() {
      Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
      for (int step = 0; step < 10; step++) {
         shadowOf(Looper.getMainLooper()).idle();
         Intent next = shadowOf(current).getNextStartedActivity();
         if (next == null) {
            break;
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
