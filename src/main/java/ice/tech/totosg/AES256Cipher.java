package ice.tech.totosg;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request parameters for the results server's hash parameter: AES-256 in CBC mode with
 * PKCS5 padding, the cipher text in Base64 without line breaks.
 */
public class AES256Cipher {

    /**
     * In UTF-8 the key must be 32 bytes for AES-256 and the IV 16 bytes, one AES block. Other
     * lengths make init throw.
     */
    public static final String SECRET_KEY = "iCuSxGeEvAlAf6305280695OsKyVpKzN";
    public static final String IV = "iCeTeChToToSgIvX";

    public static String AES_Encode(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        // NO_WRAP keeps the text on one line, so it fits in a single request parameter.
        return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
