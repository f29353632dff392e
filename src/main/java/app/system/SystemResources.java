/*
 * Holds the integer resource identifiers of the system module as constants grouped by kind in
 * nested holder classes, with no methods. Code reads a constant by name and hands it to a resource
 * lookup. The Styleable arrays repeat some Attr values as literals, and the small Styleable ints
 * give positions within such arrays. The outer class and every nested class have only a private
 * constructor, so none is ever instantiated.
 */
package app.system;

/**
 * Resource ids of the system module.
 */
public final class SystemResources {
    /**
     * Private and empty so the holder can't be created; every member is static and read through
     * the class name.
     */
    private SystemResources() {
    }

    /**
     * Attribute ids. Several values are copied as literals into the Styleable arrays, not
     * referenced, so changing one here leaves the matching array entry unchanged; attrA,
     * 2130968630, is also the fourth entry of styleableArrayD.
     */
    public static final class Attr {
        /**
         * Each int here is a static final field set from a literal, so javac treats it as a
         * constant and inlines the number into every class that reads it; readers compiled against
         * an old value keep that number until they are rebuilt.
         */
        public static final int attrA = 2130968630;
        public static final int attrB = 2130968726;
        public static final int attrC = 2130968783;
        public static final int attrD = 2130968848;
        public static final int attrE = 2130969065;
        /**
         * attrF to attrL run from 2130969068 to 2130969074 in steps of one and, in this order,
         * make up all seven entries of styleableArrayJ.
         */
        public static final int attrF = 2130969068;
        public static final int attrG = 2130969069;
        public static final int attrH = 2130969070;
        public static final int attrI = 2130969071;
        public static final int attrJ = 2130969072;
        public static final int attrK = 2130969073;
        public static final int attrL = 2130969074;
        public static final int attrM = 2130969075;
        public static final int attrN = 2130969076;
        public static final int attrO = 2130969077;
        public static final int attrP = 2130969118;
        public static final int attrQ = 2130969119;
        public static final int attrR = 2130969170;
        public static final int attrS = 2130969381;
        public static final int attrT = 2130969458;
        public static final int attrU = 2130969501;
        public static final int attrV = 2130969521;
        public static final int attrW = 2130969762;

        private Attr() {
        }
    }

    /**
     * Colour ids. No Styleable array contains any of these values, so editing one needs no
     * matching array change.
     */
    public static final class Color2 {
        public static final int colorA = 2131099686;
        public static final int colorB = 2131099687;
        public static final int colorC = 2131099720;
        public static final int colorD = 2131099721;
        public static final int colorE = 2131099740;
        public static final int colorF = 2131099741;
        public static final int colorG = 2131099742;
        public static final int colorH = 2131099743;
        public static final int colorI = 2131099744;
        public static final int colorJ = 2131099745;
        public static final int colorK = 2131099746;
        public static final int colorL = 2131099747;
        public static final int colorM = 2131099748;
        public static final int colorN = 2131099749;
        public static final int colorO = 2131099750;
        public static final int colorP = 2131100305;
        public static final int colorQ = 2131100306;
        public static final int colorR = 2131100329;
        public static final int colorS = 2131100331;

        private Color2() {
        }
    }

    /**
     * Dimension ids in two consecutive runs, dimenA to dimenG (2131166041 to 2131166047) and
     * dimenH to dimenV (2131166532 to 2131166546); none appears in a Styleable array.
     */
    public static final class Dimen {
        public static final int dimenA = 2131166041;
        public static final int dimenB = 2131166042;
        public static final int dimenC = 2131166043;
        public static final int dimenD = 2131166044;
        public static final int dimenE = 2131166045;
        public static final int dimenF = 2131166046;
        public static final int dimenG = 2131166047;
        public static final int dimenH = 2131166532;
        public static final int dimenI = 2131166533;
        public static final int dimenJ = 2131166534;
        public static final int dimenK = 2131166535;
        public static final int dimenL = 2131166536;
        public static final int dimenM = 2131166537;
        public static final int dimenN = 2131166538;
        public static final int dimenO = 2131166539;
        public static final int dimenP = 2131166540;
        public static final int dimenQ = 2131166541;
        public static final int dimenR = 2131166542;
        public static final int dimenS = 2131166543;
        public static final int dimenT = 2131166544;
        public static final int dimenU = 2131166545;
        public static final int dimenV = 2131166546;

        private Dimen() {
        }
    }

