package auth.credentials;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Makes the random ids that tie together the log lines of one credentials session.
 */
final class LogSessionIds {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LogSessionIds() {
    }

    static String generate() {
        // 16 random bytes give 22 URL-safe characters, with no padding and no line break.
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
