/*
 * Groups integer resource identifiers into nested holder classes, one per resource kind. Each
 * holder has a private constructor and only static fields, so none is ever instantiated. The
 * scalar fields are compile-time constants, which Java copies into every class that reads them, so
 * a changed value only takes effect once those classes are recompiled. StyleableResources also
 * holds int arrays. Their entries repeat values from AttributeResources alongside values that
 * appear nowhere else in this class.
 */
package flutter.connectivity;

/** Resource ids of the connectivity plugin. */
public final class ConnectivityResources {
  /**
   * Private and empty, because the outer class serves only as a namespace for the nested holders.
   */
  private ConnectivityResources() {
  }

  public static final class ColorResources {
    public static final int color0 = 2130772019;

    private ColorResources() {
    }
  }

  public static final class DrawableResources {
    /**
     * The six drawable values are consecutive, 2130837507 through 2130837512, in field order.
     */
    public static final int drawable0 = 2130837507;
    public static final int drawable1 = 2130837508;
    public static final int drawable2 = 2130837509;
    public static final int drawable3 = 2130837510;
    public static final int drawable4 = 2130837511;
    public static final int drawable5 = 2130837512;

    private DrawableResources() {
    }
  }

  /**
   * Field order differs from value order. Reading attribute12 through attribute37 and then
   * attribute0 through attribute11 gives one ascending run from 2130968618 to 2130969762, since
   * attribute37 is 2130969508 and attribute0 is 2130969509.
   */
  public static final class AttributeResources {
    public static final int attribute0 = 2130969509;
    public static final int attribute1 = 2130969521;
    /**
     * attribute2 through attribute8 are seven consecutive values, 2130969543 to 2130969549, and
     * styleableArray11 and styleableArray12 both contain this whole run in order.
     */
    public static final int attribute2 = 2130969543;
    public static final int attribute3 = 2130969544;
    public static final int attribute4 = 2130969545;
    public static final int attribute5 = 2130969546;
    public static final int attribute6 = 2130969547;
    public static final int attribute7 = 2130969548;
    public static final int attribute8 = 2130969549;
    public static final int attribute9 = 2130969574;
    public static final int attribute10 = 2130969626;
    public static final int attribute11 = 2130969762;
    public static final int attribute12 = 2130968618;
    public static final int attribute13 = 2130968620;
    public static final int attribute14 = 2130968630;
    public static final int attribute15 = 2130968633;
    public static final int attribute16 = 2130968636;
    public static final int attribute17 = 2130968791;
    /**
     * attribute18, attribute19 and attribute20 are consecutive. styleableArray12 uses attribute18,
     * while styleableArray11 uses attribute19 and attribute20.
     */
    public static final int attribute18 = 2130969032;
    public static final int attribute19 = 2130969033;
    public static final int attribute20 = 2130969034;
    public static final int attribute21 = 2130969065;
    /**
     * attribute22 through attribute31 form one run of ten consecutive values, 2130969068 to
     * 2130969077. styleableArray4 holds the first seven of them and styleableArray5 holds the last
     * three.
     */
    public static final int attribute22 = 2130969068;
    public static final int attribute23 = 2130969069;
    public static final int attribute24 = 2130969070;
    public static final int attribute25 = 2130969071;
    public static final int attribute26 = 2130969072;
    public static final int attribute27 = 2130969073;
    public static final int attribute28 = 2130969074;
    public static final int attribute29 = 2130969075;
    public static final int attribute30 = 2130969076;
    public static final int attribute31 = 2130969077;
    public static final int attribute32 = 2130969170;
    /**
     * attribute33 is the only attribute value that appears in none of the styleable arrays.
     */
    public static final int attribute33 = 2130969381;
    public static final int attribute34 = 2130969424;
    public static final int attribute35 = 2130969447;
    public static final int attribute36 = 2130969458;
    public static final int attribute37 = 2130969508;

    private AttributeResources() {
    }
  }

