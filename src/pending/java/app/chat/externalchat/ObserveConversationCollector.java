/*
 * Coroutine body that rebuilds an ExternalChatViewModel's details state each time a Conversation
 * arrives. It logs the participant list first. When the conversation has patient data and a
 * current user id exists, it works out admin status, whether the user has left, and the internal
 * participant list, and then stores a success state. Otherwise it stores a plain ViewStateBase. A
 * first success state is built from scratch and also saved in externalChatDetailsState; later ones
 * are copied from the current state, so fields the conversation does not supply survive the
 * update.
 */
package app.chat.externalchat;

import sync.ParticipantValidator;

import checks.Checks;

import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.EmptyList;

import com.google.android.gms.internal.measurement.HashCombinerUtil;

import coroutine.context.Continuation;

import app.coroutines.internal.SuspendLambda;

import app.coroutine.CoroutineState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;
import logging.Logger2;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.ParticipantRole;
import nz.co.dravonia.app.infrastructure.models.PatientData;

import results.ResultKt;

import app.consent.state.ViewState;
import app.consent.state.ViewStateBase;

public final class ObserveConversationCollector extends SuspendLambda implements Function2 {
    /**
     * Set by create, and holds the possibly null Conversation passed to invoke.
     */
    public Object conversation;
    public final ExternalChatViewModel viewModel;

    public ObserveConversationCollector(ExternalChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ObserveConversationCollector collector = new ObserveConversationCollector(viewModel, continuation);
        collector.conversation = value;
        return collector;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        ObserveConversationCollector collector = (ObserveConversationCollector) create((Conversation) conversation,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs to completion without suspending; its return value is dropped and
        // Unit is returned.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Conversation conversation = (Conversation) this.conversation;
        Logger2 logger = AppLogger.instance;
        ExternalChatDetailsSuccessState noState = null;
        List<Participant> participants;
        String participantsText;
        // participantsText stays null when the conversation or its participant list is null.
        if (conversation != null && (participants = conversation.getParticipants()) != null) {
            participantsText = CollectionsKt.joinToString((Iterable) participants, null, null, null,
                    LoadGate.participantFormatter, 31);
        } else {
            participantsText = null;
        }
        logger.log(HashCombinerUtil.concat("observeConversation ", participantsText));
        ExternalChatViewModel viewModel = this.viewModel;
        String currentUserId = ((ParticipantValidator) viewModel.loginUserStatusInteractor).getCurrentUserId();
        // Needs both patient data and a current user id. A null conversation also fails this check
        // and leads to the ViewStateBase branch.
        if ((conversation != null ? conversation.getPatientData() : null) != null && currentUserId != null) {
            PatientData patientData = conversation.getPatientData();
            List<Participant> participantList = conversation.getParticipants();
            // A null participant list is treated as empty, which gives isAdmin false, hasLeft true
            // and an empty internal list.
            Iterable iterable = (Iterable) (participantList == null ? EmptyList.INSTANCE : participantList);
            ArrayList admins = new ArrayList<>();
            for (Object item : iterable) {
                if (((Participant) item).getRole() == ParticipantRole.Administrator) {
                    admins.add(item);
                }
            }
            // isAdmin is true when any Administrator-role participant has the current user's id.
            // The id is read from the interactor again for each comparison.
            Iterator iterator = admins.iterator();
            Object admin;
            do {
                if (!iterator.hasNext()) {
                    admin = null;
                    break;
                }
                admin = iterator.next();
            } while (!Checks.areEqual(((Participant) admin).getUserId(),
                    ((ParticipantValidator) viewModel.loginUserStatusInteractor).getCurrentUserId()));
            boolean isAdmin;
            if (admin != null) {
                isAdmin = true;
            } else {
                isAdmin = false;
            }
            ArrayList userIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (Participant participant : (Iterable<Participant>) iterable) {
                userIds.add(participant.getUserId());
            }
            // Only checks presence in the id list. A participant entry whose own hasLeft flag is
            // set still counts as present.
            boolean hasLeft = !userIds.contains(currentUserId);
            // Any current state that is not a success state, such as the initial ViewStateNone,
            // takes the fresh-state branch.
            ViewState currentState = viewModel.getCurrentState();
            ExternalChatDetailsSuccessState existingState = currentState instanceof ExternalChatDetailsSuccessState
                    ? (ExternalChatDetailsSuccessState) currentState : noState;
            ExternalChatDetailsSuccessState newState;
            if (existingState != null) {
                // Internal participants are those whose isExternal is false, kept in list order.
                // Mask 456 below is 0x100 | 0x80 | 0x40 | 0x8.
                ArrayList internalParticipants = new ArrayList<>();
                for (Object item : iterable) {
                    if (!((Participant) item).isExternal()) {
                        internalParticipants.add(item);
                    }
                }
                // Keeps the selected participant, exit flag, dialog and leave error of the current state.
                newState = ExternalChatDetailsSuccessState.copy(existingState, isAdmin, patientData,
                        internalParticipants, null, currentUserId, hasLeft, false, null, null, 456);
            } else {
                ArrayList internalParticipants = new ArrayList<>();
                for (Object item : iterable) {
                    if (!((Participant) item).isExternal()) {
                        internalParticipants.add(item);
                    }
                }
                // A first state has no selection, no exit request, no dialog and no leave error.
                newState = new ExternalChatDetailsSuccessState(isAdmin, patientData, internalParticipants, null,
                        currentUserId, hasLeft, false, null, null);
                viewModel.externalChatDetailsState = newState;
            }
            viewModel.setCurrentState(newState);
        } else {
            // Replaces whatever state was shown, a success state included, with a generic one.
            viewModel.setCurrentState(new ViewStateBase());
        }
        return Unit.INSTANCE;
    }
}
