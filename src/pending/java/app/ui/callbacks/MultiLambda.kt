/*
 * Bundles unrelated two-argument callbacks behind one Function2: invoke switches on kind, casts
 * target to the type that kind expects and casts p1 and p2 the same way, so a kind paired with the
 * wrong arguments fails with ClassCastException. Kinds 0 to 2 compute alignment offsets through
 * computeOffset, and kinds 5 to 7 forward a changed-state set to updateObservers. Kinds without an
 * invoke branch of their own fall through to composeContent, with p1 as the Composer and p2 as the
 * changed flags. The remaining kinds act directly in invoke on drags, modifier folding, paging
 * hints, flow context checks, selection and text edits. No state is kept beyond the two
 * constructor values.
 */
package app.ui.callbacks

import android.app.Activity
import ui.alignment.Alignment
import app.alignment.Alignments
import app.alignment.ComposedModifier
import app.alignment.EmptyModifier
import app.alignment.HorizontalAlignment
import ui.alignment.Modifier
import app.alignment.ModifierElement
import app.alignment.VerticalAlignment
import app.call.ui.SelectableParticipantItem
import app.call.ui.TeamItem
import app.channels.Channel
import app.collection.IdentityArraySet
import app.collections.CollectionHelpers
import app.ui.compose2.ComposeUtils
import app.concurrency.Applier
import app.concurrency.Composer
import app.concurrency.ComposerEmpty
import app.concurrency.ComposerImpl
import app.concurrency.MutableState
import app.concurrency.Recomposer
import app.concurrency.RecomposerState
import app.concurrency.RuntimeErrors
import app.concurrency.SkippableUpdater
import app.content.ContentLambda
import coroutine.context.Continuation
import coroutine.context.CoroutineContextElement
import app.dimens.DimensionLocals
import app.dimens.Dimensions
import app.flow.HintFlow
import app.flow.LoadType
import app.flow.PagingSnapshotHandler
import app.flow.ViewportHint
import app.flows.SafeCollector
import app.forms.TextFieldEditor
import app.geometry.Offset
import app.geometry2.IntOffset
import app.geometry2.IntSize
import app.geometry2.LayoutDirection
import app.gestures.DragHandler
import app.jobs.Job
import app.jobs.JobKey
import app.lambdas.ObserverLambda
import app.lists.EmptyList
import app.lists.ListOperations
import app.livedata.LiveDataAdapters
import app.material.Texts
import app.navigation.BackStackEntry
import app.navigation.compose.ComposeDestination
import app.node.UiNodeCompanion
import app.outline.ComposeOutlines
import app.ixrera.ParticipantCategoryItem
import app.ixrera.ParticipantSelectionHandler
import app.picker.PickerLambda
import app.picker.TeamSection
import app.res.Dimens
import app.scopes.ScopeCoroutine
import app.snapshots.SnapshotStateObserver
import app.snapshots.StateObjectImpl
import app.support.SupportFunctions
import app.teams.ClockOutClickHandler
import app.teams.ClockOutScreenHost
import app.theme.Themes
import app.ui.avatar.AvatarData
import app.ui.conversationpicker.ConversationListAdapter
import app.ui.screens.ComposeFragment
import app.ui.screens.ScreenLambda
import app.ui.sheets.SheetHost
import app.ui.widgets.AppBars
import app.ui.widgets.Avatars
import app.ui.widgets.CreateTeamForms
import app.ui.widgets.Scaffolds
import app.ui.widgets.Strings
import app.util4.ScreenComposables
import app.workspace.WorkspaceLambda
import com.google.android.gms.internal.measurement.m3_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.TeamContact
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity
import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity

/**
 * Several two-argument lambdas sharing one class: [kind] selects the body to run and
 * [target] is the value that body captured.
 */
