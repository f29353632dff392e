package pos.sdk;

/**
 * The configuration string that the device-info parser reads alongside the POS id.
 */
public final class PosConfig {
    /**
     * A single static value shared process-wide; null until something assigns it.
     */
    public static String value;
}
