/*
 * Turns each value it receives into the form its fixed variant number calls for and passes the
 * result to the downstream collector. When emit is called, it branches on variant, casts the value
 * to the type that branch expects, converts it, and suspends on downstream.emit until that call
 * returns. Most branches emit exactly once per call. Variants 14 and 24 drop empty lists, and the
 * else branch drops null values, so those can emit nothing. Variants 4 to 7, 13, 15 and 26 receive
 * a Flow and emit the object that c_2 returns for it instead of collecting it. The only state is
 * the two constructor values, so one instance always applies the same rule to every value.
 */
package sync

import B2.A_2
import B2.I3_2
import com.bumptech.glide.c_2
import app.data.ContactEntity
import app.data.ConversationEntity
import entities.PrivacySettingsEntity
import entities.StoredEntity
import entities.TeamEntity
import app.data.UserBadgesEntity
import app.data.UserInfoEntity
import app.data.WorkspaceEntity
import events.DoNotDisturbStatus
import events.UserActioning
import events.UserStatus
import flowtransforms.FlowVariant26Transform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog
import network.NetworkStatus
import nz.co.dravonia.app.clean.data.model.response.DoNotDisturbResponse
import nz.co.dravonia.app.clean.data.model.response.MediaDetailsSignalRResponseModel
import nz.co.dravonia.app.clean.data.model.response.UserActioningResponse
import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ImageEditor
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.ModifiedBy
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserBadges
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.utils.DateUtils
import nz.co.dravonia.app.infrastructure.utils.EntityMappers
import repository.AuthState
import repository.Availability
import repository.FlowVariant13Transform
import repository.FlowVariant15Transform
import repository.FlowVariant4Transform
import repository.FlowVariant5Transform
import repository.FlowVariant6Transform
import repository.FlowVariant7Transform
import repository.SignedInState
import repository.StepAuthState
import app.repository2.TeamMapper
import repository.TokenOnlyState
import repository.TokenRetryStep
import repository.TokenStep
import status.UserStatusUpdate
import workspace.WorkspaceOption

