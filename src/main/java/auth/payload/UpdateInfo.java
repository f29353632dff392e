package auth.payload;

import response.BaseResponse2;

/** Answer of registration/getOtp: only the common status fields; the OTP goes out by SMS. */
public class UpdateInfo extends BaseResponse2 {
}
