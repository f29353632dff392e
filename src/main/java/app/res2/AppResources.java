/*
 * Holds numeric resource identifiers, grouped into nested holders whose values share one type
 * byte, plus attribute arrays with the position of each attribute within them. Each identifier
 * follows the platform layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index, so
 * 2130772019 is 0x7F010033, that is package 0x7F, type 0x01 and entry 0x0033. Each holder declares
 * only a private constructor and static members, so nothing here is instantiated. The int fields
 * are compile-time constants that javac copies into the classes that read them, so after changing
 * one, each such class must be recompiled.
 */
package app.res2;

/**
 * Resource identifiers of the application. Fields are named after the hexadecimal value of the
 * identifier they hold.
 */
public final class AppResources {
  /**
   * Private so the outer holder cannot be instantiated; its members are reached only statically.
   */
  private AppResources() {}

  /**
   * Values here carry type byte 0x01; the single entry is index 0x0033 within that type.
   */
  public static final class AnimatorIds {
    public static final int ID_7F010033 = 2130772019;

    private AnimatorIds() {}
  }

  /**
   * Attribute identifiers under type byte 0x04. Several reappear as literal numbers inside the
   * StyleableIds arrays, for example 2130968630 (0x7F040036) at position 3 of
   * ATTRS_010101A5_0101031F, so changing a value here also requires changing it there.
   */
  public static final class AttrIds {
    /**
     * 0x7F040000 is 2130968576, and adding 0x3A5 (933) gives 2130969509.
     */
    public static final int ID_7F0403A5 = 2130969509;

    /**
     * Declaration order follows no numeric order; constants are read by name, so reordering them
     * changes nothing.
     */
    public static final int ID_7F04002A = 2130968618;

    public static final int ID_7F0403B1 = 2130969521;

    public static final int ID_7F04002C = 2130968620;

    public static final int ID_7F0403C7 = 2130969543;

    public static final int ID_7F040036 = 2130968630;

    public static final int ID_7F0403C8 = 2130969544;

    public static final int ID_7F040039 = 2130968633;

    public static final int ID_7F0403C9 = 2130969545;

    public static final int ID_7F04003C = 2130968636;

    public static final int ID_7F0403CA = 2130969546;

    public static final int ID_7F0400D7 = 2130968791;

    public static final int ID_7F0403CB = 2130969547;

    public static final int ID_7F0401C8 = 2130969032;

    public static final int ID_7F0403CC = 2130969548;

    public static final int ID_7F0401C9 = 2130969033;

    public static final int ID_7F0403CD = 2130969549;

    public static final int ID_7F0401CA = 2130969034;

    public static final int ID_7F0403E6 = 2130969574;

    public static final int ID_7F0401E9 = 2130969065;

    public static final int ID_7F04041A = 2130969626;

    public static final int ID_7F0401EC = 2130969068;

    public static final int ID_7F0404A2 = 2130969762;

    public static final int ID_7F0401ED = 2130969069;

    public static final int ID_7F0401EE = 2130969070;

    public static final int ID_7F0401EF = 2130969071;

    public static final int ID_7F0401F0 = 2130969072;

    public static final int ID_7F0401F1 = 2130969073;

    public static final int ID_7F0401F2 = 2130969074;

    public static final int ID_7F0401F3 = 2130969075;

    public static final int ID_7F0401F4 = 2130969076;

    public static final int ID_7F0401F5 = 2130969077;

    /**
     * 0x252 is 594, so 2130968576 + 594 = 2130969170, the element at position 4 of
     * ATTRS_010101A5_0101031F.
     */
    public static final int ID_7F040252 = 2130969170;

    public static final int ID_7F040325 = 2130969381;

    public static final int ID_7F040350 = 2130969424;

    public static final int ID_7F040367 = 2130969447;

    public static final int ID_7F040372 = 2130969458;

    public static final int ID_7F0403A4 = 2130969508;

    private AttrIds() {}
  }

  /**
   * Color identifiers under type byte 0x06, for example 0x7F060026 is 2130706432 + 393216 + 38 =
   * 2131099686.
   */
  public static final class ColorIds {
    public static final int ID_7F060026 = 2131099686;

    public static final int ID_7F060027 = 2131099687;

    public static final int ID_7F060048 = 2131099720;

    public static final int ID_7F060049 = 2131099721;

    /**
     * Entries need not be consecutive: after 0x0049 the next value here is entry 0x0291 (657),
     * giving 2131100305.
     */
    public static final int ID_7F060291 = 2131100305;

