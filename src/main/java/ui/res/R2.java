/*
 * Holds Android resource ids as int constants, grouped by resource kind into nested holder classes
 * that cannot be instantiated, plus Styleable int arrays and offset constants that index into
 * them. Each id follows the 0xPPTTEEEE layout. The top byte is the package: 0x7f for the app and
 * 0x01 for the framework. The next byte is the type, shared by every field in one holder class,
 * and the low 16 bits are the entry. The int fields are compile-time constants, so code that reads
 * them gets the value inlined. The arrays are built once, when Styleable is first initialized.
 */
package ui.res;

// Field names carry the resource id in hexadecimal.
public final class R2 {
  /**
   * The private constructor, repeated in each nested class, limits every holder to its static
   * fields.
   */
  private R2() {
  }

  /**
   * Type byte 0x01: animator_7f010033 is 0x7f000000 (2130706432) plus 0x010033 (65587), which
   * gives 2130772019.
   */
  public static final class Animator {
    public static final int animator_7f010033 = 2130772019;

    private Animator() {
    }
  }

  /**
   * Every id here is 0x7f0a0000 (2131361792) plus its entry. For id_7f0a002d that is 2131361792 +
   * 0x2d (45) = 2131361837.
   */
  public static final class Id {
    public static final int id_7f0a002d = 2131361837;

    public static final int id_7f0a002e = 2131361838;

    public static final int id_7f0a002f = 2131361839;

    public static final int id_7f0a0030 = 2131361840;

    public static final int id_7f0a0031 = 2131361841;

    public static final int id_7f0a0032 = 2131361842;

    public static final int id_7f0a0033 = 2131361843;

    /**
     * Fields are not in numeric order: entries 0x0013 to 0x0019 come after 0x0033. The value still
     * matches the name, as 2131361792 + 19 = 2131361811, so look ids up by name, not by position.
     */
    public static final int id_7f0a0013 = 2131361811;

    public static final int id_7f0a0014 = 2131361812;

    public static final int id_7f0a0015 = 2131361813;

    public static final int id_7f0a0016 = 2131361814;

    public static final int id_7f0a0017 = 2131361815;

    public static final int id_7f0a0018 = 2131361816;

    public static final int id_7f0a0019 = 2131361817;

    /**
     * From here the entries rise again but skip values, such as 0x0042, 0x0044 and 0x0047, so
     * neighbouring fields need not differ by one.
     */
    public static final int id_7f0a0042 = 2131361858;

    public static final int id_7f0a0044 = 2131361860;

    public static final int id_7f0a0047 = 2131361863;

    public static final int id_7f0a004f = 2131361871;

    public static final int id_7f0a001a = 2131361818;

    public static final int id_7f0a001b = 2131361819;

    public static final int id_7f0a001c = 2131361820;

    public static final int id_7f0a001d = 2131361821;

    public static final int id_7f0a001e = 2131361822;

    public static final int id_7f0a001f = 2131361823;

    public static final int id_7f0a0020 = 2131361824;

    public static final int id_7f0a0021 = 2131361825;

    public static final int id_7f0a0022 = 2131361826;

    public static final int id_7f0a0023 = 2131361827;

    public static final int id_7f0a0024 = 2131361828;

    public static final int id_7f0a0025 = 2131361829;

    public static final int id_7f0a0026 = 2131361830;

    public static final int id_7f0a0027 = 2131361831;

    public static final int id_7f0a0028 = 2131361832;

    public static final int id_7f0a0029 = 2131361833;

    public static final int id_7f0a002a = 2131361834;

    public static final int id_7f0a002b = 2131361835;

    public static final int id_7f0a002c = 2131361836;

    /**
     * The run resumes at 0x0050 after 0x001a to 0x002c; 2131361792 + 80 = 2131361872.
     */
    public static final int id_7f0a0050 = 2131361872;

    public static final int id_7f0a0053 = 2131361875;

    public static final int id_7f0a005d = 2131361885;

    public static final int id_7f0a005e = 2131361886;

    public static final int id_7f0a005f = 2131361887;

    public static final int id_7f0a0061 = 2131361889;

    public static final int id_7f0a0068 = 2131361896;

    public static final int id_7f0a007c = 2131361916;

