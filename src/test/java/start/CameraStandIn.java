package start;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Stand-in for a phone's camera, which the host lacks. Robolectric's camera has no cameras and no camcorder
 * profiles, its picture callback hands back no bytes (the four-callback takePicture, which the camera library calls,
 * hands back nothing at all), and a GL view never gets a surface (no window surface, no GL thread or EGL). What a
 * phone gives the app's camera screen (cameraview: Camera1 engine, GL preview), it gives here:
 * <ul>
 * <li>a back and a front camera, each with camcorder profiles ({@link #install()}, from HostPlatformPlugin for the
 * start and every test);</li>
 * <li>a preview surface: a GLSurfaceView gets its surface, as a window gives one, once it is laid out with a size;
 * its renderer is told the surface was created and sized (on the main thread, with a GL that draws nothing), and
 * events queued for the GL thread run at once ({@link HostGLSurfaceView});</li>
 * <li>a picture: takePicture hands the shutter and JPEG callbacks, on the camera's thread, a real JPEG of the
 * picture size in one solid colour ({@link HostCamera}).</li>
 * </ul>
 * The two views of the device (shadows) are registered for every test in robolectric.properties.
 */
public final class CameraStandIn {
   /** The colour of every picture the camera takes. */
   public static final int PICTURE_COLOUR = 0xFF3366CC;

   private CameraStandIn() {
   }

   /** A back camera (0) and a front camera (1), with low and high camcorder profiles; once per test's process. */
   public static void install() {
      ShadowCamera.clearCameraInfo();
      ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
      ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
      ShadowCamcorderProfile.reset();
      for (int camera = 0; camera < 2; camera++) {
         ShadowCamcorderProfile.addProfile(camera, CamcorderProfile.QUALITY_LOW, profile(CamcorderProfile.QUALITY_LOW, 320, 240));
         ShadowCamcorderProfile.addProfile(camera, CamcorderProfile.QUALITY_480P, profile(CamcorderProfile.QUALITY_480P, 640, 480));
         ShadowCamcorderProfile.addProfile(camera, CamcorderProfile.QUALITY_HIGH, profile(CamcorderProfile.QUALITY_HIGH, 640, 480));
      }
   }

   private static Camera.CameraInfo cameraInfo(int facing, int orientation) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      info.facing = facing;
      info.orientation = orientation;
      info.canDisableShutterSound = true;
      return info;
   }

   private static CamcorderProfile profile(int quality, int width, int height) {
      return ShadowCamcorderProfile.createProfile(30, quality, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
         2_000_000, 30, width, height, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1);
   }

   /** A JPEG of the given size in {@link #PICTURE_COLOUR}. */
   static byte[] solidJpeg(int width, int height) {
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      Graphics2D graphics = image.createGraphics();
      graphics.setColor(new Color(PICTURE_COLOUR & 0xFFFFFF));
      graphics.fillRect(0, 0, width, height);
      graphics.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
         ImageIO.write(image, "jpg", out);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return out.toByteArray();
   }

   /** The camera: takes a picture as a phone's does, handing the callbacks a JPEG on the camera's thread. */
   @Implements(Camera.class)
   public static class HostCamera extends ShadowCamera {
      @RealObject private Camera camera;

      @Implementation
      protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
            Camera.PictureCallback jpeg) {
         Camera.Size size = getParameters().getPictureSize();
         byte[] data = solidJpeg(size.width, size.height);
         Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
         new Handler(looper).post(() -> {
            if (shutter != null) {
               shutter.onShutter();
            }
            if (jpeg != null) {
               jpeg.onPictureTaken(data, camera);
            }
         });
      }
   }

   /**
    * A GL surface view: given its renderer, it draws nothing and starts no GL thread; once laid out with a size it
    * has its surface, which its renderer is told of (created, then sized, and sized again on a new size).
    */
   @Implements(GLSurfaceView.class)
   public static class HostGLSurfaceView extends ShadowGLSurfaceView {
      private static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
         (proxy, method, args) -> null);

      @RealObject private GLSurfaceView view;
      private GLSurfaceView.Renderer renderer;
      private int width;
      private int height;

      @Implementation
      protected void setRenderer(GLSurfaceView.Renderer renderer) {
         this.renderer = renderer;
         view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int newWidth = right - left;
            int newHeight = bottom - top;
            if (newWidth <= 0 || newHeight <= 0 || (newWidth == width && newHeight == height)) {
               return;
            }
            if (width == 0) {
               renderer.onSurfaceCreated(NO_GL, null);
            }
            width = newWidth;
            height = newHeight;
            renderer.onSurfaceChanged(NO_GL, newWidth, newHeight);
         });
      }

      @Implementation
      protected void setRenderMode(int renderMode) {
      }

      @Implementation
      protected void requestRender() {
      }

      @Implementation
      protected void queueEvent(Runnable event) {
         event.run();
      }
   }
}