  public static final class BoolResources {
    /**
     * The bools come in close pairs. bool0 and bool1, bool2 and bool3, and bool4 and bool5 are
     * each consecutive, while bool6 and bool7 differ by two.
     */
    public static final int bool0 = 2131099686;
    public static final int bool1 = 2131099687;
    public static final int bool2 = 2131099720;
    public static final int bool3 = 2131099721;
    public static final int bool4 = 2131100305;
    public static final int bool5 = 2131100306;
    public static final int bool6 = 2131100329;
    public static final int bool7 = 2131100331;

    private BoolResources() {
    }
  }

  public static final class DimenResources {
    /**
     * dimen0 to dimen6 are seven consecutive values starting at 2131166041, and dimen7 to dimen21
     * are fifteen consecutive values starting at 2131166532.
     */
    public static final int dimen0 = 2131166041;
    public static final int dimen1 = 2131166042;
    public static final int dimen2 = 2131166043;
    public static final int dimen3 = 2131166044;
    public static final int dimen4 = 2131166045;
    public static final int dimen5 = 2131166046;
    public static final int dimen6 = 2131166047;
    public static final int dimen7 = 2131166532;
    public static final int dimen8 = 2131166533;
    public static final int dimen9 = 2131166534;
    public static final int dimen10 = 2131166535;
    public static final int dimen11 = 2131166536;
    public static final int dimen12 = 2131166537;
    public static final int dimen13 = 2131166538;
    public static final int dimen14 = 2131166539;
    public static final int dimen15 = 2131166540;
    public static final int dimen16 = 2131166541;
    public static final int dimen17 = 2131166542;
    public static final int dimen18 = 2131166543;
    public static final int dimen19 = 2131166544;
    public static final int dimen20 = 2131166545;
    public static final int dimen21 = 2131166546;

    private DimenResources() {
    }
  }

  public static final class MipmapResources {
    /**
     * Three consecutive runs: mipmap0 to mipmap5 cover 2131230888 to 2131230893, mipmap6 to
     * mipmap12 cover 2131231071 to 2131231077, and mipmap13 to mipmap18 cover 2131231079 to
     * 2131231084. The value 2131231078 is skipped.
     */
    public static final int mipmap0 = 2131230888;
    public static final int mipmap1 = 2131230889;
    public static final int mipmap2 = 2131230890;
    public static final int mipmap3 = 2131230891;
    public static final int mipmap4 = 2131230892;
    public static final int mipmap5 = 2131230893;
    public static final int mipmap6 = 2131231071;
    public static final int mipmap7 = 2131231072;
    public static final int mipmap8 = 2131231073;
    public static final int mipmap9 = 2131231074;
    public static final int mipmap10 = 2131231075;
    public static final int mipmap11 = 2131231076;
    public static final int mipmap12 = 2131231077;
    public static final int mipmap13 = 2131231079;
    public static final int mipmap14 = 2131231080;
    public static final int mipmap15 = 2131231081;
    public static final int mipmap16 = 2131231082;
    public static final int mipmap17 = 2131231083;
    public static final int mipmap18 = 2131231084;

    private MipmapResources() {
    }
  }

