package app.card;

public final class RetryConfig {
    /** Raised by Sle4428Communication.writeCardData to the highest start index written. */
    public static int retryCount = 3;
}
