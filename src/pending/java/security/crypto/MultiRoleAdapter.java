/*
 * One class serving many unrelated roles, chosen by the kind its constructor sets: image reader
 * wrapper, observer registry, digest cache, node queue, read-only map, failure broadcaster,
 * surface release callback, string resolver, inset bounds and inset listener. Two untyped fields,
 * primary and secondary, hold the objects each role needs. Most methods cast them to the types
 * their role expects, so a method used on an instance built for another role can throw
 * ClassCastException. The queue methods pair enqueue with takeHead through wait and notifyAll on
 * the instance.
 */
package security.crypto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsAnimation;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.S_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.view.A_2;
import androidx.camera.view.z_2;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.l_2;

import camera.CameraFactory;
import camera.CameraInfoImpl;
import camera.TaskRunnable;

import checks.Checks;

import collect.ImmutableList;
import collect.ImmutableListIterator;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.s_2;

import concurrent.ComposeErrorHelper;
import concurrent.FailureHandler;

import contract.AdapterContract;

import digest.DigestHolder;

import executors.ExecutorHolder;

import factories.PooledFactory;

import futures.FutureCallback;

import graphics.InsetValues;

import handlers.Handlers;

import imaging.ImageListenerWrapper;
import imaging.ImageProxyImpl;
import imaging.SurfaceResult;

import insets.InsetsDispatch;
import insets.InsetsListener;
import insets.InsetsState;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import keys.CacheKey;

import layout.PaddingValues;

import logging.Logger;

import options.Options;

import padding.InsetsCallback;

import pool.ObjectPool;

import pooling.Pools;

import queue.Node;

import repository.CameraRepository;

import resolvers.CloseFutureResolver;

import tasks.ReleaseRunnable;

import util.HexChars;
import util.LruCache;

public class MultiRoleAdapter implements P_2, Y_2, FutureCallback, InsetsListener, B_2, AdapterContract {
   public static MultiRoleAdapter instance;
   public int kind;
   public Object primary;
   public Object secondary;

   /**
    * Kinds 3, 8, 9 and 11 get dedicated setup. Any other value gets an enabled Options object in
    * primary and a SecureRandomWrapper in secondary.
    */
   public MultiRoleAdapter(int kind) {
      this.kind = kind;
      switch(kind) {
      case 3:
         this.primary = new MutableLiveData();
         this.secondary = new HashMap<>();
         break;
      case 8:
         this.primary = new LruCache(1000L);
         // Digest role: an LruCache in primary and an object pool in secondary, read by
         // computeDigest and getOrComputeDigest.
         this.secondary = Pools.create(10, new PooledFactory(20, this));
         break;
      case 9:
         break;
      case 11:
         this.primary = new HashMap<>();
         break;
      default:
         Options options = new Options();
         options.enabled = true;
         options.flag = false;
         options.label = null;
         SecureRandomWrapper random = new SecureRandomWrapper();
         this.primary = options;
         this.secondary = random;
      }

   }

   // Package that owns the app's string resources, falling back to the app package.
   public static String resolvePackageName(Context context) {
      String packageName;
      try {
         // Asks for the package of one fixed resource id. When that id is not found,
         // NotFoundException falls back to the app's own package name.
         packageName = context.getResources().getResourcePackageName(2132017396);
      } catch (Resources.NotFoundException e) {
         packageName = context.getPackageName();
      }

      return packageName;
   }

   @Override
   public final void a(X_2 observer) {
      // Removal and flag clearing happen under the map's lock, the same lock e takes, so a
      // registration cannot be replaced halfway. The release itself runs later on the shared
      // executor.
      synchronized((Map)this.secondary) {
         S_2 adapter = (S_2)((Map)this.secondary).remove(observer);
         if (adapter != null) {
            adapter.a.set(false);
            ExecutorHolder.executor().execute(new ReleaseRunnable(11, this, adapter));
         }
      }
   }

   // Latest image of the reader, or null if none is available yet.
   @Override
   public ImageProxy b() {
      // Every ImageReader call is serialized on the lock object created by the ImageReader
      // constructor.
      synchronized(this.secondary) {
         Image image;
         try {
            image = ((ImageReader)this.primary).acquireLatestImage();
         } catch (RuntimeException e) {
            // Only a RuntimeException with exactly this message becomes a null result. Any other
            // RuntimeException propagates.
            if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
               throw e;
            }
            image = null;
         }

         if (image != null) {
            return new ImageProxyImpl(image);
         }
      }

