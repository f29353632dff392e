/*
 * Holds Android resource ids as compile-time int constants, one nested class per resource type, so
 * other code can name resources instead of using literal numbers. Written in hex, each value
 * matches the hex suffix of names such as attr_7f04002a, and every constant in one class shares
 * its upper 16 bits, for example 0x7F04 throughout AttrRes. In every class except StyleableRes,
 * the constants are listed in ascending value order. StyleableRes links the groups: its int arrays
 * list attribute ids, and its index constants give positions in those arrays for reading a
 * TypedArray from obtainStyledAttributes.
 */
package app.res;

public final class ResourceIds {
  /**
   * The private constructor here and in each nested class stops these holders from being
   * instantiated; they expose only static constants.
   */
  private ResourceIds() {
  }

  public static final class AnimRes {
    private AnimRes() {
    }

    /**
     * The single anim id, 2130772019, is 0x7F010000 plus 0x33, which is why it is named
     * anim_7f010033.
     */
    public static final int anim_7f010033 = 2130772019;
  }

  public static final class DrawableRes {
    private DrawableRes() {
    }

    /**
     * These style-named drawable ids run without gaps from 2130837507 (0x7F020003) to 2130837512
     * (0x7F020008), one apart in declaration order.
     */
    public static final int FlipThumbStyle = 2130837507;

    public static final int FlipThumbTimeStyle = 2130837508;

    public static final int HeaderTitleViewStyle = 2130837509;

    public static final int MaterialNumberPickerStyle = 2130837510;

    public static final int MaterialNumberPickerTheme = 2130837511;

    public static final int MaterialNumberPickerThemeDialog = 2130837512;
  }

  /**
   * The StyleableRes arrays repeat these values as literals instead of referring to these fields,
   * so an id changed here must also be changed in every array that lists it.
   */
  public static final class AttrRes {
    private AttrRes() {
    }

    /**
     * 2130968618 minus 0x7F040000 (2130968576) is 42, which is 0x2A, matching the name; this id is
     * entry 0 of attrs_7f04002a_7f04002c.
     */
    public static final int attr_7f04002a = 2130968618;

    public static final int alertDialogStyle = 2130968620;

    public static final int attr_7f040036 = 2130968630;

    public static final int backgroundTint = 2130968633;

    public static final int attr_7f04003c = 2130968636;

    /**
     * closeIcon is 0x7F0400D7, the second id of attrs_7f04003c_7f0400d7, which takes part of its
     * name from it.
     */
    public static final int closeIcon = 2130968791;

    public static final int customNavigationLayout = 2130969032;

    public static final int attr_7f0401c9 = 2130969033;

    public static final int attr_7f0401ca = 2130969034;

    /**
     * displayOptions, 0x7F0401E9, is entry 5 of attrs_01010532_01010533 and is read with the index
     * constant ending in _7f0401e9.
     */
    public static final int displayOptions = 2130969065;

    /**
     * attr_7f0401ec through attr_7f0401f0, followed by iconPaddingLeft and iconPaddingRight, are
     * seven consecutive ids (2130969068 to 2130969074), listed in the same order in
     * attrs_7f0401ec_7f0401ed.
     */
    public static final int attr_7f0401ec = 2130969068;

    public static final int attr_7f0401ed = 2130969069;

    public static final int attr_7f0401ee = 2130969070;

    public static final int attr_7f0401ef = 2130969071;

    public static final int attr_7f0401f0 = 2130969072;

    public static final int iconPaddingLeft = 2130969073;

    public static final int iconPaddingRight = 2130969074;

    /**
     * imageHeight, imageWidth and initial (2130969075 to 2130969077) sit at indices 6, 7 and 8 of
     * attrs_01010532_01010533.
     */
    public static final int imageHeight = 2130969075;

    public static final int imageWidth = 2130969076;

    public static final int initial = 2130969077;

    public static final int attr_7f040252 = 2130969170;

    public static final int attr_7f040325 = 2130969381;

    public static final int attr_7f040350 = 2130969424;

    public static final int attr_7f040367 = 2130969447;

    /**
     * min is 0x7F040372, entry 0 of attrs_7f040372_7f0403b1, whose other entry is attr_7f0403b1.
     */
    public static final int min = 2130969458;

    public static final int attr_7f0403a4 = 2130969508;

    public static final int attr_7f0403a5 = 2130969509;

    public static final int attr_7f0403b1 = 2130969521;

