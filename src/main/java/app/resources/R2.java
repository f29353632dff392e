/*
 * Holds integer resource identifiers as compile-time constants, grouped into one nested holder
 * class per resource kind. Each holder has a private constructor, so it is never instantiated.
 * Outside StyleableRes, the constants in each holder carry short letter names assigned in
 * ascending order of value. StyleableRes ties the holders together: its arrays list attribute
 * identifiers, many of which equal AttrRes constants exactly. Its plain int constants are
 * positions into those arrays.
 */
package app.resources;

/**
 * Names such as a or A recur across the nested classes with unrelated values, so references need
 * the nested class name. For example, AttrRes.a is 2130968618, while StyleableRes.a is an array.
 */
public final class R2 {
  /**
   * The constructor is private so the holder cannot be constructed; every nested class repeats
   * this pattern.
   */
  private R2() {}

  /**
   * Holds a single constant, so there is no ordering to keep yet; added entries would follow the
   * ascending-by-value lettering of the other holders.
   */
  public static final class AnimRes {
    public static final int a = 2130772019;

    private AnimRes() {}
  }

  /**
   * Six identifiers with consecutive values, 2130837507 through 2130837512, lettered a to f in
   * that order.
   */
  public static final class DrawableRes {
    public static final int a = 2130837507;

    public static final int b = 2130837508;

    public static final int c = 2130837509;

    public static final int d = 2130837510;

    public static final int e = 2130837511;

    public static final int f = 2130837512;

    private DrawableRes() {}
  }

  /**
   * Many of these values reappear verbatim inside StyleableRes arrays, so changing one here
   * without changing the matching array entry makes the two disagree. For example, AttrRes.c
   * (2130968630) is also entry 3 of StyleableRes.j.
   */
  public static final class AttrRes {
    public static final int a = 2130968618;

    public static final int b = 2130968620;

    public static final int c = 2130968630;

    public static final int d = 2130968633;

    public static final int e = 2130968636;

    public static final int f = 2130968791;

    public static final int g = 2130969032;

    public static final int h = 2130969033;

    public static final int i = 2130969034;

    public static final int j = 2130969065;

    public static final int k = 2130969068;

    public static final int l = 2130969069;

    public static final int m = 2130969070;

    public static final int n = 2130969071;

    public static final int o = 2130969072;

    public static final int p = 2130969073;

    public static final int q = 2130969074;

    public static final int r = 2130969075;

    public static final int s = 2130969076;

    public static final int t = 2130969077;

    public static final int u = 2130969170;

    public static final int v = 2130969381;

    public static final int w = 2130969424;

    public static final int x = 2130969447;

    public static final int y = 2130969458;

    public static final int z = 2130969508;

    /**
     * After z the lettering continues with capitals, and value order is kept: A (2130969509)
     * directly follows z (2130969508).
     */
    public static final int A = 2130969509;

    public static final int B = 2130969521;

    public static final int C = 2130969543;

    public static final int D = 2130969544;

    public static final int E = 2130969545;

    public static final int F = 2130969546;

    public static final int G = 2130969547;

    public static final int H = 2130969548;

    public static final int I = 2130969549;

    public static final int J = 2130969574;

    public static final int K = 2130969626;

    /**
     * L is the largest attribute value here and is also the last entry of StyleableRes.x, reached
     * through index H (9).
     */
    public static final int L = 2130969762;

    private AttrRes() {}
  }

  /**
   * Lettered a to l in ascending value. The values jump after h (2131099721 to 2131100305), so
   * letters say nothing about the spacing of values.
   */
  public static final class BoolRes {
    public static final int a = 2131099686;

    public static final int b = 2131099687;

    public static final int c = 2131099711;

    public static final int d = 2131099712;

    public static final int e = 2131099713;

    public static final int f = 2131099714;

    public static final int g = 2131099720;

    public static final int h = 2131099721;

    public static final int i = 2131100305;

    public static final int j = 2131100306;

    public static final int k = 2131100329;

    public static final int l = 2131100331;

    private BoolRes() {}
  }

  /**
   * Ascending in consecutive runs: a and b (2131166034, 2131166035), c through i (2131166041 to
   * 2131166047), then j through x (2131166532 to 2131166546).
   */
  public static final class DimenRes {
    public static final int a = 2131166034;

    public static final int b = 2131166035;

    public static final int c = 2131166041;

    public static final int d = 2131166042;

