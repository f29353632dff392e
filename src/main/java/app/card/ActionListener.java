/*
 * Callback interface whose single method receives only a boolean success flag.
 */
package app.card;

public interface ActionListener {
    void onAction(boolean success);
}
