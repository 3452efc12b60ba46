// Stand-in for the app's backend (see Backend): its data, kept in memory for the life of the process.
// Accounts exist once signed up; tokens are issued for an account and refreshed from what was issued;
// the e-mail and SMS codes the backend sends go to its outbox, printed on the console.
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    public final List<Mail> outbox = new CopyOnWriteArrayList<>();
    /** The titles a profile may take (api/Settings/Titles). */
    public final List<String> titles = new CopyOnWriteArrayList<>(List.of("Dr", "Mr", "Mrs", "Ms", "Prof"));

    /** Forgets everything (a test starts from an empty backend). */
    public synchronized void clear() {
        accounts.clear();
        codes.clear();
        devices.clear();
        interested.clear();
        accessTokens.clear();
        refreshTokens.clear();
        outbox.clear();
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
        claims.addProperty("force_create_password", account.forceCreatePassword);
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
}
