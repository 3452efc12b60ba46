/*
 * Runs on its own thread to read plain bytes from the read end of a parcel file descriptor pipe
 * and store them encrypted in the file. It holds the shared lock for the whole write, so a
 * FileReadThread with the same lock object never sees a half-written file. The cipher parameters
 * carry the file name's bytes, which the reader derives the same way. An IOException is logged and
 * swallowed, and the input is closed whatever happens.
 */
package app.documents;

import app.ui.conversation.ConversationScreensKt;
import android.os.ParcelFileDescriptor;


import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import crypto.CipherParams;
import crypto.StreamCipher;

import cipherstreams.EncryptingStream;

public final class FileWriteThread extends Thread {
    public final StreamCipher cryptor;
    public final File file;
    public final InputStream input;
    /**
     * Shared monitor; FileReadThread must hold the same object for the same file.
     */
    public final Object lock;

    public FileWriteThread(StreamCipher cryptor, File file, ParcelFileDescriptor.AutoCloseInputStream input, Object lockObject) {
        ConversationScreensKt.checkParameterNotNull(lockObject, "lockObject");
        this.cryptor = cryptor;
        this.file = file;
        this.input = input;
        this.lock = lockObject;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            int read;

            byte[] buffer = new byte[8192];
            try {
                try {
                    synchronized (this.lock) {
                        // The file is replaced while lock is held.
                        if (this.file.exists()) {
                            this.file.delete();
                        }
                        // The old file is removed first and a new empty one created, so none of
                        // the previous ciphertext is left behind the new content.
                        this.file.createNewFile();
                        FileOutputStream outputStream = new FileOutputStream(this.file);
                        try {
                            StreamCipher streamCipher = this.cryptor;
                            String name = this.file.getName();
                            Object charset = CipherParams.CHARSET;
                            // The file name bytes in CipherParams.CHARSET form the params,
                            // matching what FileReadThread uses to decrypt.
                            byte[] bytes = name.getBytes(CipherParams.CHARSET);
                            CipherParams specParams = new CipherParams();
                            specParams.fileName = bytes;
                            EncryptingStream encryptingOutputStream = streamCipher.encrypt(outputStream, specParams);
                            try {
                                // The input is read while the lock is held, so a reader waiting on
                                // the same lock waits until the input reaches end of stream.
                                while ((read = this.input.read(buffer)) >= 0) {
                                    encryptingOutputStream.write(buffer, 0, read);
                                }
                            } finally {
                                // The encrypting stream is closed before the file stream beneath
                                // it, so it can finish writing its output first.
                                encryptingOutputStream.close();
                            }
                        } finally {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    Timber.Forest logger = Timber.Forest;
                    logger.e(e, "Exception writing file: " + this.file.getName());
                }
            } finally {
                // The input is closed on every path, including a failure to create the file.
                this.input.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
