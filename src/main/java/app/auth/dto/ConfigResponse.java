package app.auth.dto;

import response.BaseResponse2;

/** Answer of auth/logout: only the common status fields. */
public class ConfigResponse extends BaseResponse2 {
}
