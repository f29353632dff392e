package app.signin.parcel;

/**
 * Intent extra keys and an action string. Changing a value breaks any sender or receiver still
 * using the old string.
 */
@p50.a_2
public final class ExtraKeys {
    @p50.a_2
    @r.o0_2
    public static final String errorCodeExtra = "gms_error_code";

    @p50.a_2
    @r.o0_2
    public static final String networkToUseExtra = "networkToUse";

    @p50.a_2
    @r.o0_2
    public static final String loadImageAction = "com.google.android.gms.common.images.LOAD_IMAGE";

    @p50.a_2
    @r.o0_2
    public static final String uriExtra = "com.google.android.gms.extras.uri";

    @p50.a_2
    @r.o0_2
    public static final String resultReceiverExtra = "com.google.android.gms.extras.resultReceiver";

    @p50.a_2
    @r.o0_2
    public static final String priorityExtra = "com.google.android.gms.extras.priority";
}
