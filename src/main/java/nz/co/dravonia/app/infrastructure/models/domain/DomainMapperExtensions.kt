@file:JvmName("DomainMapperExtensions")

package nz.co.dravonia.app.infrastructure.models.domain

// Extension-call form of the domain mappers for Kotlin callers (x.toDomainModel(), x.toEntity(),
// ...); each one calls the mapper function of the same name in its *DomainMapperKt class.

fun nz.co.dravonia.app.infrastructure.models.response.ProfessionResponseModel.toDomainModel() = ProfessionDomainMapperKt.toDomainModel(this)

/**
 * Receivers are written fully qualified, so the file needs no imports, and types with the same
 * simple name from different packages can sit side by side without aliases.
 */
fun nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel.toDomainModel() = ConsentFormDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel.toDomainModel() = ContactDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel.toConnectedContact() = ContactDomainMapperKt.toConnectedContact(this)

fun nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel.toContactWithoutPrivacyEntity() = ContactDomainMapperKt.toContactWithoutPrivacyEntity(this)

/**
 * This function maps an entity to the domain model and the next maps the other way; they are
 * separate mappers, and nothing here keeps their fields in step.
 */
fun app.data.ContactEntity.toDomainModel() = ContactDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.Contact.toEntity() = ContactDomainMapperKt.toEntity(this)

fun nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel.toEntity() = ContactDomainMapperKt.toEntity(this)

fun nz.co.dravonia.app.infrastructure.models.response.CompanyContactResponseModel.toDomainModel() = ContactDomainMapperKt.toDomainModel(this)

/**
 * currentUserId may be null and is passed through unchanged; ConversationDomainMapperKt decides
 * what a null id means.
 */
fun nz.co.dravonia.app.infrastructure.models.Conversation.toConversationEntity(currentUserId: String?) = ConversationDomainMapperKt.toConversationEntity(this, currentUserId)

fun app.data.ConversationEntity.toDomainModel() = ConversationDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.Conversation.toRequestModel() = ConversationDomainMapperKt.toRequestModel(this)

/**
 * Three toRequestModel overloads, for Conversation, ConversationType and Participant, are told
 * apart only by receiver type.
 */
fun nz.co.dravonia.app.infrastructure.models.ConversationType.toRequestModel() = ConversationDomainMapperKt.toRequestModel(this)

fun nz.co.dravonia.app.infrastructure.models.Participant.toRequestModel() = ConversationDomainMapperKt.toRequestModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel.toDomainModel(currentUserId: String?) = ConversationDomainMapperKt.toDomainModel(this, currentUserId)

/**
 * The patient data and the participant list arrive as separate arguments that may be null, and
 * they are forwarded as given together with currentUserId.
 */
fun nz.co.dravonia.app.infrastructure.models.response.ConversationTypeResponse.toDomainModel(currentUserId: String?, patientDataResponseModel: nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel?, list: List<nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel>?) = ConversationDomainMapperKt.toDomainModel(this, currentUserId, patientDataResponseModel, list)

fun nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel.toDomainModel() = MediaDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.NotificationResponseModel.toDomainModel() = NotificationDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel.toDomainModel() = ParticipantDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.uio.ParticipantUio.toParticipant() = ParticipantDomainMapperKt.toParticipant(this)

/**
 * conversationId may be null and is forwarded as given; the function below maps the stored
 * participant back to a UIO.
 */
fun nz.co.dravonia.app.infrastructure.models.uio.ParticipantUio.toParticipantMemoryEntity(conversationId: String?) = ParticipantDomainMapperKt.toParticipantMemoryEntity(this, conversationId)

fun app.data.InMemoryParticipantEntity.toUio() = ParticipantDomainMapperKt.toUio(this)

fun nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel.toDomainModel() = PatientDataDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.PatientData.toRequestModel() = PatientDataDomainMapperKt.toRequestModel(this)

/**
 * The receiver comes from clean.data.model.response rather than models.response, so this is a
 * separate overload from the PatientDataResponseModel form above.
 */
fun nz.co.dravonia.app.clean.data.model.response.PatientDataSignalRResponseModel.toDomainModel() = PatientDataDomainMapperKt.toDomainModel(this)

/**
 * fileType and fileCategory may be null and are passed straight through; none of the other
 * PatientFileDetailsDomainMapperKt delegates takes extra arguments.
 */
fun nz.co.dravonia.app.infrastructure.models.response.PatientFileDetailsResponseModel.toDomainModel(fileType: String?, fileCategory: String?) = PatientFileDetailsDomainMapperKt.toDomainModel(this, fileType, fileCategory)

fun nz.co.dravonia.app.infrastructure.models.response.ImageEditorResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsMetadataResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsIntegrationResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsIntegrationResponseModel.TypeResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsIntegrationResponseModel.IntegrationResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsIntegrationResponseModel.DepartmentResponseModel.toDomainModel() = PatientFileDetailsDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel.toDomainModel() = PatientFileDomainMapperKt.toDomainModel(this)

fun app.data.UserFeatureEntity.toDomainModel() = UserInfoDomainMapperKt.toDomainModel(this)

/**
 * UserInfo.Feature and UserInfo both map to entities through toEntity, and the receiver type alone
 * decides which mapper runs.
 */
fun nz.co.dravonia.app.infrastructure.models.UserInfo.Feature.toEntity() = UserInfoDomainMapperKt.toEntity(this)

fun app.data.UserInfoEntity.toDomainModel() = UserInfoDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.UserInfo.toEntity() = UserInfoDomainMapperKt.toEntity(this)

fun nz.co.dravonia.app.infrastructure.models.response.UserInfoResponseModel.toDomainModel() = UserInfoDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.response.UserFeatureResponseModel.toDomainModel() = UserInfoDomainMapperKt.toDomainModel(this)

fun app.data.WorkspaceEntity2.toDomainModel() = WorkspaceDomainMapperKt.toDomainModel(this)

fun nz.co.dravonia.app.infrastructure.models.Workspace.toEntity() = WorkspaceDomainMapperKt.toEntity(this)

fun nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel.toDomainModel() = WorkspaceDomainMapperKt.toDomainModel(this)

/**
 * The legacy and the current workspace responses each map both to an entity and to a domain model:
 * four calls into WorkspaceDomainMapperKt that differ only by receiver type.
 */
fun nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel.toEntity() = WorkspaceDomainMapperKt.toEntity(this)

fun nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel.toDomainModel() = WorkspaceDomainMapperKt.toDomainModel(this)

/**
 * Where a declaration sits in the file has no effect on which overload a call reaches; only the
 * receiver type decides.
 */
fun nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel.toEntity() = WorkspaceDomainMapperKt.toEntity(this)
