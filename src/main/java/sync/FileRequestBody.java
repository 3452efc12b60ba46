/*
 * Sends a file named by its path as an OkHttp request body of a caller-chosen media type. The file
 * is opened only inside writeTo, so a missing file fails there with an IOException, and
 * try-with-resources closes the source even when copying fails.
 */
package sync;

import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
   public final MediaType contentType;
   public final String filePath;

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(BufferedSink sink) throws IOException {
      try (Source source = Okio.source(new FileInputStream(this.filePath))) {
         sink.writeAll(source);
      }
   }

   public FileRequestBody(MediaType contentType, String filePath) {
      super();
      this.contentType = contentType;
      this.filePath = filePath;
   }
}
