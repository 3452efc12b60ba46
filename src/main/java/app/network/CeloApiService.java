/*
 * Declares one backend's REST endpoints as a Retrofit interface, with each method mapped to one
 * HTTP request. The annotation sets the method and path, @Path and @Query arguments fill in the
 * URL, and @Body arguments become the request body. Every method takes a Continuation as its last
 * parameter, which Retrofit treats as a suspending call: it resumes that continuation with the
 * decoded body, or with an exception on a non-2xx reply or a failed request. The methods share no
 * state. Any order between calls comes only from ids that one call returns and another takes as a
 * path argument. Several paths are served by more than one method, each with its own query set or
 * response wrapper.
 */
package app.network;

import com.google.gson.JsonElement;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import app.contacts.ContactScope;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.request.ConversationInvitationUpdate;
import nz.co.dravonia.app.infrastructure.models.request.ConversationUpdateRequest;
import nz.co.dravonia.app.clean.data.model.request.RegisterOrUpdateDeviceRequest;
import nz.co.dravonia.app.clean.data.model.request.SetPINRequest;
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel;
import nz.co.dravonia.app.clean.data.model.response.BlockedUsersResponse;
import nz.co.dravonia.app.clean.data.model.response.CallParticipantResponse;
import nz.co.dravonia.app.clean.data.model.response.DeviceResponse;
import nz.co.dravonia.app.clean.data.model.response.ExportServicesResponse;
import nz.co.dravonia.app.clean.data.model.response.JoinCallResponse;
import nz.co.dravonia.app.clean.data.model.response.MediaExportOptionResponse;
import nz.co.dravonia.app.clean.data.model.response.StartCallResponse;
import nz.co.dravonia.app.clean.data.model.response.UploadConversationPhotoResponse;
import nz.co.dravonia.app.clean.data.model.response.UserLimitsResponse;
import nz.co.dravonia.app.clean.data.model.response.UserReviewResponseModel;
import nz.co.dravonia.app.clean.data.model.response.UserStatusResponse;
import nz.co.dravonia.app.clean.data.model.response.VideoCallResponse;
import nz.co.dravonia.app.infrastructure.models.ClockInUserIds;
import nz.co.dravonia.app.infrastructure.models.Department;
import nz.co.dravonia.app.infrastructure.models.Invitation;
import nz.co.dravonia.app.infrastructure.models.InvitationAction;
import nz.co.dravonia.app.infrastructure.models.InvitationConfirm;
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PrivacyControls;
import nz.co.dravonia.app.infrastructure.models.Profession;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import nz.co.dravonia.app.infrastructure.models.SendPhoneVerificationCode;
import nz.co.dravonia.app.infrastructure.models.Settings;
import nz.co.dravonia.app.infrastructure.models.SuggestedContact;
import nz.co.dravonia.app.infrastructure.models.SupportedCountry;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.UpdateParticipantRole;
import nz.co.dravonia.app.infrastructure.models.UserBadges;
import nz.co.dravonia.app.infrastructure.models.UserId;
import nz.co.dravonia.app.infrastructure.models.VerifyPhoneVerificationCode;
import nz.co.dravonia.app.infrastructure.models.request.AddTeamMemberModel;
import nz.co.dravonia.app.infrastructure.models.request.AddWorkspaceRequest;
import nz.co.dravonia.app.infrastructure.models.request.ChangePasswordRequest;
import nz.co.dravonia.app.infrastructure.models.request.ChangeTeamMemberRoleModel;
import nz.co.dravonia.app.infrastructure.models.request.ClearBadgeRequest;
import nz.co.dravonia.app.infrastructure.models.request.ConfirmEmailCodeRequest;
import nz.co.dravonia.app.infrastructure.models.request.ConversationRequest;
import nz.co.dravonia.app.infrastructure.models.request.CreateTeamRequest;
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest;
import nz.co.dravonia.app.infrastructure.models.request.DoNotDisturbRequest;
import nz.co.dravonia.app.infrastructure.models.request.IdentityVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.InviteColleaguesRequest;
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest;
import nz.co.dravonia.app.infrastructure.models.request.MediaExportRequest;
import nz.co.dravonia.app.infrastructure.models.request.NotificationDeliveryRequest;
import nz.co.dravonia.app.infrastructure.models.request.NotificationSettingsRequest;
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse;
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest;
import nz.co.dravonia.app.infrastructure.models.request.ResetPasswordRequest;
import nz.co.dravonia.app.infrastructure.models.request.SeenOnUtcRequest;
import nz.co.dravonia.app.infrastructure.models.request.SeenStatusRequest;
import nz.co.dravonia.app.infrastructure.models.request.SendEmailVerificationRequest;
import nz.co.dravonia.app.infrastructure.models.request.TokenPagedResponse;
import nz.co.dravonia.app.infrastructure.models.request.UpdateMediaDetailsRequest;
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse;
import nz.co.dravonia.app.infrastructure.models.response.CompanyContactResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.CompanyResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ConnectionRequestsStatusResponse;
import nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ContactResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.DoNotDisturbResponse;
import nz.co.dravonia.app.infrastructure.models.response.GeneralBlockUserResponse;
import nz.co.dravonia.app.infrastructure.models.response.IdentityVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse;
import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.NetworkResponse;
import nz.co.dravonia.app.infrastructure.models.response.NotificationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileDetailsResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.SendEmailVerificationResponse;
import nz.co.dravonia.app.infrastructure.models.response.UserInfoResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel;
import nz.co.dravonia.app.infrastructure.models.rpc.ConversationsMuteStatus;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageRequestModel;
import nz.co.dravonia.app.infrastructure.models.rpc.UpdateStatus;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Retrofit.create builds the implementation as a proxy, and paths are resolved against the base
 * URL. A path without a leading slash is appended to the base URL's path, while one starting with
 * "/" replaces it from the host root. For a base URL whose path is /x/, "api/v2/user" resolves to
 * /x/api/v2/user but "/api/v2/user/review" resolves to /api/v2/user/review. Both forms are mixed
 * below, so they only reach the same server tree when the base URL has no path.
 */