    public static final int e = 2131166043;

    public static final int f = 2131166044;

    public static final int g = 2131166045;

    public static final int h = 2131166046;

    public static final int i = 2131166047;

    public static final int j = 2131166532;

    public static final int k = 2131166533;

    public static final int l = 2131166534;

    public static final int m = 2131166535;

    public static final int n = 2131166536;

    public static final int o = 2131166537;

    public static final int p = 2131166538;

    public static final int q = 2131166539;

    public static final int r = 2131166540;

    public static final int s = 2131166541;

    public static final int t = 2131166542;

    public static final int u = 2131166543;

    public static final int v = 2131166544;

    public static final int w = 2131166545;

    public static final int x = 2131166546;

    private DimenRes() {}
  }

  /**
   * Ascending with gaps: f to g jumps from 2131230893 to 2131231071, and 2131231078 is skipped
   * between m and n.
   */
  public static final class ColorRes {
    public static final int a = 2131230888;

    public static final int b = 2131230889;

    public static final int c = 2131230890;

    public static final int d = 2131230891;

    public static final int e = 2131230892;

    public static final int f = 2131230893;

    public static final int g = 2131231071;

    public static final int h = 2131231072;

    public static final int i = 2131231073;

    public static final int j = 2131231074;

    public static final int k = 2131231075;

    public static final int l = 2131231076;

    public static final int m = 2131231077;

    public static final int n = 2131231079;

    public static final int o = 2131231080;

    public static final int p = 2131231081;

    public static final int q = 2131231082;

    public static final int r = 2131231083;

    public static final int s = 2131231084;

    private ColorRes() {}
  }

  /**
   * Once the single letters run out at Z, names continue as a0, b0 and so on, then A0 onward,
   * always in ascending value, so a new entry must fit that sequence.
   */
  public static final class IdRes {
    public static final int a = 2131361811;

    public static final int b = 2131361812;

    public static final int c = 2131361813;

    public static final int d = 2131361814;

    public static final int e = 2131361815;

    public static final int f = 2131361816;

    public static final int g = 2131361817;

    public static final int h = 2131361818;

    public static final int i = 2131361819;

    public static final int j = 2131361820;

    public static final int k = 2131361821;

    public static final int l = 2131361822;

    public static final int m = 2131361823;

    public static final int n = 2131361824;

    public static final int o = 2131361825;

    public static final int p = 2131361826;

    public static final int q = 2131361827;

    public static final int r = 2131361828;

    public static final int s = 2131361829;

    public static final int t = 2131361830;

    public static final int u = 2131361831;

    public static final int v = 2131361832;

    public static final int w = 2131361833;

    public static final int x = 2131361834;

    public static final int y = 2131361835;

    public static final int z = 2131361836;

    public static final int A = 2131361837;

    public static final int B = 2131361838;

    public static final int C = 2131361839;

    public static final int D = 2131361840;

    public static final int E = 2131361841;

    public static final int F = 2131361842;

    public static final int G = 2131361843;

    public static final int H = 2131361858;

    public static final int I = 2131361860;

    public static final int J = 2131361863;

    public static final int K = 2131361871;

    public static final int L = 2131361872;

    public static final int M = 2131361875;

    public static final int N = 2131361885;

    public static final int O = 2131361886;

    public static final int P = 2131361887;

    public static final int Q = 2131361889;

    public static final int R = 2131361896;

    public static final int S = 2131361916;

    public static final int T = 2131361918;

    public static final int U = 2131361923;

    public static final int V = 2131361924;

    public static final int W = 2131361925;

    public static final int X = 2131361926;

    public static final int Y = 2131361927;

    public static final int Z = 2131361957;

    /**
     * a0 (2131362001) is the first two-character name and is greater than Z (2131361957), so value
     * order holds across the naming switch.
     */
    public static final int a0 = 2131362001;

    public static final int b0 = 2131362028;

    public static final int c0 = 2131362063;

    public static final int d0 = 2131362065;

    public static final int e0 = 2131362078;

    public static final int f0 = 2131362089;

    public static final int g0 = 2131362090;

    public static final int h0 = 2131362098;

    public static final int i0 = 2131362103;

    public static final int j0 = 2131362121;

    public static final int k0 = 2131362122;

    public static final int l0 = 2131362138;

    public static final int m0 = 2131362140;

    public static final int n0 = 2131362210;

    public static final int o0 = 2131362216;