    public static final int ID_7F060292 = 2131100306;

    public static final int ID_7F0602A8 = 2131100328;

    public static final int ID_7F0602AA = 2131100330;

    private ColorIds() {}
  }

  /**
   * Dimension identifiers under type byte 0x07; entries 0x0359 to 0x035F and 0x0544 to 0x0552 form
   * two runs in which each value is one more than the previous.
   */
  public static final class DimenIds {
    public static final int ID_7F070359 = 2131166041;

    public static final int ID_7F07035A = 2131166042;

    public static final int ID_7F07035B = 2131166043;

    public static final int ID_7F07035C = 2131166044;

    public static final int ID_7F07035D = 2131166045;

    public static final int ID_7F07035E = 2131166046;

    public static final int ID_7F07035F = 2131166047;

    public static final int ID_7F070544 = 2131166532;

    public static final int ID_7F070545 = 2131166533;

    public static final int ID_7F070546 = 2131166534;

    public static final int ID_7F070547 = 2131166535;

    public static final int ID_7F070548 = 2131166536;

    public static final int ID_7F070549 = 2131166537;

    public static final int ID_7F07054A = 2131166538;

    public static final int ID_7F07054B = 2131166539;

    public static final int ID_7F07054C = 2131166540;

    public static final int ID_7F07054D = 2131166541;

    public static final int ID_7F07054E = 2131166542;

    public static final int ID_7F07054F = 2131166543;

    public static final int ID_7F070550 = 2131166544;

    public static final int ID_7F070551 = 2131166545;

    public static final int ID_7F070552 = 2131166546;

    private DimenIds() {}
  }

  /**
   * Drawable identifiers under type byte 0x08: 0x7F0800A8 is 2131230720 + 168 = 2131230888.
   */
  public static final class DrawableIds {
    public static final int ID_7F0800A8 = 2131230888;

    public static final int ID_7F0800A9 = 2131230889;

    public static final int ID_7F0800AA = 2131230890;

    public static final int ID_7F0800AB = 2131230891;

    public static final int ID_7F0800AC = 2131230892;

    public static final int ID_7F0800AD = 2131230893;

    /**
     * Within entries 0x015F to 0x0165 each value is one more than the last, from 2131231071 to
     * 2131231077.
     */
    public static final int ID_7F08015F = 2131231071;

    public static final int ID_7F080160 = 2131231072;

    public static final int ID_7F080161 = 2131231073;

    public static final int ID_7F080162 = 2131231074;

    public static final int ID_7F080163 = 2131231075;

    public static final int ID_7F080164 = 2131231076;

    public static final int ID_7F080165 = 2131231077;

    public static final int ID_7F080167 = 2131231079;

    public static final int ID_7F080168 = 2131231080;

    public static final int ID_7F080169 = 2131231081;

    public static final int ID_7F08016A = 2131231082;

    public static final int ID_7F08016B = 2131231083;

    public static final int ID_7F08016C = 2131231084;

    private DrawableIds() {}
  }

  /**
   * Integer identifier under type byte 0x0B: 2131427328 + 0x30 (48) = 2131427376.
   */
  public static final class IntegerIds {
    public static final int ID_7F0B0030 = 2131427376;

    private IntegerIds() {}
  }

  /**
   * Layout identifiers under type byte 0x0D, starting at 0x7F0D002B = 2131558400 + 43 =
   * 2131558443.
   */
  public static final class LayoutIds {
    public static final int ID_7F0D002B = 2131558443;

    public static final int ID_7F0D004A = 2131558474;

    public static final int ID_7F0D004B = 2131558475;

    public static final int ID_7F0D007F = 2131558527;

    public static final int ID_7F0D0080 = 2131558528;

    public static final int ID_7F0D008D = 2131558541;

    public static final int ID_7F0D008E = 2131558542;

    public static final int ID_7F0D0092 = 2131558546;

    public static final int ID_7F0D0093 = 2131558547;

    private LayoutIds() {}
  }

  /**
   * Menu identifiers under type byte 0x02; the six entries 0x0003 to 0x0008 are consecutive, so
   * each value is one more than the previous, from 2130837507 to 2130837512.
   */
  public static final class MenuIds {
    public static final int ID_7F020003 = 2130837507;

    public static final int ID_7F020004 = 2130837508;

    public static final int ID_7F020005 = 2130837509;

    public static final int ID_7F020006 = 2130837510;

