/*
 * Holds integer resource identifiers grouped by kind into nested final holder classes, each with a
 * private constructor so that none can be instantiated. Everything is a static final constant, so
 * no state changes at run time and no call order matters. Attribute ids from AttrResources
 * reappear as literal elements of the styleable arrays at the end, and the styleable ints are
 * small values rather than ids. The int constants are compile-time constants, so their values are
 * copied into each reading class when that class is compiled, and changing one here means
 * recompiling every user.
 */
package permissionhandler;

/**
 * Resource identifiers of the plugin.
 */
public final class AppResources {
    /**
     * The private constructor stops the outer holder from being instantiated, so it serves only as
     * a namespace; each nested holder repeats the same pattern.
     */
    private AppResources() {}

    /**
     * Animation resources
     */
    public static final class AnimResources {
        private AnimResources() {}

        public static final int ANIM_1 = 2130772019;
    }

    /**
     * Animator resources
     */
    public static final class AnimatorResources {
        private AnimatorResources() {}

        /**
         * ANIMATOR_1 through ANIMATOR_6 are consecutive, 2130837507 up to 2130837512, but nothing
         * here derives one from another, so code must name each constant.
         */
        public static final int ANIMATOR_1 = 2130837507;
        public static final int ANIMATOR_2 = 2130837508;
        public static final int ANIMATOR_3 = 2130837509;
        public static final int ANIMATOR_4 = 2130837510;
        public static final int ANIMATOR_5 = 2130837511;
        public static final int ANIMATOR_6 = 2130837512;
    }

    /**
     * Attribute resources
     */
    public static final class AttrResources {
        private AttrResources() {}

        /**
         * ATTR numbering does not follow numeric order: ATTR_13 at 2130968618 is the smallest
         * value and ATTR_12 at 2130969762 the largest, so a suffix says nothing about relative
         * size.
         */
        public static final int ATTR_1 = 2130969509;
        public static final int ATTR_2 = 2130969521;
        public static final int ATTR_3 = 2130969543;
        public static final int ATTR_4 = 2130969544;
        public static final int ATTR_5 = 2130969545;
        public static final int ATTR_6 = 2130969546;
        public static final int ATTR_7 = 2130969547;
        public static final int ATTR_8 = 2130969548;
        public static final int ATTR_9 = 2130969549;
        public static final int ATTR_10 = 2130969574;
        public static final int ATTR_11 = 2130969626;
        public static final int ATTR_12 = 2130969762;
        /**
         * ATTR_13 and ATTR_14 are exactly the two elements of ARRAY_1 below, written there as
         * literals, so changing either value here leaves ARRAY_1 holding the old number.
         */
        public static final int ATTR_13 = 2130968618;
        public static final int ATTR_14 = 2130968620;
        public static final int ATTR_15 = 2130968630;
        public static final int ATTR_16 = 2130968633;
        public static final int ATTR_17 = 2130968636;
        public static final int ATTR_18 = 2130968791;
        public static final int ATTR_19 = 2130969032;
        public static final int ATTR_20 = 2130969033;
        public static final int ATTR_21 = 2130969034;
        public static final int ATTR_22 = 2130969065;
        public static final int ATTR_23 = 2130969068;
        public static final int ATTR_24 = 2130969069;
        public static final int ATTR_25 = 2130969070;
        public static final int ATTR_26 = 2130969071;
        public static final int ATTR_27 = 2130969072;
        public static final int ATTR_28 = 2130969073;
        public static final int ATTR_29 = 2130969074;
        public static final int ATTR_30 = 2130969075;
        public static final int ATTR_31 = 2130969076;
        public static final int ATTR_32 = 2130969077;
        public static final int ATTR_33 = 2130969170;
        public static final int ATTR_34 = 2130969381;
        public static final int ATTR_35 = 2130969424;
        public static final int ATTR_36 = 2130969447;
        public static final int ATTR_37 = 2130969458;
        public static final int ATTR_38 = 2130969508;
    }

    /**
     * Color resources
     */
    public static final class ColorResources {
        private ColorResources() {}

        /**
         * Colour ids come in pairs one apart, COLOR_1 with COLOR_2, COLOR_3 with COLOR_4 and
         * COLOR_5 with COLOR_6, while COLOR_7 and COLOR_8 are two apart.
         */
        public static final int COLOR_1 = 2131099686;
        public static final int COLOR_2 = 2131099687;
        public static final int COLOR_3 = 2131099720;
        public static final int COLOR_4 = 2131099721;
        public static final int COLOR_5 = 2131100305;
        public static final int COLOR_6 = 2131100306;
        public static final int COLOR_7 = 2131100329;
        public static final int COLOR_8 = 2131100331;
    }

