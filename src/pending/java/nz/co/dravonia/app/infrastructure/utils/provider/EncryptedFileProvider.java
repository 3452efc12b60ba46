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
import security.crypto.MultiRoleAdapter;

import ciphers.KeySize;
import ciphers.StreamCipher;

import cryptolib.CryptoLibHandle;
import cryptolib.CryptoLibLoader;

public final class EncryptedFileProvider extends DocumentProviderBase {
    public final Object lock = new Object();

    /**
     * A new cipher is built for every open. The MultiRoleAdapter is created once per process under
     * its class lock, and every caller shares it.
     */
    public final StreamCipher createAead() {
        EncryptionKeyStore encryptionKeyStore = new EncryptionKeyStore(getContext(), KeySize.KEY_256);
        MultiRoleAdapter adapter;
        synchronized (MultiRoleAdapter.class) {
            if (MultiRoleAdapter.instance == null) {
                MultiRoleAdapter.instance = new MultiRoleAdapter(0);
            }
            adapter = MultiRoleAdapter.instance;
        }
        CryptoLibHandle handle = (CryptoLibHandle) adapter.primary;
        StreamCipher streamCipher = new StreamCipher(encryptionKeyStore, handle, KeySize.KEY_256);
        try {
            ((CryptoLibLoader) handle).ensureLoaded();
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
            // Only the exact modes "r" and "w" are accepted; "rw", "wt" and the like are rejected.
            boolean write = true;
            if (Intrinsics.areEqual(mode, "r")) {
                write = false;
            } else if (!Intrinsics.areEqual(mode, "w")) {
                throw new IllegalArgumentException("Provider only supports read only or write only mode");
            }
            File file = fileResolver.toFile(uri);
            // Data moves through a pipe, so the caller never receives a descriptor on the stored
            // file itself.
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            if (write) {
                // Write mode: the thread drains the read end into the file through the cipher. The
                // caller gets the write end.
                new FileWriteThread(createAead(), file, new ParcelFileDescriptor.AutoCloseInputStream(pipe[0]), this.lock).start();
                ParcelFileDescriptor writeDescriptor = pipe[1];
                Intrinsics.checkNotNullExpressionValue(writeDescriptor, "get(...)");
                return writeDescriptor;
            }
            // Read mode: the thread fills the write end from the file through the cipher. The
            // caller gets the read end.
            new FileReadThread(createAead(), file, new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]), this.lock).start();
            ParcelFileDescriptor readDescriptor = pipe[0];
            Intrinsics.checkNotNullExpressionValue(readDescriptor, "get(...)");
            return readDescriptor;
        } catch (Throwable thrown) {
            // Every failure, including the mode check above, is rethrown unchanged.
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
