/*
 * Base Gson model for incoming notification data, holding the type, a numeric feature and a raw
 * payload string that the account notification types inherit. It also gathers the string keys that
 * name these and other notification entries. When Gson is set to honour @Expose, only the
 * annotated fields take part in mapping.
 */
package app.notification.model;

import com.prinonia.businessapp.util.NotificationType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *   This class is created to map notification payload
 * */
public class NotificationPayload implements Serializable {



    /**
     * The first three keys are used as the serialized names of the fields below, so renaming one
     * changes the JSON that the class maps.
     */
    public static final String NOTIFICATION_TYPE_KEY = "notificationType";
    public static final String FEATURE_KEY = "feature";
    public static final String PAYLOAD_KEY = "payload";
    public static final String IS_TOPIC_KEY = "isTopic";
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String ACTION_LINK_KEY = "actionLink";
    public static final String IMAGE_URL_KEY = "imageUrl";
    public static final String TYPE_KEY = "type";
    public static final String TITLE_KEY = "title";
    public static final String BODY_KEY = "body";

    /**
     * The type is mapped into the NotificationType enum, so a value the enum doesn't know is not
     * matched to a constant.
     */
    @Expose
    @SerializedName(NOTIFICATION_TYPE_KEY)
    private NotificationType notificationType;

    /**
     * A primitive int, so an absent "feature" key leaves it at 0.
     */
    @Expose
    @SerializedName(FEATURE_KEY)
    private int feature;

    /**
     * Carries the payload as one unparsed string.
     */
    @Expose
    @SerializedName(PAYLOAD_KEY)
    private String payload;

    public int getFeature() {
        return feature;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public String getPayload() {
        return payload;
    }

    public void setFeature(int feature) {
        this.feature = feature;
    }

    public void setNotificationType(NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