    /**
     * Dimension resources
     */
    public static final class DimenResources {
        private DimenResources() {}

        /**
         * DIMEN_1 to DIMEN_7 run from 2131166041 to 2131166047, and DIMEN_8 to DIMEN_22 run from
         * 2131166532 to 2131166546, each rising by one per constant with a gap between the runs.
         */
        public static final int DIMEN_1 = 2131166041;
        public static final int DIMEN_2 = 2131166042;
        public static final int DIMEN_3 = 2131166043;
        public static final int DIMEN_4 = 2131166044;
        public static final int DIMEN_5 = 2131166045;
        public static final int DIMEN_6 = 2131166046;
        public static final int DIMEN_7 = 2131166047;
        public static final int DIMEN_8 = 2131166532;
        public static final int DIMEN_9 = 2131166533;
        public static final int DIMEN_10 = 2131166534;
        public static final int DIMEN_11 = 2131166535;
        public static final int DIMEN_12 = 2131166536;
        public static final int DIMEN_13 = 2131166537;
        public static final int DIMEN_14 = 2131166538;
        public static final int DIMEN_15 = 2131166539;
        public static final int DIMEN_16 = 2131166540;
        public static final int DIMEN_17 = 2131166541;
        public static final int DIMEN_18 = 2131166542;
        public static final int DIMEN_19 = 2131166543;
        public static final int DIMEN_20 = 2131166544;
        public static final int DIMEN_21 = 2131166545;
        public static final int DIMEN_22 = 2131166546;
    }

    /**
     * Drawable resources
     */
    public static final class DrawableResources {
        private DrawableResources() {}

        /**
         * Drawable ids form three consecutive runs starting at DRAWABLE_1, DRAWABLE_7 and
         * DRAWABLE_14; 2131231078 is skipped between DRAWABLE_13 and DRAWABLE_14, so arithmetic on
         * a suffix would land on the wrong id.
         */
        public static final int DRAWABLE_1 = 2131230888;
        public static final int DRAWABLE_2 = 2131230889;
        public static final int DRAWABLE_3 = 2131230890;
        public static final int DRAWABLE_4 = 2131230891;
        public static final int DRAWABLE_5 = 2131230892;
        public static final int DRAWABLE_6 = 2131230893;
        public static final int DRAWABLE_7 = 2131231071;
        public static final int DRAWABLE_8 = 2131231072;
        public static final int DRAWABLE_9 = 2131231073;
        public static final int DRAWABLE_10 = 2131231074;
        public static final int DRAWABLE_11 = 2131231075;
        public static final int DRAWABLE_12 = 2131231076;
        public static final int DRAWABLE_13 = 2131231077;
        public static final int DRAWABLE_14 = 2131231079;
        public static final int DRAWABLE_15 = 2131231080;
        public static final int DRAWABLE_16 = 2131231081;
        public static final int DRAWABLE_17 = 2131231082;
        public static final int DRAWABLE_18 = 2131231083;
        public static final int DRAWABLE_19 = 2131231084;
    }

    /**
     * Identifier resources
     */
    public static final class IdResources {
        private IdResources() {}