    /**
     * The seven picker* ids from pickerAlarmBackground to pickerHeaderBackground are consecutive
     * (0x7F0403C7 to 0x7F0403CD) and appear in that order in both attrs_7f04003c arrays: at
     * indices 4 to 10 in one and 3 to 9 in the other.
     */
    public static final int pickerAlarmBackground = 2130969543;

    public static final int pickerAlarmButtonBackground = 2130969544;

    public static final int pickerAlarmButtonForeground = 2130969545;

    public static final int pickerAlarmForeground = 2130969546;

    public static final int pickerBackground = 2130969547;

    public static final int pickerForeground = 2130969548;

    public static final int pickerHeaderBackground = 2130969549;

    /**
     * pickerHourColor, 0x7F0403E6, is listed only in attrs_7f04003c_7f0401c8, at index 10.
     */
    public static final int pickerHourColor = 2130969574;

    /**
     * attr_7f04041a (2130969626) is the one id listed in three arrays: index 1 of
     * attrs_7f040039_7f04041a and index 11 of both attrs_7f04003c arrays.
     */
    public static final int attr_7f04041a = 2130969626;

    /**
     * tag is the highest attribute id here, 0x7F0404A2, and is the last entry, index 9, of
     * attrs_01010532_01010533.
     */
    public static final int tag = 2130969762;
  }

  public static final class BoolRes {
    private BoolRes() {
    }

    /**
     * Bool ids all fall between 0x7F060000 and 0x7F06FFFF; this first one, 2131099686, is
     * 0x7F060026.
     */
    public static final int bool_7f060026 = 2131099686;

    public static final int bool_7f060027 = 2131099687;

    public static final int bool_7f060048 = 2131099720;

    public static final int bool_7f060049 = 2131099721;

    public static final int bool_7f060291 = 2131100305;

    public static final int bool_7f060292 = 2131100306;

    /**
     * bool_7f0602a9 and bool_7f0602ab differ by 2 (2131100329 and 2131100331), so neighbouring
     * constants here need not be neighbouring ids.
     */
    public static final int bool_7f0602a9 = 2131100329;

    public static final int bool_7f0602ab = 2131100331;
  }

  public static final class DimenRes {
    private DimenRes() {
    }

    /**
     * Dimen ids carry the 0x7F07 prefix. dimen_7f070359 is 2131166041, and the five abc_action_bar
     * names after it take 0x7F07035A to 0x7F07035E.
     */
    public static final int dimen_7f070359 = 2131166041;

    public static final int abc_action_bar_default_height_material = 2131166042;

    public static final int abc_action_bar_default_padding_material = 2131166043;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131166044;

    public static final int abc_action_bar_overflow_padding_end_material = 2131166045;

    public static final int abc_action_bar_overflow_padding_start_material = 2131166046;

    /**
     * dimen_7f07035f closes that run at 2131166047; the next constant jumps to 0x7F070544.
     */
    public static final int dimen_7f07035f = 2131166047;

    /**
     * dimen_7f070544 to dimen_7f070552 are fifteen consecutive ids, 2131166532 to 2131166546.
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
  }

  public static final class MipmapRes {
    private MipmapRes() {
    }

    /**
     * Mipmap ids carry the 0x7F08 prefix; 2131230888 is 0x7F080000 plus 0xA8.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230888;

    public static final int abc_btn_colored_material = 2131230889;

    public static final int abc_cab_background_internal_bg = 2131230890;

    public static final int abc_cab_background_top_material = 2131230891;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230892;

    public static final int abc_ic_commit_search_api_mtrl_thumb = 2131230893;

    /**
     * ic_launcher is 2131231071, or 0x7F08015F, and m_am_pm takes the next id.
     */
    public static final int ic_launcher = 2131231071;

    public static final int m_am_pm = 2131231072;

    /**
     * picker_0 to picker_4 are 2131231073 to 2131231077, but picker_5 is 2131231079, so code must
     * name each picker constant and cannot add a digit to picker_0.
     */
    public static final int picker_0 = 2131231073;

    public static final int picker_1 = 2131231074;

    public static final int picker_2 = 2131231075;

    public static final int picker_3 = 2131231076;

    public static final int picker_4 = 2131231077;

    public static final int picker_5 = 2131231079;

    public static final int picker_6 = 2131231080;

    public static final int picker_7 = 2131231081;

    public static final int picker_8 = 2131231082;

    public static final int picker_9 = 2131231083;

