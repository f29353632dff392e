/*
 * Converts strings to and from Base64 with the platform's default charset and Base64.DEFAULT
 * flags.
 */
package app.util2;

import android.util.Base64;

public class Base64Utils {
    /*Base64 Decoding*/
    public static String decodeBase64(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return new String(bytes);
    }

    /*Base64 Encoding*/
    public static String encodeBase64(String str) {
        // With DEFAULT the encoded text is wrapped with line breaks.
        byte[] bytes = Base64.encode(str.getBytes(), Base64.DEFAULT);
        return new String(bytes);
    }
}