        /**
         * ID_1 to ID_30 alternate between two rising runs, odd suffixes starting at 2131361837 and
         * even suffixes at 2131362362; from ID_31 to ID_67 the values only rise. Because the
         * numbering jumps back and forth, an id must be taken from its named constant, never
         * computed from a neighbour.
         */
        public static final int ID_1 = 2131361837;
        public static final int ID_2 = 2131362362;
        public static final int ID_3 = 2131361838;
        public static final int ID_4 = 2131362363;
        public static final int ID_5 = 2131361839;
        public static final int ID_6 = 2131362364;
        public static final int ID_7 = 2131361840;
        public static final int ID_8 = 2131362365;
        public static final int ID_9 = 2131361841;
        public static final int ID_10 = 2131362366;
        public static final int ID_11 = 2131361842;
        public static final int ID_12 = 2131362371;
        public static final int ID_13 = 2131361843;
        public static final int ID_14 = 2131362372;
        public static final int ID_15 = 2131361858;
        public static final int ID_16 = 2131362390;
        public static final int ID_17 = 2131361860;
        public static final int ID_18 = 2131362391;
        public static final int ID_19 = 2131361863;
        public static final int ID_20 = 2131362402;
        public static final int ID_21 = 2131361871;
        public static final int ID_22 = 2131362464;
        public static final int ID_23 = 2131361872;
        public static final int ID_24 = 2131362465;
        public static final int ID_25 = 2131361875;
        public static final int ID_26 = 2131362466;
        public static final int ID_27 = 2131361885;
        public static final int ID_28 = 2131362467;
        public static final int ID_29 = 2131361886;
        public static final int ID_30 = 2131362469;
        public static final int ID_31 = 2131361887;
        public static final int ID_32 = 2131361889;
        public static final int ID_33 = 2131361896;
        public static final int ID_34 = 2131361916;
        public static final int ID_35 = 2131361918;
        public static final int ID_36 = 2131361957;
        public static final int ID_37 = 2131362001;
        public static final int ID_38 = 2131362028;
        public static final int ID_39 = 2131362063;
        public static final int ID_40 = 2131362065;
        public static final int ID_41 = 2131362078;
        public static final int ID_42 = 2131362089;
        public static final int ID_43 = 2131362090;
        public static final int ID_44 = 2131362098;
        public static final int ID_45 = 2131362103;
        public static final int ID_46 = 2131362121;
        public static final int ID_47 = 2131362122;
        public static final int ID_48 = 2131362138;
        public static final int ID_49 = 2131362140;
        public static final int ID_50 = 2131362210;
        public static final int ID_51 = 2131362216;
        public static final int ID_52 = 2131362218;
        public static final int ID_53 = 2131362219;
        public static final int ID_54 = 2131362220;
        public static final int ID_55 = 2131362273;
        public static final int ID_56 = 2131362278;
        public static final int ID_57 = 2131362279;
        public static final int ID_58 = 2131362285;
        public static final int ID_59 = 2131362328;
        public static final int ID_60 = 2131362354;
        public static final int ID_61 = 2131362355;
        public static final int ID_62 = 2131362356;
        public static final int ID_63 = 2131362357;
        public static final int ID_64 = 2131362358;
        public static final int ID_65 = 2131362359;
        public static final int ID_66 = 2131362360;
        public static final int ID_67 = 2131362361;
        /**
         * ID_68 to ID_93 hold 2131361811 to 2131361836, one apart each, and ID_1 at 2131361837
         * follows directly after ID_93 even though it is declared first.
         */
        public static final int ID_68 = 2131361811;
        public static final int ID_69 = 2131361812;
        public static final int ID_70 = 2131361813;
        public static final int ID_71 = 2131361814;
        public static final int ID_72 = 2131361815;
        public static final int ID_73 = 2131361816;
        public static final int ID_74 = 2131361817;
        public static final int ID_75 = 2131361818;
        public static final int ID_76 = 2131361819;
        public static final int ID_77 = 2131361820;
        public static final int ID_78 = 2131361821;
        public static final int ID_79 = 2131361822;
        public static final int ID_80 = 2131361823;
        public static final int ID_81 = 2131361824;
        public static final int ID_82 = 2131361825;
        public static final int ID_83 = 2131361826;
        public static final int ID_84 = 2131361827;
        public static final int ID_85 = 2131361828;
        public static final int ID_86 = 2131361829;
        public static final int ID_87 = 2131361830;
        public static final int ID_88 = 2131361831;
        public static final int ID_89 = 2131361832;
        public static final int ID_90 = 2131361833;
        public static final int ID_91 = 2131361834;
        public static final int ID_92 = 2131361835;
        public static final int ID_93 = 2131361836;
    }

    /**
     * Integer resources
     */
    public static final class IntegerResources {
        private IntegerResources() {}

        public static final int INTEGER_1 = 2131427376;
    }

    /**
     * Layout resources
     */
    public static final class LayoutResources {
        private LayoutResources() {}

        /**
         * Layout ids ascend with their suffix, from 2131558443 for LAYOUT_1 to 2131558547 for
         * LAYOUT_9, with some adjacent pairs such as LAYOUT_2 and LAYOUT_3.
         */
        public static final int LAYOUT_1 = 2131558443;
        public static final int LAYOUT_2 = 2131558474;
        public static final int LAYOUT_3 = 2131558475;
        public static final int LAYOUT_4 = 2131558527;
        public static final int LAYOUT_5 = 2131558528;
        public static final int LAYOUT_6 = 2131558541;
        public static final int LAYOUT_7 = 2131558542;
        public static final int LAYOUT_8 = 2131558546;
        public static final int LAYOUT_9 = 2131558547;
    }

