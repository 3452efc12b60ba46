/*
 * Runs on its own thread to decrypt a stored file and stream the plain bytes into the write end of
 * a parcel file descriptor pipe. It holds the shared lock for the whole open, decrypt and copy, so
 * a FileWriteThread using the same lock object cannot replace the file partway through. The cipher
 * parameters carry the file name's bytes, built the same way the writer builds them. Whether or
 * not reading succeeds, the output is flushed and closed, and the byte count is logged to
 * Crashlytics and AppLogger.
 */
package app.documents;

import logging.AppLogger;
import app.ui.conversation.ConversationScreensKt;
import android.os.ParcelFileDescriptor;


import timber.log.Timber;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import crypto.CipherParams;
import crypto.StreamCipher;

import cipherstreams.DecryptingStream;

public final class FileReadThread extends Thread {
    public final StreamCipher cryptor;
    public final File file;
    public final OutputStream output;
    /**
     * Shared monitor. Readers and writers of the same file must be given the same object for their
     * work to be mutually exclusive.
     */
    public final Object lock;

    public FileReadThread(StreamCipher cryptor, File file, ParcelFileDescriptor.AutoCloseOutputStream output, Object lockObject) {
        // Only lockObject is null-checked; the other arguments are stored as given.
        ConversationScreensKt.checkParameterNotNull(lockObject, "lockObject");
        this.cryptor = cryptor;
        this.file = file;
        this.output = output;
        this.lock = lockObject;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            int read;
            // Counts the bytes written. It is declared outside the try so the finally block can
            // log a partial count after a failure.
            int offset = 0;
            byte[] buffer = new byte[8192];
            try {
                synchronized (this.lock) {
                    FileInputStream inputStream = new FileInputStream(this.file);
                    try {
                    StreamCipher streamCipher = this.cryptor;
                    String name = this.file.getName();
                    Object charset = CipherParams.CHARSET;
                    // The file name encoded with CipherParams.CHARSET becomes fileName in the
                    // params, matching what FileWriteThread passes when it encrypts a file of the
                    // same name.
                    byte[] bytes = name.getBytes(CipherParams.CHARSET);
                    CipherParams specParams = new CipherParams();
                    specParams.fileName = bytes;
                    DecryptingStream decryptingInputStream = streamCipher.decrypt(inputStream, specParams);
                    try {

                    Timber.Forest logger = Timber.Forest;
                    logger.i("file = " + this.file.getName() + " " + this.file.length());
                    // The loop stops only on a negative return; a zero-byte read just goes round
                    // again.
                    while ((read = decryptingInputStream.read(buffer, 0, buffer.length)) >= 0) {
                        offset += read;
                        this.output.write(buffer, 0, read);
                    }
                    } finally {
                        // The decrypting stream is closed before the raw file stream it wraps.
                        decryptingInputStream.close();
                    }
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (IllegalStateException e2) {
                Timber.Forest logger = Timber.Forest;
                logger.e(e2, "IllegalStateException when reading file: " + this.file.getName());
            } catch (IOException e) {
                Timber.Forest logger = Timber.Forest;
                logger.e(e, "Exception reading file: " + this.file.getName());
            } finally {
                // Closing the output even after an error lets the reading end of the pipe see end
                // of stream instead of waiting.
                this.output.flush();
                this.output.close();

                FirebaseCrashlytics.getInstance().log(this.file.getName() + " read totalLength = " + offset);
                AppLogger.logger.info(this.file.getName() + " read totalLength = " + offset);
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
