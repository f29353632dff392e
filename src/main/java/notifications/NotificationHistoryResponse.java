package notifications;

import response.ErrorResponse;

/** The answer of notification/history (NotificationAPI.get): the common status fields only. */
public class NotificationHistoryResponse extends ErrorResponse {
}
