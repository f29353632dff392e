package pos.sdk;

/**
 * Класс с утилитным API для единообразного логирования исключений внутри SDK.
 */
public final class ExceptionLogger {

    /**
     * Appends to the caller's builder, so that builder is changed.
     */
    public static void logException(Exception e, StringBuilder stringBuilder) {
        stringBuilder.append(e.toString());
        PosLog.error(stringBuilder.toString());
    }
}