    /**
     * Drawable ids. The drawableUpper fields are declared first, yet every value from 2131230893
     * up lies above drawableA to drawableZ (2131230824 to 2131230892); declaration order has no
     * effect, since each field is read by name.
     */
    public static final class Drawable2 {
        public static final int drawableUpperA = 2131230893;
        public static final int drawableUpperB = 2131231071;
        public static final int drawableUpperC = 2131231072;
        public static final int drawableUpperD = 2131231073;
        public static final int drawableUpperE = 2131231074;
        public static final int drawableUpperF = 2131231075;
        public static final int drawableUpperG = 2131231076;
        public static final int drawableUpperH = 2131231077;
        /**
         * drawableUpperH is 2131231077 and this one 2131231079, so neighbouring names need not
         * hold neighbouring values.
         */
        public static final int drawableUpperI = 2131231079;
        public static final int drawableUpperJ = 2131231080;
        public static final int drawableUpperK = 2131231081;
        public static final int drawableUpperL = 2131231082;
        public static final int drawableUpperM = 2131231083;
        public static final int drawableUpperN = 2131231084;
        public static final int drawableA = 2131230824;
        public static final int drawableB = 2131230825;
        public static final int drawableC = 2131230826;
        public static final int drawableD = 2131230827;
        public static final int drawableE = 2131230828;
        public static final int drawableF = 2131230829;
        public static final int drawableG = 2131230830;
        public static final int drawableH = 2131230831;
        public static final int drawableI = 2131230832;
        public static final int drawableJ = 2131230833;
        public static final int drawableK = 2131230834;
        public static final int drawableL = 2131230835;
        public static final int drawableM = 2131230836;
        public static final int drawableN = 2131230837;
        public static final int drawableO = 2131230838;
        public static final int drawableP = 2131230839;
        public static final int drawableQ = 2131230840;
        public static final int drawableR = 2131230841;
        public static final int drawableS = 2131230842;
        public static final int drawableT = 2131230856;
        public static final int drawableU = 2131230857;
        public static final int drawableV = 2131230888;
        public static final int drawableW = 2131230889;
        public static final int drawableX = 2131230890;
        public static final int drawableY = 2131230891;
        public static final int drawableZ = 2131230892;

        private Drawable2() {
        }
    }

    /**
     * View ids, declared interleaved. By value the four series run idA to idZ, then idUpperA to
     * idUpperZ, then idA0 to idZ0, then idUpperA0 to idUpperF0, so names sharing a letter are
     * unrelated: idA is 2131361811 while idA0 is 2131362098.
     */
    public static final class Id {
        public static final int idUpperA = 2131361837;
        public static final int idUpperA0 = 2131362371;
        public static final int idUpperB = 2131361838;
        public static final int idUpperB0 = 2131362372;
        public static final int idUpperC = 2131361839;
        public static final int idUpperC0 = 2131362390;
        public static final int idUpperD = 2131361840;
        public static final int idUpperD0 = 2131362391;
        public static final int idUpperE = 2131361841;
        public static final int idUpperE0 = 2131362464;
        public static final int idUpperF = 2131361842;
        public static final int idUpperF0 = 2131362473;
        public static final int idUpperG = 2131361843;
        public static final int idUpperH = 2131361858;
        public static final int idUpperI = 2131361860;
        public static final int idUpperJ = 2131361863;
        public static final int idUpperK = 2131361871;
        public static final int idUpperL = 2131361872;
        public static final int idUpperM = 2131361876;
        public static final int idUpperN = 2131361877;
        public static final int idUpperO = 2131361896;
        public static final int idUpperP = 2131361897;
        public static final int idUpperQ = 2131361916;
        public static final int idUpperR = 2131361957;
        public static final int idUpperS = 2131361988;
        public static final int idUpperT = 2131362001;
        public static final int idUpperU = 2131362028;
        public static final int idUpperV = 2131362063;
        public static final int idUpperW = 2131362078;
        public static final int idUpperX = 2131362089;
        public static final int idUpperY = 2131362090;
        public static final int idUpperZ = 2131362091;
        public static final int idA = 2131361811;
        public static final int idA0 = 2131362098;
        public static final int idB = 2131361812;
        public static final int idB0 = 2131362103;
        public static final int idC = 2131361813;
        public static final int idC0 = 2131362120;
        public static final int idD = 2131361814;
        public static final int idD0 = 2131362121;
        public static final int idE = 2131361815;
        public static final int idE0 = 2131362122;
        public static final int idF = 2131361816;
        public static final int idF0 = 2131362215;
        public static final int idG = 2131361817;
        public static final int idG0 = 2131362216;
        public static final int idH = 2131361818;
        public static final int idH0 = 2131362218;
        public static final int idI = 2131361819;
        public static final int idI0 = 2131362219;
        public static final int idJ = 2131361820;
        public static final int idJ0 = 2131362220;
        public static final int idK = 2131361821;
        public static final int idK0 = 2131362278;
        public static final int idL = 2131361822;
        public static final int idL0 = 2131362279;
        public static final int idM = 2131361823;
        public static final int idM0 = 2131362339;
        public static final int idN = 2131361824;
        public static final int idN0 = 2131362354;
        public static final int idO = 2131361825;
        public static final int idO0 = 2131362355;
        public static final int idP = 2131361826;
        public static final int idP0 = 2131362356;
        public static final int idQ = 2131361827;
        public static final int idQ0 = 2131362357;
        public static final int idR = 2131361828;
        public static final int idR0 = 2131362358;
        public static final int idS = 2131361829;
        public static final int idS0 = 2131362359;
        public static final int idT = 2131361830;
        public static final int idT0 = 2131362360;
        public static final int idU = 2131361831;
        public static final int idU0 = 2131362361;
        public static final int idV = 2131361832;
        public static final int idV0 = 2131362362;
        public static final int idW = 2131361833;
        public static final int idW0 = 2131362363;
        public static final int idX = 2131361834;
        public static final int idX0 = 2131362364;
        public static final int idY = 2131361835;
        public static final int idY0 = 2131362365;
        public static final int idZ = 2131361836;
        public static final int idZ0 = 2131362366;

