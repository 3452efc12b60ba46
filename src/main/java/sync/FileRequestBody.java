package sync;

import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

public final class FileRequestBody extends RequestBody {
   public final MediaType contentType;
   public final String filePath;

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      // The file is opened on each write, not at construction, so a missing file fails only here.
      // A retried request reads it again.
      sink.writeAll(Okio.source(new FileInputStream(this.filePath)));
   }

   public FileRequestBody(MediaType contentType, String filePath) {
      super();
      this.contentType = contentType;
      this.filePath = filePath;
   }
}