  /**
   * Most fields alternate between two ranges. From id0 to id30 the even names hold values below
   * 2131361900 and the odd names hold values of 2131362362 and up. From id41 to id92 the pattern
   * flips. id31 to id40 form a single ascending run between the two.
   */
  public static final class IdResources {
    public static final int id0 = 2131361837;
    public static final int id1 = 2131362362;
    public static final int id2 = 2131361838;
    public static final int id3 = 2131362363;
    public static final int id4 = 2131361839;
    public static final int id5 = 2131362364;
    public static final int id6 = 2131361840;
    public static final int id7 = 2131362365;
    public static final int id8 = 2131361841;
    public static final int id9 = 2131362366;
    public static final int id10 = 2131361842;
    public static final int id11 = 2131362371;
    public static final int id12 = 2131361843;
    public static final int id13 = 2131362372;
    public static final int id14 = 2131361858;
    public static final int id15 = 2131362390;
    public static final int id16 = 2131361860;
    public static final int id17 = 2131362391;
    public static final int id18 = 2131361863;
    public static final int id19 = 2131362402;
    public static final int id20 = 2131361871;
    public static final int id21 = 2131362464;
    public static final int id22 = 2131361872;
    public static final int id23 = 2131362465;
    public static final int id24 = 2131361875;
    public static final int id25 = 2131362466;
    public static final int id26 = 2131361885;
    public static final int id27 = 2131362467;
    public static final int id28 = 2131361886;
    public static final int id29 = 2131362469;
    public static final int id30 = 2131361887;
    public static final int id31 = 2131361889;
    public static final int id32 = 2131361896;
    public static final int id33 = 2131361916;
    public static final int id34 = 2131361918;
    public static final int id35 = 2131361957;
    public static final int id36 = 2131362001;
    public static final int id37 = 2131362028;
    public static final int id38 = 2131362063;
    public static final int id39 = 2131362065;
    public static final int id40 = 2131362078;
    /**
     * The odd fields id41 to id91 are 26 consecutive values, 2131361811 to 2131361836. id0
     * continues that run at 2131361837, and the even fields carry it on up to id12 at 2131361843.
     */
    public static final int id41 = 2131361811;
    public static final int id42 = 2131362089;
    public static final int id43 = 2131361812;
    public static final int id44 = 2131362090;
    public static final int id45 = 2131361813;
    public static final int id46 = 2131362098;
    public static final int id47 = 2131361814;
    public static final int id48 = 2131362103;
    public static final int id49 = 2131361815;
    public static final int id50 = 2131362121;
    public static final int id51 = 2131361816;
    public static final int id52 = 2131362122;
    public static final int id53 = 2131361817;
    public static final int id54 = 2131362138;
    public static final int id55 = 2131361818;
    public static final int id56 = 2131362140;
    public static final int id57 = 2131361819;
    public static final int id58 = 2131362210;
    public static final int id59 = 2131361820;
    public static final int id60 = 2131362216;
    public static final int id61 = 2131361821;
    public static final int id62 = 2131362218;
    public static final int id63 = 2131361822;
    public static final int id64 = 2131362219;
    public static final int id65 = 2131361823;
    public static final int id66 = 2131362220;
    public static final int id67 = 2131361824;
    public static final int id68 = 2131362273;
    public static final int id69 = 2131361825;
    public static final int id70 = 2131362278;
    public static final int id71 = 2131361826;
    public static final int id72 = 2131362279;
    public static final int id73 = 2131361827;
    public static final int id74 = 2131362285;
    public static final int id75 = 2131361828;
    public static final int id76 = 2131362328;
    public static final int id77 = 2131361829;
    /**
     * The even fields id78 to id92 are eight consecutive values, 2131362354 to 2131362361, and id1
     * follows at 2131362362.
     */
    public static final int id78 = 2131362354;
    public static final int id79 = 2131361830;
    public static final int id80 = 2131362355;
    public static final int id81 = 2131361831;
    public static final int id82 = 2131362356;
    public static final int id83 = 2131361832;
    public static final int id84 = 2131362357;
    public static final int id85 = 2131361833;
    public static final int id86 = 2131362358;
    public static final int id87 = 2131361834;
    public static final int id88 = 2131362359;
    public static final int id89 = 2131361835;
    public static final int id90 = 2131362360;
    public static final int id91 = 2131361836;
    public static final int id92 = 2131362361;

    private IdResources() {
    }
  }

  public static final class LayoutResources {
    public static final int layout0 = 2131427376;

    private LayoutResources() {
    }
  }