    public static final int id_7f0a007e = 2131361918;

    public static final int id_7f0a00a5 = 2131361957;

    public static final int id_7f0a00d1 = 2131362001;

    public static final int id_7f0a00ec = 2131362028;

    public static final int id_7f0a010f = 2131362063;

    public static final int id_7f0a0111 = 2131362065;

    public static final int id_7f0a011e = 2131362078;

    public static final int id_7f0a0129 = 2131362089;

    public static final int id_7f0a012a = 2131362090;

    public static final int id_7f0a0132 = 2131362098;

    public static final int id_7f0a0137 = 2131362103;

    public static final int id_7f0a0149 = 2131362121;

    public static final int id_7f0a014a = 2131362122;

    public static final int id_7f0a015a = 2131362138;

    public static final int id_7f0a015c = 2131362140;

    public static final int id_7f0a01a2 = 2131362210;

    public static final int id_7f0a01a8 = 2131362216;

    public static final int id_7f0a01aa = 2131362218;

    public static final int id_7f0a01ab = 2131362219;

    public static final int id_7f0a01ac = 2131362220;

    public static final int id_7f0a01e1 = 2131362273;

    public static final int id_7f0a01e6 = 2131362278;

    public static final int id_7f0a01e7 = 2131362279;

    public static final int id_7f0a01ed = 2131362285;

    /**
     * 0x0218 is 536, and 2131361792 + 536 = 2131362328.
     */
    public static final int id_7f0a0218 = 2131362328;

    public static final int id_7f0a0232 = 2131362354;

    public static final int id_7f0a0233 = 2131362355;

    public static final int id_7f0a0234 = 2131362356;

    public static final int id_7f0a0235 = 2131362357;

    public static final int id_7f0a0236 = 2131362358;

    public static final int id_7f0a0237 = 2131362359;

    public static final int id_7f0a0238 = 2131362360;

    public static final int id_7f0a0239 = 2131362361;

    public static final int id_7f0a023a = 2131362362;

    public static final int id_7f0a023b = 2131362363;

    public static final int id_7f0a023c = 2131362364;

    public static final int id_7f0a023d = 2131362365;

    public static final int id_7f0a023e = 2131362366;

    public static final int id_7f0a0243 = 2131362371;

    public static final int id_7f0a0244 = 2131362372;

    public static final int id_7f0a0256 = 2131362390;

    public static final int id_7f0a0257 = 2131362391;

    public static final int id_7f0a0262 = 2131362402;

    public static final int id_7f0a02a0 = 2131362464;

    public static final int id_7f0a02a1 = 2131362465;

    public static final int id_7f0a02a2 = 2131362466;

    public static final int id_7f0a02a3 = 2131362467;

    /**
     * The last id, 0x02a5, is 677, and 2131361792 + 677 = 2131362469.
     */
    public static final int id_7f0a02a5 = 2131362469;

    private Id() {
    }
  }

  /**
   * Type byte 0x06, with base 0x7f060000 = 2131099648. color_7f060026 is 2131099648 + 38 =
   * 2131099686, and color_7f060291 adds 657 to give 2131100305.
   */
  public static final class Color2 {
    public static final int color_7f060026 = 2131099686;

    public static final int color_7f060027 = 2131099687;

    public static final int color_7f060048 = 2131099720;

    public static final int color_7f060049 = 2131099721;

    public static final int color_7f060291 = 2131100305;

    public static final int color_7f060292 = 2131100306;

    public static final int color_7f0602a9 = 2131100329;

    public static final int color_7f0602ab = 2131100331;

    private Color2() {
    }
  }

  /**
   * Type byte 0x07, with base 2131165184. There are two unbroken runs, 0x359 to 0x35f and 0x544 to
   * 0x552. For example, 2131165184 + 857 = 2131166041.
   */
  public static final class Dimen {
    public static final int dimen_7f070359 = 2131166041;

    public static final int dimen_7f07035a = 2131166042;

    public static final int dimen_7f07035b = 2131166043;

    public static final int dimen_7f07035c = 2131166044;

    public static final int dimen_7f07035d = 2131166045;

    public static final int dimen_7f07035e = 2131166046;

    public static final int dimen_7f07035f = 2131166047;