public interface CeloApiService {

    /**
     * Interface fields are implicitly public static final, so this constant is inlined into every
     * class that reads it at compile time; changing its value means recompiling those readers as
     * well.
     */
    int DEFAULT_VALUE = 0;

    @GET("api/v2/user")
    Object getUserInfo(Continuation<? super UserInfoResponseModel> continuation);

    /**
     * onboardWorkplace and addWorkplace send the same AddWorkspaceRequest body to different paths.
     * Like deleteWorkplace and patchWorkplace, they decode the reply into the same
     * UserInfoResponseModel type that getUserInfo returns.
     */
    @POST("api/onboard/workplaces")
    Object onboardWorkplace(@Body AddWorkspaceRequest addWorkspaceRequest, Continuation<? super UserInfoResponseModel> continuation);

    @POST("api/v2/account/workplaces")
    Object addWorkplace(@Body AddWorkspaceRequest addWorkspaceRequest, Continuation<? super UserInfoResponseModel> continuation);

    @DELETE("api/v2/account/workplaces/{companyId}")
    Object deleteWorkplace(@Path("companyId") String companyId, Continuation<? super UserInfoResponseModel> continuation);

    /**
     * page and pageSize are primitive ints, so they are always sent; a null search is left off the
     * query string entirely. The keys here are lowercase, unlike the capitalised Page and PageSize
     * used by most other list calls, and Retrofit sends every key exactly as written.
     */
    @GET("api/v2/users")
    Object searchContacts(@Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super PagedResponse<? extends List<ContactResponseModel>>> continuation);

    @GET("api/v2/users/{contactId}")
    Object getUser(@Path("contactId") String contactId, Continuation<? super ContactResponseModel> continuation);

    @GET("api/v2/users/suggestions")
    Object getSuggestedContacts(Continuation<? super List<SuggestedContact>> continuation);

    /**
     * The same InviteColleaguesRequest body type is used by inviteToConversation and
     * inviteToWorkspace; only the path decides what the invitation targets.
     */
    @POST("/api/v2/user/invite")
    Object inviteColleagues(@Body InviteColleaguesRequest inviteColleaguesRequest, Continuation<? super Unit> continuation);

    @POST("/api/v2/user/review")
    Object submitUserReview(Continuation<? super Unit> continuation);

    @GET("/api/v2/user/review")
    Object getUserReview(Continuation<? super UserReviewResponseModel> continuation);

    /**
     * IncludePartners is a boxed Boolean: null omits the parameter altogether, while TRUE or FALSE
     * is sent as "true" or "false". The path segment "User" is capitalised here but lowercase in
     * getUserWorkspace, and each path is sent as written.
     */
    @GET("api/v2/User/workspaces")
    Object getUserWorkspaces(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("IncludePartners") Boolean includePartners, Continuation<? super PagedResponse<? extends List<WorkspaceResponseModel>>> continuation);

    @GET("api/v2/user/workspaces/{workspaceId}")
    Object getUserWorkspace(@Path("workspaceId") String workspaceId, Continuation<? super WorkspaceResponseModel> continuation);