    public static final int ID_7F020007 = 2130837511;

    public static final int ID_7F020008 = 2130837512;

    private MenuIds() {}
  }

  /**
   * String identifiers under type byte 0x13; the largest, 0x7F13032B, is 2131951616 + 811 =
   * 2131952427.
   */
  public static final class StringIds {
    public static final int ID_7F13003A = 2131951674;

    public static final int ID_7F130094 = 2131951764;

    public static final int ID_7F130095 = 2131951765;

    public static final int ID_7F130096 = 2131951766;

    public static final int ID_7F130097 = 2131951767;

    public static final int ID_7F130098 = 2131951768;

    public static final int ID_7F130099 = 2131951769;

    public static final int ID_7F13009A = 2131951770;

    public static final int ID_7F13032B = 2131952427;

    private StringIds() {}
  }

  /**
   * Style identifiers under type byte 0x14, the highest type byte in this class, so these are its
   * largest values, from 2132017667 upward; they stay below Integer.MAX_VALUE because package byte
   * 0x7F leaves the sign bit clear.
   */
  public static final class StyleIds {
    public static final int ID_7F140203 = 2132017667;

    public static final int ID_7F140204 = 2132017668;

    public static final int ID_7F140206 = 2132017670;

    public static final int ID_7F140209 = 2132017673;

    public static final int ID_7F14020B = 2132017675;

    /**
     * 0x357 is 855, so 2132017152 + 855 = 2132018007.
     */
    public static final int ID_7F140357 = 2132018007;

    public static final int ID_7F140358 = 2132018008;

    private StyleIds() {}
  }

  /**
   * Attribute arrays, each followed by the positions of its attributes within the array. An array
   * is named after its first two attributes, a position after its array and its attribute.
   */
  public static final class StyleableIds {
    /**
     * Elements of each array are in ascending numeric order, so framework attributes with package
     * byte 0x01 come before app attributes with 0x7F, and each INDEX constant is its attribute's
     * place in that order.
     */
    public static final int[] ATTRS_7F04002A_7F04002C = new int[] {
        2130968618, 2130968620
    };

    /**
     * Position 0 because 2130968618 (0x7F04002A) is the smaller of the two elements.
     */
    public static final int INDEX_7F04002A_7F04002C_7F04002A = 0;

    public static final int INDEX_7F04002A_7F04002C_7F04002C = 1;

    /**
     * The two entries are far apart (0x039 and 0x41A) yet adjacent here, because positions count
     * elements, not entry numbers.
     */
    public static final int[] ATTRS_7F040039_7F04041A = new int[] {
        2130968633, 2130969626
    };

    public static final int INDEX_7F040039_7F04041A_7F040039 = 0;

    public static final int INDEX_7F040039_7F04041A_7F04041A = 1;

    public static final int[] ATTRS_7F040372_7F0403B1 = new int[] {
        2130969458, 2130969521
    };

    public static final int INDEX_7F040372_7F0403B1_7F040372 = 0;

    public static final int INDEX_7F040372_7F0403B1_7F0403B1 = 1;

    /**
     * Framework attributes sort ahead of app attributes, so positions 0 to 2 hold 16843173,
     * 16843551 and 16844359, and the two app attributes follow at 3 and 4.
     */
    public static final int[] ATTRS_010101A5_0101031F = new int[] {
        16843173, 16843551, 16844359, 2130968630, 2130969170
    };

    public static final int INDEX_010101A5_0101031F_010101A5 = 0;

    public static final int INDEX_010101A5_0101031F_0101031F = 1;

    /**
     * 0x01010647 is 16842752 + 1607 = 16844359, the third element, hence position 2.
     */
    public static final int INDEX_010101A5_0101031F_01010647 = 2;

    /**
     * Points at 2130968630, which equals AttrIds.ID_7F040036; the array holds the literal number,
     * so the two must be edited together.
     */
    public static final int INDEX_010101A5_0101031F_7F040036 = 3;

    public static final int INDEX_010101A5_0101031F_7F040252 = 4;

    /**
     * Seven consecutive attribute entries 0x1EC to 0x1F2, so each position equals the entry minus
     * 0x1EC.
     */
    public static final int[] ATTRS_7F0401EC_7F0401ED = new int[] {
        2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074
    };

    public static final int INDEX_7F0401EC_7F0401ED_7F0401EC = 0;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401ED = 1;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401EE = 2;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401EF = 3;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401F0 = 4;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401F1 = 5;

