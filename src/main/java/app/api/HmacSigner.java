/*
 * Computes an HMAC-SHA256 over the UTF-8 bytes of message, keyed with the UTF-8 bytes of
 * apiSecret, and returns the 32-byte result as 44 Base64 characters on one line, since NO_WRAP
 * adds no newline.
 */
package app.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

abstract class HmacSigner {
    static String hmacSha256Base64(String apiSecret, String message) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
