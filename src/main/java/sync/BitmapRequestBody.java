/*
 * Sends a Bitmap as an OkHttp request body: it declares image/jpeg and, when OkHttp writes the
 * body, compresses the bitmap as JPEG at quality 100 straight into the sink's output stream.
 */
package sync;

import android.graphics.Bitmap;

import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class BitmapRequestBody extends RequestBody {
   public final Bitmap bitmap;

   public BitmapRequestBody(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   @Override
   public final MediaType contentType() {
      return MediaType.Companion.get("image/jpeg");
   }

   @Override
   public final void writeTo(BufferedSink sink) {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      OutputStream outputStream = sink.outputStream();
      this.bitmap.compress(format, 100, outputStream);
   }
}
