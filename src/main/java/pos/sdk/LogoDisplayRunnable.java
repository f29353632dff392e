/*
 * When run, reports the custom-logo display result through onSetCustomLogoDisplay on the core's
 * listener, or logs an error if there is none.
 */
package pos.sdk;

public final class LogoDisplayRunnable implements Runnable {
    public final PosCore sdk;

    public LogoDisplayRunnable(PosCore sdk, boolean b) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onSetCustomLogoDisplay();
        } else {
            PosLog.error("onSetCustomLogoDisplay; listener is null");
        }
    }
}