    public static final int p0 = 2131362218;

    public static final int q0 = 2131362219;

    public static final int r0 = 2131362220;

    public static final int s0 = 2131362273;

    public static final int t0 = 2131362278;

    public static final int u0 = 2131362279;

    public static final int v0 = 2131362285;

    public static final int w0 = 2131362328;

    public static final int x0 = 2131362354;

    public static final int y0 = 2131362355;

    public static final int z0 = 2131362356;

    /**
     * The capital-plus-zero names start here, directly after z0 (2131362356), with A0 at
     * 2131362357.
     */
    public static final int A0 = 2131362357;

    public static final int B0 = 2131362358;

    public static final int C0 = 2131362359;

    public static final int D0 = 2131362360;

    public static final int E0 = 2131362361;

    public static final int F0 = 2131362362;

    public static final int G0 = 2131362363;

    public static final int H0 = 2131362364;

    public static final int I0 = 2131362365;

    public static final int J0 = 2131362366;

    public static final int K0 = 2131362371;

    public static final int L0 = 2131362372;

    public static final int M0 = 2131362390;

    public static final int N0 = 2131362391;

    public static final int O0 = 2131362402;

    public static final int P0 = 2131362464;

    public static final int Q0 = 2131362465;

    public static final int R0 = 2131362466;

    public static final int S0 = 2131362467;

    /**
     * T0 (2131362469) is the largest identifier in this holder.
     */
    public static final int T0 = 2131362469;

    private IdRes() {}
  }

  public static final class LayoutRes {
    public static final int a = 2131427376;

    private LayoutRes() {}
  }

  /**
   * Ascending, with consecutive pairs such as d and e (2131558474, 2131558475) sitting between
   * larger gaps.
   */
  public static final class MipmapRes {
    public static final int a = 2131558439;

    public static final int b = 2131558440;

    public static final int c = 2131558443;

    public static final int d = 2131558474;

    public static final int e = 2131558475;

    public static final int f = 2131558527;

    public static final int g = 2131558528;

    public static final int h = 2131558541;

    public static final int i = 2131558542;

    public static final int j = 2131558546;

    public static final int k = 2131558547;

    private MipmapRes() {}
  }

  /**
   * Two consecutive runs: b to h covers 2131951764 to 2131951770, and j to l covers 2131951938 to
   * 2131951940.
   */
  public static final class StringRes {
    public static final int a = 2131951674;

    public static final int b = 2131951764;

    public static final int c = 2131951765;

    public static final int d = 2131951766;

    public static final int e = 2131951767;

    public static final int f = 2131951768;

    public static final int g = 2131951769;

    public static final int h = 2131951770;

    public static final int i = 2131951871;

    public static final int j = 2131951938;

    public static final int k = 2131951939;

    public static final int l = 2131951940;

    public static final int m = 2131952427;

    private StringRes() {}
  }

  /**
   * Style identifiers a through g, ascending but not consecutive.
   */
  public static final class StyleRes {
    public static final int a = 2132017667;

    public static final int b = 2132017668;

    public static final int c = 2132017670;

    public static final int d = 2132017673;

    public static final int e = 2132017675;

    public static final int f = 2132018007;

    public static final int g = 2132018008;

    private StyleRes() {}
  }

  /**
   * Each array is followed by int constants that are positions into it, numbered from 0 in array
   * order. For array a, the constants b and c are 0 and 1, so a[b] is 2130968618 and a[c] is
   * 2130968620. Every array here is in ascending order. Inserting or removing an entry shifts
   * every later position, so the matching constants must be renumbered along with it.
   */
  public static final class StyleableRes {
    /**
     * Entries equal AttrRes.a and AttrRes.b, in that order.
     */
    public static final int a[] = {
      2130968618,
      2130968620
    };

    public static final int b = 0;

    public static final int c = 1;

    /**
     * Entries equal AttrRes.d and AttrRes.K, indexed by e (0) and f (1).
     */
    public static final int d[] = {
      2130968633,
      2130969626
    };

    public static final int e = 0;

    public static final int f = 1;

    /**
     * Entries equal AttrRes.y and AttrRes.B; h is 0 and i is 1.
     */
    public static final int g[] = {
      2130969458,
      2130969521
    };

    public static final int h = 0;

    public static final int i = 1;