      return null;
   }

   @Override
   public final int c() {
      synchronized(this.secondary) {
         return ((ImageReader)this.primary).getImageFormat();
      }
   }

   @Override
   public final void close() {
      synchronized(this.secondary) {
         ((ImageReader)this.primary).close();
      }
   }

   @Override
   public final void d() {
      synchronized(this.secondary) {
         ((ImageReader)this.primary).setOnImageAvailableListener(null, null);
      }
   }

   @Override
   public final void e(X_2 observer, Executor executor) {
      synchronized((Map)this.secondary) {
         // If the observer is already registered, its old wrapper's a flag is set to false before
         // the new wrapper replaces it in the map.
         S_2 previous = (S_2)((Map)this.secondary).get(observer);
         if (previous != null) {
            previous.a.set(false);
         }

         S_2 adapter = new S_2(observer, executor);
         ((Map)this.secondary).put(observer, adapter);
         // The old wrapper, or null, and the new one both go to a TaskRunnable on the shared
         // executor, so the handoff runs off the caller's thread.
         ExecutorHolder.executor().execute(new TaskRunnable(2, this, previous, adapter));
      }
   }

   @Override
   public final s_2 f(n_2 value) {
      // Works on the object returned by t() rather than on primary itself. It stores the value
      // under the key held in secondary and marks that key TRUE in the result's e map.
      s_2 copy = ((s_2)this.primary).t();
      String key = (String)this.secondary;
      copy.u(key, value);
      ((Map)copy.e).put(key, Boolean.TRUE);
      return copy;
   }

   @Override
   public final ListenableFuture g() {
      return ComposeErrorHelper.fromResolver(new CloseFutureResolver(13, this));
   }

   @Override
   public final int getHeight() {
      synchronized(this.secondary) {
         return ((ImageReader)this.primary).getHeight();
      }
   }

   @Override
   public final Surface getSurface() {
      synchronized(this.secondary) {
         return ((ImageReader)this.primary).getSurface();
      }
   }

   @Override
   public final int getWidth() {
      synchronized(this.secondary) {
         return ((ImageReader)this.primary).getWidth();
      }
   }

   @Override
   public final int h() {
      synchronized(this.secondary) {
         return ((ImageReader)this.primary).getMaxImages();
      }
   }

   // Next image of the reader, or null if none is available yet.
   @Override
   public ImageProxy i() {
      synchronized(this.secondary) {
         Image image;
         try {
            image = ((ImageReader)this.primary).acquireNextImage();
         } catch (RuntimeException e) {
            if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
               throw e;
            }
            image = null;
         }

         if (image != null) {
            return new ImageProxyImpl(image);
         }
      }

      return null;
   }

   @Override
   public final void j(O_2 listener, Executor executor) {
      synchronized(this.secondary) {
         // The listener is wrapped with its executor and registered on the default handler,
         // replacing any earlier listener. d clears it.
         ImageListenerWrapper wrapper = new ImageListenerWrapper(this, executor, listener);
         ((ImageReader)this.primary).setOnImageAvailableListener(wrapper, Handlers.defaultHandler());
      }
   }

   // Hex string of the key's digest, written through the shared hex buffer.
   public final String computeDigest(CacheKey key) {
      // Borrows a digest holder from the pool. The finally block returns it even when hashing
      // throws.
      Object pooled = ((ObjectPool)this.secondary).acquire();
      d_2.k(pooled, "Argument must not be null");
      DigestHolder holder = (DigestHolder)pooled;
      String digest;
      try {
         key.update(holder.digest);
         byte[] bytes = holder.digest.digest();
         // The hex buffer is shared by all callers, so it is filled and copied into a String under
         // its own lock.
         char[] buffer = HexChars.buffer;
         synchronized(buffer) {
            for(int index = 0; index < bytes.length; ++index) {
               byte value = bytes[index];
               int position = index * 2;
               char[] digits = HexChars.digits;
               // Each byte becomes two digits, high nibble first. Masking with 0xff avoids sign
               // extension, so byte 0xA7 (-89) gives digits[10] then digits[7].
               buffer[position] = digits[(value & 0xff) >>> 4];
               buffer[position + 1] = digits[value & 0xf];
            }

            // The String spans the whole buffer, so its length is the buffer's length.
            digest = new String(buffer);
         }
      } finally {
         ((ObjectPool)this.secondary).release(holder);
      }

      return digest;
   }

   public final synchronized void enqueue(Node node) {
      Object tail = this.secondary;
      // Queue role: primary is the head and secondary the tail. Appending to a non-empty queue
      // links the node after the tail and moves the tail to it.
      if ((Node)tail != null) {
         ((Node)tail).next = node;
         this.secondary = node;
      } else {
         if ((Node)this.primary != null) {
            // An empty tail with a head present means the two fields disagree, so the call throws
            // instead of linking.
            throw new IllegalStateException("Head present, but no tail");
         }

         this.secondary = node;
         this.primary = node;
      }

      // Wakes any thread waiting in takeHead.
      this.notifyAll();
   }

   public final String getOrComputeDigest(CacheKey key) {
      String digest;
      // The cache lock covers only the lookup and the store. Hashing runs outside it, so two
      // threads that miss on the same key may both compute it, and each stores its own result.
      synchronized((LruCache)this.primary) {
         digest = (String)((LruCache)this.primary).get(key);
      }

      if (digest == null) {
         digest = this.computeDigest(key);
      }

      synchronized((LruCache)this.primary) {
         ((LruCache)this.primary).put(key, digest);
         return digest;
      }
   }

   // Read-only copy of the map, created on first use.
   public final synchronized Map getUnmodifiableMap() {
      if ((Map)this.secondary == null) {
         // The map is built from primary on the first call and reused afterwards, so it does not
         // follow later changes to primary.
         this.secondary = Collections.unmodifiableMap(new HashMap<>((Map)this.primary));
      }

      return (Map)this.secondary;
   }

   public final void failAll(Exception error, boolean flag) {
      this.secondary = null;
      // The set is copied before it is cleared, so every handler present at entry is called, even
      // though the set is already empty while they run.
      ImmutableList pending = ImmutableList.copyOf((Set)this.primary);
      ((Set)this.primary).clear();
      ImmutableListIterator iterator = pending.listIterator(0);

      while(iterator.hasNext()) {
         FailureHandler handler = (FailureHandler)iterator.next();
         // Each handler gets code 1 when flag is true and 3 otherwise, always with the same error.
         handler.fail(flag ? 1 : 3, error);
      }

   }

   @Override
   public final void onFailure(Throwable error) {
      throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
   }

   @Override
   public final void onSuccess(Object result) {
      // A result code of 3 fails the argument check before anything is released.
      Checks.checkArgument("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult)result).resultCode != 3);
      Logger.logDebug("TextureViewImpl");
      ((SurfaceTexture)this.primary).release();
      A_2 implementation = ((z_2)this.secondary).b;
      if (implementation.j != null) {
         implementation.j = null;
      }

   }

   public final synchronized Node pollHead() {
      Object head = this.primary;
      Node node = (Node)head;
      // Advances the head. When the removed node was the last one, the tail is cleared too, so the
      // next enqueue starts a fresh queue. An empty queue returns null.
      if ((Node)head != null && (this.primary = ((Node)head).next) == null) {
         this.secondary = null;
      }

      return node;
   }

   // Waits up to one second for a node when the queue is empty.
   public final synchronized Node takeHead() throws InterruptedException {
      if ((Node)this.primary == null) {
         // wait releases the lock so enqueue can run. After a notify, the timeout or an early
         // wake, pollHead may still return null.
         this.wait(1000);
      }

      return this.pollHead();
   }

   public final String resolveString(String name) {
      switch(this.kind) {
      case 12: {
         String prefix = (String)this.secondary;
         // Kind 12 prefixes the name with secondary when that is set, and otherwise returns the
         // name as given.
         return prefix != null ? prefix.concat(name) : name;
      }
      default: {
         // Other kinds look the name up as a string resource in the package held in secondary.
         // getIdentifier returns 0 for an unknown name, which yields null without a second lookup.
         int identifier = ((Resources)this.primary).getIdentifier(name, "string", (String)this.secondary);
         String value = null;
         if (identifier != 0) {
            try {
               value = ((Resources)this.primary).getString(identifier);
            } catch (Resources.NotFoundException e) {
               // A missing resource resolves to null.
            }
         }

         return value;
      }
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      case 5:
         return "Bounds{lower=" + (InsetValues)this.primary + " upper=" + (InsetValues)this.secondary + "}";
      default:
         return super.toString();
      }
   }

   @Override
   public final InsetsState onApplyWindowInsets(View view, InsetsState insets) {
      switch(this.kind) {
      case 6: {
         InsetsState applied = InsetsDispatch.applyInsets(view, insets);
         // Consumed insets are returned unchanged. Otherwise each side starts from the pager's own
         // applied inset.
         if (!applied.impl.isConsumed()) {
            Rect bounds = (Rect)this.primary;
            bounds.left = applied.left();
            bounds.top = applied.top();
            bounds.right = applied.right();
            bounds.bottom = applied.bottom();
            int childCount = ((l_2)this.secondary).getChildCount();

            for(int index = 0; index < childCount; ++index) {
               // Every child receives the same insets, and each side keeps the smallest value any
               // child reports. For example, a left of 40 with children returning 40 and 0 ends at
               // 0.
               InsetsState childInsets = InsetsDispatch.dispatchInsets(((l_2)this.secondary).getChildAt(index), applied);
               bounds.left = Math.min(childInsets.left(), bounds.left);
               bounds.top = Math.min(childInsets.top(), bounds.top);
               bounds.right = Math.min(childInsets.right(), bounds.right);
               bounds.bottom = Math.min(childInsets.bottom(), bounds.bottom);
            }

            // The pager's insets are replaced with the narrowed sides. The Rect in primary serves
            // as scratch space for each pass.
            applied = applied.replace(bounds.left, bounds.top, bounds.right, bounds.bottom);
         }

         return applied;
      }
      default: {
         InsetsCallback callback = (InsetsCallback)this.primary;
         PaddingValues initial = (PaddingValues)this.secondary;
         // The callback gets a fresh copy of the stored padding each time, so changes it makes do
         // not alter the initial values in secondary.
         PaddingValues copy = new PaddingValues(0);
         copy.left = initial.left;
         copy.top = initial.top;
         copy.right = initial.right;
         copy.bottom = initial.bottom;
         return callback.onApplyInsets(view, insets, copy);
      }
      }
   }

   /**
    * Sets only the kind. extra is not stored, and both fields stay null.
    */
   public MultiRoleAdapter(int kind, int extra) {
      this.kind = kind;
   }

   /**
    * This constructor and the one taking (primary, secondary, kind) store the same two fields,
    * with parameters in opposite order.
    */
   public MultiRoleAdapter(int kind, Object secondary, Object primary) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   public MultiRoleAdapter(Context context, CameraRepository repository, LinkedHashSet<String> cameraIds) throws CameraUnavailableException {
      this(context, new CameraFactory(), repository, cameraIds);
   }

   public MultiRoleAdapter(Object primary, Object secondary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public MultiRoleAdapter(String tag) {
      this.kind = 12;
      int length = tag.length();
      Object[] formatArgs = new Object[]{tag, 23};
      // A tag longer than 23 characters is rejected, and one of exactly 23 is accepted. The tag is
      // kept in primary, and secondary starts null.
      if (length > 23) {
         throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
      } else {
         this.primary = tag;
         this.secondary = null;
      }
   }

   public MultiRoleAdapter(ImageReader reader) {
      this.kind = 2;
      // A private lock object in secondary guards every ImageReader call.
      this.secondary = new Object();
      this.primary = reader;
   }

   public MultiRoleAdapter(Context context, CameraFactory factory, CameraRepository repository, LinkedHashSet<String> cameraIds) throws CameraUnavailableException {
      this.kind = 1;
      this.primary = new HashMap<>();
      this.secondary = factory;
      // A null repository fails the instanceof test and is replaced by one created for the context
      // on the default handler.
      if (!(repository instanceof CameraRepository)) {
         repository = CameraRepository.create(context, Handlers.defaultHandler());
      }

      // Builds one CameraInfoImpl per id, keyed by that id in primary, each sharing the same
      // factory and repository.
      for(String cameraId : cameraIds) {
         ((Map)this.primary).put(cameraId, new CameraInfoImpl(context, cameraId, repository, (CameraFactory)this.secondary));
      }

   }

   public MultiRoleAdapter(WindowInsetsAnimation.Bounds bounds) {
      this.kind = 5;
      // Captures both animation bounds as InsetValues, which toString prints for kind 5.
      this.primary = InsetValues.of(bounds.getLowerBound());
      this.secondary = InsetValues.of(bounds.getUpperBound());
   }

   public MultiRoleAdapter(l_2 pager) {
      this.kind = 6;
      this.secondary = pager;
      this.primary = new Rect();
   }

   public MultiRoleAdapter() {
      this.kind = 10;
      // Failure-broadcast role: failAll reads and clears this set.
      this.primary = new HashSet<>();
   }
}