    /**
     * Second run: 0x544 is 1348, so the value is 2131165184 + 1348 = 2131166532.
     */
    public static final int dimen_7f070544 = 2131166532;

    public static final int dimen_7f070545 = 2131166533;

    public static final int dimen_7f070546 = 2131166534;

    public static final int dimen_7f070547 = 2131166535;

    public static final int dimen_7f070548 = 2131166536;

    public static final int dimen_7f070549 = 2131166537;

    public static final int dimen_7f07054a = 2131166538;

    public static final int dimen_7f07054b = 2131166539;

    public static final int dimen_7f07054c = 2131166540;

    public static final int dimen_7f07054d = 2131166541;

    public static final int dimen_7f07054e = 2131166542;

    public static final int dimen_7f07054f = 2131166543;

    public static final int dimen_7f070550 = 2131166544;

    public static final int dimen_7f070551 = 2131166545;

    public static final int dimen_7f070552 = 2131166546;

    private Dimen() {
    }
  }

  /**
   * Type byte 0x0b: 2131427328 + 0x30 (48) = 2131427376.
   */
  public static final class Layout {
    public static final int layout_7f0b0030 = 2131427376;

    private Layout() {
    }
  }

  /**
   * Type byte 0x08, with base 2131230720. drawable_7f0800a8 is 2131230720 + 168 = 2131230888.
   */
  public static final class Drawable2 {
    public static final int drawable_7f0800a8 = 2131230888;

    public static final int drawable_7f0800a9 = 2131230889;

    public static final int drawable_7f0800aa = 2131230890;

    public static final int drawable_7f0800ab = 2131230891;

    public static final int drawable_7f0800ac = 2131230892;

    public static final int drawable_7f0800ad = 2131230893;

    /**
     * The next group starts at 0x15f (351), which gives 2131230720 + 351 = 2131231071.
     */
    public static final int drawable_7f08015f = 2131231071;

    public static final int drawable_7f080160 = 2131231072;

    public static final int drawable_7f080161 = 2131231073;

    public static final int drawable_7f080162 = 2131231074;

    public static final int drawable_7f080163 = 2131231075;

    public static final int drawable_7f080164 = 2131231076;

    public static final int drawable_7f080165 = 2131231077;

    public static final int drawable_7f080167 = 2131231079;

    public static final int drawable_7f080168 = 2131231080;

    public static final int drawable_7f080169 = 2131231081;

    public static final int drawable_7f08016a = 2131231082;

    public static final int drawable_7f08016b = 2131231083;

    public static final int drawable_7f08016c = 2131231084;

    private Drawable2() {
    }
  }

  /**
   * Type byte 0x0d, with base 2131558400. menu_7f0d002b is 2131558400 + 43 = 2131558443.
   */
  public static final class Menu {
    public static final int menu_7f0d002b = 2131558443;

    public static final int menu_7f0d004a = 2131558474;

    public static final int menu_7f0d004b = 2131558475;

    public static final int menu_7f0d007f = 2131558527;

    public static final int menu_7f0d0080 = 2131558528;

    public static final int menu_7f0d008d = 2131558541;

    public static final int menu_7f0d008e = 2131558542;

    public static final int menu_7f0d0092 = 2131558546;

    public static final int menu_7f0d0093 = 2131558547;

    private Menu() {
    }
  }

  /**
   * Type byte 0x02, with base 2130837504. The six entries 0x3 to 0x8 are consecutive, so
   * mipmap_7f020003 = 2130837507.
   */
  public static final class Mipmap {
    public static final int mipmap_7f020003 = 2130837507;

    public static final int mipmap_7f020004 = 2130837508;

    public static final int mipmap_7f020005 = 2130837509;

    public static final int mipmap_7f020006 = 2130837510;

    public static final int mipmap_7f020007 = 2130837511;

    public static final int mipmap_7f020008 = 2130837512;

    private Mipmap() {
    }
  }

  /**
   * Type byte 0x13, with base 2131951616. string_7f13003a is 2131951616 + 58 = 2131951674.
   */
  public static final class StringRes {
    public static final int string_7f13003a = 2131951674;

    public static final int string_7f130094 = 2131951764;

    public static final int string_7f130095 = 2131951765;

