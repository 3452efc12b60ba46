package app.worker.continuation;

import Mb.C_2;

import app.util4.R2_2;

import app.ui2.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker;

import coroutine.context.e_2;

import app.coroutine.a_2;

import app.coroutines.internal.i_2;

/**
 * Starts seven separate tasks for the worker, each built with the same worker and a null second
 * argument.
 */
public final class PostLocalAuthSuccessLambda extends i_2 implements Function2 {
   public Object scope;
   public final PostLocalAuthenticationSuccessWorker worker;

   public PostLocalAuthSuccessLambda(PostLocalAuthenticationSuccessWorker worker, e_2 completion) {
      super(2, completion);
      this.worker = worker;
   }

   /**
    * Builds a fresh copy bound to the given scope, so each start gets its own scope field.
    */
   @Override
   public final e_2 g(Object scope, e_2 completion) {
      PostLocalAuthSuccessLambda lambda = new PostLocalAuthSuccessLambda(this.worker, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope must be a C_2 and the completion an e_2, or the casts throw ClassCastException.
      return ((PostLocalAuthSuccessLambda)this.g((C_2)scope, (e_2)completion)).j(Unit.INSTANCE);
   }

   @Override
   public final Object j(Object result) {
      a_2 suspended = a_2.COROUTINE_SUSPENDED;
      R2_2.n(result);
      C_2 coroutineScope = (C_2)this.scope;
      PostLocalAuthenticationSuccessWorker worker = this.worker;
      // Each task runs in its own child coroutine of this scope.
      x_2.k(coroutineScope, null, null, new ContactsViewModel(worker, null), 3);
      x_2.k(coroutineScope, null, null, new ContactDetailFragment(worker, null), 3);
      x_2.k(coroutineScope, null, null, new ContactsLoaded(worker, null), 3);
      x_2.k(coroutineScope, null, null, new LazyProviders(worker, null), 3);
      x_2.k(coroutineScope, null, null, new DialogUtils(worker, null), 3);
      x_2.k(coroutineScope, null, null, new CameraEngine(worker, null), 3);
      // Only the last call's value is returned; the earlier six results are dropped.
      return x_2.k(coroutineScope, null, null, new ConnectionFilterState(worker, null), 3);
   }
}