    /**
     * picker_clear_bg, 2131231084, is one above picker_9.
     */
    public static final int picker_clear_bg = 2131231084;
  }

  public static final class IdRes {
    private IdRes() {
    }

    /**
     * View ids carry the 0x7F0A prefix; id_7f0a0013 is 2131361792 plus 19, and 19 is 0x13.
     */
    public static final int id_7f0a0013 = 2131361811;

    /**
     * action_bar through action_mode_close_button are twelve consecutive ids, 0x7F0A0014 to
     * 0x7F0A001F, and alertTitle takes 0x7F0A0020.
     */
    public static final int action_bar = 2131361812;

    public static final int action_bar_activity_content = 2131361813;

    public static final int action_bar_container = 2131361814;

    public static final int action_bar_root = 2131361815;

    public static final int action_bar_spinner = 2131361816;

    public static final int action_bar_subtitle = 2131361817;

    public static final int action_bar_title = 2131361818;

    public static final int action_menu_divider = 2131361819;

    public static final int action_menu_presenter = 2131361820;

    public static final int action_mode_bar = 2131361821;

    public static final int action_mode_bar_stub = 2131361822;

    public static final int action_mode_close_button = 2131361823;

    public static final int alertTitle = 2131361824;

    public static final int android_label = 2131361825;

    public static final int id_7f0a0022 = 2131361826;

    public static final int bottEditingView = 2131361827;

    public static final int id_7f0a0024 = 2131361828;

    public static final int closeButton = 2131361829;

    public static final int id_7f0a0026 = 2131361830;

    public static final int id_7f0a0027 = 2131361831;

    public static final int id_7f0a0028 = 2131361832;

    public static final int flip_thumb = 2131361833;

    public static final int id_7f0a002a = 2131361834;

    public static final int id_7f0a002b = 2131361835;

    public static final int id_7f0a002c = 2131361836;

    public static final int id_7f0a002d = 2131361837;

    public static final int id_7f0a002e = 2131361838;

    public static final int id_7f0a002f = 2131361839;

    public static final int left_text = 2131361840;

    public static final int linearLayout = 2131361841;

    public static final int linearLayoutContainer = 2131361842;

    public static final int id_7f0a0033 = 2131361843;

    /**
     * After id_7f0a0033 the values stop being consecutive: the next is 2131361858, or 0x7F0A0042,
     * fifteen ids higher.
     */
    public static final int id_7f0a0042 = 2131361858;

    public static final int id_7f0a0044 = 2131361860;

    public static final int id_7f0a0047 = 2131361863;

    public static final int id_7f0a004f = 2131361871;

    public static final int id_7f0a0050 = 2131361872;

    public static final int right_text = 2131361875;

    public static final int id_7f0a005d = 2131361885;

    public static final int title = 2131361886;

    public static final int topEditingView = 2131361887;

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

    public static final int id_7f0a0218 = 2131362328;

    /**
     * id_7f0a0232 to id_7f0a023e are thirteen consecutive ids, 2131362354 to 2131362366.
     */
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
     * The last id, 2131362469, is 0x7F0A02A5; it follows id_7f0a02a3, and 0x7F0A02A4 is not listed
     * in this class.
     */
    public static final int id_7f0a02a5 = 2131362469;
  }

  public static final class IntegerRes {
    private IntegerRes() {
    }

    /**
     * The only integer id, 2131427376, is 0x7F0B0000 plus 0x30.
     */
    public static final int integer_7f0b0030 = 2131427376;
  }

  public static final class LayoutRes {
    private LayoutRes() {
    }

    /**
     * Layout ids carry the 0x7F0D prefix; layout_7f0d002b is 2131558400 plus 43, and 43 is 0x2B.
     */
    public static final int layout_7f0d002b = 2131558443;

    public static final int layout_7f0d004a = 2131558474;

    public static final int layout_7f0d004b = 2131558475;

    public static final int layout_7f0d007f = 2131558527;

    public static final int layout_7f0d0080 = 2131558528;

    public static final int layout_7f0d008d = 2131558541;

    public static final int layout_7f0d008e = 2131558542;

    public static final int layout_7f0d0092 = 2131558546;

    public static final int layout_7f0d0093 = 2131558547;
  }

  public static final class StringRes {
    private StringRes() {
    }

    /**
     * String ids carry the 0x7F13 prefix; this first one, 2131951674, is 0x7F13003A.
     */
    public static final int string_7f13003a = 2131951674;

