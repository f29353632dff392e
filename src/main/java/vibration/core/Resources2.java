/*
 * Holds named int constants and int arrays in nested holder classes grouped by kind: animator,
 * dimension, color, bool, drawable, layout, integer, id, attr, string, style and styleable. There
 * is no logic here, only static final fields and private constructors that stop instantiation.
 * Each int field is initialized with a literal, so it is a compile-time constant that javac copies
 * into any class reading it; a changed value reaches other classes only once they are recompiled.
 * Styleable is where values relate: its arrays repeat Attr numbers as literals, and its plain int
 * fields are small numbers from 0 to 11.
 */
package vibration.core;

public final class Resources2 {

    /**
     * Like the constructor in each nested class, this private constructor keeps the holder from
     * being instantiated outside it, since all members are static.
     */
    private Resources2() {
    }

    /**
     * Holds one constant; the nested holders are static, so the field is read as
     * Resources2.Animator.animatorId without any instance.
     */
    public static final class Animator {

        public static final int animatorId = 2130772019;

        private Animator() {
        }
    }

    /**
     * Nineteen constants in three runs that step by one: dimenA to dimenF from 2131230888, dimenG
     * to dimenM from 2131231071, and dimenN to dimenS from 2131231079, so 2131231078 is skipped
     * between dimenM and dimenN.
     */
    public static final class Dimension {
        public static final int dimenA = 2131230888;
        public static final int dimenB = 2131230889;
        public static final int dimenC = 2131230890;
        public static final int dimenD = 2131230891;
        public static final int dimenE = 2131230892;
        public static final int dimenF = 2131230893;
        public static final int dimenG = 2131231071;
        public static final int dimenH = 2131231072;
        public static final int dimenI = 2131231073;
        public static final int dimenJ = 2131231074;
        public static final int dimenK = 2131231075;
        public static final int dimenL = 2131231076;
        public static final int dimenM = 2131231077;
        public static final int dimenN = 2131231079;
        public static final int dimenO = 2131231080;
        public static final int dimenP = 2131231081;
        public static final int dimenQ = 2131231082;
        public static final int dimenR = 2131231083;
        public static final int dimenS = 2131231084;

        private Dimension() {
        }
    }

    /**
     * Twenty-two constants in two runs that step by one: colorA to colorG cover 2131166041 to
     * 2131166047, and colorH to colorV cover 2131166532 to 2131166546.
     */
    public static final class Color2 {
        public static final int colorA = 2131166041;
        public static final int colorB = 2131166042;
        public static final int colorC = 2131166043;
        public static final int colorD = 2131166044;
        public static final int colorE = 2131166045;
        public static final int colorF = 2131166046;
        public static final int colorG = 2131166047;
        public static final int colorH = 2131166532;
        public static final int colorI = 2131166533;
        public static final int colorJ = 2131166534;
        public static final int colorK = 2131166535;
        public static final int colorL = 2131166536;
        public static final int colorM = 2131166537;
        public static final int colorN = 2131166538;
        public static final int colorO = 2131166539;
        public static final int colorP = 2131166540;
        public static final int colorQ = 2131166541;
        public static final int colorR = 2131166542;
        public static final int colorS = 2131166543;
        public static final int colorT = 2131166544;
        public static final int colorU = 2131166545;
        public static final int colorV = 2131166546;

        private Color2() {
        }
    }

    /**
     * The eight fields are int values, not booleans; a blank line splits them into boolA to boolD,
     * which form two adjacent pairs, and boolE to boolH, where only boolE and boolF are adjacent.
     */
    public static final class Bool {
        public static final int boolA = 2131099686;
        public static final int boolB = 2131099687;
        public static final int boolC = 2131099720;
        public static final int boolD = 2131099721;

        public static final int boolE = 2131100305;
        public static final int boolF = 2131100306;
        public static final int boolG = 2131100329;
        public static final int boolH = 2131100331;

        private Bool() {
        }
    }

    /**
     * Six adjacent values, from 2130837507 for drawableA through 2130837512 for drawableF.
     */
    public static final class Drawable2 {
        public static final int drawableA = 2130837507;
        public static final int drawableB = 2130837508;
        public static final int drawableC = 2130837509;
        public static final int drawableD = 2130837510;
        public static final int drawableE = 2130837511;
        public static final int drawableF = 2130837512;