class MultiLambda(
  val kind: Int,
  val target: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  /**
   * Reacts to a set of changed snapshot objects: kind 5 feeds a Recomposer, kind 6 a channel, and
   * every other kind (7 from invoke) a SnapshotStateObserver's pending queue.
   */
  fun updateObservers(changed: Set<Any?>) {
    when (kind) {
      5 -> {
        val recomposer = target as Recomposer
        var continuation: Continuation? = null
        // Invalidations are recorded only under the recomposer's stateLock and only while its
        // state is Idle or later; in earlier states the set is dropped and nothing is resumed.
        synchronized(recomposer.stateLock) {
          if ((recomposer.stateFlow.value as RecomposerState) >= RecomposerState.Idle) {
            // An IdentityArraySet is read through its values array for the first size entries
            // instead of through the Set iterator.
            if (changed is IdentityArraySet) {
              val values = changed.values
              val size = changed.size
              for (index in 0 until size) {
                val value = values[index] as Any
                // A StateObjectImpl is kept only if isReadIn(1) holds, while any other object is
                // always added.
                if (value !is StateObjectImpl || value.isReadIn(1)) {
                  recomposer.snapshotInvalidations.add(value)
                }
              }
            } else {
              for (value in changed) {
                if (value is StateObjectImpl && !value.isReadIn(1)) {
                  continue
                }
                recomposer.snapshotInvalidations.add(value)
              }
            }
            // deriveStateLocked runs while the lock is still held, but its continuation is only
            // stored here.
            continuation = recomposer.deriveStateLocked()
          }
        }
        // Resuming after the synchronized block keeps the resumed code from running while
        // stateLock is held; null means there is nothing to resume.
        continuation?.resume(Unit)
      }

      6 -> {
        // The whole set is sent, not just the matching entries, as soon as one entry is a
        // non-StateObjectImpl or is read in 4; trySend does not suspend and its result is ignored.
        if (changed.any { it !is StateObjectImpl || it.isReadIn(4) }) {
          (target as Channel).trySend(changed)
        }
      }

      else -> {
        val observer = target as SnapshotStateObserver
        while (true) {
          // Lock-free merge into pendingChanges: null becomes the set itself, an existing Set
          // becomes a two-element list, an existing List gets the new set combined in, and any
          // other value raises a runtime error.
          val pendingChanges = observer.pendingChanges
          val oldValue = pendingChanges.get()
          val newValue: Any? = when (oldValue) {
            null -> changed
            is Set<*> -> CollectionHelpers.listOf(arrayOf(oldValue, changed))
            is List<*> -> ListOperations.plus(CollectionHelpers.singleItemList(changed), oldValue)
            else -> RuntimeErrors.composeRuntimeError("Unexpected notification")
          }
          // Retry the swap while no other thread has replaced the pending changes.
          do {
            // After a successful swap the observer drains once, and if drainChanges returns true,
            // ObserverLambda(16) goes to onChangedExecutor. If another thread replaced the value,
            // the inner loop exits and the outer loop rebuilds newValue from the fresh value.
            if (pendingChanges.compareAndSet(oldValue, newValue)) {
              if (SnapshotStateObserver.drainChanges(observer)) {
                observer.onChangedExecutor.invoke(ObserverLambda(16, observer))
              }
              return
            }
          } while (pendingChanges.get() === oldValue)
        }
      }
    }
  }

  /**
   * Composable bodies for kinds 9, 10, 17, 18, 20 and 22 to 27; any other kind reaching here shows
   * a TitleBar with an empty title whose click lambda wraps target as an Activity. Example of the
   * skip test: changed = 2 gives (2 and 11) = 2, so a skipping composer jumps to the group end,
   * while changed = 8 gives 8 and the body always runs.
   */
  fun composeContent(
    composer: Composer,
    changed: Int,
  ) {
    // Nothing to recompose when the inputs are unchanged and the composer may skip.
    if ((changed and 11) == 2) {
      val composerImpl = composer as ComposerImpl
      if (composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        return
      }
    }
    when (kind) {
      9 -> (target as androidx.compose.ui.platform.a_2).a(composer, 8)

      10 -> {
        // The destination must be a ComposeDestination; its content is invoked with this same
        // entry as its first argument.
        val entry = target as BackStackEntry
        (entry.destination as ComposeDestination).content.invoke(entry, composer, 8)
      }

      // The header is a formatted string resource filled with the participant category's name.
      17 -> ScreenComposables.HeaderText(
        0,
        1,
        composer,
        null,
        Strings.stringResource(2132018264, arrayOf<Any?>((target as ParticipantCategoryItem).name), composer),
      )

      18 -> {
        val avatar = target as AvatarData
        Avatars.Initials(avatar.firstName, avatar.lastName, composer, 0)
      }

      20 -> {
        val fragment = target as ComposeFragment
        val viewModel = fragment.viewModel
        // EmptyList is passed as the initial value for the view model's items LiveData.
        val itemsState = LiveDataAdapters.observeAsState(viewModel.items, EmptyList, null, composer, 2)
        // ContentLambda(18) receives the observed items state and the fragment as the theme's
        // content.
        Themes.AppTheme(
          false,
          kotlin.jvm.internal.j_2.n(composer, -592410651, ContentLambda(18, itemsState, fragment)),
          composer,
          48,
          1,
        )
      }

      22 -> Scaffolds.Screen(ScreenLambda(2, target as SheetHost), composer, 0)

      23 -> {
        val composerImpl = composer as ComposerImpl
        // The remembered onClick lives inside this replaceable group, which end(false) closes
        // before the bar is emitted.
        composerImpl.startReplaceableGroup(-1739504517)
        val function = target as KFunction<*>
        val functionChanged = composerImpl.changed(function)
        var onClick = composerImpl.rememberedValue()
        // A new WorkspaceLambda is created and remembered only when the function reference changed
        // or nothing was remembered yet, so otherwise recompositions reuse the same click lambda
        // instance.
        if (functionChanged || onClick === ComposerEmpty.EMPTY) {
          onClick = WorkspaceLambda(function, 0)
          composerImpl.updateRememberedValue(onClick)
        }
        val onClickFunction = onClick as Function0<*>
        composerImpl.end(false)
        AppBars.TitleResBar(2132017191, null, onClickFunction, null, composerImpl, 6, 10)
      }

      24 -> ScreenComposables.WorkspaceScreen(
        (target as CreateOrRalnoRelActivity).viewModel,
        composer,
        8,
      )

      25 -> {
        val activity = target as ClockOutActivity
        val viewModel = activity.viewModel
        // finish and onTeamMemberClick are passed as bound references; the two
        // ClockOutClickHandler instances differ only by their kinds, 1 and 3.
        ClockOutScreenHost.ClockOutScreen(
          viewModel.teamMembers,
          viewModel.selection,
          activity::finish,
          activity.viewModel::onTeamMemberClick,
          ClockOutClickHandler(activity, 1),
          ClockOutClickHandler(activity, 3),
          composer,
          72,
          0,
        )
      }

      26 -> {
        androidx.compose.foundation.layout.a_2.b(
          androidx.compose.foundation.layout.d_2.o(EmptyModifier, Dimens.dimensionResource(2131165295, composer)),
          composer,
        )
        val verticalAlignment = Alignments.rowVertical
        // contact may be null: every field then reads as null, the three verification flags
        // default to false and the shown name to an empty string.
        val contact = target as TeamContact?
        val composerImpl = composer as ComposerImpl
        // Row: avatar, spacer and the contact's full name.
        composerImpl.startReplaceableGroup(693286680)
        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val nodeFactory = UiNodeCompanion.nodeConstructor
        val content = androidx.compose.ui.layout.a_2.k(EmptyModifier)
        // A composer whose applier is not an Applier is reported through Themes.invalidApplier
        // before any node work.
        if (composerImpl.applier !is Applier) {
          Themes.invalidApplier()
        }
        composerImpl.startReusableNode()
        // While inserting, a new node is built from nodeConstructor; during recomposition the
        // existing node is reused.
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        com.bumptech.glide.f_2.w(composerImpl, measurePolicy, UiNodeCompanion.setMeasurePolicy)
        com.bumptech.glide.f_2.w(composerImpl, localMap, UiNodeCompanion.setCompositionLocals)
        val setKeyHash = UiNodeCompanion.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, so unchanged nodes skip the update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
          ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        ComposeOutlines.startContent(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // Avatar size comes from the Dimensions provided through localDimensions, not from a
        // dimension resource.
        val avatarModifier = androidx.compose.foundation.layout.d_2.k(
          EmptyModifier,
          (composerImpl.consume(DimensionLocals.localDimensions) as Dimensions).avatarSize,
        )
        val profilePic = contact?.profilePic
        val firstName = contact?.firstName
        val lastName = contact?.lastName
        Avatars.Avatar(
          avatarModifier,
          AvatarData(profilePic, firstName, lastName),
          contact?.identityVerified ?: false,
          contact?.workspaceVerified ?: false,
          contact?.professionVerified ?: false,
          false,
          composerImpl,
          0,
          32,
        )
        androidx.compose.foundation.layout.a_2.b(
          androidx.compose.foundation.layout.d_2.o(EmptyModifier, Dimens.dimensionResource(2131165295, composerImpl)),
          composerImpl,
        )
        val fullName = contact?.fullName ?: ""
        Texts.Text(
          fullName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composerImpl, 0, 0, 131070,
        )
        ComposeOutlines.endRow(composerImpl, false, true, false, false)
      }

      27 -> {
        val modifier = androidx.compose.foundation.layout.d_2.b(EmptyModifier, 1.0f)
        CreateTeamForms.CreateTeamForm(modifier, (target as CreateTeamActivity).viewModel, composer, 6, 0)
      }

      else -> AppBars.TitleBar("", null, PickerLambda(target as Activity, 10), null, composer, 6, 10)
    }
  }

  /**
   * packedSize holds the width in its high 32 bits and the height in its low 32 bits. Example: a
   * 100 by 40 size packs as (100 shl 32) or 40. Kind 0 aligns 40 vertically with 0 passed as the
   * other coordinate, kind 2 aligns 100 horizontally using layoutDirection, and kind 1 passes 0L
   * as the first size and packedSize as the second.
   */
  fun computeOffset(
    packedSize: Long,
    layoutDirection: LayoutDirection,
  ): Long =
    when (kind) {
      0 -> kotlin.jvm.internal.j_2.c(0, (target as VerticalAlignment).align(0, (packedSize and 0xffffffffL).toInt()))
      1 -> (target as Alignment).align(0L, packedSize, layoutDirection)
      else -> kotlin.jvm.internal.j_2.c(
        (target as HorizontalAlignment).align(0, (packedSize shr 32).toInt(), layoutDirection),
        0,
      )
    }

  override fun invoke(
    p1: Any?,
    p2: Any?,
  ): Any? =
    when (kind) {
      // p1 must be an IntSize and p2 a LayoutDirection; the long from computeOffset is wrapped as
      // an IntOffset.
      0, 1, 2 -> IntOffset(computeOffset((p1 as IntSize).packedValue, p2 as LayoutDirection))

      3 -> {
        // The target goes to SupportFunctions.handle, and this kind returns null rather than Unit.
        SupportFunctions.handle(target)
        null
      }

      4 -> {
        (target as DragHandler).onDrag((p2 as Offset).packedValue)
        Unit
      }

      5, 6, 7 -> {
        // Kinds 5, 6 and 7 share this path, and updateObservers switches on kind again to pick the
        // receiver.
        updateObservers(p1 as Set<Any?>)
        Unit
      }

      8 -> {
        // Fold step over modifier elements: p1 is the accumulated chain and p2 the next element.
        val acc = p1 as Modifier
        var element: Modifier = p2 as ModifierElement
        // A ComposedModifier is first materialised by running its factory on EmptyModifier with
        // the target composer, so what gets chained is built from the factory's output rather than
        // the ComposedModifier itself.
        if (element is ComposedModifier) {
          val factory = element.factory as Modifier.(Composer, Int) -> Modifier
          val composer = target as Composer
          element = com.bumptech.glide.f_2.s(composer, factory.invoke(EmptyModifier, composer, 0))
        }
        acc.then(element)
      }

      11 -> {
        val prependHint = p1 as HintFlow
        val appendHint = p2 as HintFlow
        val hint = target as ViewportHint
        // Prepend and append are checked independently. Each flow takes the hint only if
        // shouldPrioritizeOver prefers it over that flow's current value for its load type.
        // tryEmit's result is ignored, so value changes even when tryEmit returns false.
        if (ComposeUtils.shouldPrioritizeOver(hint, prependHint.value, LoadType.PREPEND)) {
          prependHint.value = hint
          prependHint.flow.tryEmit(hint)
        }
        if (ComposeUtils.shouldPrioritizeOver(hint, appendHint.value, LoadType.APPEND)) {
          appendHint.value = hint
          appendHint.flow.tryEmit(hint)
        }
        Unit
      }

      12 -> {
        target as PagingSnapshotHandler
        Unit
      }

      13 -> {
        // p1 may be any Number; it is converted to Float before being stored.
        val floatValue = (p1 as Number).toFloat()
        (target as MutableState).setValue(floatValue)
        Unit
      }

      14 -> {
        // Counts context elements shared with the collector; an emission from another job fails.
        val count = (p1 as Number).toInt()
        val element = p2 as CoroutineContextElement
        val key = element.key
        val collectElement = (target as SafeCollector).collectContext.get(key)
        // The emission's job chain is walked upward, skipping ScopeCoroutine jobs, until it meets
        // the collector's job or the first non-scope job. The emission passes only if that job is
        // the collector's job, or if the chain runs out while the collector has no job.
        if (key === JobKey) {
          val collectJob = collectElement as Job?
          var emissionParentJob: Job? = null
          var job = element as Job?
          while (job != null) {
            if (job === collectJob || job !is ScopeCoroutine) {
              emissionParentJob = job
              break
            }
            job = job.parent
          }
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
              "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParentJob + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
            )
          }
          // The job element adds one only when the collector has a job too. Example: the collector
          // holds a job and a dispatcher, and the emission has the same two, so the count goes 0,
          // 1, 2.
          if (collectJob != null) count + 1 else count
        } else {
          // Any other element adds one when it is the same instance as the collector's. A mismatch
          // returns Int.MIN_VALUE, so the folded total stays far below any element count.
          if (element !== collectElement) Int.MIN_VALUE else count + 1
        }
      }

      15 -> {
        val selectableParticipantItem = p1 as SelectableParticipantItem
        val selected = p2 as Boolean
        (target as ParticipantSelectionHandler).onSelectionChanged(selectableParticipantItem, selected)
        Unit
      }

      16 -> {
        val teamItem = p2 as TeamItem
        // The team item's id is appended to the builder started from the section's key, giving one
        // string key per item; p1 is unused.
        m3_2.q("item_", (target as TeamSection).key, "_team_").append(teamItem.id).toString()
      }

      19 -> {
        val newText = p1 as String
        val index = (p2 as Number).toInt()
        (target as TextFieldEditor).onTextChanged(index, newText)
        Unit
      }

      21 -> {
        val conversation = p2 as Conversation
        val id = conversation.id
        // A conversation without an id changes nothing.
        if (id != null) {
          val adapter = target as ConversationListAdapter
          adapter.selectedConversationId = id
          var selectedIndex: Int? = null
          // Every item whose id matches is passed to onConversationSelected; with duplicates, the
          // last matching index becomes selectedIndex.
          adapter.items().forEachIndexed { index, item ->
            if (item != null && item.id == id) {
              selectedIndex = index
              adapter.onConversationSelected.invoke(item)
            }
          }
          // Example: when the selection moves from 2 to 5, rows 2 and 5 are refreshed, and
          // reselecting 5 refreshes only row 5. When no item matches, the old row is refreshed and
          // selectedPosition becomes null.
          if (adapter.selectedPosition != selectedIndex) {
            val previous = adapter.selectedPosition
            if (previous != null) {
              adapter.notifyItemChanged(previous)
            }
          }
          adapter.selectedPosition = selectedIndex
          selectedIndex?.let { adapter.notifyItemChanged(it) }
        }
        Unit
      }

      else -> {
        // Every kind without its own branch is composable content, with p1 as the Composer and p2
        // as the changed flags.
        composeContent(p1 as Composer, (p2 as Number).toInt())
        Unit
      }
    }
}