    /**
     * Searches all workspaces (WorkspaceRepositoryImpl.fetchWorkspaceList: by company id or join code);
     * the GET of the collection createWorkspace posts to, with the paging and search queries the other
     * lists of this API take.
     */
    @GET("api/v2/workspaces")
    Object findWorkspaces(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Search") String search, Continuation<? super PagedResponse<? extends List<WorkspaceResponseModel>>> continuation);

    @POST("api/v2/workspaces")
    Object createWorkspace(@Body CreateWorkspaceRequest createWorkspaceRequest, Continuation<? super CreateWorkspaceResponseModel> continuation);

    /**
     * Every team mutation here decodes its reply into a Team: create, patch, member add, remove
     * and role change, clock in, clock out and leave. Each of these calls therefore yields a team
     * object rather than an empty result.
     */
    @POST("/api/v2/workspaces/{workspaceId}/teams")
    Object createTeam(@Path("workspaceId") String workspaceId, @Body CreateTeamRequest createTeamRequest, Continuation<? super Team> continuation);

    /**
     * The workspace team list is decoded into UriPagedResponse while searchTeams uses
     * PagedResponse, so the two team lists page through different wrapper types. A null Search is
     * omitted.
     */
    @GET("api/v2/workspaces/{workspaceId}/teams")
    Object getWorkspaceTeams(@Path("workspaceId") String workspaceId, @Query("Search") String search, Continuation<? super UriPagedResponse<? extends List<Team>>> continuation);

    /**
     * includePartnerWorkspaceIds is a primitive boolean, so it is always sent as "true" or "false"
     * and cannot be left off.
     */
    @GET("/api/v2/Teams/{id}")
    Object getTeam(@Path("id") String teamId, @Query("IncludePartnerWorkspaceIds") boolean includePartnerWorkspaceIds, Continuation<? super Team> continuation);

    /**
     * The list body is serialised as one JSON array in list order. The same List<JsonPatchRequest>
     * body shape is used by patchAccount, patchWorkplace and patchConnection.
     */
    @PATCH("/api/v2/Teams/{id}")
    Object patchTeam(@Path("id") String teamId, @Body List<JsonPatchRequest> list, Continuation<? super Team> continuation);

    @POST("/api/v2/Teams/{id}/members")
    Object addTeamMembers(@Path("id") String teamId, @Body List<AddTeamMemberModel> list, Continuation<? super Team> continuation);

    /**
     * Team members are removed by a POST to a /remove sub-path carrying the user ids. Conversation
     * participants, by contrast, are removed with a DELETE request that carries a body.
     */
    @POST("/api/v2/Teams/{id}/members/remove")
    Object removeTeamMembers(@Path("id") String teamId, @Body List<UserId> list, Continuation<? super Team> continuation);

    /**
     * This path has no leading slash and a lowercase "teams", unlike its neighbours. It therefore
     * depends on base-URL resolution differently from the other team calls.
     */
    @POST("api/v2/teams/{id}/members/roles")
    Object changeTeamMemberRoles(@Path("id") String teamId, @Body List<ChangeTeamMemberRoleModel> list, Continuation<? super Team> continuation);

    /**
     * clockIn takes only the team id, while clockOut also sends a ClockInUserIds body, so the two
     * calls are not symmetric at the call site.
     */
    @POST("/api/v2/Teams/{id}/clockin")
    Object clockIn(@Path("id") String teamId, Continuation<? super Team> continuation);

    @POST("/api/v2/Teams/{id}/clockout")
    Object clockOut(@Path("id") String teamId, @Body ClockInUserIds clockInUserIds, Continuation<? super Team> continuation);

    @POST("/api/v2/Teams/{id}/leave")
    Object leaveTeam(@Path("id") String teamId, Continuation<? super Team> continuation);

    /**
     * isActive is a primitive boolean and is always sent. A null search is dropped. Both keys are
     * lowercase, whereas the same concepts are capitalised in getUserTeams.
     */
    @GET("/api/v2/Teams")
    Object searchTeams(@Query("search") String search, @Query("isActive") boolean isActive, Continuation<? super PagedResponse<? extends List<Team>>> continuation);

    /**
     * All five query arguments are boxed types, so passing null drops that parameter. Retrofit
     * appends parameters in declaration order: getUserTeams(null, "ab", null, 20, 1, c) requests
     * ?Search=ab&PageSize=20&Page=1.
     */
    @GET("api/v2/user/teams")
    Object getUserTeams(@Query("TeamId") String teamId, @Query("Search") String search, @Query("IsActive") Boolean isActive, @Query("PageSize") Integer pageSize, @Query("Page") Integer page, Continuation<? super UriPagedResponse<? extends List<Team>>> continuation);

    /**
     * Page and PageSize are primitives, so both are always sent. Results are decoded as
     * conversations inside a UriPagedResponse, the same wrapper getConversations uses.
     */
    @GET("/api/v2/teams/conversations")
    Object getTeamConversations(@Query("Page") int page, @Query("PageSize") int pageSize, Continuation<? super UriPagedResponse<? extends List<ConversationResponseModel>>> continuation);

    /**
     * The uppercase "CHANGE" segment is sent exactly as written. Whether it matches the server
     * route depends on the server's case handling, not on this client.
     */
    @POST("api/Account/Password/CHANGE")
    Object changePassword(@Body ChangePasswordRequest changePasswordRequest, Continuation<? super Unit> continuation);

    @POST("api/Account/Password/Reset")
    Object resetPassword(@Body ResetPasswordRequest resetPasswordRequest, Continuation<? super Unit> continuation);

    /**
     * verifyIdentity returns a response model, while checkIdentity posts no body and resolves to
     * Unit. For checkIdentity, as for every Unit call here, the caller learns the outcome only
     * from whether the call throws.
     */
    @POST("api/v2/Account/Identity/Verify")
    Object verifyIdentity(@Body IdentityVerificationRequest identityVerificationRequest, Continuation<? super IdentityVerificationResponse> continuation);

    @POST("api/v2/Account/Identity/Check")
    Object checkIdentity(Continuation<? super Unit> continuation);

    @GET("/api/Settings/Professions")
    Object getProfessionCategories(Continuation<? super List<ProfessionCategory>> continuation);

    /**
     * createProfession and updateProfession send the same ProfessionRequest type, so an update
     * carries the whole record rather than a partial change. Updates and deletes address the entry
     * by its userProfessionId.
     */
    @POST("/api/v2/account/professions")
    Object createProfession(@Body ProfessionRequest professionRequest, Continuation<? super Profession> continuation);

    @PUT("/api/v2/account/professions/{userProfessionId}")
    Object updateProfession(@Path("userProfessionId") String userProfessionId, @Body ProfessionRequest professionRequest, Continuation<? super Profession> continuation);

    @DELETE("/api/v2/account/professions/{userProfessionId}")
    Object deleteProfession(@Path("userProfessionId") String userProfessionId, Continuation<? super Unit> continuation);

    @PATCH("api/v2/account")
    Object patchAccount(@Body List<JsonPatchRequest> list, Continuation<? super Unit> continuation);

    /**
     * A raw OkHttp RequestBody is passed through without any converter, so the caller chooses its
     * content type and encoding. patchAccount's list, by contrast, goes through the JSON
     * converter.
     */
    @PUT("api/v2/account")
    Object updateAccount(@Body RequestBody requestBody, Continuation<? super Unit> continuation);

    @PATCH("api/v2/account/workplaces/{companyId}")
    Object patchWorkplace(@Path("companyId") String companyId, @Body List<JsonPatchRequest> list, Continuation<? super UserInfoResponseModel> continuation);

    /**
     * This shares its path with searchConversations. Here IsExternal is a primitive and always
     * sent, and the reply is decoded into UriPagedResponse; searchConversations can omit
     * IsExternal and decodes into PagedResponse. A null Since is dropped.
     */
    @GET("api/v2/Conversations")
    Object getConversations(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Since") String since, @Query("IsExternal") boolean isExternal, Continuation<? super UriPagedResponse<? extends List<ConversationResponseModel>>> continuation);

    /**
     * Every String or Boolean argument that is null is left out. For example,
     * searchConversations(1, 20, null, "abc", null, null, "x", c) requests
     * ?Page=1&PageSize=20&Search=abc&pinnedMode=x. The key pinnedMode is sent with a lowercase
     * first letter, exactly as written.
     */
    @GET("api/v2/Conversations")
    Object searchConversations(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Since") String since, @Query("Search") String search, @Query("IsExternal") Boolean isExternal, @Query("FilterByNHI") String filterByNhi, @Query("pinnedMode") String pinnedMode, Continuation<? super PagedResponse<? extends List<ConversationResponseModel>>> continuation);

    @GET("api/v2/Conversations/{conversationId}/participants/{userId}")
    Object getConversationParticipant(@Path("conversationId") String conversationId, @Path("userId") String userId, Continuation<? super ParticipantResponseModel> continuation);

    /**
     * This PATCH uses the unversioned api/Conversations path and sends a single
     * ConversationUpdateRequest object, not the JSON patch list used by the account, team and
     * connection patches.
     */
    @PATCH("api/Conversations/{conversationId}")
    Object updateConversation(@Path("conversationId") String conversationId, @Body ConversationUpdateRequest conversationUpdateRequest, Continuation<? super ConversationResponseModel> continuation);

    /**
     * Pinning and unpinning are separate body-less POSTs that resolve to Unit, so the caller keeps
     * its own record of the pinned state.
     */
    @POST("api/v2/conversations/{conversationId}/pin")
    Object pinConversation(@Path("conversationId") String conversationId, Continuation<? super Unit> continuation);

    @POST("api/v2/conversations/{conversationId}/unpin")
    Object unpinConversation(@Path("conversationId") String conversationId, Continuation<? super Unit> continuation);

    @GET("api/Conversations/{conversationId}")
    Object getConversation(@Path("conversationId") String conversationId, Continuation<? super ConversationResponseModel> continuation);

    /**
     * The result is wrapped in Response rather than being a bare Unit, so the HTTP status
     * reaches the caller instead of an error being thrown for this call.
     */
    @DELETE("api/v2/Conversations/{conversationId}/profilePhoto")
    Object deleteConversationPhoto(@Path("conversationId") String conversationId, Continuation<? super Response<Unit>> continuation);

    /**
     * The photo is sent as a raw RequestBody with PUT, so the caller supplies the bytes and media
     * type. The reply is decoded into UploadConversationPhotoResponse.
     */
    @PUT("api/v2/Conversations/{conversationId}/profilePhoto")
    Object uploadConversationPhoto(@Path("conversationId") String conversationId, @Body RequestBody requestBody, Continuation<? super UploadConversationPhotoResponse> continuation);

    @POST("api/Conversations")
    Object createConversation(@Body ConversationRequest conversationRequest, Continuation<? super ConversationResponseModel> continuation);

    /**
     * This looks a message up by messageId under the v2 path, whereas getMessage looks one up by
     * marker under the older path.
     */
    @GET("api/v2/conversations/{conversationId}/messages/{messageId}")
    Object getConversationMessageById(@Path("conversationId") String conversationId, @Path("messageId") String messageId, Continuation<? super MessageResponseModel> continuation);

    /**
     * Count is primitive and always sent, while null Marker, Before or After values are dropped.
     * Before and After use encoded = true, so Retrofit inserts them verbatim without
     * percent-encoding. The caller must pass them already encoded; a raw "+" is sent as "+", not
     * as %2B.
     */
    @GET("api/Conversations/{conversationId}/Messages")
    Object getConversationMessages(@Path("conversationId") String conversationId, @Query("Marker") String marker, @Query("Count") int count, @Query(encoded = true, value = "Before") String before, @Query(encoded = true, value = "After") String after, Continuation<? super List<MessageResponseModel>> continuation);

    /**
     * sendMessage posts a single MessageRequestModel and returns one message. The two list-based
     * senders below post several models in one request and return a list.
     */
    @POST("api/Conversations/{conversationId}/SendMessage")
    Object sendMessage(@Path("conversationId") String conversationId, @Body MessageRequestModel messageRequestModel, Continuation<? super MessageResponseModel> continuation);

    /**
     * sendMediaMessages and sendPatientFile take the same List<MessageRequestModel> body and
     * return the same list type. They differ only in path and API version.
     */
    @POST("api/v2/Conversations/{conversationId}/media/send")
    Object sendMediaMessages(@Path("conversationId") String conversationId, @Body List<MessageRequestModel> list, Continuation<? super List<MessageResponseModel>> continuation);

    @POST("api/Conversations/{conversationId}/SendPatientFile")
    Object sendPatientFile(@Path("conversationId") String conversationId, @Body List<MessageRequestModel> list, Continuation<? super List<MessageResponseModel>> continuation);

    /**
     * The status updates for one conversation go in a single request as a list. The reply is the
     * list of affected messages, decoded as MessageResponseModel.
     */
    @POST("api/Conversations/{conversationId}/UpdateMessageStatuses")
    Object updateMessageStatuses(@Path("conversationId") String conversationId, @Body List<UpdateStatus> list, Continuation<? super List<MessageResponseModel>> continuation);

    @GET("api/Conversations/{conversationId}/GetMessage/{marker}")
    Object getMessage(@Path("conversationId") String conversationId, @Path("marker") String marker, Continuation<? super MessageResponseModel> continuation);

    @POST("api/Conversations/{conversationId}/Leave")
    Object leaveConversation(@Path("conversationId") String conversationId, Continuation<? super ConversationResponseModel> continuation);

    @DELETE("api/v2/conversations/{conversationId}/messages/{messageId}")
    Object deleteMessage(@Path("conversationId") String conversationId, @Path("messageId") String messageId, Continuation<? super Unit> continuation);

    /**
     * clearUnread and muteConversations are batch calls that span conversations: the ids travel in
     * the list body rather than the path, and the reply lists the affected conversations.
     */
    @POST("api/Conversations/ClearUnread")
    Object clearUnread(@Body List<ClearBadgeRequest> list, Continuation<? super List<ConversationResponseModel>> continuation);

    @POST("api/conversations/mute")
    Object muteConversations(@Body List<ConversationsMuteStatus> list, Continuation<? super List<ConversationResponseModel>> continuation);

    @POST("api/Conversations/{conversationId}/Hide")
    Object hideConversation(@Path("conversationId") String conversationId, Continuation<? super Unit> continuation);

    /**
     * Creating the invitation (POST) and updating it (PUT) use the same resource. This path is
     * relative while createConversationInvitation's starts with "/", so both reach the same URL
     * only when the base URL has no path.
     */
    @PUT("api/v2/conversations/{conversationId}/invitation")
    Object updateConversationInvitation(@Path("conversationId") String conversationId, @Body ConversationInvitationUpdate conversationInvitationUpdate, Continuation<? super InvitationResponseModel> continuation);

    /**
     * Three methods share GET api/Contacts, each sending a different filter key: Position,
     * Department or FullName. The first two decode CompanyContactResponseModel and the third
     * ContactResponseModel, all inside NetworkResponse.
     */
    @GET("api/Contacts")
    Object getCompanyContactsByPosition(@Query("Position") String position, @Query("PageSize") int pageSize, Continuation<? super NetworkResponse<List<CompanyContactResponseModel>>> continuation);

    @GET("api/Contacts")
    Object getCompanyContactsByDepartment(@Query("Department") String department, @Query("PageSize") int pageSize, Continuation<? super NetworkResponse<List<CompanyContactResponseModel>>> continuation);

    @GET("api/Contacts")
    Object searchContactsByName(@Query("FullName") String fullName, @Query("PageSize") int pageSize, Continuation<? super NetworkResponse<List<ContactResponseModel>>> continuation);

    /**
     * Each map entry becomes one query parameter, and an empty map adds none. Retrofit rejects a
     * null key or value with an IllegalArgumentException.
     */
    @GET("api/PatientFiles")
    Object searchPatientFiles(@QueryMap Map<String, String> map, Continuation<? super PagedResponse<? extends List<PatientFileResponseModel>>> continuation);

    /**
     * Invitations are handled by id through three calls: reset, get, and act. Act posts an
     * InvitationConfirm and decodes an InvitationAction.
     */
    @POST("/api/v2/invitations/{invitationId}/reset")
    Object resetInvitation(@Path("invitationId") String invitationId, Continuation<? super InvitationResetResponse> continuation);

    @GET("/api/v2/invitations/{invitationId}")
    Object getInvitation(@Path("invitationId") String invitationId, Continuation<? super Invitation> continuation);

    @POST("/api/v2/invitations/{invitationId}/act")
    Object actOnInvitation(@Path("invitationId") String invitationId, @Body InvitationConfirm invitationConfirm, Continuation<? super InvitationAction> continuation);

    @POST("/api/v2/conversations/{conversationId}/invitation")
    Object createConversationInvitation(@Path("conversationId") String conversationId, Continuation<? super InvitationResponseModel> continuation);

    @POST("/api/v2/conversations/{conversationId}/invite")
    Object inviteToConversation(@Path("conversationId") String conversationId, @Body InviteColleaguesRequest inviteColleaguesRequest, Continuation<? super Unit> continuation);

    @POST("/api/v2/workspaces/{workspaceId}/invite")
    Object inviteToWorkspace(@Path("workspaceId") String workspaceId, @Body InviteColleaguesRequest inviteColleaguesRequest, Continuation<? super Unit> continuation);

    @GET("api/PatientFiles/{fileId}")
    Object downloadPatientFile(@Path("fileId") String fileId, @QueryMap Map<String, String> map, Continuation<? super ResponseBody> continuation);

    @GET("api/user/{userId}/presence")
    Object getUserPresence(@Path("userId") String userId, Continuation<? super UserStatusResponse> continuation);

    /**
     * Reading and updating seen statuses use different types: the GET decodes UserBadges, while
     * the PUT sends a SeenStatusRequest and resolves to Unit.
     */
    @GET("api/v2/user/seenStatuses")
    Object getSeenStatuses(Continuation<? super UserBadges> continuation);

    @PUT("api/v2/user/seenStatuses")
    Object updateSeenStatuses(@Body SeenStatusRequest seenStatusRequest, Continuation<? super Unit> continuation);

    @POST("api/Account/DoNotDisturb")
    Object setDoNotDisturb(@Body DoNotDisturbRequest dndRequest, Continuation<? super DoNotDisturbResponse> continuation);

    @PUT("api/v2/user/notification/settings")
    Object updateNotificationSettings(@Body NotificationSettingsRequest notificationSettingsRequest, Continuation<? super Unit> continuation);

    /**
     * The body is a list of NotificationDeliveryRequest sent with PATCH. It is serialised as a
     * JSON array in list order, not as the JsonPatchRequest lists used elsewhere.
     */
    @PATCH("api/notifications")
    Object updateNotificationDeliveries(@Body List<NotificationDeliveryRequest> list, Continuation<? super Unit> continuation);

    /**
     * This presence update posts an empty body and resolves to Unit. The only signal to the caller
     * is whether it throws.
     */
    @POST("api/Account/Presence")
    Object updatePresence(Continuation<? super Unit> continuation);

    /**
     * Participants are added with POST and removed with DELETE, both sending a List<UserId>. Each
     * call returns the conversation decoded as ConversationResponseModel.
     */
    @POST("api/Conversations/{conversationId}/Participants")
    Object addConversationParticipants(@Path("conversationId") String conversationId, @Body List<UserId> list, Continuation<? super ConversationResponseModel> continuation);

    @HTTP(method = "DELETE", path = "api/Conversations/{conversationId}/Participants", hasBody = true)
    Object removeConversationParticipants(@Path("conversationId") String conversationId, @Body List<UserId> list, Continuation<? super ConversationResponseModel> continuation);

    @POST("api/Conversations/{conversationId}/Participants/Roles")
    Object updateParticipantRoles(@Path("conversationId") String conversationId, @Body List<UpdateParticipantRole> list, Continuation<? super ConversationResponseModel> continuation);

    /**
     * Sending the phone code and verifying it use the same path; only POST versus PUT and the body
     * type tell the two apart.
     */
    @POST("api/Account/Phone/Verify")
    Object sendPhoneVerificationCode(@Body SendPhoneVerificationCode sendPhoneVerificationCode, Continuation<? super Unit> continuation);

    @PUT("api/Account/Phone/Verify")
    Object verifyPhone(@Body VerifyPhoneVerificationCode verifyPhoneVerificationCode, Continuation<? super Unit> continuation);

    /**
     * The PATCH sends the same PrivacyControls element type that getPrivacySettings returns, so
     * the request and the reply share one shape.
     */
    @PATCH("api/v2/account/Privacy/settings")
    Object updatePrivacySettings(@Body List<PrivacyControls> list, Continuation<? super Unit> continuation);

    @GET("api/v2/account/Privacy/settings")
    Object getPrivacySettings(Continuation<? super List<PrivacyControls>> continuation);

    /**
     * A device is registered by POST to the collection without an id, then addressed by deviceId
     * for update, PIN and delete. Register and update send the same RegisterOrUpdateDeviceRequest
     * body.
     */
    @PUT("api/UserDevices/{deviceId}")
    Object updateUserDevice(@Path("deviceId") String deviceId, @Body RegisterOrUpdateDeviceRequest registerOrUpdateDeviceRequest, Continuation<? super DeviceResponse> continuation);

    @POST("api/UserDevices/{deviceId}/Pin")
    Object setDevicePin(@Path("deviceId") String deviceId, @Body SetPINRequest setPINRequest, Continuation<? super Unit> continuation);

    @DELETE("api/UserDevices/{deviceId}")
    Object deleteDevice(@Path("deviceId") String deviceId, Continuation<? super Unit> continuation);

    @POST("api/UserDevices")
    Object registerDevice(@Body RegisterOrUpdateDeviceRequest registerOrUpdateDeviceRequest, Continuation<? super DeviceResponse> continuation);

    /**
     * Page and PageSize are always sent; a null Since is dropped. The reply uses PagedResponse,
     * while getCompanyDepartments uses NetworkResponse.
     */
    @GET("api/Companies/{companyId}/Contacts")
    Object getCompanyContacts(@Path("companyId") String companyId, @Query("Page") int page, @Query("PageSize") int pageSize, @Query("Since") String since, Continuation<? super PagedResponse<? extends List<ContactResponseModel>>> continuation);

    @GET("api/Companies/{companyId}/Departments")
    Object getCompanyDepartments(@Path("companyId") String companyId, @Query("PageSize") int pageSize, Continuation<? super NetworkResponse<List<Department>>> continuation);

    @GET("api/v2/companies/{companyId}/consenttemplate")
    Object getConsentTemplate(@Path("companyId") String companyId, Continuation<? super ResponseBody> continuation);

    /**
     * The key "emaildomain" is sent in lowercase as written. A null emailDomain omits it, leaving
     * only PageSize.
     */
    @GET("api/v2/Companies")
    Object getCompanies(@Query("PageSize") int pageSize, @Query("emaildomain") String emailDomain, Continuation<? super NetworkResponse<List<CompanyResponseModel>>> continuation);

    /**
     * The consent form goes out as a raw RequestBody chosen by the caller. The reply is decoded as
     * a Java array of ConsentFormResponseModel rather than a List.
     */
    @POST("api/Consents")
    Object submitConsentForm(@Body RequestBody requestBody, Continuation<? super ConsentFormResponseModel[]> continuation);

    /**
     * Filters come from the map, so the query keys are set by the caller, not declared here.
     */
    @GET("api/Consents")
    Object getConsentForms(@QueryMap Map<String, String> map, Continuation<? super NetworkResponse<List<ConsentFormResponseModel>>> continuation);

    /**
     * A null token omits the Token parameter from the request. The reply is decoded into
     * UriPagedResponse.
     */
    @GET("api/v2/activities")
    Object getActivities(@Query("Token") String token, Continuation<? super UriPagedResponse<? extends List<ActivityFeedResponseModel>>> continuation);

    @POST("api/v2/user/invitation")
    Object requestUserInvitation(Continuation<? super InvitationResponseModel> continuation);

    @GET("api/Notifications")
    Object getNotifications(@Query("Uid") String uid, Continuation<? super List<NotificationResponseModel>> continuation);

    @GET("api/Settings/Titles")
    Object getTitles(Continuation<? super List<String>> continuation);

    /**
     * The connection-request status is read with GET and updated by POST to the same path with a
     * SeenOnUtcRequest body.
     */
    @GET("api/Account/ConnectionRequests/status")
    Object getConnectionRequestsStatus(Continuation<? super ConnectionRequestsStatusResponse> continuation);

    @POST("api/Account/ConnectionRequests/status")
    Object updateConnectionRequestsStatus(@Body SeenOnUtcRequest seenOnUtcRequest, Continuation<? super Unit> continuation);

    /**
     * Email verification takes two POSTs: sendEmailVerification to the collection, then
     * confirmEmailCode to its /check sub-path.
     */
    @POST("api/account/emailverifications/check")
    Object confirmEmailCode(@Body ConfirmEmailCodeRequest confirmEmailCodeRequest, Continuation<? super Unit> continuation);

    @POST("api/account/emailverifications")
    Object sendEmailVerification(@Body SendEmailVerificationRequest sendEmailVerificationRequest, Continuation<? super SendEmailVerificationResponse> continuation);

    @GET("api/Settings")
    Object getSettings(Continuation<? super Settings> continuation);

    /**
     * The patient data goes in the body and the call resolves to Unit, so validation failures
     * reach the caller only as an exception.
     */
    @POST("api/user/ValidatePatientData")
    Object validatePatientData(@Body PatientData patientData, Continuation<? super Unit> continuation);

    @GET("api/Patients")
    Object getPatients(@Query("PatientId") String patientId, Continuation<? super List<PatientData>> continuation);

    @POST("api/v2/media")
    Object uploadMedia(@Body RequestBody requestBody, Continuation<? super MediaResponseModel> continuation);

    @GET("api/v2/media/{mediaId}/Details")
    Object getMediaDetails(@Path("mediaId") String mediaId, Continuation<? super MediaDetailsResponse> continuation);

    @HTTP(method = "DELETE", path = "api/v2/media/{mediaId}", hasBody = false)
    Object deleteMedia(@Path("mediaId") String mediaId, Continuation<? super Unit> continuation);

    /**
     * updateMediaDetails (PUT) and exportMedia (POST) both decode the reply into
     * MediaDetailsResponse, the same type getMediaDetails returns.
     */
    @PUT("api/v2/media/{mediaId}")
    Object updateMediaDetails(@Path("mediaId") String mediaId, @Body UpdateMediaDetailsRequest updateMediaDetailsRequest, Continuation<? super MediaDetailsResponse> continuation);

    @POST("api/v2/media/{mediaId}/Export")
    Object exportMedia(@Path("mediaId") String mediaId, @Body MediaExportRequest mediaExportRequest, Continuation<? super MediaDetailsResponse> continuation);

    /**
     * ContactScope is turned into a query string by Retrofit's string conversion, which is
     * toString unless a converter factory supplies one; null drops CreatedBy.
     * patientIdIncludeGeneral is a primitive and always sent.
     */
    @GET("api/v2/media")
    Object searchMedia(@Query("PageSize") int pageSize, @Query("Page") int page, @Query("Search") String search, @Query("CreatedBy") ContactScope contactScope, @Query("PatientId") String patientId, @Query("PatientIdIncludeGeneral") boolean patientIdIncludeGeneral, Continuation<? super PagedResponse<? extends List<MediaResponseModel>>> continuation);

    @GET("api/PatientFiles/{fileId}/Details")
    Object getPatientFileDetails(@Path("fileId") String fileId, @QueryMap Map<String, String> map, Continuation<? super PatientFileDetailsResponseModel> continuation);

    @GET("api/v2/contacts")
    Object getContacts(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Since") String since, Continuation<? super PagedResponse<? extends List<ContactResponseModel>>> continuation);

    /**
     * A connection is added by posting a UserId, then changed or removed by connectionId. The path
     * key is connectionId, although the Java parameter is called id.
     */
    @GET("api/connections")
    Object getConnections(@Query("Page") int page, @Query("PageSize") int pageSize, Continuation<? super PagedResponse<? extends List<ContactResponseModel>>> continuation);

    @POST("api/connections")
    Object addConnection(@Body UserId userId, Continuation<? super ContactResponseModel> continuation);

    @DELETE("api/connections/{connectionId}")
    Object deleteConnection(@Path("connectionId") String id, Continuation<? super Unit> continuation);

    @PATCH("api/connections/{connectionId}")
    Object patchConnection(@Path("connectionId") String id, @Body List<JsonPatchRequest> patchRequest, Continuation<? super ContactResponseModel> continuation);

    /**
     * Blocking posts a UserId, and unblocking deletes by blockId. Both decode into
     * GeneralBlockUserResponse, and the full list comes from getBlockedUsers.
     */
    @POST("api/blocks")
    Object blockUser(@Body UserId userId, Continuation<? super GeneralBlockUserResponse> continuation);

    @DELETE("api/blocks/{blockId}")
    Object unblockUser(@Path("blockId") String id, Continuation<? super GeneralBlockUserResponse> continuation);

    @GET("api/blocks")
    Object getBlockedUsers(Continuation<? super BlockedUsersResponse> continuation);

    @GET("api/Settings/Countries")
    Object getSupportedCountries(Continuation<? super List<SupportedCountry>> continuation);

    @GET
    Object fetchUrlRaw(@Url String url, Continuation<? super JsonElement> continuation);

    /**
     * Same target handling as fetchUrlRaw, but the undecoded bytes come back as a fully buffered
     * ResponseBody.
     */
    @GET
    Object fetchUrlBody(@Url String url, Continuation<? super ResponseBody> continuation);

    @GET("/api/integrations/{integrationId}")
    Object getIntegrationExportServices(@Path("integrationId") String integrationId, @Query("companyId") String companyId, Continuation<? super ExportServicesResponse> continuation);

    /**
     * The fixed type=PhotoExport query is part of the annotation path, so it is sent on every call
     * and takes no argument.
     */
    @GET("/api/integrations?type=PhotoExport")
    Object getPhotoExportOptions(Continuation<? super List<MediaExportOptionResponse>> continuation);

    /**
     * Leaving a call addresses both the callId and a participantId. The caller must already hold
     * the participant id; the user's identity alone is not enough.
     */
    @POST("/api/v2/VideoCalls/{callId}/participants/{participantId}/leave")
    Object leaveVideoCall(@Path("callId") String callId, @Path("participantId") String participantId, Continuation<? super CallParticipantResponse> continuation);

    @GET("/api/v2/VideoCalls/{callId}")
    Object getVideoCall(@Path("callId") String callId, Continuation<? super VideoCallResponse> continuation);

    /**
     * Both participant methods share this path. This one filters by UserKey, while
     * getCallParticipantsPage pages with PaginationToken. Count is primitive and always sent, and
     * null strings are dropped.
     */
    @GET("/api/v2/VideoCalls/{callId}/participants")
    Object getCallParticipants(@Path("callId") String callId, @Query("UserKey") String userKey, @Query("Count") int count, Continuation<? super TokenPagedResponse<? extends List<CallParticipantResponse>>> continuation);

    @GET("/api/v2/VideoCalls/{callId}/participants")
    Object getCallParticipantsPage(@Path("callId") String callId, @Query("Count") int count, @Query("PaginationToken") String paginationToken, Continuation<? super TokenPagedResponse<? extends List<CallParticipantResponse>>> continuation);

    /**
     * A null Status or PaginationToken omits that parameter. The reply is a TokenPagedResponse,
     * matching the participant lists.
     */
    @GET("/api/v2/VideoCalls")
    Object getVideoCalls(@Query("ConversationId") String conversationId, @Query("Count") int count, @Query("Status") String status, @Query("PaginationToken") String paginationToken, Continuation<? super TokenPagedResponse<? extends List<VideoCallResponse>>> continuation);

    /**
     * A call is started under its conversation's path, but it is joined, read and left under the
     * separate VideoCalls path by its own callId.
     */
    @POST("/api/v2/Conversations/{conversationId}/VideoCalls/start")
    Object startVideoCall(@Path("conversationId") String conversationId, Continuation<? super StartCallResponse> continuation);

    @POST("/api/v2/VideoCalls/{callId}/join")
    Object joinVideoCall(@Path("callId") String callId, Continuation<? super JoinCallResponse> continuation);

    @GET("/api/v2/User/limits")
    Object getUserLimits(Continuation<? super UserLimitsResponse> continuation);

}