        private Drawable2() {
        }
    }

    /**
     * Nine rising constants; apart from layoutA, they come in adjacent pairs: B and C, D and E, F
     * and G, H and I.
     */
    public static final class Layout {
        public static final int layoutA = 2131558443;
        public static final int layoutB = 2131558474;
        public static final int layoutC = 2131558475;
        public static final int layoutD = 2131558527;
        public static final int layoutE = 2131558528;
        public static final int layoutF = 2131558541;
        public static final int layoutG = 2131558542;
        public static final int layoutH = 2131558546;
        public static final int layoutI = 2131558547;

        private Layout() {
        }
    }

    /**
     * A member class named Integer shadows java.lang.Integer by simple name in the whole body of
     * Resources2, so code written inside this file that needs the boxed type must write
     * java.lang.Integer. Other classes of the package, such as VibratorWrapper with its
     * List<Integer>, still resolve Integer to java.lang.Integer.
     */
    public static final class Integer {
        public static final int integerA = 2131427376;

        private Integer() {
        }
    }

    /**
     * Ninety-three constants named idA to idZ, idAUpper to idZUpper, idZUpperA, idB0 to idZ0 and
     * idAUpper0 to idOUpper0, rising in declaration order. The first thirty-three, idA through
     * idGUpper, step by one from 2131361811 to 2131361843; from idHUpper on, the values rise with
     * irregular gaps.
     */
    public static final class Id {
        public static final int idA = 2131361811;
        public static final int idB = 2131361812;
        public static final int idC = 2131361813;
        public static final int idD = 2131361814;
        public static final int idE = 2131361815;
        public static final int idF = 2131361816;
        public static final int idG = 2131361817;
        public static final int idH = 2131361818;
        public static final int idI = 2131361819;
        public static final int idJ = 2131361820;
        public static final int idK = 2131361821;
        public static final int idL = 2131361822;
        public static final int idM = 2131361823;
        public static final int idN = 2131361824;
        public static final int idO = 2131361825;
        public static final int idP = 2131361826;
        public static final int idQ = 2131361827;
        public static final int idR = 2131361828;
        public static final int idS = 2131361829;
        public static final int idT = 2131361830;
        public static final int idU = 2131361831;
        public static final int idV = 2131361832;
        public static final int idW = 2131361833;
        public static final int idX = 2131361834;
        public static final int idY = 2131361835;
        public static final int idZ = 2131361836;
        public static final int idAUpper = 2131361837;
        public static final int idBUpper = 2131361838;
        public static final int idCUpper = 2131361839;
        public static final int idDUpper = 2131361840;
        public static final int idEUpper = 2131361841;
        public static final int idFUpper = 2131361842;
        public static final int idGUpper = 2131361843;
        public static final int idHUpper = 2131361858;
        public static final int idIUpper = 2131361860;
        public static final int idJUpper = 2131361863;
        public static final int idKUpper = 2131361871;
        public static final int idLUpper = 2131361872;
        public static final int idMUpper = 2131361875;
        public static final int idNUpper = 2131361885;
        public static final int idOUpper = 2131361886;
        public static final int idPUpper = 2131361887;
        public static final int idQUpper = 2131361889;
        public static final int idRUpper = 2131361896;
        public static final int idSUpper = 2131361916;
        public static final int idTUpper = 2131361918;
        public static final int idUUpper = 2131361957;
        public static final int idVUpper = 2131362001;
        public static final int idWUpper = 2131362028;
        public static final int idXUpper = 2131362063;
        public static final int idYUpper = 2131362065;
        public static final int idZUpper = 2131362078;
        public static final int idZUpperA = 2131362089;
        public static final int idB0 = 2131362090;
        public static final int idC0 = 2131362098;
        public static final int idD0 = 2131362103;
        public static final int idE0 = 2131362121;
        public static final int idF0 = 2131362122;
        public static final int idG0 = 2131362138;
        public static final int idH0 = 2131362140;
        public static final int idI0 = 2131362210;
        public static final int idJ0 = 2131362216;
        public static final int idK0 = 2131362218;
        public static final int idL0 = 2131362219;
        public static final int idM0 = 2131362220;
        public static final int idN0 = 2131362273;
        public static final int idO0 = 2131362278;
        public static final int idP0 = 2131362279;
        public static final int idQ0 = 2131362285;
        public static final int idR0 = 2131362328;
        public static final int idS0 = 2131362354;
        public static final int idT0 = 2131362355;
        public static final int idU0 = 2131362356;
        public static final int idV0 = 2131362357;
        public static final int idW0 = 2131362358;
        public static final int idX0 = 2131362359;
        public static final int idY0 = 2131362360;
        public static final int idZ0 = 2131362361;
        public static final int idAUpper0 = 2131362362;
        public static final int idBUpper0 = 2131362363;
        public static final int idCUpper0 = 2131362364;
        public static final int idDUpper0 = 2131362365;
        public static final int idEUpper0 = 2131362366;
        public static final int idFUpper0 = 2131362371;
        public static final int idGUpper0 = 2131362372;
        public static final int idHUpper0 = 2131362390;
        public static final int idIUpper0 = 2131362391;
        public static final int idJUpper0 = 2131362402;
        public static final int idKUpper0 = 2131362464;
        public static final int idLUpper0 = 2131362465;
        public static final int idMUpper0 = 2131362466;
        public static final int idNUpper0 = 2131362467;
        public static final int idOUpper0 = 2131362469;