    public static final int string_7f130096 = 2131951766;

    public static final int string_7f130097 = 2131951767;

    public static final int string_7f130098 = 2131951768;

    public static final int string_7f130099 = 2131951769;

    public static final int string_7f13009a = 2131951770;

    /**
     * 0x32b is 811, so 2131951616 + 811 = 2131952427.
     */
    public static final int string_7f13032b = 2131952427;

    private StringRes() {
    }
  }

  /**
   * Type byte 0x14, with base 2132017152. style_7f140203 is 2132017152 + 515 = 2132017667.
   */
  public static final class Style {
    public static final int style_7f140203 = 2132017667;

    public static final int style_7f140204 = 2132017668;

    public static final int style_7f140206 = 2132017670;

    public static final int style_7f140209 = 2132017673;

    public static final int style_7f14020b = 2132017675;

    public static final int style_7f140357 = 2132018007;

    public static final int style_7f140358 = 2132018008;

    private Style() {
    }
  }

  /**
   * Type byte 0x04, with base 2130968576. attr_7f0403a5 is 2130968576 + 933 = 2130969509. Every
   * 0x7f id in the Styleable arrays below is declared in this class.
   */
  public static final class Attr {
    public static final int attr_7f0403a5 = 2130969509;

    public static final int attr_7f0403b1 = 2130969521;

    public static final int attr_7f0403c7 = 2130969543;

    public static final int attr_7f0403c8 = 2130969544;

    public static final int attr_7f0403c9 = 2130969545;

    public static final int attr_7f0403ca = 2130969546;

    public static final int attr_7f0403cb = 2130969547;

    public static final int attr_7f0403cc = 2130969548;

    public static final int attr_7f0403cd = 2130969549;

    public static final int attr_7f0403e6 = 2130969574;

    public static final int attr_7f04041a = 2130969626;

    public static final int attr_7f0404a2 = 2130969762;

    /**
     * The declaration order drops back to low entries here: 0x2a is 42, which gives 2130968618,
     * the first id of attrs_7f04002a_7f04002c.
     */
    public static final int attr_7f04002a = 2130968618;

    public static final int attr_7f04002c = 2130968620;

    public static final int attr_7f040036 = 2130968630;

    public static final int attr_7f040039 = 2130968633;

    public static final int attr_7f04003c = 2130968636;

    public static final int attr_7f0400d7 = 2130968791;

    public static final int attr_7f0401c8 = 2130969032;

    public static final int attr_7f0401c9 = 2130969033;

    public static final int attr_7f0401ca = 2130969034;

    public static final int attr_7f0401e9 = 2130969065;

    public static final int attr_7f0401ec = 2130969068;

    public static final int attr_7f0401ed = 2130969069;

    public static final int attr_7f0401ee = 2130969070;

    public static final int attr_7f0401ef = 2130969071;

    public static final int attr_7f0401f0 = 2130969072;

    public static final int attr_7f0401f1 = 2130969073;

    public static final int attr_7f0401f2 = 2130969074;

    public static final int attr_7f0401f3 = 2130969075;

    public static final int attr_7f0401f4 = 2130969076;

    public static final int attr_7f0401f5 = 2130969077;

    public static final int attr_7f040252 = 2130969170;

    public static final int attr_7f040325 = 2130969381;

    public static final int attr_7f040350 = 2130969424;

    public static final int attr_7f040367 = 2130969447;

    public static final int attr_7f040372 = 2130969458;

    public static final int attr_7f0403a4 = 2130969508;

    private Attr() {
    }
  }

  // Arrays are named after their first two attribute ids; each offset constant
  // appends the id of the attribute found at that offset.
  public static final class Styleable {
    /**
     * Offset constants are array indexes. attrs_7f04002a_7f04002c_7f04002c is 1 because 2130968620
     * (0x7f04002c) sits at index 1. Each array lists its ids in ascending order, so inserting an
     * id shifts every later offset, and those offsets must be renumbered to match.
     */
    public static final int[] attrs_7f04002a_7f04002c = {2130968618, 2130968620};

    public static final int attrs_7f04002a_7f04002c_7f04002a = 0;

    public static final int attrs_7f04002a_7f04002c_7f04002c = 1;