        private Id() {
        }
    }

    /**
     * Layout ids; only two are declared.
     */
    public static final class Layout {
        public static final int layoutA = 2131427338;
        public static final int layoutB = 2131427376;

        private Layout() {
        }
    }

    /**
     * Boolean resource ids: each field holds the id, not the boolean, which has to be read through
     * a resource lookup.
     */
    public static final class Bool {
        public static final int boolA = 2131558443;
        public static final int boolB = 2131558474;
        public static final int boolC = 2131558475;
        public static final int boolD = 2131558527;
        public static final int boolE = 2131558528;
        public static final int boolF = 2131558541;
        public static final int boolG = 2131558542;
        public static final int boolH = 2131558546;
        public static final int boolI = 2131558547;

        private Bool() {
        }
    }

    /**
     * String resource ids, likewise ids and not text. stringsA to stringsG and stringsH to
     * stringsY form two consecutive runs, and stringsZ stands apart at 2131952427.
     */
    public static final class Strings {
        public static final int stringsA = 2131951764;
        public static final int stringsB = 2131951765;
        public static final int stringsC = 2131951766;
        public static final int stringsD = 2131951767;
        public static final int stringsE = 2131951768;
        public static final int stringsF = 2131951769;
        public static final int stringsG = 2131951770;
        public static final int stringsH = 2131951842;
        public static final int stringsI = 2131951843;
        public static final int stringsJ = 2131951844;
        public static final int stringsK = 2131951845;
        public static final int stringsL = 2131951846;
        public static final int stringsM = 2131951847;
        public static final int stringsN = 2131951848;
        public static final int stringsO = 2131951849;
        public static final int stringsP = 2131951850;
        public static final int stringsQ = 2131951851;
        public static final int stringsR = 2131951852;
        public static final int stringsS = 2131951853;
        public static final int stringsT = 2131951854;
        public static final int stringsU = 2131951855;
        public static final int stringsV = 2131951856;
        public static final int stringsW = 2131951857;
        public static final int stringsX = 2131951858;
        public static final int stringsY = 2131951859;
        public static final int stringsZ = 2131952427;

        private Strings() {
        }
    }

    /**
     * Style ids; styleC, styleD and styleE are 2132017670, 2132017673 and 2132017675, so no value
     * can be derived from a neighbour.
     */
    public static final class Style {
        public static final int styleA = 2132017667;
        public static final int styleB = 2132017668;
        public static final int styleC = 2132017670;
        public static final int styleD = 2132017673;
        public static final int styleE = 2132017675;
        public static final int styleF = 2132018007;
        public static final int styleG = 2132018008;

        private Style() {
        }
    }

