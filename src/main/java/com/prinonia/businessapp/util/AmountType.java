/*
 * Maps a status string to one of four amount categories, each of which keeps its DataConstants
 * string.
 */
package com.prinonia.businessapp.util;

public enum AmountType {
    POSITIVE(DataConstants.POSITIVE_STATUS),
    NEGATIVE(DataConstants.NEGATIVE_STATUS),
    NEUTRAL(DataConstants.NEUTRAL_STATUS),
    UNKNOWN(DataConstants.UNKNOWN_STATUS);

    private String amountStatusType;

    AmountType(String amountStatusType) {
        this.amountStatusType = amountStatusType;
    }

   /**
    * Matching is exact and case-sensitive: "positive" gives POSITIVE, while "Positive" gives
    * UNKNOWN. A null argument makes the string switch throw NullPointerException.
    */
   public static AmountType getAmountTypeFromString(String statusType){
       switch (statusType){
           case DataConstants.POSITIVE_STATUS:
               return POSITIVE;
           case DataConstants.NEGATIVE_STATUS:
               return NEGATIVE;
           case DataConstants.NEUTRAL_STATUS:
               return NEUTRAL;
           default:
               return UNKNOWN;
       }
    }

    public String getAmountStatusType() {
        return amountStatusType;
    }

}