    /**
     * 2130969626 is 2130968576 + 0x41a (1050), so it is the 0x7f04041a held at offset 1.
     */
    public static final int[] attrs_7f040039_7f04041a = {2130968633, 2130969626};

    public static final int attrs_7f040039_7f04041a_7f040039 = 0;

    public static final int attrs_7f040039_7f04041a_7f04041a = 1;

    public static final int[] attrs_7f040372_7f0403b1 = {2130969458, 2130969521};

    public static final int attrs_7f040372_7f0403b1_7f040372 = 0;

    public static final int attrs_7f040372_7f0403b1_7f0403b1 = 1;

    /**
     * Framework ids, based at 0x01010000 = 16842752, come before app ids: 16843173 is 16842752 +
     * 0x1a5 (421). The offset for 7f040252 is 4 because 2130969170 is the fifth entry.
     */
    public static final int[] attrs_010101a5_0101031f = {16843173, 16843551, 16844359, 2130968630, 2130969170};

    public static final int attrs_010101a5_0101031f_010101a5 = 0;

    public static final int attrs_010101a5_0101031f_0101031f = 1;

    public static final int attrs_010101a5_0101031f_01010647 = 2;

    public static final int attrs_010101a5_0101031f_7f040036 = 3;

    public static final int attrs_010101a5_0101031f_7f040252 = 4;

    /**
     * These seven ids are consecutive, 0x1ec to 0x1f2, so each offset equals the entry minus
     * 0x1ec; for example, 0x1f2 gives 6.
     */
    public static final int[] attrs_7f0401ec_7f0401ed = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
        2130969073, 2130969074};

    public static final int attrs_7f0401ec_7f0401ed_7f0401ec = 0;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ed = 1;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ee = 2;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ef = 3;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f0 = 4;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f1 = 5;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f2 = 6;

