package pos.sdk;

/**
 * Внутреннее состояние режима PIN.
 */
public final class PinModeState {
    /**
     * 3 is the resting value, which setEmvPin restores after each read.
     */
    public static int pinMode = 3;
}