  public static final class RawResources {
    /**
     * raw1 and raw2, raw3 and raw4, raw5 and raw6, and raw7 and raw8 are consecutive pairs, while
     * raw0 stands apart.
     */
    public static final int raw0 = 2131558443;
    public static final int raw1 = 2131558474;
    public static final int raw2 = 2131558475;
    public static final int raw3 = 2131558527;
    public static final int raw4 = 2131558528;
    public static final int raw5 = 2131558541;
    public static final int raw6 = 2131558542;
    public static final int raw7 = 2131558546;
    public static final int raw8 = 2131558547;

    private RawResources() {
    }
  }

  public static final class StringResources {
    /**
     * string1 to string7 are seven consecutive values, 2131951764 to 2131951770. string0 and
     * string8 lie outside that run.
     */
    public static final int string0 = 2131951674;
    public static final int string1 = 2131951764;
    public static final int string2 = 2131951765;
    public static final int string3 = 2131951766;
    public static final int string4 = 2131951767;
    public static final int string5 = 2131951768;
    public static final int string6 = 2131951769;
    public static final int string7 = 2131951770;
    public static final int string8 = 2131952427;

    private StringResources() {
    }
  }

  public static final class StyleResources {
    /**
     * style0 and style1 are consecutive, as are style5 and style6. style2, style3 and style4 are
     * spaced three and then two apart.
     */
    public static final int style0 = 2132017667;
    public static final int style1 = 2132017668;
    public static final int style2 = 2132017670;
    public static final int style3 = 2132017673;
    public static final int style4 = 2132017675;
    public static final int style5 = 2132018007;
    public static final int style6 = 2132018008;

    private StyleResources() {
    }
  }

