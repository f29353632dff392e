/*
 * Groups fixed int identifiers into nested holder classes, one per kind (attributes, colors,
 * dimensions, drawables, integers, layouts, strings, styles, styleables, views), and holds no
 * state or logic. The int fields, but not the arrays, are constant variables initialized from
 * literals, so code that reads one gets the value copied in when it is built and must be rebuilt
 * if that value changes here. Styleables ties the other classes together: its arrays repeat
 * several values from Attributes, and its index constants name positions inside those arrays, so
 * array contents and indices must be edited together.
 */
package app.resources2;

public final class ResourceIds {
  /**
   * A private constructor with only static members means the class serves purely as a namespace,
   * and no instance can be made outside it.
   */
  private ResourceIds() {}

  /**
   * Several of these values reappear verbatim as entries of the Styleables arrays, so renumbering
   * one here without updating the matching array entry would leave the two out of step.
   */
  public static final class Attributes {
    private Attributes() {}

    /**
     * Same value as entry 3 of styleableColorAttrs, the position named by styleableIndexSmallE.
     */
    public static final int attrId1 = 2130968630;
    /**
     * Same value as position 5 of styleableTextAttrs, named by styleableIndexSmallU.
     */
    public static final int attrId2 = 2130969065;
    /**
     * attrId3 through attrId8 are six consecutive values (2130969068 to 2130969073) that fill
     * positions 0 to 5 of styleableShapeAttrs in the same order.
     */
    public static final int attrId3 = 2130969068;
    public static final int attrId4 = 2130969069;
    public static final int attrId5 = 2130969070;
    public static final int attrId6 = 2130969071;
    public static final int attrId7 = 2130969072;
    public static final int attrId8 = 2130969073;
    /**
     * attrId9, attrId10 and attrId11 skip 2130969074, a value that appears only in
     * styleableShapeAttrs, and they match positions 6 to 8 of styleableTextAttrs.
     */
    public static final int attrId9 = 2130969075;
    public static final int attrId10 = 2130969076;
    public static final int attrId11 = 2130969077;
    /**
     * Matches the last entry of styleableTextAttrs, position 9, named by styleableIndexSmallY.
     */
    public static final int attrId12 = 2130969762;
  }

  /**
   * Four color identifiers in two adjacent pairs: colorId1 and colorId2 differ by one, as do
   * colorId3 and colorId4.
   */
  public static final class Colors {
    private Colors() {}

    public static final int colorId1 = 2131099686;
    public static final int colorId2 = 2131099687;
    public static final int colorId3 = 2131100305;
    public static final int colorId4 = 2131100306;
  }

  /**
   * Two runs of consecutive values: dimenId1 to dimenId7 cover 2131166041 to 2131166047, and
   * dimenId8 to dimenId22 cover 2131166532 to 2131166546. Suffix order matches numeric order, but
   * the gap between the runs means no value can be computed from its suffix.
   */
  public static final class Dimensions {
    private Dimensions() {}

    public static final int dimenId1 = 2131166041;
    public static final int dimenId2 = 2131166042;
    public static final int dimenId3 = 2131166043;
    public static final int dimenId4 = 2131166044;
    public static final int dimenId5 = 2131166045;
    public static final int dimenId6 = 2131166046;
    public static final int dimenId7 = 2131166047;
    public static final int dimenId8 = 2131166532;
    public static final int dimenId9 = 2131166533;
    public static final int dimenId10 = 2131166534;
    public static final int dimenId11 = 2131166535;
    public static final int dimenId12 = 2131166536;
    public static final int dimenId13 = 2131166537;
    public static final int dimenId14 = 2131166538;
    public static final int dimenId15 = 2131166539;
    public static final int dimenId16 = 2131166540;
    public static final int dimenId17 = 2131166541;
    public static final int dimenId18 = 2131166542;
    public static final int dimenId19 = 2131166543;
    public static final int dimenId20 = 2131166544;
    public static final int dimenId21 = 2131166545;
    public static final int dimenId22 = 2131166546;
  }

  /**
   * Values rise with the suffix but are not contiguous: drawableId1 to drawableId7 are
   * consecutive, and 2131231078 and 2131231080 are skipped before drawableId8 and drawableId9.
   */
  public static final class Drawables {
    private Drawables() {}

