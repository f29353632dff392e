/*
 * Collects Android resource ids as int constants, one holder class per resource type, plus
 * attribute-id arrays and index constants for reading styled attributes. Each id follows the
 * Android layout 0xPPTTEEEE: package byte 0x7f, a type byte shared by every field of one id
 * holder, and a 16-bit entry, so 2130968630 is 0x7f040036. No holder can be instantiated; all
 * access is through static fields, and as compile-time constants the ints are inlined into callers
 * when those are compiled. Several StyleableRes arrays contain AttrRes values verbatim, so an
 * attribute id that changes must change in both places.
 */
package app.resources3;

/**
 * Resource identifiers referenced from code.
 * Fields are named after their resource id in hex.
 */
public final
class   AppResources
{
    // Cannot be instantiated
    private AppResources()
    {
    }

    /**
     * Attribute ids, all with type byte 0x04; every one except res_7f040325 also appears inside a
     * StyleableRes array, which ties these values to the entries there.
     */
    public static final
    class   AttrRes
    {
        /**
         * Private so the holder is never instantiated; it carries only static fields.
         */
        private AttrRes()
        {
        }

        /**
         * Worked value: 0x7f000000 is 2130706432, type 0x04 adds 262144 and entry 0x36 adds 54,
         * giving 2130968630; this id is entry 3 of styleable05.
         */
        public static final int res_7f040036 = 2130968630;
        /**
         * Entry 5 of styleable07.
         */
        public static final int res_7f0401e9 = 2130969065;
        /**
         * res_7f0401ec through res_7f0401f2 are the consecutive ids 2130969068 to 2130969074 and
         * make up styleable06 in the same order, so styleable06_0 reads this one.
         */
        public static final int res_7f0401ec = 2130969068;
        public static final int res_7f0401ed = 2130969069;
        public static final int res_7f0401ee = 2130969070;
        public static final int res_7f0401ef = 2130969071;
        public static final int res_7f0401f0 = 2130969072;
        public static final int res_7f0401f1 = 2130969073;
        public static final int res_7f0401f2 = 2130969074;
        /**
         * res_7f0401f3 to res_7f0401f5 continue the numeric run but belong to styleable07, at
         * indices 6 to 8, not to styleable06.
         */
        public static final int res_7f0401f3 = 2130969075;
        public static final int res_7f0401f4 = 2130969076;
        public static final int res_7f0401f5 = 2130969077;
        /**
         * Last entry of styleable05, at index 4.
         */
        public static final int res_7f040252 = 2130969170;
        /**
         * The only attribute id in this holder that no StyleableRes array contains.
         */
        public static final int res_7f040325 = 2130969381;
        /**
         * Together with res_7f0403b1 this forms styleable04, in this order.
         */
        public static final int res_7f040372 = 2130969458;
        public static final int res_7f0403b1 = 2130969521;
        /**
         * Last entry of styleable07, at index 9.
         */
        public static final int res_7f0404a2 = 2130969762;
    }

    /**
     * Boolean resource ids under type byte 0x06.
     */
    public static final
    class   BoolRes
    {
        private BoolRes()
        {
        }

        /**
         * 0x7f060026 is 2130706432 + 393216 + 38 = 2131099686; the same sum checks any other field
         * against its name.
         */
        public static final int res_7f060026 = 2131099686;
        public static final int res_7f060027 = 2131099687;
        public static final int res_7f060291 = 2131100305;
        public static final int res_7f060292 = 2131100306;
        public static final int res_7f0602a9 = 2131100329;
        public static final int res_7f0602ab = 2131100331;
        public static final int res_7f0602ce = 2131100366;
        public static final int res_7f0602cf = 2131100367;
    }

    /**
     * Color resource ids under type byte 0x07.
     */
    public static final
    class   ColorRes
    {
        private ColorRes()
        {
        }

        public static final int res_7f070359 = 2131166041;
        public static final int res_7f07035a = 2131166042;
        public static final int res_7f07035b = 2131166043;
        public static final int res_7f07035c = 2131166044;
        public static final int res_7f07035d = 2131166045;
        public static final int res_7f07035e = 2131166046;
        public static final int res_7f07035f = 2131166047;
        /**
         * res_7f070544 through res_7f070552 are fifteen consecutive entries.
         */
        public static final int res_7f070544 = 2131166532;
        public static final int res_7f070545 = 2131166533;
        public static final int res_7f070546 = 2131166534;
        public static final int res_7f070547 = 2131166535;
        public static final int res_7f070548 = 2131166536;
        public static final int res_7f070549 = 2131166537;
        public static final int res_7f07054a = 2131166538;
        public static final int res_7f07054b = 2131166539;
        public static final int res_7f07054c = 2131166540;
        public static final int res_7f07054d = 2131166541;
        public static final int res_7f07054e = 2131166542;
        public static final int res_7f07054f = 2131166543;
        public static final int res_7f070550 = 2131166544;
        public static final int res_7f070551 = 2131166545;
        public static final int res_7f070552 = 2131166546;
    }