    /**
     * The first three entries match no AttrRes constant. The last two equal AttrRes.c and
     * AttrRes.u, reached through n (3) and o (4).
     */
    public static final int j[] = {
      16843173,
      16843551,
      16844359,
      2130968630,
      2130969170
    };

    public static final int k = 0;

    public static final int l = 1;

    public static final int m = 2;

    public static final int n = 3;

    public static final int o = 4;

    /**
     * Seven entries equal AttrRes.k through AttrRes.q, a consecutive run from 2130969068 to
     * 2130969074, indexed by q to w as 0 to 6.
     */
    public static final int p[] = {
      2130969068,
      2130969069,
      2130969070,
      2130969071,
      2130969072,
      2130969073,
      2130969074
    };

    public static final int q = 0;

    public static final int r = 1;

    public static final int s = 2;

    public static final int t = 3;

    public static final int u = 4;

    public static final int v = 5;

    public static final int w = 6;

    /**
     * Ten ascending entries: five with no AttrRes counterpart, then AttrRes.j, r, s, t and L. So D
     * (5) reaches 2130969065 and H (9) reaches 2130969762.
     */
    public static final int x[] = {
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

    public static final int y = 0;

    public static final int z = 1;

    public static final int A = 2;

    public static final int B = 3;

    public static final int C = 4;

    public static final int D = 5;

    public static final int E = 6;

    public static final int F = 7;

    public static final int G = 8;

    public static final int H = 9;

    public static final int I[] = {
      16842755,
      16842960,
      16842961
    };

    public static final int J = 0;

    public static final int K = 1;

    public static final int L = 2;

    public static final int M[] = {
      16842755,
      16842961
    };

    public static final int N = 0;

    public static final int O = 1;

    /**
     * Twelve entries with no AttrRes counterpart. They are indexed Q to Z for positions 0 to 9,
     * then a0 and b0 for positions 10 and 11, following the same naming run as IdRes.
     */
    public static final int P[] = {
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
      16844051
    };

    public static final int Q = 0;

    public static final int R = 1;

    public static final int S = 2;

    public static final int T = 3;

    public static final int U = 4;

    public static final int V = 5;

    public static final int W = 6;

    public static final int X = 7;

    public static final int Y = 8;

    public static final int Z = 9;

    public static final int a0 = 10;

    public static final int b0 = 11;

    /**
     * Its first entry, 16843173, is also the first entry of j; each array reaches it through its
     * own index constant (d0 here, k for j).
     */
    public static final int c0[] = {
      16843173,
      16844052
    };

    public static final int d0 = 0;

    public static final int e0 = 1;

    /**
     * Entries equal AttrRes.x, z and A, indexed by g0 to i0 as 0 to 2.
     */
    public static final int f0[] = {
      2130969447,
      2130969508,
      2130969509
    };

    public static final int g0 = 0;

    public static final int h0 = 1;

    public static final int i0 = 2;

    /**
     * Twelve entries: AttrRes.e, f, h and i, then the run C through I, then K. So k0 (0) reaches
     * 2130968636 and v0 (11) reaches 2130969626.
     */
    public static final int j0[] = {
      2130968636,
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

    public static final int k0 = 0;

    public static final int l0 = 1;

    public static final int m0 = 2;

    public static final int n0 = 3;

    public static final int o0 = 4;

    public static final int p0 = 5;

    public static final int q0 = 6;

    public static final int r0 = 7;

    public static final int s0 = 8;

    public static final int t0 = 9;

    public static final int u0 = 10;

    public static final int v0 = 11;

    /**
     * Shares its first entry, the C-through-I run and its last entry with j0, but holds AttrRes.g,
     * w and J where j0 holds f, h and i. As a result the same attribute can sit at different
     * positions: 2130969543 is at A0 (3) here but at o0 (4) in j0.
     */
    public static final int w0[] = {
      2130968636,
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

    public static final int x0 = 0;

    public static final int y0 = 1;

    public static final int z0 = 2;

    public static final int A0 = 3;

    public static final int B0 = 4;

    public static final int C0 = 5;

    public static final int D0 = 6;

    public static final int E0 = 7;

    public static final int F0 = 8;

    public static final int G0 = 9;

    public static final int H0 = 10;

    public static final int I0 = 11;

    private StyleableRes() {}
  }

  /**
   * Single identifier, and the largest value among all the holder classes.
   */
  public static final class XmlRes {
    public static final int a = 2132148227;

    private XmlRes() {}
  }
}
