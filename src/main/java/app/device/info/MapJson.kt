package app.device.info

fun Map<String, Any?>.mapToJson(): String {
    // The receiver is passed with the raw Map class as its declared type.
    return JsonHelper.toJson(this, Map::class.java)
}
