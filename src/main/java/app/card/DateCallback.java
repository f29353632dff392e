/*
 * Receives a chosen date and a completion signal; both handlers may throw CardException.
 */
package app.card;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface DateCallback {

    void onComplete() throws CardException;

    void onDateSelected(@NotNull Date date) throws CardException;

}