        private Id() {
        }
    }

    /**
     * Thirty-eight rising constants. Every value except attrV's reappears as a literal inside some
     * Styleable array rather than as a reference to these fields, so changing one here leaves
     * those arrays unchanged. attrK to attrT and attrCUpper to attrIUpper each step by one.
     */
    public static final class Attr {
        public static final int attrA = 2130968618;
        public static final int attrB = 2130968620;
        public static final int attrC = 2130968630;
        public static final int attrD = 2130968633;
        public static final int attrE = 2130968636;
        public static final int attrF = 2130968791;
        public static final int attrG = 2130969032;
        public static final int attrH = 2130969033;
        public static final int attrI = 2130969034;
        public static final int attrJ = 2130969065;
        public static final int attrK = 2130969068;
        public static final int attrL = 2130969069;
        public static final int attrM = 2130969070;
        public static final int attrN = 2130969071;
        public static final int attrO = 2130969072;
        public static final int attrP = 2130969073;
        public static final int attrQ = 2130969074;
        public static final int attrR = 2130969075;
        public static final int attrS = 2130969076;
        public static final int attrT = 2130969077;
        public static final int attrU = 2130969170;
        public static final int attrV = 2130969381;
        public static final int attrW = 2130969424;
        public static final int attrX = 2130969447;
        public static final int attrY = 2130969458;
        public static final int attrZ = 2130969508;
        public static final int attrAUpper = 2130969509;
        public static final int attrBUpper = 2130969521;
        public static final int attrCUpper = 2130969543;
        public static final int attrDUpper = 2130969544;
        public static final int attrEUpper = 2130969545;
        public static final int attrFUpper = 2130969546;
        public static final int attrGUpper = 2130969547;
        public static final int attrHUpper = 2130969548;
        public static final int attrIUpper = 2130969549;
        public static final int attrJUpper = 2130969574;
        public static final int attrKUpper = 2130969626;
        public static final int attrLUpper = 2130969762;

        private Attr() {
        }
    }

    /**
     * Nine constants: strB to strH step by one from 2131951764 to 2131951770, with strA below and
     * strI above, each set off by a blank line.
     */
    public static final class Str {
        public static final int strA = 2131951674;

        public static final int strB = 2131951764;
        public static final int strC = 2131951765;
        public static final int strD = 2131951766;
        public static final int strE = 2131951767;
        public static final int strF = 2131951768;
        public static final int strG = 2131951769;
        public static final int strH = 2131951770;

        public static final int strI = 2131952427;

        private Str() {
        }
    }

