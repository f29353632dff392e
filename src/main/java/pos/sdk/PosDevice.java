package pos.sdk;

/**
 * The device-facing side of PosCore: the instance that transports and result tasks reach.
 */
public class PosDevice extends PosCore {

    public static PosDevice instance;

    /** The open channel to the reader. */
    public PosSerialComm comm;
}
