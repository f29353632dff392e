/*
 * Lists the server's response codes, and each constant pairs a four-digit code string with a
 * readable message. Callers read the string with getCode(), the number with getCodeInt() or the
 * text with getMessage(). No lookup from a code back to its constant exists here. Enum constants
 * are single shared instances, so the setters change the code or message for every user of that
 * constant for the rest of the process.
 */
package com.prinonia.businessapp.network;

public enum ResponseCode {
    SUCCESSFUL("0000", "Success"),

    INVALID_WALLET("2001", "Invalid Wallet"),
    INVALID_CUSTOMER_WALLET("2002", "Invalid Customer Wallet"),
    INVALID_BUSINESS_WALLET("2003", "Invalid business wallet"),
    INVALID_FINGERPRINT_ID("2004", "Invalid fingerprint id"),
    INVALID_AMOUNT("2005", "Invalid amount"),
    INVALID_OTP("2006", "Invalid OTP"),
    RESEND_LIMIT_EXCEEDED("2007", "Resend Limit Exceeded"),
    WRONG_PIN("2008", "Wrong PIN"),
    WRONG_PIN_COUNT_EXCEEDED("2009", "Wrong PIN Count Exceeded"),
    WRONG_VERIFICATION_CODE("2010", "Wrong verification code"),
    WRONG_VERIFICATION_LIMIT_EXCEEDED(
            "2011", "Wrong verification limit exceeded"
    ),
    OTP_VERIFICATION_TIME_EXPIRED("2012", "OTP verification time expired"),
    PIN_VERIFICATION_TIME_EXPIRED("2013", "PIN verification time expired"),
    PROCESS_FAILED("2014", "Process Failed"),
    EXCEPTION_OCCURRED("2015", "Exception Occurred"),
    /**
     * Shares its message with EXCEPTION_OCCURRED, so the message alone cannot tell the two
     * constants apart; compare their codes instead.
     */
    CPS_RESPONSE_EXCEPTION_OCCURRED("2016", "Exception Occurred"),
    SIM_SERIAL_REQUIRED("2018", "SIM Serial required"),
    INVALID_SERVICE_NAME("2019", "Invalid Service Name"),
    INVALID_REQUEST("2020", "Invalid Request"),
    INVALID_CUSTOMER("2021", "Invalid Customer"),
    MAXIMUM_CASH_IN_CREDIT_DAILY_COUNT(
            "2022", "Maximum Cash In Credit Daily Count"
    ),
    INVALID_ID_TOKEN("2023", "Invalid ID Token"),
    DUPLICATE_FOR_ALL_TRANSACTIONS("2024", "Duplicate for All Transactions"),
    BUSINESS_WALLET_MAPPING_NOT_FOUND("2025", "Business Wallet Mapping Not Found"),
    THE_SECURITY_CREDENTIAL_OF_THE_SUBSCRIBER_IS_INCORRECT("2026", "The security credential of the subscriber is incorrect."),
    THE_SECURITY_CREDENTIAL_IS_LOCKED("2027", "The security credential is locked"),
    BLACK_LISTED("2028", "Black Listed"),
    NOT_WHITE_LISTED("2029", "Not White Listed");

    /**
     * Not final, because setCode and setMessage replace the value after construction.
     */
    private String code;
    private String message;

    ResponseCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Parses the string on every call: "0000" gives 0 and "2026" gives 2026. A non-numeric value
     * set through setCode would throw NumberFormatException here.
     */
    public int getCodeInt() {
        return Integer.parseInt(code);
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