  /**
   * Every styleableInt value lies from 0 to 11, which is the index range of the 12-entry arrays
   * styleableArray8, styleableArray11 and styleableArray12; the other arrays have 2 to 10 entries.
   * For the arrays only the reference is final and the values are not inlined, so an element
   * reassigned at run time is seen by every reader of that field.
   */
  public static final class StyleableResources {
    /**
     * Values repeat across fields, so a value alone does not identify its field. For example,
     * styleableInt1 to styleableInt14 hold each value from 3 to 9 twice in a row.
     */
    public static final int styleableInt0 = 2;
    public static final int styleableInt1 = 3;
    public static final int styleableInt2 = 3;
    public static final int styleableInt3 = 4;
    public static final int styleableInt4 = 4;
    public static final int styleableInt5 = 5;
    public static final int styleableInt6 = 5;
    public static final int styleableInt7 = 6;
    public static final int styleableInt8 = 6;
    public static final int styleableInt9 = 7;
    public static final int styleableInt10 = 7;
    public static final int styleableInt11 = 8;
    public static final int styleableInt12 = 8;
    public static final int styleableInt13 = 9;
    public static final int styleableInt14 = 9;
    public static final int styleableInt15 = 10;
    public static final int styleableInt16 = 11;
    /**
     * The sequence restarts at 0 many times, first at styleableInt17 and then at styleableInt20,
     * styleableInt22 and later fields.
     */
    public static final int styleableInt17 = 0;
    public static final int styleableInt18 = 1;
    public static final int styleableInt19 = 2;
    public static final int styleableInt20 = 0;
    public static final int styleableInt21 = 1;
    public static final int styleableInt22 = 0;
    public static final int styleableInt23 = 1;
    public static final int styleableInt24 = 2;
    public static final int styleableInt25 = 3;
    public static final int styleableInt26 = 4;
    public static final int styleableInt27 = 5;
    public static final int styleableInt28 = 6;
    public static final int styleableInt29 = 7;
    public static final int styleableInt30 = 8;
    public static final int styleableInt31 = 9;
    public static final int styleableInt32 = 10;
    public static final int styleableInt33 = 0;
    public static final int styleableInt34 = 11;
    public static final int styleableInt35 = 1;
    public static final int styleableInt36 = 0;
    public static final int styleableInt37 = 0;
    public static final int styleableInt38 = 1;
    public static final int styleableInt39 = 1;
    public static final int styleableInt40 = 0;
    public static final int styleableInt41 = 0;
    public static final int styleableInt42 = 1;
    public static final int styleableInt43 = 1;
    public static final int styleableInt44 = 2;
    public static final int styleableInt45 = 0;
    public static final int styleableInt46 = 0;
    public static final int styleableInt47 = 1;
    public static final int styleableInt48 = 1;
    public static final int styleableInt49 = 2;
    public static final int styleableInt50 = 2;
    public static final int styleableInt51 = 3;
    public static final int styleableInt52 = 3;
    public static final int styleableInt53 = 4;
    public static final int styleableInt54 = 4;
    public static final int styleableInt55 = 5;
    /**
     * From styleableInt56 to styleableInt68 two rising sequences interleave: the even-numbered
     * fields count 0 to 6 and the odd-numbered fields count 6 to 11.
     */
    public static final int styleableInt56 = 0;
    public static final int styleableInt57 = 6;
    public static final int styleableInt58 = 1;
    public static final int styleableInt59 = 7;
    public static final int styleableInt60 = 2;
    public static final int styleableInt61 = 8;
    public static final int styleableInt62 = 3;
    public static final int styleableInt63 = 9;
    public static final int styleableInt64 = 4;
    public static final int styleableInt65 = 10;
    public static final int styleableInt66 = 5;
    public static final int styleableInt67 = 11;
    public static final int styleableInt68 = 6;
    public static final int styleableInt69 = 0;
    public static final int styleableInt70 = 0;
    public static final int styleableInt71 = 1;
    public static final int styleableInt72 = 1;
    public static final int styleableInt73 = 2;
    /**
     * Each array lists its values in strictly ascending order with no repeats. This one holds the
     * values of attribute12 and attribute13.
     */
    public static final int[] styleableArray0 = {
        2130968618, 2130968620
    };
    /**
     * Holds the values of attribute15 and attribute10.
     */
    public static final int[] styleableArray1 = {
        2130968633, 2130969626
    };
    /**
     * Holds the values of attribute36 and attribute1.
     */
    public static final int[] styleableArray2 = {
        2130969458, 2130969521
    };
    /**
     * The last two entries equal attribute14 and attribute32. Of the first three, only 16843173
     * appears elsewhere in this class, where it opens styleableArray9.
     */
    public static final int[] styleableArray3 = {
        16843173, 16843551, 16844359, 2130968630, 2130969170
    };
    /**
     * Exactly attribute22 through attribute28, in field order.
     */
    public static final int[] styleableArray4 = {
        2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074
    };
    /**
     * The last five entries are attribute21, attribute29, attribute30, attribute31 and
     * attribute11. The first five match no named field here.
     */
    public static final int[] styleableArray5 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077, 2130969762
    };
    /**
     * styleableArray7 repeats this array without its middle entry, 16842960.
     */
    public static final int[] styleableArray6 = {
        16842755, 16842960, 16842961
    };
    public static final int[] styleableArray7 = {
        16842755, 16842961
    };
    /**
     * None of the twelve entries matches any AttributeResources value.
     */
    public static final int[] styleableArray8 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static final int[] styleableArray9 = {
        16843173, 16844052
    };
    /**
     * Holds attribute35, attribute37 and attribute0, in that order; the last two are consecutive.
     */
    public static final int[] styleableArray10 = {
        2130969447, 2130969508, 2130969509
    };
    /**
     * Twelve entries: attribute16, attribute17, attribute19, attribute20, the run from attribute2
     * to attribute8, and attribute10.
     */
    public static final int[] styleableArray11 = {
        2130968636, 2130968791, 2130969033, 2130969034, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969626
    };
    /**
     * Shares its first entry, the run from attribute2 to attribute8 and its last entry with
     * styleableArray11. Where that array has attribute17, attribute19 and attribute20, this one
     * has attribute18, attribute34 and attribute9.
     */
    public static final int[] styleableArray12 = {
        2130968636, 2130969032, 2130969424, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969574, 2130969626
    };

    private StyleableResources() {
    }
  }
}
