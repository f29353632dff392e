/*
 * Builds a CommandFrame from the class, opcode, length and payload, and passes it to the device's
 * writePacket().
 */
package pos.sdk;

public final class CommandDispatch {

   public static void sendFrame(int cmdClass, int opcode, int payloadLen, byte[] payload,
                               BasePosDevice dev) {
      CommandFrame frame = new CommandFrame(cmdClass, opcode, payloadLen, payload);
      dev.writePacket(frame);
   }
}
