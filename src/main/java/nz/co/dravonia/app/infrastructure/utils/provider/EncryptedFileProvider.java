/*
 * Document provider that serves stored files through one-way pipes handled by worker threads.
 * openFile accepts only "r" or "w" and builds a fresh 256-bit StreamCipher. It then creates a pipe
 * and starts a read or write thread, giving it the cipher, the resolved file and one end of the
 * pipe. The caller gets the other end. Every worker receives the provider's single lock object, so
 * they all share one monitor.
 */
package nz.co.dravonia.app.infrastructure.utils.provider;

import kotlin.jvm.internal.Intrinsics;

import documents.DocumentProviderBase;
import app.documents.FileReadThread;
import app.documents.FileWriteThread;

import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

import security.crypto.EncryptionKeyStore;

import options.Options;

import cipher.KeyStrength;
import crypto.StreamCipher;

import cryptolib.CryptoLibHandle;

public final class EncryptedFileProvider extends DocumentProviderBase {
    /**
     * Shared by every read and write thread this provider starts; what it guards is decided inside
     * those threads.
     */
    public final Object lock = new Object();

    /**
     * A new cipher is built for every open. The crypto library (Options) is created once per process
     * under its class lock, and every caller shares it.
     */
    public final StreamCipher createAead() {
        EncryptionKeyStore encryptionKeyStore = new EncryptionKeyStore(getContext(), KeyStrength.KEY_256);
        CryptoLibHandle handle = Options.shared();
        StreamCipher streamCipher = new StreamCipher(encryptionKeyStore, handle, KeyStrength.KEY_256);
        try {
            // ensureLoaded runs after the cipher is built. A failure of any Throwable type becomes
            // an IllegalStateException, and the cipher is not returned.
            handle.ensureLoaded();
            return streamCipher;
        } catch (Throwable e) {
            throw new IllegalStateException("Crypto libraries not loaded");
        }
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(mode, "mode");
            // Modes such as "rw" or "wt" are rejected because a pipe is one-way, so only pure read
            // or pure write can be served.
            boolean write = true;
            if (Intrinsics.areEqual(mode, "r")) {
                write = false;
            } else if (!Intrinsics.areEqual(mode, "w")) {
                throw new IllegalArgumentException("Provider only supports read only or write only mode");
            }
            File file = fileResolver.toFile(uri);
            StreamCipher aead = createAead();
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            // For a write, the thread reads from pipe[0] and the caller gets pipe[1] to write
            // into; for a read the roles are reversed. The auto-close streams close the thread's
            // end when it finishes, which marks end of data for the caller.
            if (write) {
                new FileWriteThread(aead, file, new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]), this.lock).start();
                ParcelFileDescriptor writeDescriptor = pipe[1];
                Intrinsics.checkNotNullExpressionValue(writeDescriptor, "get(...)");
                return writeDescriptor;
            }
            new FileReadThread(aead, file, new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]), this.lock).start();
            ParcelFileDescriptor readDescriptor = pipe[0];
            Intrinsics.checkNotNullExpressionValue(readDescriptor, "get(...)");
            return readDescriptor;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged, because this override declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    // Rethrows checked exceptions (such as the IOException of createPipe) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
