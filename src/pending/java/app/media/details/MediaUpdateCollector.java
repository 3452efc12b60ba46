/*
 * Two-argument suspend lambda run for each MediaDetailsModel update: it logs the model and
 * launches a MediaUpdateTask in the view model's scope, then returns Unit at once without waiting
 * for that task. create makes a fresh copy holding the received model, and invoke builds such a
 * copy and runs it immediately.
 */
package app.media.details;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.logging.AppLogger;
import app.ui.compose2.ComposeUtils;
import app.ui2.BuildersKt;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;

public final class MediaUpdateCollector extends SuspendLambda implements Function2 {
   public Object model;
   public final MediaDetailsViewModel repository;

   public MediaUpdateCollector(MediaDetailsViewModel repository, Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MediaUpdateCollector collector = new MediaUpdateCollector(this.repository, continuation);
      // Each invocation gets its own copy, so concurrent updates do not share the model field.
      collector.model = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((MediaUpdateCollector)this.create((MediaDetailsModel)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before the model is read.
      ResultKt.throwOnFailure($result);
      MediaDetailsModel it = (MediaDetailsModel)this.model;
      AppLogger.tree.log("media update " + it);
      MediaDetailsViewModel viewModel = this.repository;
      // The task is launched, not awaited, so a slow or failing update does not hold up handling
      // of the next model.
      BuildersKt.launch(ComposeUtils.getViewModelScope(viewModel), null, null, new MediaUpdateTask(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
