// Stand-in for the app's backend (see Backend): its data, kept in memory for the life of the process.
// Accounts exist once signed up; tokens are issued for an account and refreshed from what was issued;
// the e-mail and SMS codes the backend sends go to its outbox, printed on the console.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    /** How long an access token lasts, in seconds. */
    public static final long ACCESS_TOKEN_SECONDS = 3600;

    public static final class Account {
        public final String userId = UUID.randomUUID().toString();
        public String email;
        public String password;
        public String title;
        public String firstName;
        public String lastName;
        public String legalFirstName;
        public String countryCode;
        /** The data region the account signed up in (the Celo-Region header of its sign-up). */
        public String region;
        public String phoneNumber;
        public boolean phoneConfirmed;
        /** Set by a password reset: the next sign-in must create a new password. */
        public boolean forceCreatePassword;
        public boolean workspaceNotificationEnabled;
        public boolean mentionNotificationEnabled = true;
        /** Whether the account may show message previews in its notifications (claim preview_notification_enabled). */
        public boolean previewNotificationEnabled;
        /** Workspace memberships, shaped as api/v2/User/workspaces lists them. */
        public final List<JsonObject> workspaces = new CopyOnWriteArrayList<>();
        /** The user ids of the account's contacts. */
        public final Set<String> contacts = ConcurrentHashMap.newKeySet();
        /** Privacy settings by name (phone, email, discoverability): each key's on/off. */
        public final Map<String, JsonObject> privacy = new ConcurrentHashMap<>();
        /** The users the account blocked, by block id (SettingsRoutes). */
        public final Map<String, String> blocks = new ConcurrentHashMap<>();
        /** The account's professions, shaped as the app's Profession (SettingsRoutes). */
        public final List<JsonObject> professions = new CopyOnWriteArrayList<>();
        /** The path of the uploaded profile picture, or null. */
        public String picture;
        /** The uploaded profile picture itself (SettingsRoutes), or null. */
        public byte[] pictureFile;
        /** The features the account's organisation turned on ({cylaTo, photoExport, onCall}), or null for none. */
        public JsonObject features;
        /** Identity verification (IdentityRoutes): the capture SDK token issued to the account, or null before one. */
        public String identitySdkToken;
        /** The checks the identity service runs on the account's captures (the reports the app is told of). */
        public final List<String> identityReports = new CopyOnWriteArrayList<>(List.of("document", "facial_similarity_photo"));
        /** The account's identity verification status (VerificationStatus: Unverified, Pending, Verified), or null. */
        public String identityVerificationStatus;
    }

    /** A message the backend sent: an e-mail or SMS with a code. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String code;

        Mail(String to, String subject, String code) {
            this.to = to;
            this.subject = subject;
            this.code = code;
        }
    }

    /** A code sent to an address, checked once it is entered. */
    static final class Code {
        final String id = UUID.randomUUID().toString();
        final String to;
        final String code;
        /** Handed out when the code was checked; the sign-up sends it back. */
        String token;

        Code(String to, String code) {
            this.to = to;
            this.code = code;
        }
    }

    /** A signed-in device: its push token and the PIN that signs it in again. */
    static final class Device {
        final String id = UUID.randomUUID().toString();
        final String userId;
        String pushToken;
        String pin;
        String platform;
        String appVersion;
        String osVersion;

        Device(String userId) {
            this.userId = userId;
        }
    }

    private static final class Grant {
        final String userId;
        final long expiresAt;

        Grant(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Code> codes = new ConcurrentHashMap<>();
    final Map<String, Device> devices = new ConcurrentHashMap<>();
    /** Who asked to hear when the app opens to them (api/Onboard/InterestedUser). */
    final List<JsonObject> interested = new CopyOnWriteArrayList<>();
    /** Workspaces by id (WorkspaceRoutes); the accounts' memberships name them. */
    public final Map<String, Workspace> workspaces = new ConcurrentHashMap<>();
    /** Invitations by id: a workspace's join link carries its invitation's id as the link's code. */
    final Map<String, Invitation> invitations = new ConcurrentHashMap<>();
    /** Teams by id (WorkspaceRoutes). */
    public final Map<String, Team> teams = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    public final List<Mail> outbox = new CopyOnWriteArrayList<>();
    /** The titles a profile may take (api/Settings/Titles). */
    public final List<String> titles = new CopyOnWriteArrayList<>(List.of("Dr", "Mr", "Mrs", "Ms", "Prof"));
    /** The profession categories to pick from (api/Settings/Professions, ProfessionCategory). */
    public final List<JsonObject> professionCategories = new CopyOnWriteArrayList<>(List.of(
            professionCategory("Medical", 1, false, true), professionCategory("Nursing", 2, false, true),
            professionCategory("Allied health", 3, true, false)));

    /** A category: its name and place in the list, whether its profession is typed in, and whether it is verified. */
    static JsonObject professionCategory(String name, int displayOrder, boolean allowFreeformProfession, boolean canVerify) {
        JsonObject category = new JsonObject();
        category.addProperty("name", name);
        category.addProperty("displayOrder", displayOrder);
        category.addProperty("allowFreeformProfession", allowFreeformProfession);
        category.addProperty("canVerify", canVerify);
        return category;
    }

    /** Forgets everything (a test starts from an empty backend). */
    public synchronized void clear() {
        accounts.clear();
        codes.clear();
        devices.clear();
        interested.clear();
        accessTokens.clear();
        refreshTokens.clear();
        outbox.clear();
        workspaces.clear();
        invitations.clear();
        teams.clear();
        clearOnboarding();
        notifications.clear();
        presence.clear();
        activities.clear();
        calls.clear();
        conversations.clear();
        connections.clear();
        invited.clear();
        requestsSeen.clear();
        patientFiles.clear();
        media.clear();
        integrations.clear();
        consents.clear();
        consentTemplate = null;
        registry.clear();
    }

    public Account account(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    public Account accountByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    public List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    synchronized Account add(Account account) {
        accounts.put(account.userId, account);
        return account;
    }

    /** Sends a code to an e-mail address or phone number: into the outbox, printed on the console. */
    public Mail send(String to, String subject, String code) {
        Mail mail = new Mail(to, subject, code);
        outbox.add(mail);
        System.out.println("[backend outbox] to " + to + ": " + subject + ": " + code);
        return mail;
    }

    /** The last code sent to an address, or null. */
    public String lastCodeSentTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(to)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    Code newCode(String to, String subject) {
        Code code = new Code(to, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        codes.put(code.id, code);
        send(to, subject, code.code);
        return code;
    }

    String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * New tokens for the account, shaped as the identity server's token answer. The access token is
     * a JWT whose claims are the ones the app reads (sub, exp, data_region, ...); it is not signed.
     */
    public synchronized JsonObject issueTokens(Account account) {
        long expiresAt = System.currentTimeMillis() / 1000 + ACCESS_TOKEN_SECONDS;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account.userId);
        claims.addProperty("email", account.email);
        claims.addProperty("exp", expiresAt);
        claims.addProperty("jti", secret());
        claims.addProperty("data_region", account.region);
        claims.addProperty("country_code", account.countryCode);
        claims.addProperty("phone_number_verified", account.phoneConfirmed);
        if (!account.phoneConfirmed) {
            // The drawer offers "Verify phone number" while the token carries this prompt.
            claims.addProperty("phone_number_action", "Optional");
        }
        claims.addProperty("force_create_password", account.forceCreatePassword);
        claims.addProperty("preview_notification_enabled", account.previewNotificationEnabled);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String accessToken = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + secret();
        String refreshToken = secret();
        accessTokens.put(accessToken, new Grant(account.userId, expiresAt));
        refreshTokens.put(refreshToken, account.userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("scope", "offline_access celo_api openid celo_integration_api");
        return answer;
    }

    /** The account an unexpired, unrevoked access token was issued to, or null. */
    public Account accountForAccessToken(String accessToken) {
        Grant grant = accessToken == null ? null : accessTokens.get(accessToken);
        return grant == null || grant.expiresAt < System.currentTimeMillis() / 1000 ? null : account(grant.userId);
    }

    /** Uses up a refresh token: the account it was issued to, or null when it is unknown or used. */
    synchronized Account redeemRefreshToken(String refreshToken) {
        return refreshToken == null ? null : account(refreshTokens.remove(refreshToken));
    }

    /** Revokes an access or refresh token. */
    synchronized void revoke(String token) {
        if (token != null) {
            accessTokens.remove(token);
            refreshTokens.remove(token);
        }
    }

    /** A workspace: its name, the invitation of its join link and its departments (set up by its admins). */
    public static final class Workspace {
        public final String id = UUID.randomUUID().toString();
        public volatile String name;
        public final String createdBy;
        public volatile String invitationId;
        /** Departments as the API lists them ({id, name}). */
        public final List<JsonObject> departments = new CopyOnWriteArrayList<>();

        Workspace(String name, String createdBy) {
            this.name = name;
            this.createdBy = createdBy;
        }

        /** Adds a department, as the workspace's admin does on the web console (the app has no call for it). */
        public JsonObject addDepartment(String name) {
            JsonObject department = new JsonObject();
            department.addProperty("id", UUID.randomUUID().toString());
            department.addProperty("name", name);
            departments.add(department);
            return department;
        }
    }

    /** An invitation: to join a workspace (its metadata names the workspace). */
    static final class Invitation {
        final String id = UUID.randomUUID().toString();
        final String type;
        final String resourceId;
        final String createdBy;
        final Date createdOn = new Date();
        volatile boolean active = true;

        Invitation(String type, String resourceId, String createdBy) {
            this.type = type;
            this.resourceId = resourceId;
            this.createdBy = createdBy;
        }
    }

    /** A team of a workspace; its members ({userId, role, onCallStartOnUtc, onCallEndOnUtc, joinedOnUtc, leftOnUtc}). */
    public static final class Team {
        public final String id = UUID.randomUUID().toString();
        public final String workspaceId;
        public volatile String name;
        public volatile String description;
        public final List<JsonObject> members = new CopyOnWriteArrayList<>();

        Team(String workspaceId, String name, String description) {
            this.workspaceId = workspaceId;
            this.name = name;
            this.description = description;
        }

        /** The member row of a user, or null. */
        public JsonObject member(String userId) {
            for (JsonObject member : members) {
                if (userId.equals(member.get("userId").getAsString())) {
                    return member;
                }
            }
            return null;
        }
    }

    // Onboarding (OnboardingRoutes): the countries sign-up is open in, and the workspaces a new user can find.

    /** The countries sign-up is open in, as api/Settings/Countries lists them (SupportedCountry). */
    final List<JsonObject> countries = new CopyOnWriteArrayList<>();
    /** The workspaces (companies): id, name, emailDomain, countryCode and their departments (id, name). */
    final List<JsonObject> companies = new CopyOnWriteArrayList<>();

    {
        clearOnboarding();
    }

    private void clearOnboarding() {
        companies.clear();
        countries.clear();
        addCountry("nz", "New Zealand", "+64", "ANZ");
        addCountry("au", "Australia", "+61", "ANZ");
        addCountry("gb", "United Kingdom", "+44", "EUR");
    }

    /** Opens sign-up in a country: its ISO code, name, calling prefix and the data region its accounts live in. */
    public void addCountry(String code, String name, String callingPrefix, String dataRegionId) {
        JsonObject country = new JsonObject();
        country.addProperty("code", code);
        country.addProperty("shortName", code.toUpperCase(Locale.ROOT));
        country.addProperty("name", name);
        country.addProperty("isAvailable", true);
        country.addProperty("callingPrefix", callingPrefix);
        country.addProperty("dataRegionId", dataRegionId);
        countries.add(country);
    }

    /** Adds a workspace whose staff have e-mail addresses at emailDomain, with its departments; returns its id. */
    public String addCompany(String name, String emailDomain, String countryCode, String... departments) {
        JsonObject company = new JsonObject();
        String id = UUID.randomUUID().toString();
        company.addProperty("id", id);
        company.addProperty("name", name);
        company.addProperty("emailDomain", emailDomain.toLowerCase(Locale.ROOT));
        company.addProperty("countryCode", countryCode);
        JsonArray list = new JsonArray();
        for (String department : departments) {
            JsonObject item = new JsonObject();
            item.addProperty("id", UUID.randomUUID().toString());
            item.addProperty("name", department);
            list.add(item);
        }
        company.add("departments", list);
        companies.add(company);
        return id;
    }

    JsonObject company(String id) {
        for (JsonObject company : companies) {
            if (company.get("id").getAsString().equals(id)) {
                return company;
            }
        }
        // A workspace made in the app (WorkspaceRoutes) is a company as well: its name and departments.
        Workspace workspace = id == null ? null : workspaces.get(id);
        if (workspace == null) {
            return null;
        }
        JsonObject company = new JsonObject();
        company.addProperty("id", workspace.id);
        company.addProperty("name", workspace.name);
        JsonArray departments = new JsonArray();
        workspace.departments.forEach(departments::add);
        company.add("departments", departments);
        return company;
    }

    /** Who asked to hear when sign-up opens in their country (api/Onboard/InterestedUser), as they sent it. */
    public List<JsonObject> interested() {
        return new ArrayList<>(interested);
    }

    // Push notifications and presence (NotificationRoutes).

    /**
     * A notification waiting for a user's device: a new message of another user, with the message as
     * the app's notification list carries it (NotificationResponseModel), until the device confirms
     * its delivery.
     */
    public static final class Notification {
        public final String uid = UUID.randomUUID().toString();
        public final String type;
        public final String userId;
        public final String conversationId;
        public final long messageId;
        public final String title;
        public final String text;
        public final String conversationDescription;
        /** The message, shaped as MessageResponseModel. */
        public final JsonObject message;
        public final boolean silent;
        public volatile Date deliveredOn;

        Notification(String type, String userId, String conversationId, long messageId, String title, String text,
                     String conversationDescription, JsonObject message, boolean silent) {
            this.type = type;
            this.userId = userId;
            this.conversationId = conversationId;
            this.messageId = messageId;
            this.title = title;
            this.text = text;
            this.conversationDescription = conversationDescription;
            this.message = message;
            this.silent = silent;
        }

        /** The data of the push the backend sends the user's device for it (the FCM data message). */
        public Map<String, String> pushData() {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("type", type);
            data.put("userId", userId);
            data.put("notificationId", uid);
            data.put("conversationId", conversationId);
            data.put("messageId", String.valueOf(messageId));
            data.put("title", title);
            data.put("body", text);
            data.put("isSilent", String.valueOf(silent));
            return data;
        }
    }

    public final List<Notification> notifications = new CopyOnWriteArrayList<>();
    /** When each user last reported being online (the hub's UpdateUserStatus). */
    public final Map<String, Date> presence = new ConcurrentHashMap<>();
    private final AtomicLong notifiedMessageIds = new AtomicLong(50_000);

    /**
     * A text message of [sender] in a conversation of the user, and the notification that tells the
     * user of it (titled with the sender's name, its body the text).
     */
    public Notification notifyMessage(String userId, String conversationId, String conversationName, Account sender, String text) {
        JsonObject message = textMessage(conversationId, sender, text);
        long id = message.get("id").getAsLong();
        String senderName = (sender.firstName + " " + sender.lastName).trim();
        Notification notification = new Notification("PushPull", userId, conversationId, id, senderName, text, conversationName, message, false);
        notifications.add(notification);
        return notification;
    }

    /** A new text message of [sender], shaped as MessageResponseModel (what the hub and the lists carry). */
    public JsonObject textMessage(String conversationId, Account sender, String text) {
        long id = notifiedMessageIds.incrementAndGet();
        Date now = new Date();
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("conversationId", conversationId);
        message.addProperty("sentBy", sender.userId);
        message.addProperty("createdOnUtc", Backend.utc(now));
        message.addProperty("sentOnUtc", Backend.utc(now));
        message.addProperty("content", text);
        message.addProperty("marker", UUID.randomUUID().toString());
        message.add("statuses", new JsonArray());
        message.add("mentions", new JsonArray());
        return message;
    }

    /** Each user's activity feed, newest last (api/v2/activities), shaped as the app's feed items read it. */
    public final Map<String, List<JsonObject>> activities = new ConcurrentHashMap<>();

    /**
     * Adds an event to the user's feed: a mention of the user in a conversation (type Mention), or
     * another user joining one of the user's workspaces (WorkspaceJoined), told by [actor].
     */
    public JsonObject addActivity(String userId, String type, Account actor, String subjectId, String name, String content) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", actor.userId);
        user.addProperty("type", "Connection");
        user.addProperty("firstName", actor.firstName);
        user.addProperty("lastName", actor.lastName);
        user.addProperty("legalFirstName", actor.legalFirstName);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", subjectId);
        metadata.addProperty("name", name);
        metadata.addProperty("content", content);
        metadata.add("user", user);
        if ("Mention".equals(type)) {
            metadata.addProperty("type", "Message");
            metadata.addProperty("marker", UUID.randomUUID().toString());
            metadata.addProperty("read", false);
            metadata.addProperty("conversationType", "Group");
            metadata.addProperty("conversationId", subjectId);
        } else {
            metadata.addProperty("type", "Workspace");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        item.addProperty("userId", userId);
        item.addProperty("type", type);
        item.addProperty("timeStampUtc", Backend.utc(new Date()));
        item.add("metadata", metadata);
        activities.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(item);
        return item;
    }

    /** The push tokens of the user's registered devices (api/UserDevices). */
    public List<String> pushTokens(String userId) {
        List<String> tokens = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.userId.equals(userId) && device.pushToken != null) {
                tokens.add(device.pushToken);
            }
        }
        return tokens;
    }

    /** The PINs set for the user's registered devices (api/UserDevices/{deviceId}/Pin). */
    public List<String> pinsOf(String userId) {
        List<String> pins = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.userId.equals(userId) && device.pin != null) {
                pins.add(device.pin);
            }
        }
        return pins;
    }

    /** The user's notifications whose delivery is not confirmed yet. */
    public List<Notification> undelivered(String userId) {
        List<Notification> found = new ArrayList<>();
        for (Notification notification : notifications) {
            if (notification.userId.equals(userId) && notification.deliveredOn == null) {
                found.add(notification);
            }
        }
        return found;
    }

    // Conversations and their messages (ConversationRoutes).

    /** A user's place in a conversation and what they set for themselves there. */
    public static final class Member {
        public final String userId;
        public String role = "Contributor";
        public Date joinedOn = new Date();
        public Date leftOn;
        public Date mutedTo;
        public Date pinnedOn;
        public Date asReadTo;
        public boolean hidden;

        Member(String userId) {
            this.userId = userId;
        }
    }

    /** A message: its server id, the sender's marker, text, what it replies to and who received or read it. */
    public static final class Message {
        public final long id;
        public final String conversationId;
        public final String marker;
        public final String sentBy;
        public final String content;
        public final Date createdOn;
        public final Date sentOn = new Date();
        /** The marker of the message this one replies to, or null. */
        public final String replyTo;
        /** A system message's type (SystemMessageType), null for a user's message. */
        public final String type;
        /** The call a VideoCall message tells of (its metadata's resource), or null. */
        public volatile String callId;
        /** What the message carries (MessageMetadataResponseModel: a shared patient file's id, name, description), or null. */
        public volatile JsonObject metadata;
        /** Per user: "Delivered" or "Read", and when. */
        public final Map<String, String> statuses = new ConcurrentHashMap<>();
        public final Map<String, Date> statusTimes = new ConcurrentHashMap<>();
        /** When and by whom (the sender) the message was deleted, or null. */
        public volatile Date deletedOn;
        public volatile String deletedBy;

        Message(long id, String conversationId, String marker, String sentBy, String content, Date createdOn, String replyTo, String type) {
            this.id = id;
            this.conversationId = conversationId;
            this.marker = marker;
            this.sentBy = sentBy;
            this.content = content;
            this.createdOn = createdOn == null ? new Date() : createdOn;
            this.replyTo = replyTo;
            this.type = type;
        }
    }

    /** A conversation: type (ConversationType's name: Chat, Group, Case, External, ...), members, messages. */
    public static final class Conversation {
        public final String id;
        public final String type;
        public String name;
        public final String createdBy;
        public final Date createdOn = new Date();
        public volatile Date lastModifiedOn = new Date();
        public final Map<String, Member> members = new LinkedHashMap<>();
        public final List<Message> messages = new CopyOnWriteArrayList<>();
        /** A case's patient, as the creator sent it (PatientDataRequest), or null. */
        public volatile JsonObject patientData;
        /** The invitation of the conversation's join link (null until one is made) and whether everyone may invite. */
        public volatile String invitationId;
        public volatile boolean invitationAllowAll = true;

        Conversation(String id, String type, String name, String createdBy) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.createdBy = createdBy;
        }

        public synchronized Member member(String userId) {
            return members.get(userId);
        }

        public synchronized List<Member> members() {
            return new ArrayList<>(members.values());
        }

        public Message message(String marker) {
            for (Message message : messages) {
                if (message.marker.equals(marker) || String.valueOf(message.id).equals(marker)) {
                    return message;
                }
            }
            return null;
        }
    }

    public final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong(1000);

    /** A new conversation of the creator with the others (user ids), opened by its ConversationStarted message from SYSTEM. */
    public Conversation newConversation(String type, String name, String createdBy, String... others) {
        return newConversationWithId(UUID.randomUUID().toString(), type, name, createdBy, others);
    }

    /** As above, under the id the creator's app gave it. */
    public Conversation newConversationWithId(String id, String type, String name, String createdBy, String... others) {
        Conversation conversation = new Conversation(id, type, name, createdBy);
        synchronized (conversation) {
            conversation.members.put(createdBy, new Member(createdBy));
            conversation.members.get(createdBy).role = "Administrator";
            for (String userId : others) {
                conversation.members.put(userId, new Member(userId));
            }
        }
        conversations.put(conversation.id, conversation);
        // From SYSTEM, in the words of the app's own start message (ConversationCreator's conversation_created).
        post(conversation, "SYSTEM", "Conversation created", UUID.randomUUID().toString(), null, null, "ConversationStarted");
        return conversation;
    }

    /** A user's conversation by id: null when it is unknown or the user was never in it. */
    public Conversation conversationOf(String conversationId, String userId) {
        Conversation conversation = conversationId == null ? null : conversations.get(conversationId);
        return conversation == null || conversation.member(userId) == null ? null : conversation;
    }

    /**
     * Adds a message (a marker the sender sent again gives the stored one back); the conversation shows
     * again to those who hid it, and is modified now.
     */
    public Message post(Conversation conversation, String sentBy, String content, String marker, Date createdOn, String replyTo, String type) {
        synchronized (conversation) {
            Message known = marker == null ? null : conversation.message(marker);
            if (known != null) {
                return known;
            }
            Message message = new Message(messageIds.incrementAndGet(), conversation.id,
                    marker == null ? UUID.randomUUID().toString() : marker, sentBy, content, createdOn, replyTo, type);
            conversation.messages.add(message);
            for (Member member : conversation.members.values()) {
                member.hidden = false;
            }
            Member sender = conversation.members.get(sentBy);
            if (sender != null) {
                sender.asReadTo = message.sentOn;
            }
            conversation.lastModifiedOn = new Date();
            return message;
        }
    }

    /** The messages of the conversation the user has not read (sent by others after the user's read mark). */
    public List<Message> unread(Conversation conversation, String userId) {
        Member member = conversation.member(userId);
        List<Message> unread = new ArrayList<>();
        for (Message message : conversation.messages) {
            if (member != null && !userId.equals(message.sentBy) && message.type == null
                    && (member.asReadTo == null || message.sentOn.after(member.asReadTo))
                    && !"Read".equals(message.statuses.get(userId))) {
                unread.add(message);
            }
        }
        return unread;
    }

    // Contacts and connections (ContactRoutes).

    /** A connection between two users: asked for by createdBy, Pending until userId accepts it. */
    public static final class Connection {
        public final String id = UUID.randomUUID().toString();
        public final String userId;
        public final String createdBy;
        public volatile String state = "Pending";
        public volatile Date lastModifiedOn = new Date();

        Connection(String userId, String createdBy) {
            this.userId = userId;
            this.createdBy = createdBy;
        }

        /** The other user of the connection, seen from [me]. */
        public String other(String me) {
            return me.equals(userId) ? createdBy : userId;
        }
    }

    /** Connections by id. */
    public final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /** The colleagues each user invited (e-mail addresses and phone numbers), by user id; to a workspace, by its id. */
    public final Map<String, List<String>> invited = new ConcurrentHashMap<>();
    /** When each user last saw their connection requests. */
    public final Map<String, Date> requestsSeen = new ConcurrentHashMap<>();

    /** [from] asks [to] to connect (a stored connection between them is kept). */
    public Connection connect(String from, String to) {
        Connection connection = connectionBetween(from, to);
        if (connection == null) {
            connection = new Connection(to, from);
            connections.put(connection.id, connection);
        }
        return connection;
    }

    public Connection connectionBetween(String a, String b) {
        for (Connection connection : connections.values()) {
            if (connection.other(a).equals(b) && (connection.userId.equals(a) || connection.createdBy.equals(a))) {
                return connection;
            }
        }
        return null;
    }

    /** The connection's state changes; once accepted, its two users are each other's contacts. */
    public void setState(Connection connection, String state) {
        connection.state = state;
        connection.lastModifiedOn = new Date();
        if ("Accepted".equals(state)) {
            account(connection.userId).contacts.add(connection.createdBy);
            account(connection.createdBy).contacts.add(connection.userId);
        }
    }

    /** The connection is removed (declined, cancelled or disconnected): its users are no longer contacts. */
    public void disconnect(Connection connection) {
        connections.remove(connection.id);
        account(connection.userId).contacts.remove(connection.createdBy);
        account(connection.createdBy).contacts.remove(connection.userId);
    }

    // Video calls (CallRoutes).

    /** How long a call may last and how long it rings, in seconds (VideoCallResponse's maxCallLength, maxRingLength). */
    public static final int MAX_CALL_SECONDS = 3600;
    public static final int MAX_RING_SECONDS = 45;

    /** A video call in a conversation: who started it, when, and who joined or left it. */
    public static final class VideoCall {
        public final String id = UUID.randomUUID().toString();
        public final String conversationId;
        public final String createdBy;
        public final Date createdOn = new Date();
        public volatile Date startedOn;
        public volatile Date endedOn;
        /** The call's participants, in the order they joined. */
        public final List<CallParticipant> participants = new CopyOnWriteArrayList<>();

        VideoCall(String conversationId, String createdBy) {
            this.conversationId = conversationId;
            this.createdBy = createdBy;
        }

        public String status() {
            return endedOn == null ? "InProgress" : "Ended";
        }

        public CallParticipant participant(String participantId) {
            for (CallParticipant participant : participants) {
                if (participant.id.equals(participantId)) {
                    return participant;
                }
            }
            return null;
        }
    }

    /** A user's place in a call: the session key and token the video service knows the user by. */
    public static final class CallParticipant {
        public final String id = UUID.randomUUID().toString();
        public final String userKey = UUID.randomUUID().toString();
        /** The video service's session JWT (not signed): its user_identity claim is the user's key. */
        public final String token = sessionToken(userKey);
        public final String userId;
        public final String callId;
        public final Date joinedOn = new Date();
        public volatile Date leftOn;

        CallParticipant(String userId, String callId) {
            this.userId = userId;
            this.callId = callId;
        }

        private static String sessionToken(String userKey) {
            JsonObject claims = new JsonObject();
            claims.addProperty("user_identity", userKey);
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
        }
    }

    public final Map<String, VideoCall> calls = new ConcurrentHashMap<>();

    /**
     * [caller] starts a call in the conversation and joins it: the conversation gets the call's
     * message (type VideoCall, its metadata naming the call), and each other member a notification of
     * it (a PushPull notification carrying the message).
     */
    public VideoCall startCall(Conversation conversation, Account caller) {
        VideoCall call = new VideoCall(conversation.id, caller.userId);
        calls.put(call.id, call);
        join(call, caller.userId);
        String callerName = (caller.firstName + " " + caller.lastName).trim();
        String text = callerName + " started a video call";
        Message posted = post(conversation, caller.userId, text, null, null, null, "VideoCall");
        posted.callId = call.id;
        JsonObject message = textMessage(conversation.id, caller, text);
        message.addProperty("id", posted.id);
        message.addProperty("marker", posted.marker);
        message.addProperty("type", "VideoCall");
        message.add("metadata", callMetadata(call));
        for (Member member : conversation.members()) {
            if (!member.userId.equals(caller.userId) && member.leftOn == null) {
                notifications.add(new Notification("PushPull", member.userId, conversation.id, posted.id, callerName, text,
                        conversation.name, message, false));
            }
        }
        return call;
    }

    /** A call message's metadata (MessageMetadataResponseModel): the call and its status now. */
    public static JsonObject callMetadata(VideoCall call) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("resourceId", call.id);
        metadata.addProperty("resourceType", "VideoCall");
        metadata.addProperty("resourceStatus", call.status());
        return metadata;
    }

    /** The user joins the call (again, after leaving it): a new participant; the call starts with its first. */
    public CallParticipant join(VideoCall call, String userId) {
        CallParticipant participant = new CallParticipant(userId, call.id);
        call.participants.add(participant);
        if (call.startedOn == null) {
            call.startedOn = participant.joinedOn;
        }
        return participant;
    }

    /** The participant leaves the call; the call ends when no one is left in it. */
    public void leave(VideoCall call, CallParticipant participant) {
        if (participant.leftOn == null) {
            participant.leftOn = new Date();
        }
        for (CallParticipant other : call.participants) {
            if (other.leftOn == null) {
                return;
            }
        }
        if (call.endedOn == null) {
            call.endedOn = new Date();
        }
    }

    // Patient files (PatientFileRoutes).

    /** A patient file: a document about a patient, uploaded by its creator and shared into conversations. */
    public static final class PatientFile {
        public final String id = UUID.randomUUID().toString();
        public final String createdBy;
        public final Date createdOn = new Date();
        public final String fileName;
        public final String fileDescription;
        /** The patient, shaped as PatientDataResponseModel (uid, firstName, lastName, dateOfBirth, gender). */
        public final JsonObject patientData;
        /** The document (a PDF). */
        public final byte[] content;

        PatientFile(String createdBy, String fileName, String fileDescription, JsonObject patientData, byte[] content) {
            this.createdBy = createdBy;
            this.fileName = fileName;
            this.fileDescription = fileDescription;
            this.patientData = patientData;
            this.content = content;
        }
    }

    /** Patient files by id. */
    public final Map<String, PatientFile> patientFiles = new ConcurrentHashMap<>();

    public PatientFile addPatientFile(String createdBy, String fileName, String fileDescription, JsonObject patientData, byte[] content) {
        PatientFile file = new PatientFile(createdBy, fileName, fileDescription, patientData, content);
        patientFiles.put(file.id, file);
        return file;
    }

    /** The metadata of a message sharing patient file [fileId] (null when there is no such file). */
    public JsonObject patientFileMetadata(String fileId) {
        PatientFile file = fileId == null ? null : patientFiles.get(fileId);
        if (file == null) {
            return null;
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("fileId", file.id);
        metadata.addProperty("fileName", file.fileName);
        metadata.addProperty("fileDescription", file.fileDescription);
        return metadata;
    }

    /** Whether [userId] may see [file]: its creator, or a member of a conversation it was shared in. */
    public boolean canSee(PatientFile file, String userId) {
        if (file.createdBy.equals(userId)) {
            return true;
        }
        for (Conversation conversation : conversations.values()) {
            if (conversation.member(userId) == null) {
                continue;
            }
            for (Message message : conversation.messages) {
                JsonObject metadata = message.metadata;
                if (metadata != null && metadata.has("fileId") && file.id.equals(metadata.get("fileId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    // The patient registry (PatientRoutes): its records, shaped as PatientData (uid, names, dateOfBirth, gender, source).
    public final List<JsonObject> registry = new CopyOnWriteArrayList<>();

    // Consent forms (ConsentRoutes).

    /** A signed consent form: its upload's Data part (the patient and workspace) and its PDF. */
    public static final class Consent {
        public final String id = UUID.randomUUID().toString();
        public final String createdBy;
        public final Date createdOn = new Date();
        /** The upload's Data part (ConsentFormMetadata: uid, firstName, lastName, dateOfBirth, gender, companyId). */
        public final JsonObject data;
        public final byte[] pdf;

        Consent(String createdBy, JsonObject data, byte[] pdf) {
            this.createdBy = createdBy;
            this.data = data;
            this.pdf = pdf;
        }
    }

    /** Consent forms, in upload order. */
    public final List<Consent> consents = new CopyOnWriteArrayList<>();

    /** The organisation's blank consent form (a PDF), which new forms are filled in from; null until one is set. */
    public volatile byte[] consentTemplate;

    public Consent addConsent(String createdBy, JsonObject data, byte[] pdf) {
        Consent consent = new Consent(createdBy, data, pdf);
        consents.add(consent);
        return consent;
    }

    // The secure media library (MediaRoutes).

    /** A photo or video uploaded to the library: its upload's data part (patient, consent, caption) and its file. */
    public static final class Media {
        public final String id = UUID.randomUUID().toString();
        public final String createdBy;
        public final Date createdOn = new Date();
        /** The upload's data part (MediaData as the app writes it). */
        public final JsonObject data;
        public final byte[] file;
        public final String contentType;
        /** Its exports to clinical records, in the order they were made. */
        public final List<Export> exports = new CopyOnWriteArrayList<>();

        Media(String createdBy, JsonObject data, byte[] file, String contentType) {
            this.createdBy = createdBy;
            this.data = data;
            this.file = file;
            this.contentType = contentType;
        }
    }

    /** An export of a media item to a clinical record: the app's request (MediaExportRequest), who made it, when, and the record's document. */
    public static final class Export {
        public final String id = UUID.randomUUID().toString();
        public final String exportedBy;
        public final Date exportedOn = new Date();
        public final JsonObject request;
        public final JsonObject integration;
        public final byte[] document;

        Export(String exportedBy, JsonObject request, JsonObject integration, byte[] document) {
            this.exportedBy = exportedBy;
            this.request = request;
            this.integration = integration;
            this.document = document;
        }
    }

    /** The library's media, in upload order. */
    public final List<Media> media = new CopyOnWriteArrayList<>();

    /**
     * The clinical record integrations media can be exported to (as the app's MediaExportOptionResponse: id,
     * company {id, name}, name, description, type), set by a test.
     */
    public final List<JsonObject> integrations = new CopyOnWriteArrayList<>();

    public Media addMedia(String createdBy, JsonObject data, byte[] file, String contentType) {
        Media item = new Media(createdBy, data, file, contentType);
        media.add(item);
        return item;
    }

    public Media media(String id) {
        for (Media item : media) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }
}
