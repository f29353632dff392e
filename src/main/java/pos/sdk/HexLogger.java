/*
 * Appends the hex form of a byte array to a builder, then logs the builder's whole contents.
 */
package pos.sdk;

public final class HexLogger
{
    public static void appendHex(byte[] input, StringBuilder output) {
        String hex = PosUtils.bytesToHexString(input);
        output.append(hex);
        PosLog.debug(output.toString());
    }
}