    public static final int INDEX_7F0401EC_7F0401ED_7F0401F2 = 6;

    /**
     * Five framework attributes take positions 0 to 4 and five app attributes 5 to 9; inserting an
     * element shifts each later attribute by one, so every INDEX constant after the insertion
     * point must be renumbered.
     */
    public static final int[] ATTRS_01010532_01010533 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076,
        2130969077, 2130969762
    };

    /**
     * 0x01010532 is 16842752 + 1330 = 16844082, the smallest element, so position 0.
     */
    public static final int INDEX_01010532_01010533_01010532 = 0;

    public static final int INDEX_01010532_01010533_01010533 = 1;

    public static final int INDEX_01010532_01010533_0101053F = 2;

    public static final int INDEX_01010532_01010533_0101056F = 3;

    public static final int INDEX_01010532_01010533_01010570 = 4;

    /**
     * 0x7F0401E9 = 2130969065 is the smallest app attribute here, so the app block starts at
     * position 5.
     */
    public static final int INDEX_01010532_01010533_7F0401E9 = 5;

    public static final int INDEX_01010532_01010533_7F0401F3 = 6;

    public static final int INDEX_01010532_01010533_7F0401F4 = 7;

    public static final int INDEX_01010532_01010533_7F0401F5 = 8;

    public static final int INDEX_01010532_01010533_7F0404A2 = 9;

    /**
     * Holds three framework attributes; the next array leaves out 16842960 (0x010100D0), so
     * 0x010100D1 sits at position 2 here but at 1 there.
     */
    public static final int[] ATTRS_01010003_010100D0 = new int[] {
        16842755, 16842960, 16842961
    };

    public static final int INDEX_01010003_010100D0_01010003 = 0;

    public static final int INDEX_01010003_010100D0_010100D0 = 1;

    public static final int INDEX_01010003_010100D0_010100D1 = 2;

    /**
     * Named after its own first two elements, which is why its name differs from the previous
     * array although both start with 0x01010003.
     */
    public static final int[] ATTRS_01010003_010100D1 = new int[] {
        16842755, 16842961
    };

    public static final int INDEX_01010003_010100D1_01010003 = 0;

    public static final int INDEX_01010003_010100D1_010100D1 = 1;

    /**
     * Twelve framework attributes; the first six are entries 0x019D, 0x019E and 0x01A1 to 0x01A4,
     * and positions still advance by one per element regardless of the gaps between entries.
     */
    public static final int[] ATTRS_0101019D_0101019E = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static final int INDEX_0101019D_0101019E_0101019D = 0;

    public static final int INDEX_0101019D_0101019E_0101019E = 1;

    public static final int INDEX_0101019D_0101019E_010101A1 = 2;

    public static final int INDEX_0101019D_0101019E_010101A2 = 3;

    public static final int INDEX_0101019D_0101019E_010101A3 = 4;

    public static final int INDEX_0101019D_0101019E_010101A4 = 5;

    public static final int INDEX_0101019D_0101019E_01010201 = 6;

    public static final int INDEX_0101019D_0101019E_0101020B = 7;

    public static final int INDEX_0101019D_0101019E_01010510 = 8;

    public static final int INDEX_0101019D_0101019E_01010511 = 9;

    public static final int INDEX_0101019D_0101019E_01010512 = 10;

    public static final int INDEX_0101019D_0101019E_01010513 = 11;

    /**
     * Its first element 16843173 (0x010101A5) also heads ATTRS_010101A5_0101031F; each array keeps
     * its own positions, here 0 for it and 1 for 0x01010514 (16844052).
     */
    public static final int[] ATTRS_010101A5_01010514 = new int[] {
        16843173, 16844052
    };

    public static final int INDEX_010101A5_01010514_010101A5 = 0;

    public static final int INDEX_010101A5_01010514_01010514 = 1;

    /**
     * Three app attributes; 0x7F0403A4 and 0x7F0403A5 are consecutive entries, at positions 1 and
     * 2.
     */
    public static final int[] ATTRS_7F040367_7F0403A4 = new int[] {
        2130969447, 2130969508, 2130969509
    };

    public static final int INDEX_7F040367_7F0403A4_7F040367 = 0;

    public static final int INDEX_7F040367_7F0403A4_7F0403A4 = 1;

    public static final int INDEX_7F040367_7F0403A4_7F0403A5 = 2;

