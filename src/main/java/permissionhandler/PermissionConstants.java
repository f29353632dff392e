/*
 * Collects package-private integer codes and the Flutter method-channel name as compile-time
 * constants, with no mutable state. The codes form runs whose values overlap: CODE_38 to CODE_55
 * cover 0 to 17, CODE_1 to CODE_22 continue from 18 to 39, and other runs restart at 0.
 */
package permissionhandler;

final class PermissionConstants {
    static final int CODE_1 = 18;
    static final int CODE_2 = 19;
    static final int CODE_3 = 20;
    static final int CODE_4 = 21;
    static final int CODE_5 = 22;
    static final int CODE_6 = 23;
    static final int CODE_7 = 24;
    static final int CODE_8 = 25;
    static final int CODE_9 = 26;
    static final int CODE_10 = 27;
    static final int CODE_11 = 28;
    static final int CODE_12 = 29;
    static final int CODE_13 = 30;
    static final int CODE_14 = 31;
    static final int CODE_15 = 32;
    static final int CODE_16 = 33;
    static final int CODE_17 = 34;
    static final int CODE_18 = 35;
    static final int CODE_19 = 36;
    static final int CODE_20 = 37;
    static final int CODE_21 = 38;
    static final int CODE_22 = 39;
    static final int CODE_23 = 0;
    static final int CODE_24 = 1;
    static final int CODE_25 = 2;
    static final int CODE_26 = 3;
    /**
     * A Flutter platform channel connects only when both sides use this exact name.
     */
    static final String CHANNEL_NAME = "permissions_handler";
    static final int CODE_27 = 4;
    /**
     * Has the same value, 24, as CODE_7, so the two cannot both be case labels in one switch.
     */
    static final int CODE_28 = 24;
    /**
     * This run interleaves 0, 1 and 2 with 209 to 214, so adjacent constants are not one apart.
     */
    static final int CODE_29 = 0;
    static final int CODE_30 = 209;
    static final int CODE_31 = 1;
    static final int CODE_32 = 210;
    static final int CODE_33 = 2;
    static final int CODE_34 = 211;
    static final int CODE_35 = 212;
    static final int CODE_36 = 213;
    static final int CODE_37 = 214;
    static final int CODE_38 = 0;
    static final int CODE_39 = 1;
    static final int CODE_40 = 2;
    static final int CODE_41 = 3;
    static final int CODE_42 = 4;
    static final int CODE_43 = 5;
    static final int CODE_44 = 6;
    static final int CODE_45 = 7;
    static final int CODE_46 = 8;
    static final int CODE_47 = 9;
    static final int CODE_48 = 10;
    static final int CODE_49 = 11;
    static final int CODE_50 = 12;
    static final int CODE_51 = 13;
    static final int CODE_52 = 14;
    static final int CODE_53 = 15;
    static final int CODE_54 = 16;
    static final int CODE_55 = 17;
}