    /**
     * The five abc_ strings are consecutive (0x7F130094 to 0x7F130098), and string_7f130099 and
     * string_7f13009a continue that run.
     */
    public static final int abc_action_bar_up_description = 2131951764;

    public static final int abc_action_menu_overflow_description = 2131951765;

    public static final int abc_action_mode_done = 2131951766;

    public static final int abc_activity_chooser_view_see_all = 2131951767;

    public static final int abc_activitychooserview_choose_application = 2131951768;

    public static final int string_7f130099 = 2131951769;

    public static final int string_7f13009a = 2131951770;

    /**
     * search_menu_title is 2131952427, or 0x7F13032B, well above the run before it.
     */
    public static final int search_menu_title = 2131952427;
  }

  public static final class StyleRes {
    private StyleRes() {
    }

    public static final int style_7f140203 = 2132017667;

    /**
     * Style ids carry the 0x7F14 prefix; AlertDialog_AppCompat, 2132017668, is 0x7F140204, one
     * above style_7f140203.
     */
    public static final int AlertDialog_AppCompat = 2132017668;

    public static final int style_7f140206 = 2132017670;

    public static final int style_7f140209 = 2132017673;

    public static final int style_7f14020b = 2132017675;

    /**
     * style_7f140357 and style_7f140358 are the consecutive ids 2132018007 and 2132018008.
     */
    public static final int style_7f140357 = 2132018007;

    public static final int style_7f140358 = 2132018008;
  }

  /**
   * Attribute arrays are named after the ids of their first two attributes; each index
   * constant adds the id of the attribute it points to.
   */
  public static final class StyleableRes {
    private StyleableRes() {
    }

    /**
     * Entry 0 is attr_7f04002a (2130968618) and entry 1 is alertDialogStyle (2130968620); the two
     * index constants below hold 0 and 1 and carry those ids in their names.
     */
    public static final int[] attrs_7f04002a_7f04002c = {
        2130968618, 2130968620
    };

    public static final int attrs_7f04002a_7f04002c_7f04002a = 0;

    public static final int attrs_7f04002a_7f04002c_7f04002c = 1;

    /**
     * Holds backgroundTint (0x7F040039) at index 0 and attr_7f04041a at index 1.
     */
    public static final int[] attrs_7f040039_7f04041a = {
        2130968633, 2130969626
    };

    public static final int attrs_7f040039_7f04041a_7f040039 = 0;

    public static final int attrs_7f040039_7f04041a_7f04041a = 1;

    /**
     * Holds min (0x7F040372) at index 0 and attr_7f0403b1 at index 1.
     */
    public static final int[] attrs_7f040372_7f0403b1 = {
        2130969458, 2130969521
    };

    public static final int attrs_7f040372_7f0403b1_7f040372 = 0;

    public static final int attrs_7f040372_7f0403b1_7f0403b1 = 1;

    /**
     * Android framework attribute ids (prefix 0x0101) sort below app ids (prefix 0x7F04). Here
     * 16843173, 16843551 and 16844359 are 0x010101A5, 0x0101031F and 0x01010647 and come first,
     * followed by two AttrRes ids.
     */
    public static final int[] attrs_010101a5_0101031f = {
        16843173, 16843551, 16844359, 2130968630, 2130969170
    };

    public static final int attrs_010101a5_0101031f_010101a5 = 0;

    public static final int attrs_010101a5_0101031f_0101031f = 1;

    /**
     * Index 2 reads 16844359, which is 0x01010647, the hex group at the end of this constant's
     * name.
     */
    public static final int attrs_010101a5_0101031f_01010647 = 2;

    public static final int attrs_010101a5_0101031f_7f040036 = 3;

    public static final int attrs_010101a5_0101031f_7f040252 = 4;

    /**
     * These are seven consecutive ids, so the entry at index i is 2130969068 + i; for example,
     * index 5 gives 2130969073, which is iconPaddingLeft.
     */
    public static final int[] attrs_7f0401ec_7f0401ed = {
        2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074
    };

    public static final int attrs_7f0401ec_7f0401ed_7f0401ec = 0;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ed = 1;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ee = 2;

    public static final int attrs_7f0401ec_7f0401ed_7f0401ef = 3;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f0 = 4;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f1 = 5;

    public static final int attrs_7f0401ec_7f0401ed_7f0401f2 = 6;

