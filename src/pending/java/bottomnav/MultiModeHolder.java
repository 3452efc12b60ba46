/*
 * Holds an int mode tag and one delegate object and implements many unrelated callback interfaces;
 * each method casts the delegate to the one kind of object it works on. The constructors set the
 * tag: 4 for a decrypted keyset from createFromEncryptedKeyset, 5 for a Class, 6 for
 * SharedPreferences opened from a Context, and 12 for an ArrayList. Any other tag passed with a
 * capacity gives a ForgotPasswordBindingBase cache. Only apply, applyArgs and toString read the
 * tag; methods that use the delegate depend on the caller having built the holder with a matching
 * one, and a delegate of another kind fails their cast with ClassCastException. The keyset path
 * runs createFromEncryptedKeyset first, then getWrappedPrimitive to validate the keys and wrap
 * them into one primitive.
 */
package bottomnav;

import storage.ColorHolder;
import storage.DrawableResolver;

import viewutils.Constants;
import viewutils.ConnectionRequestsStatusRepository;

import app.ui.binding.ForgotPasswordBinding;

import viewsupport.AvatarSize;
import viewsupport.InsetsSnapshot;

import work.ConversationCreateContract;
import work.ContactDetailFragment;
import work.TrackedWork;
import work.WorkHandle;

import pending.PendingAssignment;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Function9;

import menu.ContactsLoaded;
import menu.DialogUtils;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

import crypto.AuthenticatedCipher;
import crypto.CameraEngine;
import crypto.ContactsViewModel;
import crypto.PrefixFormat;
import crypto.PrefixKey;
import crypto.PrimitiveAdapter;
import crypto.PrimitiveRegistry;

import app.ui.signin.SignInViewModel;

import keyproto.AppViewModel;
import keyproto.ConversationConverters;
import keyproto.ConversationRepository2;
import keyproto.KeyPrefixType;
import keyproto.KeyState;
import keyproto.MediaSendEvent;

import cache.ForgotPasswordBindingBase;

import inject.FragmentClickLambda;
import chain.LoadGate;
import app.model.ContactMapper;
import app.model.ContactQuery;
import address.EmailAddress;
import contact.AddressEntry;
import app.ui.conversation.ConversationScreensKt;
import padding.PaddingState;
import primitives.PrimitiveCollection;
import checks.ParameterChecks;
import keysetio.KeysetSource;

