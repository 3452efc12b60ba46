package sync;

import android.graphics.Bitmap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class BitmapRequestBody extends RequestBody {
   public final Bitmap bitmap;

   public BitmapRequestBody(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   @Override
   public final MediaType contentType() {
      // Must match the JPEG format used in writeTo.
      return MediaType.Companion.get("image/jpeg");
   }

   @Override
   public final void writeTo(Cf.j_2 sink) {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      A.l_2 outputStream = sink.I0();
      // Quality 100 is the maximum. The bitmap is encoded again on every write, so a retried
      // request compresses it again.
      this.bitmap.compress(format, 100, outputStream);
   }
}
