/*
 * A two-argument suspend block that writes a response body to a path through the owner's file
 * cache and returns the Uri it gets back. create copies the captured owner, path and body into a
 * fresh instance. invoke runs it at once, and the body finishes in one call.
 */
package app.repository2;

import android.net.Uri;

import app.analytics.FileCache2;
import app.logging.AppLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import nz.co.dravonia.app.infrastructure.utils.EventSink;
import okhttp3.ResponseBody;

/**
 * Writes the response body to the given path and returns the resulting Uri.
 */
public final class WriteToMediaStoreContinuation extends SuspendLambda implements Function2 {
   /**
    * The CoroutineScope given to create, stored as Object and cast back in invokeSuspend.
    */
   public Object scope;
   public final ConsentFormRemoteSource owner;
   public final String path;
   public final ResponseBody body;

   public WriteToMediaStoreContinuation(Continuation completion, ConsentFormRemoteSource owner,
               String path, ResponseBody body) {
      // Arity 2 matches Function2: the scope and the continuation.
      super(2, completion);
      this.owner = owner;
      this.path = path;
      this.body = body;
   }

   /**
    * Builds a new instance with the same captured owner, path and body, so one instance can be
    * started more than once without shared scope state.
    */
   @Override
   public final Continuation create(Object obj, Continuation completion) {
      WriteToMediaStoreContinuation continuation =
            new WriteToMediaStoreContinuation(completion, owner, path, body);
      continuation.scope = obj;
      return continuation;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Casts p1 to CoroutineScope and p2 to Continuation, so other types throw
      // ClassCastException. It then runs the new instance with Unit as the first resumed value.
      return ((WriteToMediaStoreContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failed Result, before any file work starts.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;

      EventSink analytics = owner.analytics;
      String path = this.path;
      // A null path throws NullPointerException here instead of reaching downloadToCache.
      Intrinsics.checkNotNull(path);
      ResponseBody body = this.body;

      // Casts the owner's EventSink to FileCache2, so a different EventSink throws
      // ClassCastException.
      Uri uri = ((FileCache2) analytics).downloadToCache(path, body);
      AppLogger.logger.log("write finished");

      // Returns the Uri directly; a Uri is never the COROUTINE_SUSPENDED marker.
      return uri;
   }
}