    /**
     * Drawable resource ids under type byte 0x08.
     */
    public static final
    class   DrawableRes
    {
        private DrawableRes()
        {
        }

        public static final int res_7f080054 = 2131230804;
        public static final int res_7f08008a = 2131230858;
        public static final int res_7f08015f = 2131231071;
        public static final int res_7f080160 = 2131231072;
        public static final int res_7f080161 = 2131231073;
        public static final int res_7f080162 = 2131231074;
        public static final int res_7f080163 = 2131231075;
        public static final int res_7f080164 = 2131231076;
        public static final int res_7f080165 = 2131231077;
        /**
         * Entry 0x166 is skipped before this one and 0x168 after it, so a neighbouring id cannot
         * be derived by adding one.
         */
        public static final int res_7f080167 = 2131231079;
        public static final int res_7f080169 = 2131231081;
        public static final int res_7f08016a = 2131231082;
        public static final int res_7f08016b = 2131231083;
        public static final int res_7f08016c = 2131231084;
    }

    /**
     * View id resources under type byte 0x0a.
     */
    public static final
    class   IdRes
    {
        private IdRes()
        {
        }

        /**
         * Starts a run of 33 consecutive ids, entries 0x0013 through 0x0033; after res_7f0a0033
         * the entries become sparse.
         */
        public static final int res_7f0a0013 = 2131361811;
        public static final int res_7f0a0014 = 2131361812;
        public static final int res_7f0a0015 = 2131361813;
        public static final int res_7f0a0016 = 2131361814;
        public static final int res_7f0a0017 = 2131361815;
        public static final int res_7f0a0018 = 2131361816;
        public static final int res_7f0a0019 = 2131361817;
        public static final int res_7f0a001a = 2131361818;
        public static final int res_7f0a001b = 2131361819;
        public static final int res_7f0a001c = 2131361820;
        public static final int res_7f0a001d = 2131361821;
        public static final int res_7f0a001e = 2131361822;
        public static final int res_7f0a001f = 2131361823;
        public static final int res_7f0a0020 = 2131361824;
        public static final int res_7f0a0021 = 2131361825;
        public static final int res_7f0a0022 = 2131361826;
        public static final int res_7f0a0023 = 2131361827;
        public static final int res_7f0a0024 = 2131361828;
        public static final int res_7f0a0025 = 2131361829;
        public static final int res_7f0a0026 = 2131361830;
        public static final int res_7f0a0027 = 2131361831;
        public static final int res_7f0a0028 = 2131361832;
        public static final int res_7f0a0029 = 2131361833;
        public static final int res_7f0a002a = 2131361834;
        public static final int res_7f0a002b = 2131361835;
        public static final int res_7f0a002c = 2131361836;
        public static final int res_7f0a002d = 2131361837;
        public static final int res_7f0a002e = 2131361838;
        public static final int res_7f0a002f = 2131361839;
        public static final int res_7f0a0030 = 2131361840;
        public static final int res_7f0a0031 = 2131361841;
        public static final int res_7f0a0032 = 2131361842;
        public static final int res_7f0a0033 = 2131361843;
        public static final int res_7f0a0042 = 2131361858;
        public static final int res_7f0a0044 = 2131361860;
        public static final int res_7f0a0047 = 2131361863;
        public static final int res_7f0a004f = 2131361871;
        public static final int res_7f0a0050 = 2131361872;
        public static final int res_7f0a0060 = 2131361888;
        public static final int res_7f0a0068 = 2131361896;
        public static final int res_7f0a007c = 2131361916;
        public static final int res_7f0a00a5 = 2131361957;
        public static final int res_7f0a00ad = 2131361965;
        public static final int res_7f0a00b0 = 2131361968;
        public static final int res_7f0a00b4 = 2131361972;
        public static final int res_7f0a00d1 = 2131362001;
        public static final int res_7f0a010f = 2131362063;
        public static final int res_7f0a011f = 2131362079;
        public static final int res_7f0a0129 = 2131362089;
        public static final int res_7f0a012a = 2131362090;
        public static final int res_7f0a0132 = 2131362098;
        public static final int res_7f0a0133 = 2131362099;
        public static final int res_7f0a0137 = 2131362103;
        public static final int res_7f0a0149 = 2131362121;
        public static final int res_7f0a014a = 2131362122;
        public static final int res_7f0a01a8 = 2131362216;
        public static final int res_7f0a01aa = 2131362218;
        public static final int res_7f0a01ab = 2131362219;
        public static final int res_7f0a01ac = 2131362220;
        public static final int res_7f0a01e6 = 2131362278;
        public static final int res_7f0a01e7 = 2131362279;
        /**
         * res_7f0a0232 through res_7f0a023e form a second run of thirteen consecutive ids.
         */
        public static final int res_7f0a0232 = 2131362354;
        public static final int res_7f0a0233 = 2131362355;
        public static final int res_7f0a0234 = 2131362356;
        public static final int res_7f0a0235 = 2131362357;
        public static final int res_7f0a0236 = 2131362358;
        public static final int res_7f0a0237 = 2131362359;
        public static final int res_7f0a0238 = 2131362360;
        public static final int res_7f0a0239 = 2131362361;
        public static final int res_7f0a023a = 2131362362;
        public static final int res_7f0a023b = 2131362363;
        public static final int res_7f0a023c = 2131362364;
        public static final int res_7f0a023d = 2131362365;
        public static final int res_7f0a023e = 2131362366;
        public static final int res_7f0a0243 = 2131362371;
        public static final int res_7f0a0244 = 2131362372;
        public static final int res_7f0a0256 = 2131362390;
        public static final int res_7f0a0257 = 2131362391;
        public static final int res_7f0a02a0 = 2131362464;
        public static final int res_7f0a02af = 2131362479;
    }