    public static final int drawableId1 = 2131231071;
    public static final int drawableId2 = 2131231072;
    public static final int drawableId3 = 2131231073;
    public static final int drawableId4 = 2131231074;
    public static final int drawableId5 = 2131231075;
    public static final int drawableId6 = 2131231076;
    public static final int drawableId7 = 2131231077;
    public static final int drawableId8 = 2131231079;
    public static final int drawableId9 = 2131231081;
    public static final int drawableId10 = 2131231082;
    public static final int drawableId11 = 2131231083;
    public static final int drawableId12 = 2131231084;
  }

  public static final class Integers {
    private Integers() {}

    public static final int integerId1 = 2131427376;
  }

  /**
   * Values ascend with gaps, as in layoutId1 at 2131558443 followed by layoutId2 at 2131558527.
   */
  public static final class Layouts {
    private Layouts() {}

    public static final int layoutId1 = 2131558443;
    public static final int layoutId2 = 2131558527;
    public static final int layoutId3 = 2131558528;
    public static final int layoutId4 = 2131558541;
    public static final int layoutId5 = 2131558542;
    public static final int layoutId6 = 2131558546;
    public static final int layoutId7 = 2131558547;
  }

  public static final class Strings {
    private Strings() {}

    public static final int stringId1 = 2131952427;
  }

  /**
   * styleId1 and styleId2 are adjacent, but later values skip numbers, so no id here can be
   * derived from another by a fixed offset.
   */
  public static final class Styles {
    private Styles() {}

    public static final int styleId1 = 2132017667;
    public static final int styleId2 = 2132017668;
    public static final int styleId3 = 2132017670;
    public static final int styleId4 = 2132017673;
    public static final int styleId5 = 2132017675;
    public static final int styleId6 = 2132018007;
    public static final int styleId7 = 2132018008;
  }

  /**
   * Each int array is followed by index constants that run 0, 1, 2 up to its length minus one and
   * name every position in it in order. An index is meaningful only for the array it follows.
   */
  public static final class Styleables {
    private Styleables() {}

    /**
     * Entries are in ascending numeric order, with 2130968630 (attrId1) and 2130969170 last;
     * styleableIndexSmallB through styleableIndexSmallF name positions 0 to 4.
     */
    public static final int[] styleableColorAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969170};
    public static final int styleableIndexSmallB = 0;
    public static final int styleableIndexSmallC = 1;
    public static final int styleableIndexSmallD = 2;
    public static final int styleableIndexSmallE = 3;
    public static final int styleableIndexSmallF = 4;

    /**
     * Shares its first entry, 16843173, with styleableColorAttrs, so the same identifier sits at
     * position 0 in both arrays and is reached through styleableIndexN here but through
     * styleableIndexSmallB there.
     */
    public static final int[] styleableGroupAttrs = {16843173, 16844052};
    public static final int styleableIndexN = 0;
    public static final int styleableIndexO = 1;

