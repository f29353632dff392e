package pos.sdk;

/**
 * The device-facing side of PosCore: the instance that transports and result tasks reach, with
 * the trade settings the transaction flow reads when it builds its start command.
 */
public class PosDevice extends PosCore {

    /**
     * A single static instance, null until something assigns it.
     */
    public static PosDevice instance;

    /** Set while session keys are generated for the PIN; the next step then asks for the PIN. */
    public boolean busy;
    public boolean responseReceived;

    /** Extra trade data, parameters and tags (hex) sent with the start command; empty for none. */
    public String tradeDataHex = "";
    public String tradeParamHex = "";
    public String tradeTagHex = "";
    /** 2 or 3 turn the reader's own retries on; anything else leaves them off. */
    public int maxRetries;
    /** One-shot start flags: the next start asks for a cancel, a fallback or an auto connect. */
    public boolean cancelled;
    public boolean fallbackMode;
    public boolean autoConnect;
    public boolean posDisplayFlag;

    /** Waits for the reader's next frame after an interim status (the reader is still working). */
    public static ResponseFrame receiveResponse(PosSerialComm comm) {
        return comm.receiveCommandWaitResult2(60);
    }

    /** True when a channel to the reader is open. */
    public boolean checkPosExist() {
        // Null before a channel is attached, and isOpen is only asked when one is.
        return connection != null && connection.isOpen();
    }

    /** Asks the reader for the PIN in the given mode, over the open channel. */
    public void sendPinEntry(String pinMode) {
        // A new TransactionFlow bound to this device is built for each request.
        new TransactionFlow(this).sendPinRequest(connection, null, pinMode);
    }
}
