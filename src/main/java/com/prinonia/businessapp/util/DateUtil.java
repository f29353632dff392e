/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns held by the nested DateFormat enum. On text that does not match, the parsing helpers
 * log through Logger and fall back to an empty string or to the current time. Formatting through
 * formatDate uses Locale.ENGLISH, while the parsers and convertDateFormat use the device default
 * locale; all methods work in the default time zone. A new SimpleDateFormat is built on every
 * call, so no formatter state is shared between threads.
 */
package com.prinonia.businessapp.util;

import io.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

/**
 * Utility class for converting date times and epoch times.
 */
public class DateUtil {
    /**
     * Each constant's toString yields its SimpleDateFormat pattern; trust the pattern rather than
     * the constant name, which can differ from it in order and casing.
     */
    public enum DateFormat { // NOSONAR
        hhmmMMddyyyy("hh:mma dd/MM/yy"),
        MMddyyyyhhmm("dd/MM/yyyy hh:mm a"),
        HHMMA_DMYY("HH:mma dd-MM-yy"),
        ddMyy("dd/M/yy"),
        Mdyyyy("M/d/yyyy"),
        ddMMyyyy("dd/MM/yyyy"),
        yyyyMMddTHHmmssZ("yyyy-MM-dd'T'HH:mm:ssZ"),
        MMMMyyyy("MMMM yyyy"),
        yyyy("yyyy"),
        MMMM("MMMM"),
        YYYMMDDTHHMMSSSSZ("yyyy-MM-dd'T'HH:mm:ss"),
        YYYMMDDHHMMSSSSZ("yyyy-MM-dd HH:mm:ss"),
        HHMMSS("hh:mma"),
        EEEddMMMyyyhhmmssa("EEE, dd MMMM, yyyy HH:mm a"),
        MMMMddyyyy("MMMM dd, yyyy"),
        YYYYMMddhhmma("yyyy-MM-dd hh:mm a"),
        YYYYMMDD("yyyy-MM-dd"),
        YYYYMMDDHHMMSSSSSZ("yyyy-MM-dd HH:mm:ss:SSS Z"),
        ddmmyyyyhhmma("dd/MM/yyyy hh.mm a");

        private final String text;

        DateFormat(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Seconds are scaled to milliseconds as a long, so 90 gives a Date 90000 ms after now;
     * negative values give a past time.
     */
    static public Date addSecondsFromNow(long seconds) {
        Date dateNow = new Date();
        dateNow.setTime(dateNow.getTime() + seconds * 1000);
        return dateNow;
    }

    /**
     * Expects 14 digits in yyyyMMddHHmmss, so "20180717130738" becomes "01:07pm 17/07/18"; a
     * string that fails to parse is logged and yields an empty string.
     */
    static public String formatCompactTimestamp(String sourceCompactDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        try {
            Date parsedDate = formatter.parse(sourceCompactDateFormat);
            return formatTimeAmPm(parsedDate);
        } catch (ParseException ex) {
            Logger.e(ex, "Couldn't parse date %s", sourceCompactDateFormat);
            return "";
        }
    }

    /**
     * Same parse as above, but the caller chooses the output pattern, which is rendered in
     * English.
     */
    public static String formatCompactTimestamp(String sourceCompactDateFormat ,DateFormat format) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.getDefault());
        try {
            final Date parsedDate = formatter.parse(sourceCompactDateFormat);
            return formatDate(parsedDate, format);
        } catch (ParseException ex) {
            Logger.e(ex, "Couldn't parse date %s", sourceCompactDateFormat);
            return "";
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". On failure it returns the current time, so a caller cannot
     * tell a bad string from a genuine "now".
     */
    public static Date parseDateTime(String dateString){
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormat.YYYMMDDHHMMSSSSZ.toString(), Locale.getDefault());
        Date date ;
        try {
            date = formatter.parse(dateString);
        } catch (Exception ex) {
            Logger.e(ex, "Couldn't parse date %s", dateString);
            date = new Date();
        }
        return date;
    }

    public static String formatDate(Date parsedDate, DateFormat format) {
        return new SimpleDateFormat(format.toString(), Locale.ENGLISH).format(parsedDate.getTime());
    }


