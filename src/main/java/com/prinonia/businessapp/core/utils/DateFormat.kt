package com.prinonia.businessapp.core.utils

/**
 * Date patterns for SimpleDateFormat; toString() gives the pattern. Holds the patterns of
 * com.prinonia.businessapp.util.DateUtil.DateFormat and those the Kotlin code adds.
 */
enum class DateFormat(val text: String) {
    /**
     * Go by text, not by the constant's name: hhmmMMddyyyy formats as "hh:mma dd/MM/yy".
     */
    hhmmMMddyyyy("hh:mma dd/MM/yy"),
    MMddyyyyhhmm("dd/MM/yyyy hh:mm a"),
    HHMMA_DMYY("HH:mma dd-MM-yy"),
    ddMyy("dd/M/yy"),
    Mdyyyy("M/d/yyyy"),
    ddMMyyyy("dd/MM/yyyy"),
    ddMMyy("dd/MM/yy"),
    dd_MM_yyyy("dd-MM-yyyy"),
    DDMMMMYYYY("dd MMMM yyyy"),
    MMMdyyyy("MMM d, yyyy"),
    yyyyMMddTHHmmssZ("yyyy-MM-dd'T'HH:mm:ssZ"),
    yyyyMMddTHHmmssSSSZ("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    /**
     * Same pattern as YYYMMDDHHMMSSSSZ; either constant gives identical output.
     */
    yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss"),
    YYYYMMDDhhmmss("yyyyMMddhhmmss"),
    MMMMyyyy("MMMM yyyy"),
    yyyy("yyyy"),
    MMMM("MMMM"),
    YYYMMDDTHHMMSSSSZ("yyyy-MM-dd'T'HH:mm:ss"),
    YYYMMDDHHMMSSSSZ("yyyy-MM-dd HH:mm:ss"),
    HHMMSS("hh:mma"),
    hhMMAddMMyyyy("hh:mm a dd/MM/yyyy"),
    hhmmssddMMYYYY("hh:mm:ss a dd/MM/yyyy"),
    EEEddMMMyyyhhmmssa("EEE, dd MMMM, yyyy HH:mm a"),
    MMMMddyyyy("MMMM dd, yyyy"),
    YYYYMMddhhmma("yyyy-MM-dd hh:mm a"),
    YYYYMMDD("yyyy-MM-dd"),
    YYYYMMDDHHMMSSSSSZ("yyyy-MM-dd HH:mm:ss:SSS Z"),
    ddmmyyyyhhmma("dd/MM/yyyy hh.mm a");

    /**
     * Lets a constant stand in a string template or toString() call and yield the pattern instead
     * of the enum name.
     */
    override fun toString(): String = text
}