    /**
     * A single integer resource id under type byte 0x0b.
     */
    public static final
    class   IntegerRes
    {
        private IntegerRes()
        {
        }

        /**
         * 0x7f0b0030 is 2130706432 + 720896 + 48 = 2131427376.
         */
        public static final int res_7f0b0030 = 2131427376;
    }

    /**
     * Layout resource ids under type byte 0x0d.
     */
    public static final
    class   LayoutRes
    {
        private LayoutRes()
        {
        }

        public static final int res_7f0d002b = 2131558443;
        public static final int res_7f0d007f = 2131558527;
        public static final int res_7f0d0080 = 2131558528;
        public static final int res_7f0d008d = 2131558541;
        public static final int res_7f0d008e = 2131558542;
        public static final int res_7f0d0092 = 2131558546;
        public static final int res_7f0d0093 = 2131558547;
    }

    /**
     * String resource ids under type byte 0x13.
     */
    public static final
    class   StringRes
    {
        private StringRes()
        {
        }

        /**
         * Entry 0xde is 222, so the value is 2130706432 + 1245184 + 222 = 2131951838.
         */
        public static final int res_7f1300de = 2131951838;
        public static final int res_7f1300df = 2131951839;
        public static final int res_7f130115 = 2131951893;
        public static final int res_7f130117 = 2131951895;
        public static final int res_7f13012d = 2131951917;
        public static final int res_7f130171 = 2131951985;
        public static final int res_7f13017f = 2131951999;
        public static final int res_7f130236 = 2131952182;
        public static final int res_7f130243 = 2131952195;
        public static final int res_7f13024d = 2131952205;
        public static final int res_7f130250 = 2131952208;
        public static final int res_7f13029a = 2131952282;
        public static final int res_7f13029b = 2131952283;
        public static final int res_7f1302e8 = 2131952360;
        public static final int res_7f13032b = 2131952427;
        public static final int res_7f130339 = 2131952441;
        public static final int res_7f13033e = 2131952446;
    }

    /**
     * Style resource ids under type byte 0x14.
     */
    public static final
    class   StyleRes
    {
        private StyleRes()
        {
        }

        /**
         * 0x7f140136 is 2130706432 + 1310720 + 310 = 2132017462.
         */
        public static final int res_7f140136 = 2132017462;
        public static final int res_7f140203 = 2132017667;
        public static final int res_7f140204 = 2132017668;
        public static final int res_7f140206 = 2132017670;
        public static final int res_7f140209 = 2132017673;
        public static final int res_7f14020b = 2132017675;
        public static final int res_7f140357 = 2132018007;
        public static final int res_7f140358 = 2132018008;
    }