    /**
     * String resources
     */
    public static final class StringResources {
        private StringResources() {}

        /**
         * STRING_2 to STRING_8 are consecutive, 2131951764 to 2131951770, with STRING_1 below that
         * run and STRING_9 well above it.
         */
        public static final int STRING_1 = 2131951674;
        public static final int STRING_2 = 2131951764;
        public static final int STRING_3 = 2131951765;
        public static final int STRING_4 = 2131951766;
        public static final int STRING_5 = 2131951767;
        public static final int STRING_6 = 2131951768;
        public static final int STRING_7 = 2131951769;
        public static final int STRING_8 = 2131951770;
        public static final int STRING_9 = 2131952427;
    }

    /**
     * Style resources
     */
    public static final class StyleResources {
        private StyleResources() {}

        /**
         * Style ids rise with the suffix but unevenly: STYLE_1 to STYLE_5 lie between 2132017667
         * and 2132017675 with gaps, and STYLE_6 and STYLE_7 form a separate adjacent pair.
         */
        public static final int STYLE_1 = 2132017667;
        public static final int STYLE_2 = 2132017668;
        public static final int STYLE_3 = 2132017670;
        public static final int STYLE_4 = 2132017673;
        public static final int STYLE_5 = 2132017675;
        public static final int STYLE_6 = 2132018007;
        public static final int STYLE_7 = 2132018008;
    }

    /**
     * Styleable resources
     */
    public static final class StyleableResources {
        private StyleableResources() {}