    /**
     * Seven consecutive values, 2130969068 to 2130969074. All but the last equal attrId3 to
     * attrId8, so styleableIndexSmallN (6) picks the one entry with no Attributes counterpart.
     */
    public static final int[] styleableShapeAttrs = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
        2130969073, 2130969074};
    public static final int styleableIndexSmallH = 0;
    public static final int styleableIndexSmallI = 1;
    public static final int styleableIndexSmallJ = 2;
    public static final int styleableIndexSmallK = 3;
    public static final int styleableIndexSmallL = 4;
    public static final int styleableIndexSmallM = 5;
    public static final int styleableIndexSmallN = 6;

    /**
     * The first five entries are the smaller values, and the last five equal attrId2, attrId9,
     * attrId10, attrId11 and attrId12 in that order; for example, styleableIndexSmallV (6) picks
     * 2130969075, the value of attrId9.
     */
    public static final int[] styleableTextAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065,
        2130969075, 2130969076, 2130969077, 2130969762};
    public static final int styleableIndexSmallP = 0;
    public static final int styleableIndexSmallQ = 1;
    public static final int styleableIndexSmallR = 2;
    public static final int styleableIndexSmallS = 3;
    public static final int styleableIndexSmallT = 4;
    public static final int styleableIndexSmallU = 5;
    public static final int styleableIndexSmallV = 6;
    public static final int styleableIndexSmallW = 7;
    public static final int styleableIndexSmallX = 8;
    public static final int styleableIndexSmallY = 9;

    /**
     * Twelve ascending entries, none of which has a counterpart among the Attributes constants.
     * styleableIndexA to styleableIndexL run 0 to 11 over them, so inserting an entry anywhere but
     * the end would shift every later index.
     */
    public static final int[] styleableViewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int styleableIndexA = 0;
    public static final int styleableIndexB = 1;
    public static final int styleableIndexC = 2;
    public static final int styleableIndexD = 3;
    public static final int styleableIndexE = 4;
    public static final int styleableIndexF = 5;
    public static final int styleableIndexG = 6;
    public static final int styleableIndexH = 7;
    public static final int styleableIndexI = 8;
    public static final int styleableIndexJ = 9;
    public static final int styleableIndexK = 10;
    public static final int styleableIndexL = 11;
  }

  /**
   * Letter order does not follow value order across groups: viewIdLowerA to viewIdLowerZ are the
   * 26 consecutive values 2131361811 to 2131361836, and viewIdA to viewIdG continue directly at
   * 2131361837 to 2131361843. The rest, including every name ending in 2, lie higher and are
   * spaced unevenly.
   */
  public static final class Views {
    private Views() {}

    public static final int viewIdA = 2131361837;
    public static final int viewIdB = 2131361838;
    public static final int viewIdC = 2131361839;
    public static final int viewIdD = 2131361840;
    public static final int viewIdE = 2131361841;
    public static final int viewIdF = 2131361842;
    public static final int viewIdG = 2131361843;
    public static final int viewIdH = 2131361858;
    public static final int viewIdI = 2131361860;
    public static final int viewIdJ = 2131361863;
    public static final int viewIdK = 2131361871;
    public static final int viewIdL = 2131361872;
    public static final int viewIdM = 2131361896;
    public static final int viewIdN = 2131361916;
    public static final int viewIdO = 2131361957;
    public static final int viewIdP = 2131362001;
    public static final int viewIdQ = 2131362063;
    public static final int viewIdR = 2131362089;
    public static final int viewIdS = 2131362090;
    public static final int viewIdT = 2131362098;
    public static final int viewIdU = 2131362103;
    public static final int viewIdV = 2131362121;
    public static final int viewIdW = 2131362122;
    public static final int viewIdX = 2131362216;
    public static final int viewIdY = 2131362218;
    public static final int viewIdZ = 2131362219;
    public static final int viewIdLowerA = 2131361811;
    /**
     * The names ending in 2 are not offsets from their plain-letter twins: viewIdLowerA is
     * 2131361811 while viewIdLowerA2 is 2131362220. viewIdLowerP to viewIdLowerZ have no such
     * twin.
     */
    public static final int viewIdLowerA2 = 2131362220;
    public static final int viewIdLowerB = 2131361812;
    public static final int viewIdLowerB2 = 2131362278;
    public static final int viewIdLowerC = 2131361813;
    public static final int viewIdLowerC2 = 2131362279;
    public static final int viewIdLowerD = 2131361814;
    public static final int viewIdLowerD2 = 2131362354;
    public static final int viewIdLowerE = 2131361815;
    public static final int viewIdLowerE2 = 2131362355;
    public static final int viewIdLowerF = 2131361816;
    public static final int viewIdLowerF2 = 2131362356;
    public static final int viewIdLowerG = 2131361817;
    public static final int viewIdLowerG2 = 2131362357;
    public static final int viewIdLowerH = 2131361818;
    public static final int viewIdLowerH2 = 2131362361;
    public static final int viewIdLowerI = 2131361819;
    public static final int viewIdLowerI2 = 2131362363;
    public static final int viewIdLowerJ = 2131361820;
    public static final int viewIdLowerJ2 = 2131362364;
    public static final int viewIdLowerK = 2131361821;
    public static final int viewIdLowerK2 = 2131362365;
    public static final int viewIdLowerL = 2131361822;
    public static final int viewIdLowerL2 = 2131362371;
    public static final int viewIdLowerM = 2131361823;
    public static final int viewIdLowerM2 = 2131362372;
    public static final int viewIdLowerN = 2131361824;
    public static final int viewIdLowerN2 = 2131362390;
    public static final int viewIdLowerO = 2131361825;
    public static final int viewIdLowerO2 = 2131362391;
    public static final int viewIdLowerP = 2131361826;
    public static final int viewIdLowerQ = 2131361827;
    public static final int viewIdLowerR = 2131361828;
    public static final int viewIdLowerS = 2131361829;
    public static final int viewIdLowerT = 2131361830;
    public static final int viewIdLowerU = 2131361831;
    public static final int viewIdLowerV = 2131361832;
    public static final int viewIdLowerW = 2131361833;
    public static final int viewIdLowerX = 2131361834;
    public static final int viewIdLowerY = 2131361835;
    public static final int viewIdLowerZ = 2131361836;
  }
}
