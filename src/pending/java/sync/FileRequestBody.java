package sync;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class FileRequestBody extends RequestBody {
   public final MediaType contentType;
   public final String filePath;

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(Cf.j_2 sink) throws FileNotFoundException {
      // The file is opened on each write, not at construction, so a missing file fails only here.
      // A retried request reads it again.
      sink.w0(b6.r0_2.m(new FileInputStream(this.filePath)));
   }

   public FileRequestBody(MediaType contentType, String filePath) {
      super();
      this.contentType = contentType;
      this.filePath = filePath;
   }
}
