/*
 * Pairs each feature with a display name and a numeric code, and maps codes back to constants.
 */
package com.prinonia.businessapp.util;

public enum FeatureId {
    ALL_FEATURES("All",0),
    DEFAULT("Home",0),
    CASH_IN("CashIn", 1),
    B2B("B2B", 2),
    CASH_OUT("CashOut", 3),
    DISBURSEMENT("Disbursement", 4),
    SA_TRANSFER("S2A Transfer", 5),
    JOURNAL("Journal", 6),
    M2A("M2A",7),
    CASH_BACK("CashBack",8),
    GENERIC("Generic",10),
    B2B_REQUEST("B2B Request",11),
    CASH_IN_VIA_QR("CashInViaQr",12),
    PAY_BILL("PayBill",13),
    ADD_MONEY("AddMoney",15),
    TRANSFER_MONEY("TransferMoney",16),
    REMITTANCE("Remittance",17),
    MICROFINANCE("Microfinance",18),
    SAVINGS("Savings",24);



    private String name;
    private int code;

    FeatureId(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Scans constants in declaration order and returns the first match, so code 0 yields
     * ALL_FEATURES and never DEFAULT. Codes with no constant, such as 9 or 14, fall back to
     * GENERIC.
     */
    public static FeatureId fromCode(int incomingCode){
        for (FeatureId id : values()) {
            if(id.getCode() == incomingCode){
                return id;
            }
        }
        return FeatureId.GENERIC;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints the code inside quotes, as in FeatureId{name='CashIn', code='1'}.
        return "FeatureId{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
