/*
 * Converts a response frame's bytes, from the given start offset up to its length, into a hex
 * string.
 */
package pos.sdk;

public final class ResponseUtil {

    public static String toHexResponse(ResponseFrame response, int start) {
        return PosUtils.bytesToHexString(response.readBytes(start, response.getLength()));
    }
}
