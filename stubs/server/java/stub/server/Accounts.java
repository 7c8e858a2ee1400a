// Stands for the video platform's sign-in service in its stand-in server: TV verify codes that a
// user confirms on the website, login links sent by SMS, and the sessions (ltoken, jwt) they open.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {
    /** Seconds a verify code or login link stays valid. */
    static final long VALIDITY = 600;
    /** Seconds before the same phone number may get another SMS. */
    static final long SMS_INTERVAL = 60;

    /** A code waiting on the website; user is set once someone confirmed it. */
    private static final class Pending {
        final long expires = now() + VALIDITY;
        final String phoneUser;
        final String smsCode;
        String user;

        Pending(String phoneUser, String smsCode) {
            this.phoneUser = phoneUser;
            this.smsCode = smsCode;
        }
    }

    record Session(String username, String ltoken, String jwt) {}

    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Long> lastSms = new HashMap<>();
    private final Map<String, String> byLtoken = new HashMap<>();
    private final Map<String, String> byJwt = new HashMap<>();

    Accounts() {
        random.nextBytes(secret);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A fresh six-digit code for the TV to show. */
    synchronized String issueCode() {
        String code;
        do code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)); while (pending.containsKey(code));
        pending.put(code, new Pending(null, null));
        return code;
    }

    /** A login link for the user who owns the phone number: its guid, and the code the SMS carries. */
    synchronized String[] sendSms(String phone, String username) {
        lastSms.put(phone, now());
        String guid = UUID.randomUUID().toString();
        String smsCode = String.format(Locale.ROOT, "%05d", random.nextInt(100_000));
        pending.put(guid, new Pending(username, smsCode));
        return new String[] {guid, smsCode};
    }

    synchronized boolean smsTooSoon(String phone) {
        Long last = lastSms.get(phone);
        return last != null && now() - last < SMS_INTERVAL;
    }

    /**
     * The website's part: the user signed in there confirms the code (an SMS link confirms for the
     * phone's owner). Answers the user it was confirmed for, or null for an unknown or expired code.
     */
    synchronized String confirm(String code, String username) {
        Pending p = live(code);
        if (p == null) return null;
        p.user = p.phoneUser != null ? p.phoneUser : username;
        return p.user;
    }

    /** Confirms a login link by the code its SMS carried. */
    synchronized boolean confirmSms(String guid, String smsCode) {
        Pending p = live(guid);
        if (p == null || p.phoneUser == null || !p.smsCode.equals(smsCode)) return false;
        p.user = p.phoneUser;
        return true;
    }

    synchronized boolean isPending(String code) {
        return live(code) != null;
    }

    /** The session for a confirmed code (the code is then used up), else null. */
    synchronized Session takeSession(String code) {
        Pending p = live(code);
        if (p == null || p.user == null) return null;
        pending.remove(code);
        String ltoken = HexFormat.of().formatHex(bytes(16));
        String jwt = jwt(p.user);
        byLtoken.put(ltoken, p.user);
        byJwt.put(jwt, p.user);
        return new Session(p.user, ltoken, jwt);
    }

    synchronized String userOfLtoken(String ltoken) {
        return byLtoken.get(ltoken);
    }

    synchronized String userOfJwt(String jwt) {
        return byJwt.get(jwt);
    }

    private Pending live(String code) {
        Pending p = pending.get(code);
        if (p != null && p.expires < now()) {
            pending.remove(code);
            return null;
        }
        return p;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private String jwt(String username) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(Json.write(Json.obj("sub", username, "iat", now(), "jti",
                HexFormat.of().formatHex(bytes(8)))).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