    /**
     * Shares its first element and eight others with the next array but differs from the second
     * slot onward, so the same attribute can sit at different positions: 0x7F0403C7 is at 4 here
     * and at 3 there.
     */
    public static final int[] ATTRS_7F04003C_7F0400D7 = new int[] {
        2130968636, 2130968791, 2130969033, 2130969034, 2130969543, 2130969544, 2130969545,
        2130969546, 2130969547, 2130969548, 2130969549, 2130969626
    };

    public static final int INDEX_7F04003C_7F0400D7_7F04003C = 0;

    public static final int INDEX_7F04003C_7F0400D7_7F0400D7 = 1;

    public static final int INDEX_7F04003C_7F0400D7_7F0401C9 = 2;

    public static final int INDEX_7F04003C_7F0400D7_7F0401CA = 3;

    public static final int INDEX_7F04003C_7F0400D7_7F0403C7 = 4;

    public static final int INDEX_7F04003C_7F0400D7_7F0403C8 = 5;

    public static final int INDEX_7F04003C_7F0400D7_7F0403C9 = 6;

    public static final int INDEX_7F04003C_7F0400D7_7F0403CA = 7;

    public static final int INDEX_7F04003C_7F0400D7_7F0403CB = 8;

    public static final int INDEX_7F04003C_7F0400D7_7F0403CC = 9;

    public static final int INDEX_7F04003C_7F0400D7_7F0403CD = 10;

    /**
     * Last position, 11, because 2130969626 (0x7F04041A) is the largest element of this
     * twelve-element array.
     */
    public static final int INDEX_7F04003C_7F0400D7_7F04041A = 11;

    public static final int[] ATTRS_7F04003C_7F0401C8 = new int[] {
        2130968636, 2130969032, 2130969424, 2130969543, 2130969544, 2130969545, 2130969546,
        2130969547, 2130969548, 2130969549, 2130969574, 2130969626
    };

    public static final int INDEX_7F04003C_7F0401C8_7F04003C = 0;

    public static final int INDEX_7F04003C_7F0401C8_7F0401C8 = 1;

    public static final int INDEX_7F04003C_7F0401C8_7F040350 = 2;

    public static final int INDEX_7F04003C_7F0401C8_7F0403C7 = 3;

    public static final int INDEX_7F04003C_7F0401C8_7F0403C8 = 4;

    public static final int INDEX_7F04003C_7F0401C8_7F0403C9 = 5;

    public static final int INDEX_7F04003C_7F0401C8_7F0403CA = 6;

    public static final int INDEX_7F04003C_7F0401C8_7F0403CB = 7;

    public static final int INDEX_7F04003C_7F0401C8_7F0403CC = 8;

    public static final int INDEX_7F04003C_7F0401C8_7F0403CD = 9;

    public static final int INDEX_7F04003C_7F0401C8_7F0403E6 = 10;

    /**
     * Also 11 here, since both arrays end with 2130969626.
     */
    public static final int INDEX_7F04003C_7F0401C8_7F04041A = 11;