public final class MultiModeHolder
        implements Constants, ConnectionRequestsStatusRepository, ContactsLoaded, FragmentClickLambda, LoadGate, ContactMapper, Function, InverseBindingListener, ConversationCreateContract {
    /**
     * Mode tag set by the constructor; apply, applyArgs and toString switch on it.
     */
    public int type;
    /**
     * The single object every mode works on; its runtime class must match the cast in whichever
     * method is called.
     */
    public final Object delegate;

    public MultiModeHolder(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Parses the encrypted keyset message, decrypts its ciphertext with empty associated data, and
     * parses the plaintext as a keyset with at least one key. Empty ciphertext and a keyset with
     * no keys both fail as "empty keyset". Unparsable plaintext becomes a GeneralSecurityException
     * rather than a protobuf error, while a malformed outer message still throws
     * InvalidProtocolBufferException.
     */
    public static MultiModeHolder createFromEncryptedKeyset(KeysetSource keysetReader, AuthenticatedCipher aead) throws InvalidProtocolBufferException, CharConversionException, FileNotFoundException, GeneralSecurityException {
        MediaSendEvent encryptedKeyset = MediaSendEvent.parseFrom(keysetReader.read(), ExtensionRegistryLite.a());
        ConversationRepository2 keyset;

        if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        } else {
            try {
                keyset = ConversationRepository2.parseFrom(aead.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), new byte[0]), ExtensionRegistryLite.a());
                if (keyset.getKeyCount() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                } else {
                    // Tag 4 lets toString print the keyset info, and getWrappedPrimitive works on
                    // this keyset.
                    return new MultiModeHolder(4, keyset);
                }
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("invalid keyset, corrupted key material");
            }
        }
    }

    @Override
    public final Object provide() {
        // The delegate must be a FragmentClickLambda producing a ConversationScreensKt; a null
        // result throws instead of being returned.
        ConversationScreensKt screen = (ConversationScreensKt) ((FragmentClickLambda) this.delegate).provide();
        if (screen == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return screen;
        }
    }

    @Override
    public final Object apply(Object t) {
        // Both branches defer to applyArgs, where the tag chooses the arity.
        switch (this.type) {
            case 10:
                return this.applyArgs((Object[]) t);
            default:
                return this.applyArgs((Object[]) t);
        }
    }

    @Override
    public final InsetsSnapshot applyInsets(View view, InsetsSnapshot insets, PaddingState initialPadding) {
        // initialPadding is changed in place: the bottom inset is added to bottom, and the left
        // and right insets go to start and end, swapped when the layout direction is 1
        // (right-to-left); top stays as is and the insets are returned unchanged.
        initialPadding.bottom += insets.getBottomInset();
        WeakHashMap viewMap = AvatarSize.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        int leftInset = insets.getLeftInset();
        int rightInset = insets.getRightInset();
        initialPadding.start += isRtl ? rightInset : leftInset;
        initialPadding.end += isRtl ? leftInset : rightInset;
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }

    @Override
    public final Type getType() {
        // Holds for the tag 5 constructor, whose delegate is a Class.
        return (Type) this.delegate;
    }

    @Override
    public final AddressEntry createEntry(String localPart, String domain, int type) {
        // With a domain the address is built from the two parts; with a null domain it is built
        // from type, localPart and the delegate ContactQuery's context, so only that case needs a
        // ContactQuery delegate.
        return (AddressEntry) (domain != null ? new EmailAddress(localPart, domain) : new EmailAddress(type, localPart, ((ContactQuery) this.delegate).context));
    }

    @Override
    public final void onModeChange(DialogUtils override) {
    }

    @Override
    public final void onChange() {
        // Copies the field text into the view model; when the binding has no view model the edit
        // is dropped.
        String value = ((ForgotPasswordBinding) this.delegate).inputField.getText().toString();
        SignInViewModel signInViewModel = ((ForgotPasswordBinding) this.delegate).viewModel;
        if (signInViewModel != null) {
            ParameterChecks.checkParameterNotNull(value, "value");
            // The stored text is the result of Kb.o_2.r2 on the raw input, not the input itself,
            // and field 26 is notified only after it is set.
            signInViewModel.inputText = Kb.o_2.r2(value).toString();
            signInViewModel.notifyFieldChanged(26);
        }

    }

    /**
     * Appends to the ArrayList delegate from the tag 12 constructor: null is ignored, arrays and
     * collections are added in bulk, iterables and iterators one element at a time, and anything
     * else throws UnsupportedOperationException.
     */
    public final void appendSpread(Object spreadElement) {
        if (spreadElement != null) {
            if (spreadElement instanceof Object[]) {
                Object[] array = (Object[]) spreadElement;
                if (array.length > 0) {
                    ((ArrayList) this.delegate).ensureCapacity(((ArrayList) this.delegate).size() + array.length);
                    Collections.addAll((ArrayList) this.delegate, array);
                }
            } else if (spreadElement instanceof Collection) {
                ((ArrayList) this.delegate).addAll((Collection) spreadElement);
            } else if (spreadElement instanceof Iterable) {
                // Reached only for Iterables that are not Collections, because Collection, itself
                // an Iterable, is tested first.
                Iterator elements = ((Iterable) spreadElement).iterator();

                while (elements.hasNext()) {
                    Object element = elements.next();
                    ((ArrayList) this.delegate).add(element);
                }
            } else {
                if (!(spreadElement instanceof Iterator)) {
                    throw new UnsupportedOperationException("Don't know how to spread " + spreadElement.getClass());
                }

                // The iterator is drained, so the caller cannot reuse it afterwards.
                Iterator iterator = (Iterator) spreadElement;

                while (iterator.hasNext()) {
                    ((ArrayList) this.delegate).add(iterator.next());
                }
            }

        }
    }

    @Override
    public final Object attach(WorkHandle continuation) {
        // Returns a TrackedWork wrapping the continuation and registers a ContactDetailFragment
        // completion handler built with this holder and that wrapper.
        TrackedWork uiContinuation = new TrackedWork(continuation);
        continuation.addCompletionHandler(new ContactDetailFragment(0, this, uiContinuation));
        return uiContinuation;
    }

    /**
     * Tag 10 spreads exactly four arguments into a Function4 delegate; every other tag spreads
     * exactly nine into a Function9. A wrong array length throws IllegalArgumentException before
     * the delegate is called.
     */
    public final Object applyArgs(Object[] args) {
        switch (this.type) {
            case 10:
                if (args.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + args.length);
                } else {
                    Object arg0 = args[0];
                    Object arg1 = args[1];
                    Object arg2 = args[2];
                    Object arg3 = args[3];
                    return ((Function4) this.delegate).apply(arg0, arg1, arg2, arg3);
                }
            default:
                if (args.length != 9) {
                    throw new IllegalArgumentException("Array of size 9 expected but got " + args.length);
                } else {
                    Object arg0 = args[0];
                    Object arg1 = args[1];
                    Object arg2 = args[2];
                    Object arg3 = args[3];
                    Object arg4 = args[4];
                    Object arg5 = args[5];
                    Object arg6 = args[6];
                    Object arg7 = args[7];
                    Object arg8 = args[8];
                    return ((Function9) this.delegate).apply(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                }
        }
    }

    /**
     * Both preference methods synchronize on the holder itself; commit writes synchronously and
     * its boolean result is ignored.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.delegate).edit().clear().commit();
    }

    @Override
    public final boolean onItemSelected(DialogUtils menu, MenuItem item) {
        ((NavigationView) this.delegate).getClass();
        // The cast fails unless the delegate is a NavigationView, and getClass throws on null;
        // false is always returned, so the item is never reported as handled.
        return false;
    }

    /**
     * Returns a compiled Pattern from the cache delegate, compiling and storing it on a miss. Only
     * the lookup holds the cache's lock; compile and put run outside it, so two threads missing on
     * the same regex each compile and each put their own Pattern.
     */
    public final Pattern compilePattern(String regex) {
        ForgotPasswordBindingBase cache = (ForgotPasswordBindingBase) this.delegate;
        Object cached;

        synchronized (cache) {
            cached = ((LinkedHashMap) cache.map).get(regex);
        }

        Pattern pattern = (Pattern) cached;
        if (cached == null) {
            pattern = Pattern.compile(regex);
            ((ForgotPasswordBindingBase) this.delegate).put(regex, pattern);
        }

        return pattern;
    }

    /**
     * Builds one wrapped primitive of class clazz from the keyset delegate: a validation pass over
     * the enabled keys, a second pass turning each enabled key into a prefixed entry of a
     * PrimitiveCollection, then a wrap by the registered PrimitiveAdapter. Keys that are not
     * ENABLED are skipped in both passes.
     */
    public final Object getWrappedPrimitive(Class clazz) throws GeneralSecurityException {
        ConversationRepository2 keyset = (ConversationRepository2) this.delegate;
        PrimitiveAdapter requestedWrapper = (PrimitiveAdapter) PrimitiveRegistry.wrappers.get(clazz);
        Class inputPrimitiveClass = requestedWrapper == null ? null : requestedWrapper.getInputClass();
        // Without a registered wrapper for clazz this fails before any key is read.
        if (inputPrimitiveClass == null) {
            throw new GeneralSecurityException("No wrapper found for " + clazz.getName());
        } else {
            int marker = CameraEngine.marker;
            boolean primaryEnabled = false;
            boolean onlyPublicKeyMaterialEnabled = true;
            int keyCountEnabled = 0;
            Iterator keyIterator = keyset.getKeyList().iterator();

            while (keyIterator.hasNext()) {
                AppViewModel primitiveSet = (AppViewModel) keyIterator.next();
                if (primitiveSet.getStatus() == KeyState.ENABLED) {
                    // Each enabled key must carry key data and a known prefix type.
                    if (!primitiveSet.hasKeyData()) {
                        throw new GeneralSecurityException(String.format("key %d has no key data", primitiveSet.getKeyId()));
                    }
                    if (primitiveSet.getPrefixType() == KeyPrefixType.UNKNOWN_PREFIX) {
                        throw new GeneralSecurityException(String.format("key %d has unknown prefix", primitiveSet.getKeyId()));
                    }

                    if (primitiveSet.getStatus() == KeyState.UNKNOWN_STATUS) {
                        throw new GeneralSecurityException(String.format("key %d has unknown status", primitiveSet.getKeyId()));
                    }

                    // primaryEnabled records that an enabled key has the primary id; a second such
                    // key fails.
                    if (primitiveSet.getKeyId() == keyset.getPrimaryKeyId()) {
                        if (primaryEnabled) {
                            throw new GeneralSecurityException("keyset contains multiple primary keys");
                        }

                        primaryEnabled = true;
                    }

                    // Stays true only while every enabled key so far is asymmetric public
                    // material.
                    if (primitiveSet.getKeyData().getMaterialType() != ConversationConverters.ASYMMETRIC_PUBLIC) {
                        onlyPublicKeyMaterialEnabled = false;
                    }

                    ++keyCountEnabled;
                }
            }

            // At least one enabled key is needed, and a keyset without an enabled primary is
            // accepted only if all its enabled keys are public.
            if (keyCountEnabled == 0) {
                throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
            } else if (primaryEnabled || onlyPublicKeyMaterialEnabled) {
                PrimitiveCollection primitiveSet = new PrimitiveCollection(inputPrimitiveClass);
                Iterator entryIterator = keyset.getKeyList().iterator();

                while (entryIterator.hasNext()) {
                    AppViewModel key = (AppViewModel) entryIterator.next();
                    if (key.getStatus() == KeyState.ENABLED) {
                        // The primitive is built from the key's type URL and serialized value as
                        // the wrapper's input class.
                        Object primitive = PrimitiveRegistry.getPrimitive(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), inputPrimitiveClass);
                        KeyState keyStatus = key.getStatus();
                        KeyState enabled = KeyState.ENABLED;
                        if (keyStatus != enabled) {
                            throw new GeneralSecurityException("only ENABLED key is allowed");
                        }

                        byte[] prefix;
                        // ByteBuffer writes big-endian, so key id 258 gives the TINK prefix 01 00
                        // 00 01 02 and the LEGACY or CRUNCHY prefix 00 00 00 01 02; RAW keys share
                        // RAW_PREFIX.
                        switch (key.getPrefixType()) {
                            case LEGACY:
                            case CRUNCHY:
                                prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                                break;
                            case TINK:
                                prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
                                break;
                            case RAW:
                                prefix = PrefixFormat.RAW_PREFIX;
                                break;
                            default:
                                throw new GeneralSecurityException("unknown output prefix type");
                        }

                        KeyState status = key.getStatus();
                        KeyPrefixType opt = key.getPrefixType();
                        ContactsViewModel entry = new ContactsViewModel(primitive, prefix, status, opt);
                        ArrayList newEntries = new ArrayList();
                        newEntries.add(entry);
                        PrefixKey id = new PrefixKey(entry.getIdentifier());
                        // Entries are grouped by prefix in unmodifiable lists: the new entry goes
                        // in as a one-element list, and if the prefix already had a list the two
                        // are merged and put again, so keys sharing a prefix all stay reachable.
                        List oldEntries = (List) ((ConcurrentMap) primitiveSet.entries).put(id, Collections.unmodifiableList(newEntries));
                        if (oldEntries != null) {
                            ArrayList newList = new ArrayList();
                            newList.addAll(oldEntries);
                            newList.add(entry);
                            ((ConcurrentMap) primitiveSet.entries).put(id, Collections.unmodifiableList(newList));
                        }

                        // The key with the primary id becomes the collection's primary; it is
                        // enabled and has just been stored, so both checks pass for it.
                        if (key.getKeyId() == ((ConversationRepository2) this.delegate).getPrimaryKeyId()) {
                            if (entry.status != enabled) {
                                throw new IllegalArgumentException("the primary entry has to be ENABLED");
                            }

                            if (primitiveSet.getEntries(entry.getIdentifier()).isEmpty()) {
                                throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                            }

                            primitiveSet.primary = entry;
                        }
                    }
                }

                // The wrapper is looked up again, and its input class must equal the collection's
                // primitive class before wrap is called.
                requestedWrapper = (PrimitiveAdapter) PrimitiveRegistry.wrappers.get(clazz);
                if (requestedWrapper == null) {
                    throw new GeneralSecurityException("No wrapper found for " + ((Class) primitiveSet.primitiveClass).getName());
                } else if (!requestedWrapper.getInputClass().equals(primitiveSet.primitiveClass)) {
                    throw new GeneralSecurityException("Wrong input primitive class, expected " + requestedWrapper.getInputClass() + ", got " + (Class) primitiveSet.primitiveClass);
                } else {
                    return requestedWrapper.wrap(primitiveSet);
                }
            } else {
                throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
            }
        }
    }

    public final synchronized boolean isPreferencesEmpty() {
        return ((SharedPreferences) this.delegate).getAll().isEmpty();
    }

    @Override
    public final Object then(Task task) {
        // Copies pendingValue into the target when task.p() is true or applyAlways is set; the
        // task is returned either way.
        if (task.p() || ((PendingAssignment) this.delegate).applyAlways) {
            PendingAssignment pendingAssignment = (PendingAssignment) this.delegate;
            pendingAssignment.target.value = pendingAssignment.pendingValue;
        }

        return task;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 4:
                // Only the keyset mode prints keyset info; other modes use Object's default.
                return CameraEngine.getKeysetInfo((ConversationRepository2) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Tag 5 holds a Class, which getType returns.
     */
    public MultiModeHolder(Class delegate) {
        this(5, delegate);
    }

    public MultiModeHolder(Context context) {
        this.type = 6;
        // Mode 0 opens preferences private to the app; the delegate is set before the checks below
        // because isPreferencesEmpty and clearPreferences read it.
        this.delegate = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = ColorHolder.lock;
        File baseDir = DrawableResolver.getNoBackupDir(context);
        File noBackupFile = new File(baseDir, "com.google.android.gms.appid-no-backup");
        // The preferences are cleared only when the marker file in the no-backup directory was
        // missing, is newly created here, and the preferences hold data; later constructions find
        // the file and leave them alone.
        if (!noBackupFile.exists()) {
            try {
                if (noBackupFile.createNewFile()
                        && !this.isPreferencesEmpty()) {
                    this.clearPreferences();
                }
            } catch (IOException exception) {
                // On IOException the message is read only when debug (level 3) logging is on for
                // the tag, and is not logged; construction still completes.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    exception.getMessage();
                }
            }
        }
    }

    /**
     * initializeElements is the mode tag: 12 makes an ArrayList of the given capacity for
     * appendSpread, and any other value makes a ForgotPasswordBindingBase cache for
     * compilePattern, built from capacity and 16.
     */
    public MultiModeHolder(int capacity, int initializeElements) {
        this.type = initializeElements;
        if (initializeElements != 12) {
            this.delegate = new ForgotPasswordBindingBase(capacity, 16);
        } else {
            this.delegate = new ArrayList(capacity);
        }

    }

}
