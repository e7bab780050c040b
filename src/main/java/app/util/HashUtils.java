/*
 * Computes a message digest of a string's UTF-8 bytes as a hex string. hash fixes MD5 in
 * lowercase, and Sha1Utils reuses the package-private digest for SHA-1.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /**
     * MD5，小写十六进制；null 按空串
     */
    public static String hash(String value) {
        return digest("MD5", value, false);
    }

    static String digest(String algorithm, String value, boolean upperCase) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // A null value is hashed as the empty string, so hash(null) equals hash("").
            byte[] bytes = md.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff gives a value from 0 to 255, so each byte becomes exactly two
                // hex digits; MD5 yields 32 characters and SHA-1 yields 40.
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and SHA-1 are algorithms Java platforms must provide, so this unchecked wrap
            // only matters when another algorithm name is passed.
            throw new IllegalStateException(e);
        }
    }
}
