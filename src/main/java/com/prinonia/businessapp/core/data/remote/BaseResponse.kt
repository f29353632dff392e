/*
 * Base for responses that carry an updateTime string mapped from JSON.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.Json

abstract class BaseResponse(
    @Json(name = "updateTime")
    open val updateTime: String,
)