// Maps each incoming value according to the selected variant and passes the result downstream.
class FlowMapper(
    val downstream: FlowCollector<Any?>,
    val variant: Int
) : FlowCollector<Any?> {

    /**
     * Every cast here is unchecked against the variant. A value of the wrong type, or null where
     * the cast is non-null, throws before anything reaches downstream.
     */
    override suspend fun emit(value: Any?) {
        // Any variant outside 0 to 28, negative numbers included, falls to the else branch and is
        // treated as a Conversation.
        when (variant) {
            0 -> {
                val status = value as UserStatus
                downstream.emit(UserStatusUpdate(status.userId, status.updatedOnUtc))
            }
            1 -> {
                val info = value as UserInfo?
                val doNotDisturbToUtc = info?.doNotDisturbToUtc
                // The result is false when info is null or has no end time. It is true only when
                // the end time is strictly later than now, so an end time equal to now gives
                // false.
                val inDoNotDisturb = doNotDisturbToUtc != null && doNotDisturbToUtc > DateUtils.now()
                downstream.emit(inDoNotDisturb)
            }
            2 -> {
                val response = value as DoNotDisturbResponse
                // The last argument follows the same rule as variant 1, applied to the response's
                // own end time. The !! there runs only after the null check has passed.
                val status = DoNotDisturbStatus(
                    response.userId,
                    response.updatedOnUtc,
                    response.type,
                    response.doNotDisturbToUtc,
                    response.doNotDisturbToUtc != null && response.doNotDisturbToUtc!! > DateUtils.now()
                )
                downstream.emit(status)
            }
            3 -> {
                downstream.emit((value as ContactEntity).toDomainModel())
            }
            4 -> {
                // The incoming value must itself be a Flow. It is not collected here, only wrapped
                // by c_2.l with this variant's transform, and the returned object is emitted.
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant4Transform(2, null)))
            }
            5 -> {
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant5Transform(2, null)))
            }
            6 -> {
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant6Transform(2, null)))
            }
            7 -> {
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant7Transform(2, null)))
            }
            8 -> {
                // A null entity is passed on as null rather than being dropped, so downstream can
                // see an absence.
                val entity = value as ConversationEntity?
                val conversation: Conversation? = entity?.toDomainModel()
                downstream.emit(conversation)
            }
            9 -> {
                val response = value as UserActioningResponse
                downstream.emit(
                    UserActioning(response.conversationId, response.isActioning, response.userId, response.action)
                )
            }
            10 -> {
                val state = value as AuthState
                // Only SignedInState, TokenOnlyState and a StepAuthState whose step is TokenStep
                // or TokenRetryStep carry a token. Every other state or step emits null instead of
                // emitting nothing.
                val token: Token? = when (state) {
                    is SignedInState -> state.token
                    is TokenOnlyState -> state.token
                    is StepAuthState -> when (val step = state.step) {
                        is TokenStep -> step.token
                        is TokenRetryStep -> step.token
                        else -> null
                    }
                    else -> null
                }
                downstream.emit(token)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val responses = value as List<MediaDetailsSignalRResponseModel>
                val models = responses.map { model ->
                    val data: PatientData? = model.patientData?.toDomainModel()
                    val form: ConsentForm? = model.consent?.toDomainModel()
                    // creator is used without a null check, unlike patientData and consent.
                    val editor: ImageEditor = model.creator.toDomainModel()
                    val modifiedBy: List<ModifiedBy> = model.modifiedBy.map { it.toDomainModel() }
                    // A null url becomes an empty string, the media type is always Photo whatever
                    // the response holds, and the final argument is always null.
                    MediaDetailsModel(
                        model.id,
                        data,
                        form,
                        model.url ?: "",
                        MediaType.Photo,
                        model.createdOn,
                        editor,
                        modifiedBy,
                        model.isImported,
                        model.hasOverlay,
                        model.description,
                        null
                    )
                }
                // Emits one list per call, including an empty list when the input is empty.
                downstream.emit(models)
            }
            12 -> {
                val entity = value as StoredEntity?
                downstream.emit(if (entity != null) EntityMappers.toModel(entity) else null)
            }
            13 -> {
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant13Transform(2, null)))
            }
            14 -> {
                // Empty lists are not passed on.
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            15 -> {
                downstream.emit(c_2.l(value as Flow<*>, FlowVariant15Transform(2, null)))
            }
            16 -> {
                val settings = value as PrivacySettingsEntity?
                // Network visibility defaults to enabled when no setting is stored.
                val networkEnabled = settings?.controls?.get(PrivacyKey.network) ?: true
                downstream.emit(networkEnabled)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<ConversationEntity>
                // The mapped list keeps the input order and size.
                downstream.emit(entities.map { it.toDomainModel() })
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<TeamEntity>
                downstream.emit(entities.map { TeamMapper.toDomain(it) })
            }
            19 -> {
                val entity = value as TeamEntity
                // This logs once for every entity that passes through, before the conversion.
                AppLog.debug("getUserTeamByIdFlow")
                val team: Team = TeamMapper.toDomain(entity)
                downstream.emit(team)
            }
            20 -> {
                val entity = value as UserBadgesEntity?
                downstream.emit(if (entity != null) UserBadges(entity.firstBadge, entity.secondBadge) else null)
            }
            21 -> {
                val entity = value as UserInfoEntity?
                downstream.emit(entity?.toDomainModel())
            }
            22 -> {
                val response = value as UserStatusResponse
                // Builds the same UserStatus type that variant 0 reads, from a network response.
                downstream.emit(UserStatus(response.userId, response.updatedOnUtc))
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val entities = value as List<WorkspaceEntity>
                downstream.emit(entities.map { it.toDomainModel() })
            }
            24 -> {
                // Empty lists are not passed on.
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            25 -> {
                val status = value as NetworkStatus
                AppLog.debug("networkStatus emit $status")
                downstream.emit(status)
            }
            26 -> {
                // Same wrapping as the other Flow variants, but its result is then passed to c_2.i
                // together with I3_2.FULLY_COMPLETE and A_2(6, null), and only that second result
                // is emitted.
                val transformed = c_2.l(value as Flow<*>, FlowVariant26Transform(2, null))
                val finisher = A_2(6, null)
                downstream.emit(c_2.i(transformed, I3_2.FULLY_COMPLETE, finisher))
            }
            27 -> {
                // The when covers both Availability cases with no else, so it maps directly to a
                // boolean.
                val available = when (value as Availability) {
                    Availability.Available -> true
                    Availability.Unavailable -> false
                }
                downstream.emit(available)
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val workspaces = value as List<Workspace>
                // Every workspace becomes an option with the flag set to false. The list is made
                // mutable so the extra entry can be inserted at index 0. For example, workspaces A
                // and B give [Default, A, B], and an empty input gives only [Default].
                val options = workspaces.map { WorkspaceOption(it.id, it.name, false) }.toMutableList()
                // The default entry always comes first.
                options.add(0, WorkspaceOption("", "Default", false))
                downstream.emit(options)
            }
            else -> {
                // The log line runs before the null check, so it records null both for a missing
                // conversation and for a missing flag.
                val conversation = value as Conversation?
                AppLog.debug("conversationFlow ${conversation?.isCurrentUserStillActive}")
                val stillActive = conversation?.isCurrentUserStillActive
                // A null conversation or a null flag emits nothing. Only a definite true or false
                // reaches downstream.
                if (stillActive != null) {
                    downstream.emit(stillActive)
                }
            }
        }
    }
}