    /**
     * Seven rising constants; the only adjacent values are styleA with styleB and styleF with
     * styleG.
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
     * Mixes int arrays, whose entries rise in declaration order, with plain int fields between 0
     * and 11. Read as an index, a plain int fits only arrays long enough for it: 11 fits only the
     * twelve-entry arrays styleableAttrsPUpper, styleableAttrsJ0 and styleableAttrsW0. For an
     * array, final fixes only the reference, and its entries are not constant expressions, so
     * unlike the int fields they are read at run time instead of being inlined.
     */
    public static final class Styleable {
        /**
         * The two entries equal attrA and attrB.
         */
        public static final int[] styleableAttrsA = new int[]{
                2130968618,
                2130968620
        };

        /**
         * The entries equal attrD and attrKUpper; attrKUpper's value also closes styleableAttrsJ0
         * and styleableAttrsW0.
         */
        public static final int[] styleableAttrsD = new int[]{
                2130968633,
                2130969626
        };

        /**
         * The entries equal attrY and attrBUpper.
         */
        public static final int[] styleableAttrsG = new int[]{
                2130969458,
                2130969521};

        /**
         * Five entries: three numbers that match no Attr field, then attrC and attrU. The first
         * entry, 16843173, also opens styleableAttrsC0.
         */
        public static final int[] styleableAttrsJ = new int[]{
                16843173,
                16843551,
                16844359,
                2130968630,
                2130969170
        };

        /**
         * Holds attrK through attrQ in order, seven adjacent values, so index 0 holds attrK's
         * value and index 6 holds attrQ's.
         */
        public static final int[] styleableAttrsP = new int[]{
                2130969068,
                2130969069,
                2130969070,
                2130969071,
                2130969072,
                2130969073,
                2130969074
        };

        /**
         * Ten entries: five numbers that match no Attr field, then attrJ, attrR, attrS, attrT and
         * attrLUpper at indexes 5 to 9.
         */
        public static final int[] styleableAttrsX = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969065,
                2130969075,
                2130969076,
                2130969077,
                2130969762
        };

        /**
         * Counts down from 11 to 3. As indexes, styleableIUpper0 and styleableHUpper0 (11 and 10)
         * fit only the twelve-entry arrays, while 9 and below also fit the ten-entry
         * styleableAttrsX.
         */
        public static final int styleableIUpper0 = 11;
        public static final int styleableHUpper0 = 10;
        public static final int styleableGUpper0 = 9;
        public static final int styleableFUpper0 = 8;
        public static final int styleableEUpper0 = 7;
        public static final int styleableDUpper0 = 6;
        public static final int styleableCUpper0 = 5;
        public static final int styleableBUpper0 = 4;
        public static final int styleableAUpper0 = 3;

        /**
         * Three entries that match no Attr field; the first and last, 16842755 and 16842961, are
         * also the two entries of styleableAttrsMUpper.
         */
        public static final int[] styleableAttrsIUpper = new int[]{16842755,
                16842960,
                16842961
        };

        /**
         * styleableQUpper to styleableZUpper run from 0 to 9, which as indexes cover every
         * position of the ten-entry styleableAttrsX.
         */
        public static final int styleableZUpper = 9;
        public static final int styleableYUpper = 8;
        public static final int styleableXUpper = 7;
        public static final int styleableWUpper = 6;
        public static final int styleableVUpper = 5;
        public static final int styleableUUpper = 4;
        public static final int styleableTUpper = 3;
        public static final int styleableSUpper = 2;
        public static final int styleableRUpper = 1;
        public static final int styleableQUpper = 0;
        /**
         * styleableAUpper to styleableHUpper run from 2 to 9. Values repeat across names here, for
         * example styleableHUpper and styleableZUpper are both 9, so a value alone does not
         * identify the field.
         */
        public static final int styleableHUpper = 9;
        public static final int styleableGUpper = 8;
        public static final int styleableFUpper = 7;
        public static final int styleableEUpper = 6;
        public static final int styleableDUpper = 5;
        public static final int styleableCUpper = 4;
        public static final int styleableBUpper = 3;
        public static final int styleableAUpper = 2;

        /**
         * Twelve rising entries, none of which matches an Attr field.
         */
        public static final int[] styleableAttrsPUpper = new int[]{16843165,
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
                16844051
        };

