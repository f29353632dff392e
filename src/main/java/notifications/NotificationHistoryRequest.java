package notifications;

/** The body of notification/history (NotificationAPI.get); nothing in the app fills it yet. */
public class NotificationHistoryRequest {
}
