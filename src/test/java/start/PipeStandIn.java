package start;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Stand-in for the platform's pipe (ParcelFileDescriptor.createPipe), which Robolectric gives as two descriptors on one
 * temporary file: its reading end sees the end of the data as soon as it has read what was written so far. The app's
 * file provider (EncryptedFileProvider) hands a caller one end of a pipe and fills or drains the other on its own
 * thread, so there a read that came first ended at once, with nothing. Here the two ends are those of a named pipe
 * (a FIFO, made with mkfifo): a read waits for data until the writing end is closed, as on a device. The rest of
 * ParcelFileDescriptor is Robolectric's. Registered for every test in robolectric.properties (shadows).
 */
@Implements(ParcelFileDescriptor.class)
public class PipeStandIn extends ShadowParcelFileDescriptor {
   @Implementation
   protected static ParcelFileDescriptor[] createPipe() throws IOException {
      File fifo = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("pipes").toFile(), UUID.randomUUID().toString());
      try {
         if (new ProcessBuilder("mkfifo", fifo.getPath()).inheritIO().start().waitFor() != 0) {
            throw new IOException("Cannot make the pipe " + fifo);
         }
      } catch (InterruptedException e) {
         throw new InterruptedIOException("Interrupted making the pipe " + fifo);
      }
      fifo.deleteOnExit();
      // The writing end first: opened for reading and writing, it waits for no reader, and the reading end's open
      // then finds a writer and waits for none.
      ParcelFileDescriptor write = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
      ParcelFileDescriptor read = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY);
      return new ParcelFileDescriptor[] {read, write};
   }
}