    /**
     * DateFormat.parse may stop before the end of the text, so trailing characters are ignored:
     * "2018-07-17T13:07:38:000" parses as 13:07:38 on that day and ":000" is dropped. The pattern
     * carries no zone, so the default time zone applies.
     */
    static public Date parseIsoDateTime(String isoDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormat.YYYMMDDTHHMMSSSSZ.toString(), Locale.getDefault());
        Date date ;

        try {
            date = formatter.parse(isoDateFormat);
        } catch (Exception ex) {
            Logger.e(ex, "Couldn't parse date %s", isoDateFormat);
            date = new Date();
        }

        return date;
    }

    static public String formatTimeDayMonthYear(Date date) { // NOSONAR
        return formatDate(date, DateFormat.HHMMA_DMYY);
    }

    static public String formatDayMonthYear(Date date) { // NOSONAR
        return new SimpleDateFormat(DateFormat.ddMyy.toString(), Locale.ENGLISH).format(date.getTime());
    }

    /**
     * Parse failures fall back to formatting the current time in the target pattern rather than
     * signalling an error.
     */
    static public String convertDateFormat(
            String sourceDate,
            DateFormat sourceDateFormat,
            DateFormat desiredDateFormat) {
        SimpleDateFormat from = new SimpleDateFormat(sourceDateFormat.toString(), Locale.getDefault());
        SimpleDateFormat to = new SimpleDateFormat(desiredDateFormat.toString(), Locale.getDefault());
        String toReturn;

        try {
            toReturn = to.format(from.parse(sourceDate));
        } catch (Exception ex) {
            Logger.e(ex, "Couldn't parse date %s", sourceDate);
            toReturn = to.format(new Date());
        }
        return toReturn;
    }

    /**
     * Takes epoch milliseconds, not seconds; 0 renders as the epoch day in the default zone, for
     * example "January 01, 1970" at or east of UTC.
     */
    static public String formatMonthDayYear(long epoch) {
        Date date = new Date(epoch);
        return formatDate(date, DateFormat.MMMMddyyyy);
    }

    static public long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    static public String formatMillis(long millis, DateFormat targetDateFormat) {
        Date date = new Date(millis);
        return formatDate(date, targetDateFormat);
    }

    /**
     * Lowercases the AM/PM marker after English formatting, so "01:07PM 17/07/18" becomes "01:07pm
     * 17/07/18".
     */
    public static String formatTimeAmPm(Date parsedDate) {
        return formatDate(parsedDate, DateFormat.hhmmMMddyyyy).replace("PM", "pm").replace("AM", "am");
    }

    static public String formatTime(Date date) {
        return formatDate(date, DateFormat.HHMMSS);
    }

    /**
     * Shifts the date first, then sets the hour and zeroes the smaller fields; (9, 1) gives
     * tomorrow at 09:00:00.000 local time. With a lenient Calendar, an hour of 24 rolls into the
     * following day.
     */
    static public long getDayStartMillis(int hourOfDay, int daysToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysToAdd);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The prefix language follows AppPreferences. On a parse failure the current time is shown
     * under the same prefix, so the label is always filled.
     */
    static public String formatLastUpdate(String isoDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormat.YYYMMDDTHHMMSSSSZ.toString(), Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat(DateFormat.hhmmMMddyyyy.toString(), Locale.getDefault());
        String toReturn;
        try {
            Date parsedDate = formatter.parse(isoDateFormat);
            toReturn = AppPreferences.getInstance().isBengaliLanguage()
                    ? "শেষ আপডেট: " + targetFormat.format(parsedDate)
                    : "Last Update: " + targetFormat.format(parsedDate);
        } catch (Exception ex) {
            Logger.e(ex, "Couldn't parse date %s", isoDateFormat);
            toReturn = AppPreferences.getInstance().isBengaliLanguage()
                    ? "শেষ আপডেট: " + targetFormat.format(new Date())
                    : "Last Update: " + targetFormat.format(new Date());
        }
        return toReturn;
    }

    /**
     * Demo entry point for parseIsoDateTime; it prints the parsed Date.
     */
    public static void main(String[] args) {
        // 2018-07-17T13:07:38:000

        Date datetime = parseIsoDateTime("2018-07-17T13:07:38:000");
        System.out.println(datetime);
    }
}