        /**
         * Unlike the other holders, these ints run only from 0 to 11, which matches the index
         * range of a 12-element array such as ARRAY_9, ARRAY_12 or ARRAY_13. Values repeat, as
         * with STYLEABLE_2 and STYLEABLE_3 both being 3, so equal values do not make two names
         * interchangeable.
         */
        public static final int STYLEABLE_1 = 2;
        public static final int STYLEABLE_2 = 3;
        public static final int STYLEABLE_3 = 3;
        public static final int STYLEABLE_4 = 4;
        public static final int STYLEABLE_5 = 4;
        public static final int STYLEABLE_6 = 5;
        public static final int STYLEABLE_7 = 5;
        public static final int STYLEABLE_8 = 6;
        public static final int STYLEABLE_9 = 6;
        public static final int STYLEABLE_10 = 7;
        public static final int STYLEABLE_11 = 7;
        public static final int STYLEABLE_12 = 8;
        public static final int STYLEABLE_13 = 8;
        public static final int STYLEABLE_14 = 9;
        public static final int STYLEABLE_15 = 9;
        public static final int STYLEABLE_16 = 10;
        public static final int STYLEABLE_17 = 11;
        /**
         * The values restart at 0 here and then climb and reset several times, so the constants do
         * not form a single increasing sequence.
         */
        public static final int STYLEABLE_18 = 0;
        public static final int STYLEABLE_19 = 1;
        public static final int STYLEABLE_20 = 2;
        public static final int STYLEABLE_21 = 0;
        public static final int STYLEABLE_22 = 1;
        public static final int STYLEABLE_23 = 0;
        public static final int STYLEABLE_24 = 1;
        public static final int STYLEABLE_25 = 2;
        public static final int STYLEABLE_26 = 3;
        public static final int STYLEABLE_27 = 4;
        public static final int STYLEABLE_28 = 5;
        public static final int STYLEABLE_29 = 6;
        public static final int STYLEABLE_30 = 7;
        public static final int STYLEABLE_31 = 8;
        public static final int STYLEABLE_32 = 9;
        public static final int STYLEABLE_33 = 10;
        public static final int STYLEABLE_34 = 11;
        public static final int STYLEABLE_35 = 0;
        public static final int STYLEABLE_36 = 1;
        public static final int STYLEABLE_37 = 0;
        public static final int STYLEABLE_38 = 0;
        public static final int STYLEABLE_39 = 1;
        public static final int STYLEABLE_40 = 1;
        public static final int STYLEABLE_41 = 0;
        public static final int STYLEABLE_42 = 0;
        public static final int STYLEABLE_43 = 1;
        public static final int STYLEABLE_44 = 1;
        public static final int STYLEABLE_45 = 2;
        public static final int STYLEABLE_46 = 0;
        public static final int STYLEABLE_47 = 0;
        public static final int STYLEABLE_48 = 1;
        public static final int STYLEABLE_49 = 1;
        public static final int STYLEABLE_50 = 2;
        public static final int STYLEABLE_51 = 2;
        public static final int STYLEABLE_52 = 3;
        public static final int STYLEABLE_53 = 3;
        public static final int STYLEABLE_54 = 4;
        public static final int STYLEABLE_55 = 4;
        public static final int STYLEABLE_56 = 5;
        /**
         * From STYLEABLE_57 to STYLEABLE_69 two runs interleave: odd suffixes take 0 to 6, and
         * even suffixes from STYLEABLE_58 take 6 to 11.
         */
        public static final int STYLEABLE_57 = 0;
        public static final int STYLEABLE_58 = 6;
        public static final int STYLEABLE_59 = 1;
        public static final int STYLEABLE_60 = 7;
        public static final int STYLEABLE_61 = 2;
        public static final int STYLEABLE_62 = 8;
        public static final int STYLEABLE_63 = 3;
        public static final int STYLEABLE_64 = 9;
        public static final int STYLEABLE_65 = 4;
        public static final int STYLEABLE_66 = 10;
        public static final int STYLEABLE_67 = 5;
        public static final int STYLEABLE_68 = 11;
        public static final int STYLEABLE_69 = 6;
        public static final int STYLEABLE_70 = 0;
        public static final int STYLEABLE_71 = 0;
        public static final int STYLEABLE_72 = 1;
        public static final int STYLEABLE_73 = 1;
        public static final int STYLEABLE_74 = 2;
        /**
         * Each array lists attribute ids as literal numbers in ascending order rather than
         * referring to the ATTR constants. Only the array reference is final, and every reader
         * shares the same elements, so they must not be written.
         */
        public static final int[] ARRAY_1 = new int[] {2130968618, 2130968620};
        /**
         * Holds ATTR_16 then ATTR_11, in value order rather than suffix order.
         */
        public static final int[] ARRAY_2 = new int[] {2130968633, 2130969626};
        public static final int[] ARRAY_3 = new int[] {2130969458, 2130969521};
        /**
         * The first three entries are far below every ATTR value and have no constant in this
         * file; the last two are ATTR_15 and ATTR_33.
         */
        public static final int[] ARRAY_4 = new int[] {16843173, 16843551, 16844359, 2130968630, 2130969170};
        /**
         * Exactly ATTR_23 to ATTR_29, seven consecutive values.
         */
        public static final int[] ARRAY_5 = new int[] {2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
        /**
         * Five entries with no constant here come first, then ATTR_22, ATTR_30, ATTR_31, ATTR_32
         * and ATTR_12, keeping the ascending order.
         */
        public static final int[] ARRAY_6 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077, 2130969762};
        public static final int[] ARRAY_7 = new int[] {16842755, 16842960, 16842961};
        /**
         * Same as ARRAY_7 without 16842960, so index 1 holds 16842961 here but 16842960 in
         * ARRAY_7.
         */
        public static final int[] ARRAY_8 = new int[] {16842755, 16842961};
        /**
         * Twelve entries, none of them an ATTR constant from this file.
         */
        public static final int[] ARRAY_9 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] ARRAY_10 = new int[] {16843173, 16844052};
        /**
         * Holds ATTR_36, ATTR_38 and ATTR_1, again in value order.
         */
        public static final int[] ARRAY_11 = new int[] {2130969447, 2130969508, 2130969509};
        /**
         * Twelve ATTR ids: ATTR_17, ATTR_18, ATTR_20, ATTR_21, ATTR_3 to ATTR_9 and ATTR_11; nine
         * of them also appear in ARRAY_13.
         */
        public static final int[] ARRAY_12 = new int[] {2130968636, 2130968791, 2130969033, 2130969034, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969626};
        /**
         * ATTR_3 sits at index 3 here but at index 4 in ARRAY_12, so an index that is valid for
         * one array does not pick the same attribute in the other.
         */
        public static final int[] ARRAY_13 = new int[] {2130968636, 2130969032, 2130969424, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969574, 2130969626};
    }
}