    // Attribute arrays and the indices of their entries
    public static final
    class   StyleableRes
    {
        /**
         * styleableNN_k is the position of an id inside array styleableNN: a TypedArray from
         * obtainStyledAttributes with styleable08 has one slot per array entry in array order, so
         * index styleable08_3 returns the value for 16843170. Indices 0 through 11 cover all
         * twelve entries of styleable08.
         */
        public static final int styleable08_0 = 0;
        public static final int styleable08_1 = 1;
        public static final int styleable08_2 = 2;
        public static final int styleable08_3 = 3;
        public static final int styleable08_4 = 4;
        public static final int styleable08_5 = 5;
        public static final int styleable08_6 = 6;
        public static final int styleable08_7 = 7;
        public static final int styleable08_8 = 8;
        public static final int styleable08_9 = 9;
        public static final int styleable08_10 = 10;
        public static final int styleable08_11 = 11;
        /**
         * Index 1 of styleable09, whose index 0 is declared further down; field order in the class
         * has no effect on the values.
         */
        public static final int styleable09_1 = 1;
        /**
         * styleable10 holds the same six ids as styleable01, so styleable10_k and styleable01_k
         * select the same attribute.
         */
        public static final int styleable10_0 = 0;
        public static final int styleable10_1 = 1;
        public static final int styleable10_2 = 2;
        public static final int styleable10_3 = 3;
        public static final int styleable10_4 = 4;
        public static final int styleable10_5 = 5;
        /**
         * styleable11 has a single entry, so 0 is its only valid index.
         */
        public static final int styleable11_0 = 0;
        /**
         * Its place among the fields changes nothing; it still keeps the holder from being
         * instantiated.
         */
        private StyleableRes()
        {
        }

        /**
         * Together with styleable06_0 below, indices 0 to 6 match the seven AttrRes ids in
         * styleable06.
         */
        public static final int styleable06_1 = 1;
        public static final int styleable06_2 = 2;
        public static final int styleable06_3 = 3;
        public static final int styleable06_4 = 4;
        public static final int styleable06_5 = 5;
        public static final int styleable06_6 = 6;

        /**
         * Indices 0 to 5 cover the six entries of styleable01.
         */
        public static final int styleable01_0 = 0;
        public static final int styleable01_1 = 1;
        public static final int styleable01_2 = 2;
        public static final int styleable01_3 = 3;
        public static final int styleable01_4 = 4;
        public static final int styleable01_5 = 5;
        public static final int styleable02_0 = 0;
        public static final int styleable02_1 = 1;
        public static final int styleable03_0 = 0;
        public static final int styleable03_1 = 1;
        public static final int styleable03_2 = 2;
        public static final int styleable03_3 = 3;
        public static final int styleable04_0 = 0;
        public static final int styleable04_1 = 1;
        /**
         * Indices 0 to 4 of styleable05; indices 3 and 4 hold the AttrRes ids res_7f040036 and
         * res_7f040252.
         */
        public static final int styleable05_0 = 0;
        public static final int styleable05_1 = 1;
        public static final int styleable05_2 = 2;
        public static final int styleable05_3 = 3;
        public static final int styleable05_4 = 4;
        public static final int styleable06_0 = 0;
        /**
         * styleable07 has ten entries, and these ten indices 0 to 9 map one-to-one onto them.
         */
        public static final int styleable07_0 = 0;
        public static final int styleable07_1 = 1;
        public static final int styleable07_2 = 2;
        public static final int styleable07_3 = 3;
        public static final int styleable07_4 = 4;
        public static final int styleable07_5 = 5;
        public static final int styleable07_6 = 6;
        public static final int styleable07_7 = 7;
        public static final int styleable07_8 = 8;
        public static final int styleable07_9 = 9;
        public static final int styleable09_0 = 0;


        /**
         * Ids in every array here are in ascending order, which obtainStyledAttributes expects; an
         * id added to an array must go at its sorted position, and each index constant after it
         * then grows by one.
         */
        public static final int[] styleable01 =
        {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        public static final int[] styleable02 =
        {
            16842960, 16843161
        };

        public static final int[] styleable03 =
        {
            16843161, 16843849, 16843850, 16843851
        };

        /**
         * Exactly res_7f040372 and res_7f0403b1 from AttrRes.
         */
        public static final int[] styleable04 =
        {
            2130969458, 2130969521
        };

        /**
         * Mixes ids below 0x7f000000 with AttrRes ids; the smaller ones come first because of the
         * ascending order.
         */
        public static final int[] styleable05 =
        {
            16843173, 16843551, 16844359, 2130968630, 2130969170
        };

        public static final int[] styleable06 =
        {
            2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074
        };

        /**
         * Five ids below the 0x7f range followed by five AttrRes ids.
         */
        public static final int[] styleable07 =
        {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077,
            2130969762
        };

        public static final int[] styleable08 =
        {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };

        /**
         * Shares its first id, 16843173, with styleable05; a TypedArray from either array reports
         * it at index 0.
         */
        public static final int[] styleable09 =
        {
            16843173, 16844052
        };

        /**
         * Same contents as styleable01, but a separate array; editing one does not change the
         * other.
         */
        public static final int[] styleable10 =
        {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        /**
         * 16843161 is also styleable02 entry 1 and styleable03 entry 0, so its index depends on
         * which array is used.
         */
        public static final int[] styleable11 =
        {
            16843161
        };
    }
}