    /**
     * Five framework ids (0x532, 0x533, 0x53f, 0x56f, 0x570) are followed by five app ids, so
     * offset 5 is the first app id, 7f0401e9.
     */
    public static final int[] attrs_01010532_01010533 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065,
        2130969075, 2130969076, 2130969077, 2130969762};

    public static final int attrs_01010532_01010533_01010532 = 0;

    public static final int attrs_01010532_01010533_01010533 = 1;

    public static final int attrs_01010532_01010533_0101053f = 2;

    public static final int attrs_01010532_01010533_0101056f = 3;

    public static final int attrs_01010532_01010533_01010570 = 4;

    public static final int attrs_01010532_01010533_7f0401e9 = 5;

    public static final int attrs_01010532_01010533_7f0401f3 = 6;

    public static final int attrs_01010532_01010533_7f0401f4 = 7;

    public static final int attrs_01010532_01010533_7f0401f5 = 8;

    public static final int attrs_01010532_01010533_7f0404a2 = 9;

    /**
     * 16842755, 16842960 and 16842961 are 16842752 plus 3, 0xd0 (208) and 0xd1 (209).
     */
    public static final int[] attrs_01010003_010100d0 = {16842755, 16842960, 16842961};

    public static final int attrs_01010003_010100d0_01010003 = 0;

    public static final int attrs_01010003_010100d0_010100d0 = 1;

    public static final int attrs_01010003_010100d0_010100d1 = 2;

    /**
     * This array shares 16842755 and 16842961 with the previous one, but 010100d1 is offset 1 here
     * and offset 2 there, so each offset is valid only with its own array.
     */
    public static final int[] attrs_01010003_010100d1 = {16842755, 16842961};

    public static final int attrs_01010003_010100d1_01010003 = 0;

    public static final int attrs_01010003_010100d1_010100d1 = 1;

    /**
     * Twelve framework ids, 0x19d to 0x513; the last offset, 11, is the array length minus one.
     */
    public static final int[] attrs_0101019d_0101019e = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int attrs_0101019d_0101019e_0101019d = 0;

    public static final int attrs_0101019d_0101019e_0101019e = 1;

    public static final int attrs_0101019d_0101019e_010101a1 = 2;

    public static final int attrs_0101019d_0101019e_010101a2 = 3;

    public static final int attrs_0101019d_0101019e_010101a3 = 4;

    public static final int attrs_0101019d_0101019e_010101a4 = 5;

    public static final int attrs_0101019d_0101019e_01010201 = 6;

    public static final int attrs_0101019d_0101019e_0101020b = 7;

    public static final int attrs_0101019d_0101019e_01010510 = 8;

    public static final int attrs_0101019d_0101019e_01010511 = 9;

    public static final int attrs_0101019d_0101019e_01010512 = 10;

    public static final int attrs_0101019d_0101019e_01010513 = 11;

    /**
     * 16844052 is 16842752 + 0x514 (1300), so it sits at offset 1 after 0x1a5.
     */
    public static final int[] attrs_010101a5_01010514 = {16843173, 16844052};

    public static final int attrs_010101a5_01010514_010101a5 = 0;

    public static final int attrs_010101a5_01010514_01010514 = 1;

    /**
     * Three app ids in which 0x3a4 and 0x3a5 are adjacent, at offsets 1 and 2.
     */
    public static final int[] attrs_7f040367_7f0403a4 = {2130969447, 2130969508, 2130969509};

    public static final int attrs_7f040367_7f0403a4_7f040367 = 0;

    public static final int attrs_7f040367_7f0403a4_7f0403a4 = 1;

    public static final int attrs_7f040367_7f0403a4_7f0403a5 = 2;

    /**
     * This array and attrs_7f04003c_7f0401c8 share 7f04003c, 7f0403c7 to 7f0403cd and 7f04041a,
     * but at different positions. 7f0403c7 is offset 4 here, after 0x0d7, 0x1c9 and 0x1ca, and
     * offset 3 in the other array, after 0x1c8 and 0x350.
     */
    public static final int[] attrs_7f04003c_7f0400d7 = {2130968636, 2130968791, 2130969033, 2130969034, 2130969543,
        2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969626};

    public static final int attrs_7f04003c_7f0400d7_7f04003c = 0;

    public static final int attrs_7f04003c_7f0400d7_7f0400d7 = 1;

    public static final int attrs_7f04003c_7f0400d7_7f0401c9 = 2;

    public static final int attrs_7f04003c_7f0400d7_7f0401ca = 3;

    public static final int attrs_7f04003c_7f0400d7_7f0403c7 = 4;

    public static final int attrs_7f04003c_7f0400d7_7f0403c8 = 5;

    public static final int attrs_7f04003c_7f0400d7_7f0403c9 = 6;

    public static final int attrs_7f04003c_7f0400d7_7f0403ca = 7;

    public static final int attrs_7f04003c_7f0400d7_7f0403cb = 8;

    public static final int attrs_7f04003c_7f0400d7_7f0403cc = 9;

    public static final int attrs_7f04003c_7f0400d7_7f0403cd = 10;

    public static final int attrs_7f04003c_7f0400d7_7f04041a = 11;

    /**
     * Twelve entries again, but 0x3e6 takes offset 10, so 7f0403cd is offset 9 here rather than
     * 10, while 7f04041a stays at 11 in both arrays.
     */
    public static final int[] attrs_7f04003c_7f0401c8 = {2130968636, 2130969032, 2130969424, 2130969543, 2130969544,
        2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969574, 2130969626};

    public static final int attrs_7f04003c_7f0401c8_7f04003c = 0;

    public static final int attrs_7f04003c_7f0401c8_7f0401c8 = 1;

    public static final int attrs_7f04003c_7f0401c8_7f040350 = 2;

    public static final int attrs_7f04003c_7f0401c8_7f0403c7 = 3;

    public static final int attrs_7f04003c_7f0401c8_7f0403c8 = 4;

    public static final int attrs_7f04003c_7f0401c8_7f0403c9 = 5;

    public static final int attrs_7f04003c_7f0401c8_7f0403ca = 6;

    public static final int attrs_7f04003c_7f0401c8_7f0403cb = 7;

    public static final int attrs_7f04003c_7f0401c8_7f0403cc = 8;

    public static final int attrs_7f04003c_7f0401c8_7f0403cd = 9;

    public static final int attrs_7f04003c_7f0401c8_7f0403e6 = 10;

    public static final int attrs_7f04003c_7f0401c8_7f04041a = 11;

    private Styleable() {
    }
  }
}
