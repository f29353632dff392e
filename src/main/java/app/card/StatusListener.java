/*
 * Callback interface whose single method reports one success or failure flag.
 */
package app.card;

public interface StatusListener {
    void onStatus(boolean success);
}