    /**
     * Two kinds of member: int fields that, by the Android styleable convention, are positions
     * inside an attribute array, and int[] arrays of attribute ids. The ints are small and repeat
     * across groups; styleableUpperA and styleableUpperL are both 8, so a value names a position
     * only together with the array it is used with.
     */
    public static final class Styleable {
        /**
         * Each group of positions starts at 0 and rises by one, e.g. styleableUpperD to
         * styleableUpperO give 0 to 11 and styleableS to styleableZ give 0 to 7. A position is in
         * range only below the length of its array: 11 fits only styleableArrayC, the one array
         * with twelve entries, and 8 or 9 fit only styleableArrayR or styleableArrayC.
         */
        public static final int styleableUpperA = 8;
        public static final int styleableUpperB = 9;
        public static final int styleableUpperD = 0;
        public static final int styleableUpperE = 1;
        public static final int styleableUpperF = 2;
        public static final int styleableUpperG = 3;
        public static final int styleableUpperH = 4;
        public static final int styleableUpperI = 5;
        public static final int styleableUpperJ = 6;
        public static final int styleableUpperK = 7;
        public static final int styleableUpperL = 8;
        public static final int styleableUpperM = 9;
        public static final int styleableUpperN = 10;
        public static final int styleableUpperO = 11;
        public static final int styleableUpperQ = 0;
        public static final int styleableUpperR = 1;
        public static final int styleableUpperT = 0;
        public static final int styleableUpperU = 1;
        public static final int styleableUpperV = 2;
        public static final int styleableUpperX = 0;
        public static final int styleableUpperY = 1;
        public static final int styleableUpperZ = 2;
        public static final int styleableB = 0;
        public static final int styleableC = 1;
        public static final int styleableE = 0;
        public static final int styleableF = 1;
        public static final int styleableG = 2;
        public static final int styleableH = 3;
        public static final int styleableI = 4;
        public static final int styleableK = 0;
        public static final int styleableL = 1;
        public static final int styleableM = 2;
        public static final int styleableN = 3;
        public static final int styleableO = 4;
        public static final int styleableP = 5;
        public static final int styleableQ = 6;
        public static final int styleableS = 0;
        public static final int styleableT = 1;
        public static final int styleableU = 2;
        public static final int styleableV = 3;
        public static final int styleableW = 4;
        public static final int styleableX = 5;
        public static final int styleableY = 6;
        public static final int styleableZ = 7;
        /**
         * Only the array reference is final: elements stay writable and are shared by every
         * reader, and unlike the int fields the arrays are not constants inlined into callers.
         * Each array lists its ids in ascending numeric order; inserting an entry by value shifts
         * every later entry, leaving existing position constants on different attributes. This one
         * holds attrT and attrV.
         */
        public static final int[] styleableArrayA = new int[]{
                2130969458,
                2130969521,
        };
        /**
         * Five ids: three values not declared in Attr, all below every Attr value, then attrA and
         * attrR. Its first value, 16843173, is also the first entry of styleableArrayP.
         */
        public static final int[] styleableArrayD = new int[]{
                16843173,
                16843551,
                16844359,
                2130968630,
                2130969170,
        };
        /**
         * Exactly attrF through attrL, in declaration order.
         */
        public static final int[] styleableArrayJ = new int[]{
                2130969068,
                2130969069,
                2130969070,
                2130969071,
                2130969072,
                2130969073,
                2130969074,
        };
        /**
         * Ten ids: five values not declared in Attr, then attrE, attrM, attrN, attrO and attrW,
         * still ascending.
         */
        public static final int[] styleableArrayR = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969065,
                2130969075,
                2130969076,
                2130969077,
                2130969762,
        };
        /**
         * Twelve ids, none declared in Attr; the longest array here.
         */
        public static final int[] styleableArrayC = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051,
        };
        /**
         * Two ids, neither declared in Attr.
         */
        public static final int[] styleableArrayP = new int[]{
                16843173,
                16844052,
        };
        /**
         * attrC, attrP and attrQ, in that order.
         */
        public static final int[] styleableArrayS = new int[]{
                2130968783,
                2130969118,
                2130969119,
        };
        /**
         * attrB, attrD and attrU, in that order.
         */
        public static final int[] styleableArrayW = new int[]{
                2130968726,
                2130968848,
                2130969501,
        };

        /**
         * Private like the other holders, since only static members are read.
         */
        private Styleable() {
        }
    }
}
