package notifications;

import response.ErrorResponse;

/** The answer of notification/updateDeviceID: the common status fields only. */
public class UpdateDeviceIdResponse extends ErrorResponse {
}