    private StyleableIds() {}
  }

  /**
   * View identifiers under type byte 0x0A; fields are declared in an interleaved order, which has
   * no effect on their values.
   */
  public static final class ViewIds {
    /**
     * 0x7F0A0000 is 2131361792, and adding 0x2D (45) gives 2131361837.
     */
    public static final int ID_7F0A002D = 2131361837;

    public static final int ID_7F0A023A = 2131362362;

    public static final int ID_7F0A002E = 2131361838;

    public static final int ID_7F0A023B = 2131362363;

    public static final int ID_7F0A002F = 2131361839;

    public static final int ID_7F0A023C = 2131362364;

    public static final int ID_7F0A0030 = 2131361840;

    public static final int ID_7F0A023D = 2131362365;

    public static final int ID_7F0A0031 = 2131361841;

    public static final int ID_7F0A023E = 2131362366;

    public static final int ID_7F0A0032 = 2131361842;

    public static final int ID_7F0A0243 = 2131362371;

    public static final int ID_7F0A0033 = 2131361843;

    public static final int ID_7F0A0244 = 2131362372;

    public static final int ID_7F0A0042 = 2131361858;

    public static final int ID_7F0A0256 = 2131362390;

    public static final int ID_7F0A0044 = 2131361860;

    public static final int ID_7F0A0257 = 2131362391;

    public static final int ID_7F0A0047 = 2131361863;

    public static final int ID_7F0A0262 = 2131362402;

    public static final int ID_7F0A004F = 2131361871;

    public static final int ID_7F0A02A0 = 2131362464;

    public static final int ID_7F0A0050 = 2131361872;

    public static final int ID_7F0A02A1 = 2131362465;

    public static final int ID_7F0A0053 = 2131361875;

    public static final int ID_7F0A02A2 = 2131362466;

    public static final int ID_7F0A005D = 2131361885;

    public static final int ID_7F0A02A3 = 2131362467;

    public static final int ID_7F0A005E = 2131361886;

    public static final int ID_7F0A02A5 = 2131362469;

    public static final int ID_7F0A005F = 2131361887;

    public static final int ID_7F0A0061 = 2131361889;

    public static final int ID_7F0A0068 = 2131361896;

    public static final int ID_7F0A007C = 2131361916;

    public static final int ID_7F0A007E = 2131361918;

    public static final int ID_7F0A00A5 = 2131361957;

    public static final int ID_7F0A00D1 = 2131362001;

    public static final int ID_7F0A00EC = 2131362028;

    public static final int ID_7F0A010F = 2131362063;

    public static final int ID_7F0A0111 = 2131362065;

    public static final int ID_7F0A011E = 2131362078;

    /**
     * Lowest entry in this holder, 0x0013 = 19, giving 2131361792 + 19 = 2131361811.
     */
    public static final int ID_7F0A0013 = 2131361811;

    public static final int ID_7F0A0129 = 2131362089;

    public static final int ID_7F0A0014 = 2131361812;

    public static final int ID_7F0A012A = 2131362090;

    public static final int ID_7F0A0015 = 2131361813;

    public static final int ID_7F0A0132 = 2131362098;

    public static final int ID_7F0A0016 = 2131361814;

    public static final int ID_7F0A0137 = 2131362103;

    public static final int ID_7F0A0017 = 2131361815;

    public static final int ID_7F0A0149 = 2131362121;

    public static final int ID_7F0A0018 = 2131361816;

    public static final int ID_7F0A014A = 2131362122;

    public static final int ID_7F0A0019 = 2131361817;

    public static final int ID_7F0A015A = 2131362138;

    public static final int ID_7F0A001A = 2131361818;

    public static final int ID_7F0A015C = 2131362140;

    public static final int ID_7F0A001B = 2131361819;

    public static final int ID_7F0A01A2 = 2131362210;

    public static final int ID_7F0A001C = 2131361820;

    public static final int ID_7F0A01A8 = 2131362216;

    public static final int ID_7F0A001D = 2131361821;

    public static final int ID_7F0A01AA = 2131362218;

    public static final int ID_7F0A001E = 2131361822;

    public static final int ID_7F0A01AB = 2131362219;

    public static final int ID_7F0A001F = 2131361823;

    public static final int ID_7F0A01AC = 2131362220;

    public static final int ID_7F0A0020 = 2131361824;

    public static final int ID_7F0A01E1 = 2131362273;

    public static final int ID_7F0A0021 = 2131361825;

    public static final int ID_7F0A01E6 = 2131362278;

    public static final int ID_7F0A0022 = 2131361826;

    public static final int ID_7F0A01E7 = 2131362279;

    public static final int ID_7F0A0023 = 2131361827;

    public static final int ID_7F0A01ED = 2131362285;

    public static final int ID_7F0A0024 = 2131361828;

    public static final int ID_7F0A0218 = 2131362328;

    public static final int ID_7F0A0025 = 2131361829;

    public static final int ID_7F0A0232 = 2131362354;

    public static final int ID_7F0A0026 = 2131361830;

    public static final int ID_7F0A0233 = 2131362355;

    public static final int ID_7F0A0027 = 2131361831;

    public static final int ID_7F0A0234 = 2131362356;

    public static final int ID_7F0A0028 = 2131361832;

    public static final int ID_7F0A0235 = 2131362357;

    public static final int ID_7F0A0029 = 2131361833;

    public static final int ID_7F0A0236 = 2131362358;

    public static final int ID_7F0A002A = 2131361834;

    public static final int ID_7F0A0237 = 2131362359;

    public static final int ID_7F0A002B = 2131361835;

    public static final int ID_7F0A0238 = 2131362360;

    public static final int ID_7F0A002C = 2131361836;

    /**
     * Entries 0x0232 to 0x023E, spread through the holder, form one consecutive run from
     * 2131362354 to 2131362366.
     */
    public static final int ID_7F0A0239 = 2131362361;

    private ViewIds() {}
  }
}