    /**
     * Five framework ids come first, then displayOptions, imageHeight, imageWidth, initial and
     * tag, which keeps the array in ascending order.
     */
    public static final int[] attrs_01010532_01010533 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077, 2130969762
    };

    public static final int attrs_01010532_01010533_01010532 = 0;

    public static final int attrs_01010532_01010533_01010533 = 1;

    public static final int attrs_01010532_01010533_0101053f = 2;

    public static final int attrs_01010532_01010533_0101056f = 3;

    public static final int attrs_01010532_01010533_01010570 = 4;

    /**
     * Index 5 is the first app attribute in this array: displayOptions, 2130969065.
     */
    public static final int attrs_01010532_01010533_7f0401e9 = 5;

    public static final int attrs_01010532_01010533_7f0401f3 = 6;

    public static final int attrs_01010532_01010533_7f0401f4 = 7;

    public static final int attrs_01010532_01010533_7f0401f5 = 8;

    public static final int attrs_01010532_01010533_7f0404a2 = 9;

    /**
     * Holds three framework ids, 16842755, 16842960 and 16842961, at indices 0 to 2.
     */
    public static final int[] attrs_01010003_010100d0 = {
        16842755, 16842960, 16842961
    };

    public static final int attrs_01010003_010100d0_01010003 = 0;

    public static final int attrs_01010003_010100d0_010100d0 = 1;

    public static final int attrs_01010003_010100d0_010100d1 = 2;

    /**
     * This array repeats two ids from the array above, but 16842961 is index 2 there and index 1
     * here, so an index constant is valid only with its own array.
     */
    public static final int[] attrs_01010003_010100d1 = {
        16842755, 16842961
    };

    public static final int attrs_01010003_010100d1_01010003 = 0;

    public static final int attrs_01010003_010100d1_010100d1 = 1;

    /**
     * Twelve framework ids in ascending order. Indices 0 to 5 cover 0x0101019D to 0x010101A4,
     * leaving out 0x0101019F and 0x010101A0. Indices 6 to 11 hold 0x01010201, 0x0101020B and
     * 0x01010510 to 0x01010513.
     */
    public static final int[] attrs_0101019d_0101019e = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
        16844051
    };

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
     * Index 0 holds 16843173, the same id as index 0 of attrs_010101a5_0101031f, but index 1 holds
     * a different id, 16844052 (0x01010514).
     */
    public static final int[] attrs_010101a5_01010514 = {
        16843173, 16844052
    };

    public static final int attrs_010101a5_01010514_010101a5 = 0;

    public static final int attrs_010101a5_01010514_01010514 = 1;

    /**
     * Holds three ids: attr_7f040367 at 0, then the consecutive attr_7f0403a4 and attr_7f0403a5 at
     * 1 and 2.
     */
    public static final int[] attrs_7f040367_7f0403a4 = {
        2130969447, 2130969508, 2130969509
    };

    public static final int attrs_7f040367_7f0403a4_7f040367 = 0;

    public static final int attrs_7f040367_7f0403a4_7f0403a4 = 1;

    public static final int attrs_7f040367_7f0403a4_7f0403a5 = 2;

    /**
     * Holds twelve ids in this order: attr_7f04003c, closeIcon, attr_7f0401c9, attr_7f0401ca, the
     * seven picker* ids and attr_7f04041a.
     */
    public static final int[] attrs_7f04003c_7f0400d7 = {
        2130968636, 2130968791, 2130969033, 2130969034, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
        2130969548, 2130969549, 2130969626
    };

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

    /**
     * Index 11 reads 2130969626, the same attr_7f04041a that index 1 of attrs_7f040039_7f04041a
     * reads.
     */
    public static final int attrs_7f04003c_7f0400d7_7f04041a = 11;

    /**
     * This array shares its first id, its last id and the seven picker* ids with the array above,
     * but the picker ids sit one index lower here (3 to 9 instead of 4 to 10). Constants from the
     * two arrays are therefore not interchangeable.
     */
    public static final int[] attrs_7f04003c_7f0401c8 = {
        2130968636, 2130969032, 2130969424, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548,
        2130969549, 2130969574, 2130969626
    };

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

    /**
     * Index 10 reads pickerHourColor here, while the same index in the array above reads
     * pickerHeaderBackground.
     */
    public static final int attrs_7f04003c_7f0401c8_7f0403e6 = 10;

    public static final int attrs_7f04003c_7f0401c8_7f04041a = 11;
  }
}
