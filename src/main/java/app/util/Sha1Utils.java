/*
 * Produces the SHA-1 hex digest of a string by reusing HashUtils.digest.
 */
package app.util;

public final class Sha1Utils {

    private Sha1Utils() {
    }

    /**
     * SHA-1 十六进制串
     */
    public static String sha1String(String value, boolean upperCase) {
        // The result is 40 hex characters in the chosen case; null is hashed as the empty string.
        return HashUtils.digest("SHA-1", value, upperCase);
    }
}