        /**
         * styleableJUpper to styleableLUpper are 0, 1 and 2, which as indexes also fit the
         * three-entry arrays styleableAttrsIUpper and styleableAttrsF0.
         */
        public static final int styleableLUpper = 2;
        public static final int styleableKUpper = 1;
        public static final int styleableJUpper = 0;

        /**
         * Both entries also appear in styleableAttrsIUpper, at its indexes 0 and 2.
         */
        public static final int[] styleableAttrsMUpper = new int[]{16842755,
                16842961
        };

        /**
         * styleableA0 and styleableB0, 10 and 11, fit as indexes only the twelve-entry arrays.
         */
        public static final int styleableNUpper = 0;
        public static final int styleableOUpper = 1;
        public static final int styleableB0 = 11;
        public static final int styleableA0 = 10;

        /**
         * The first entry also opens styleableAttrsJ; the second, 16844052, appears nowhere else
         * in the file.
         */
        public static final int[] styleableAttrsC0 = new int[]{16843173,
                16844052
        };

        /**
         * 0 and 1 fit as indexes in any array here, since the shortest arrays have two entries.
         */
        public static final int styleableY = 0;
        public static final int styleableZ = 1;

        /**
         * The entries equal attrX, attrZ and attrAUpper.
         */
        public static final int[] styleableAttrsF0 = new int[]{2130969447,
                2130969508,
                2130969509
        };

        public static final int styleableG0 = 0;

        /**
         * Twelve entries: attrE, attrF, attrH and attrI, then attrCUpper through attrIUpper at
         * indexes 4 to 10, and attrKUpper at 11.
         */
        public static final int[] styleableAttrsJ0 = new int[]{2130968636,
                2130968791,
                2130969033,
                2130969034,
                2130969543,
                2130969544,
                2130969545,
                2130969546,
                2130969547,
                2130969548,
                2130969549,
                2130969626
        };

        /**
         * Shares nine values with styleableAttrsJ0. attrE at index 0 and attrKUpper at 11 line up,
         * but attrCUpper to attrIUpper sit at 3 to 9 here and at 4 to 10 there, so index 4 reads
         * attrDUpper's value here and attrCUpper's in styleableAttrsJ0.
         */
        public static final int[] styleableAttrsW0 = new int[]{2130968636,
                2130969032,
                2130969424,
                2130969543,
                2130969544,
                2130969545,
                2130969546,
                2130969547,
                2130969548,
                2130969549,
                2130969574,
                2130969626
        };

        /**
         * The remaining plain ints interleave runs: styleableK0 to styleableV0 take 0 to 11, every
         * index of a twelve-entry array, while styleableL to styleableO take 1 to 4 and styleableQ
         * to styleableW start again at 0 and reach 6.
         */
        public static final int styleableZ0 = 2;
        public static final int styleableY0 = 1;
        public static final int styleableX0 = 0;
        public static final int styleableB = 0;
        public static final int styleableC = 1;
        public static final int styleableD0 = 0;
        public static final int styleableE = 0;
        public static final int styleableE0 = 1;
        public static final int styleableF = 1;
        public static final int styleableH = 0;
        public static final int styleableH0 = 1;
        public static final int styleableI = 1;
        public static final int styleableI0 = 2;
        public static final int styleableK = 0;
        public static final int styleableK0 = 0;
        public static final int styleableL = 1;
        public static final int styleableL0 = 1;
        public static final int styleableM = 2;
        public static final int styleableM0 = 2;
        public static final int styleableN = 3;
        public static final int styleableN0 = 3;
        public static final int styleableO = 4;
        public static final int styleableO0 = 4;
        public static final int styleableP0 = 5;
        public static final int styleableQ = 0;
        public static final int styleableQ0 = 6;
        public static final int styleableR = 1;
        public static final int styleableR0 = 7;
        public static final int styleableS = 2;
        public static final int styleableS0 = 8;
        public static final int styleableT = 3;
        public static final int styleableT0 = 9;
        public static final int styleableU = 4;
        public static final int styleableU0 = 10;
        public static final int styleableV = 5;
        public static final int styleableV0 = 11;
        public static final int styleableW = 6;

        private Styleable() {
        }
    }
}
