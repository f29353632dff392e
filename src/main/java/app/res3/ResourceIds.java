/*
 * Holds the module's resource identifiers as int constants, one nested final class per kind, plus
 * styleable attribute arrays and the indices used to read them. Every value is a compile-time
 * constant, so Java copies it into each class that reads it, and changing one means recompiling
 * those classes. Within each group the values ascend, and the groups occupy separate,
 * non-overlapping ranges.
 */
package app.res3;

/**
 * Resource identifiers of this module, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Only the static members matter; the private constructor blocks instances of the outer
     * holder.
     */
    private ResourceIds() {}

    /**
     * Several of these values reappear inside StyleableIds arrays as literals, not references, so
     * a value changed here must also be changed there.
     */
    public static final class AttrIds {
        /**
         * attrA is also the fourth entry of StyleableIds.colorAttrs.
         */
        public static final int attrA = 2130968630;
        /**
         * attrB, attrJ, attrK, attrL and attrQ are, in that order, the last five entries of
         * StyleableIds.layoutAttrs.
         */
        public static final int attrB = 2130969065;
        /**
         * attrC through attrI run consecutively and make up StyleableIds.fontAttrs in the same
         * order.
         */
        public static final int attrC = 2130969068;
        public static final int attrD = 2130969069;
        public static final int attrE = 2130969070;
        public static final int attrF = 2130969071;
        public static final int attrG = 2130969072;
        public static final int attrH = 2130969073;
        public static final int attrI = 2130969074;
        public static final int attrJ = 2130969075;
        public static final int attrK = 2130969076;
        public static final int attrL = 2130969077;
        /**
         * attrM is the last entry of StyleableIds.colorAttrs.
         */
        public static final int attrM = 2130969170;
        public static final int attrN = 2130969381;
        /**
         * attrO and attrP together make up StyleableIds.spacingAttrs in full.
         */
        public static final int attrO = 2130969458;
        public static final int attrP = 2130969521;
        public static final int attrQ = 2130969762;
        /**
         * Each group has a private constructor like this one, so none of the holders can be
         * instantiated.
         */
        private AttrIds() {}
    }

    /**
     * No StyleableIds array refers to any of these color values.
     */
    public static final class ColorIds {
        public static final int colorA = 2131099686;
        public static final int colorB = 2131099687;
        public static final int colorC = 2131100305;
        public static final int colorD = 2131100306;
        public static final int colorE = 2131100329;
        public static final int colorF = 2131100331;
        private ColorIds() {}
    }

    /**
     * stringA to stringG and stringH to stringV form two consecutive runs with a gap between them,
     * 2131166047 then 2131166532.
     */
    public static final class StringIds {
        public static final int stringA = 2131166041;
        public static final int stringB = 2131166042;
        public static final int stringC = 2131166043;
        public static final int stringD = 2131166044;
        public static final int stringE = 2131166045;
        public static final int stringF = 2131166046;
        public static final int stringG = 2131166047;
        public static final int stringH = 2131166532;
        public static final int stringI = 2131166533;
        public static final int stringJ = 2131166534;
        public static final int stringK = 2131166535;
        public static final int stringL = 2131166536;
        public static final int stringM = 2131166537;
        public static final int stringN = 2131166538;
        public static final int stringO = 2131166539;
        public static final int stringP = 2131166540;
        public static final int stringQ = 2131166541;
        public static final int stringR = 2131166542;
        public static final int stringS = 2131166543;
        public static final int stringT = 2131166544;
        public static final int stringU = 2131166545;
        public static final int stringV = 2131166546;
        private StringIds() {}
    }

    /**
     * Values ascend but are not contiguous, for example drawableI is 2131231077 and drawableJ is
     * 2131231079, so the next letter does not imply the next number.
     */
    public static final class DrawableIds {
        public static final int drawableA = 2131230804;
        public static final int drawableB = 2131230858;
        public static final int drawableC = 2131231071;
        public static final int drawableD = 2131231072;
        public static final int drawableE = 2131231073;
        public static final int drawableF = 2131231074;
        public static final int drawableG = 2131231075;
        public static final int drawableH = 2131231076;
        public static final int drawableI = 2131231077;
        public static final int drawableJ = 2131231079;
        public static final int drawableK = 2131231081;
        public static final int drawableL = 2131231082;
        public static final int drawableM = 2131231083;
        public static final int drawableN = 2131231084;
        private DrawableIds() {}
    }

    /**
     * Lettered A to Z, then UpperA to UpperZ, then A0 to V0, with values ascending across all
     * three runs.
     */
    public static final class LayoutIds {
        public static final int layoutA = 2131361811;
        public static final int layoutB = 2131361812;
        public static final int layoutC = 2131361813;
        public static final int layoutD = 2131361814;
        public static final int layoutE = 2131361815;
        public static final int layoutF = 2131361816;
        public static final int layoutG = 2131361817;
        public static final int layoutH = 2131361818;
        public static final int layoutI = 2131361819;
        public static final int layoutJ = 2131361820;
        public static final int layoutK = 2131361821;
        public static final int layoutL = 2131361822;
        public static final int layoutM = 2131361823;
        public static final int layoutN = 2131361824;
        public static final int layoutO = 2131361825;
        public static final int layoutP = 2131361826;
        public static final int layoutQ = 2131361827;
        public static final int layoutR = 2131361828;
        public static final int layoutS = 2131361829;
        public static final int layoutT = 2131361830;
        public static final int layoutU = 2131361831;
        public static final int layoutV = 2131361832;
        public static final int layoutW = 2131361833;
        public static final int layoutX = 2131361834;
        public static final int layoutY = 2131361835;
        public static final int layoutZ = 2131361836;
        public static final int layoutUpperA = 2131361837;
        public static final int layoutUpperB = 2131361838;
        public static final int layoutUpperC = 2131361839;
        public static final int layoutUpperD = 2131361840;
        public static final int layoutUpperE = 2131361841;
        public static final int layoutUpperF = 2131361842;
        public static final int layoutUpperG = 2131361843;
        /**
         * From here the values stop being consecutive: layoutUpperG is 2131361843 but layoutUpperH
         * is 2131361858.
         */
        public static final int layoutUpperH = 2131361858;
        public static final int layoutUpperI = 2131361860;
        public static final int layoutUpperJ = 2131361863;
        public static final int layoutUpperK = 2131361871;
        public static final int layoutUpperL = 2131361872;
        public static final int layoutUpperM = 2131361896;
        public static final int layoutUpperN = 2131361916;
        public static final int layoutUpperO = 2131361957;
        public static final int layoutUpperP = 2131361965;
        public static final int layoutUpperQ = 2131362001;
        public static final int layoutUpperR = 2131362063;
        public static final int layoutUpperS = 2131362089;
        public static final int layoutUpperT = 2131362090;
        public static final int layoutUpperU = 2131362098;
        public static final int layoutUpperV = 2131362103;
        public static final int layoutUpperW = 2131362121;
        public static final int layoutUpperX = 2131362122;
        public static final int layoutUpperY = 2131362216;
        public static final int layoutUpperZ = 2131362218;
        /**
         * The A0 series continues directly after layoutUpperZ, 2131362218 then 2131362219.
         */
        public static final int layoutA0 = 2131362219;
        public static final int layoutB0 = 2131362220;
        public static final int layoutC0 = 2131362278;
        public static final int layoutD0 = 2131362279;
        public static final int layoutE0 = 2131362354;
        public static final int layoutF0 = 2131362355;
        public static final int layoutG0 = 2131362356;
        public static final int layoutH0 = 2131362357;
        public static final int layoutI0 = 2131362358;
        public static final int layoutJ0 = 2131362359;
        public static final int layoutK0 = 2131362360;
        public static final int layoutL0 = 2131362361;
        public static final int layoutM0 = 2131362362;
        public static final int layoutN0 = 2131362363;
        public static final int layoutO0 = 2131362364;
        public static final int layoutP0 = 2131362365;
        public static final int layoutQ0 = 2131362366;
        public static final int layoutR0 = 2131362371;
        public static final int layoutS0 = 2131362372;
        public static final int layoutT0 = 2131362390;
        public static final int layoutU0 = 2131362391;
        public static final int layoutV0 = 2131362464;
        private LayoutIds() {}
    }

    /**
     * Holds a single raw resource entry.
     */
    public static final class RawIds {
        public static final int rawA = 2131427376;
        private RawIds() {}
    }

    /**
     * Ascending like the other groups, with gaps such as dimenA to dimenB.
     */
    public static final class DimenIds {
        public static final int dimenA = 2131558443;
        public static final int dimenB = 2131558527;
        public static final int dimenC = 2131558528;
        public static final int dimenD = 2131558541;
        public static final int dimenE = 2131558542;
        public static final int dimenF = 2131558546;
        public static final int dimenG = 2131558547;
        private DimenIds() {}
    }

    /**
     * Its only value lies between the dimension range and the theme range.
     */
    public static final class StyleIds {
        public static final int styleA = 2131952427;
        private StyleIds() {}
    }

    /**
     * The highest-valued group in this file.
     */
    public static final class ThemeIds {
        public static final int themeA = 2132017667;
        public static final int themeB = 2132017668;
        public static final int themeC = 2132017670;
        public static final int themeD = 2132017673;
        public static final int themeE = 2132017675;
        /**
         * Values jump between themeE and themeF, 2132017675 to 2132018007, so groups are not
         * packed contiguously.
         */
        public static final int themeF = 2132018007;
        public static final int themeG = 2132018008;
        private ThemeIds() {}
    }

    /**
     * Each int[] is a list of attribute identifiers in the form Context.obtainStyledAttributes
     * takes, and a TypedArray built from one is read by position. Each index constant is such a
     * position. Every array keeps its entries in ascending order, so new entries should go in
     * sequence.
     */
    public static final class StyleableIds {
        // Styleable attribute indices
        public static final int indexLowerA0 = 8;
        public static final int indexLowerB0 = 9;
        /**
         * Several names share a value, for example 0 for indexLowerB, indexLowerI and indexLowerT;
         * the number alone does not tell which array it indexes, so match it to its array before
         * use.
         */
        public static final int indexLowerB = 0;
        public static final int indexLowerC0 = 10;
        public static final int indexLowerC = 1;
        /**
         * indexLowerC0 is 10 and indexLowerD0 is 11; only frameAttrs, with twelve entries, has
         * positions that high.
         */
        public static final int indexLowerD0 = 11;
        public static final int indexUpperK = 3;
        public static final int indexLowerG0 = 1;
        public static final int indexUpperQ = 9;
        public static final int indexLowerI = 0;
        public static final int indexUpperF = 6;
        public static final int indexLowerJ0 = 1;
        public static final int indexUpperD = 4;
        public static final int indexLowerL0 = 3;
        public static final int indexLowerI0 = 0;
        public static final int indexLowerT = 0;
        public static final int indexLowerP0 = 0;
        public static final int indexUpperY = 6;
        public static final int indexLowerF = 4;
        public static final int indexLowerM0 = 4;
        public static final int indexUpperU = 2;
        public static final int indexUpperL = 4;
        public static final int indexLowerJ = 1;
        public static final int indexUpperC = 3;
        public static final int indexLowerN0 = 5;
        public static final int indexUpperE = 5;
        public static final int indexLowerX = 4;
        public static final int indexLowerK0 = 2;
        public static final int indexUpperV = 3;
        public static final int indexLowerM = 1;
        public static final int indexUpperH = 0;
        public static final int indexUpperT = 1;
        public static final int indexUpperO = 7;
        public static final int indexLowerO = 3;
        public static final int indexUpperM = 5;
        public static final int indexLowerL = 0;
        public static final int indexUpperW = 4;
        public static final int indexLowerR = 1;
        public static final int indexLowerD = 2;
        public static final int indexLowerZ = 0;
        public static final int indexLowerE = 3;
        public static final int indexLowerQ = 0;
        public static final int indexLowerU = 1;
        public static final int indexLowerG = 5;
        public static final int indexUpperS = 0;
        public static final int indexUpperP = 8;
        public static final int indexUpperX = 5;
        public static final int indexUpperN = 6;
        public static final int indexLowerF0 = 0;
        public static final int indexLowerW = 3;
        public static final int indexUpperB = 2;
        public static final int indexLowerV = 2;
        public static final int indexUpperJ = 2;
        public static final int indexUpperZ = 7;
        public static final int indexUpperA = 1;
        public static final int indexUpperI = 1;
        public static final int indexLowerN = 2;
        /**
         * themeAttrs and toolbarAttrs hold identical values; changing one does not change the
         * other.
         */
        public static final int[] themeAttrs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * 16843161 appears in sizeAttrs, cardAttrs and iconAttrs, and each array keeps its own
         * copy of the literal.
         */
        public static final int[] sizeAttrs = {16842960, 16843161};
        public static final int[] cardAttrs = {16843161, 16843849, 16843850, 16843851};
        /**
         * Equal to {attrO, attrP}, so position 0 of a TypedArray built from this array holds the
         * value for attrO and position 1 the value for attrP.
         */
        public static final int[] spacingAttrs = {2130969458, 2130969521};
        /**
         * The last two entries are attrA and attrM; the first three are identifiers not defined in
         * this file.
         */
        public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969170};
        /**
         * Matches attrC through attrI, so position 0 is attrC and position 6 is attrI.
         */
        public static final int[] fontAttrs = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
        public static final int[] layoutAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077, 2130969762};
        /**
         * The largest array, with twelve entries, so its positions run from 0 to 11.
         */
        public static final int[] frameAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value, 16843173, is also the first entry of colorAttrs.
         */
        public static final int[] paddingAttrs = {16843173, 16844052};
        public static final int[] toolbarAttrs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * A single-entry array whose one position is 0.
         */
        public static final int[] iconAttrs = {16843161};
        private StyleableIds() {}
    }
}
