/*
 * Fixed int constants grouped into nested final classes, each with a private constructor so its
 * fields are reached only statically. Within every group but StyleableRes, values rise in step
 * with the field letters. StyleableRes ties the groups together: its arrays repeat several AttrRes
 * values as literals, and the int fields after each array are positions into it. Nothing here
 * computes any value, so each number is exactly what is written.
 */
package resources;

public final class AppResources {
  private AppResources() {
  }

  /**
   * Seventeen constants, a to q; c through l are ten consecutive values, 2130969068 to 2130969077.
   * Many of these values are copied as plain literals into StyleableRes arrays rather than
   * referenced, so changing one here leaves the matching array entry unchanged.
   */
  public static final class AttrRes {
    public static final int a = 2130968630;

    public static final int b = 2130969065;

    public static final int c = 2130969068;

    public static final int d = 2130969069;

    public static final int e = 2130969070;

    public static final int f = 2130969071;

    public static final int g = 2130969072;

    public static final int h = 2130969073;

    public static final int i = 2130969074;

    public static final int j = 2130969075;

    public static final int k = 2130969076;

    public static final int l = 2130969077;

    public static final int m = 2130969170;

    public static final int n = 2130969381;

    public static final int o = 2130969458;

    public static final int p = 2130969521;

    public static final int q = 2130969762;

    /**
     * Private constructor: no instance can be made outside the class, which serves only as a
     * namespace; the same holds for every group below.
     */
    private AttrRes() {
    }
  }

  /**
   * Eight constants forming four pairs of consecutive values: a and b, c and d, e and f, g and h.
   * None of them appears in a StyleableRes array.
   */
  public static final class BoolRes {
    public static final int a = 2131099686;

    public static final int b = 2131099687;

    public static final int c = 2131099720;

    public static final int d = 2131099721;

    public static final int e = 2131100305;

    public static final int f = 2131100306;

    public static final int g = 2131100366;

    public static final int h = 2131100367;

    private BoolRes() {
    }
  }

  /**
   * Two runs of consecutive values: a to g covers 2131166041 to 2131166047 (seven fields), and h
   * to v covers 2131166532 to 2131166546 (fifteen fields).
   */
  public static final class ColorRes {
    public static final int a = 2131166041;

    public static final int b = 2131166042;

    public static final int c = 2131166043;

    public static final int d = 2131166044;

    public static final int e = 2131166045;

    public static final int f = 2131166046;

    public static final int g = 2131166047;

    public static final int h = 2131166532;

    public static final int i = 2131166533;

    public static final int j = 2131166534;

    public static final int k = 2131166535;

    public static final int l = 2131166536;

    public static final int m = 2131166537;

    public static final int n = 2131166538;

    public static final int o = 2131166539;

    public static final int p = 2131166540;

    public static final int q = 2131166541;

    public static final int r = 2131166542;

    public static final int s = 2131166543;

    public static final int t = 2131166544;

    public static final int u = 2131166545;

    public static final int v = 2131166546;

    private ColorRes() {
    }
  }

  /**
   * Three runs of consecutive values: a to f, g to m and n to s. The value 2131231078, between m
   * and n, belongs to no field here.
   */
  public static final class DrawableRes {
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

    private DrawableRes() {
    }
  }

  /**
   * Fields are listed capitals first, but by value the order is a to z, then A to Z, then a0 to
   * z0, then A0 to C0, each value larger than the one before. a (2131361811) through G
   * (2131361843) form one unbroken run of 33 values, after which gaps appear.
   */
  public static final class IdRes {
    public static final int A = 2131361837;

    public static final int A0 = 2131362391;

    public static final int B = 2131361838;

    public static final int B0 = 2131362464;

    public static final int C = 2131361839;

    public static final int C0 = 2131362479;

    public static final int D = 2131361840;

    public static final int E = 2131361841;

    public static final int F = 2131361842;

    public static final int G = 2131361843;

    public static final int H = 2131361858;

    public static final int I = 2131361860;

    public static final int J = 2131361863;

    public static final int K = 2131361871;

    public static final int L = 2131361872;

    public static final int M = 2131361888;

    public static final int N = 2131361896;

    public static final int O = 2131361916;

    public static final int P = 2131361957;

    public static final int Q = 2131361968;

    public static final int R = 2131361972;

    public static final int S = 2131362001;

    public static final int T = 2131362028;

    public static final int U = 2131362063;

    public static final int V = 2131362078;

    public static final int W = 2131362079;

    public static final int X = 2131362089;

    public static final int Y = 2131362090;

    public static final int Z = 2131362098;

    public static final int a = 2131361811;

    public static final int a0 = 2131362099;

    public static final int b = 2131361812;

    public static final int b0 = 2131362103;

    public static final int c = 2131361813;

    public static final int c0 = 2131362121;

    public static final int d = 2131361814;

    public static final int d0 = 2131362122;

    public static final int e = 2131361815;

    public static final int e0 = 2131362216;

    public static final int f = 2131361816;

    public static final int f0 = 2131362218;

    public static final int g = 2131361817;

    public static final int g0 = 2131362219;

    public static final int h = 2131361818;

    public static final int h0 = 2131362220;

    public static final int i = 2131361819;

    public static final int i0 = 2131362278;

    public static final int j = 2131361820;

    public static final int j0 = 2131362279;

    public static final int k = 2131361821;

    public static final int k0 = 2131362354;

    public static final int l = 2131361822;

    public static final int l0 = 2131362355;

    public static final int m = 2131361823;

    public static final int m0 = 2131362356;

    public static final int n = 2131361824;

    public static final int n0 = 2131362357;

    public static final int o = 2131361825;

    public static final int o0 = 2131362358;

    public static final int p = 2131361826;

    public static final int p0 = 2131362359;

    public static final int q = 2131361827;

    public static final int q0 = 2131362360;

    public static final int r = 2131361828;

    public static final int r0 = 2131362361;

    public static final int s = 2131361829;

    public static final int s0 = 2131362362;

    public static final int t = 2131361830;

    public static final int t0 = 2131362363;

    public static final int u = 2131361831;

    public static final int u0 = 2131362364;

    public static final int v = 2131361832;

    public static final int v0 = 2131362365;

    public static final int w = 2131361833;

    public static final int w0 = 2131362366;

    public static final int x = 2131361834;

    public static final int x0 = 2131362371;

    public static final int y = 2131361835;

    public static final int y0 = 2131362372;

    public static final int z = 2131361836;

    public static final int z0 = 2131362390;

    private IdRes() {
    }
  }

  /**
   * Holds a single constant, a; no StyleableRes array contains its value.
   */
  public static final class DimenRes {
    public static final int a = 2131427376;

    private DimenRes() {
    }
  }

  /**
   * Nine constants. b and c, d and e, f and g, and h and i are consecutive pairs, while a stands
   * apart at 2131558443.
   */
  public static final class LayoutRes {
    public static final int a = 2131558443;

    public static final int b = 2131558474;

    public static final int c = 2131558475;

    public static final int d = 2131558527;

    public static final int e = 2131558528;

    public static final int f = 2131558541;

    public static final int g = 2131558542;

    public static final int h = 2131558546;

    public static final int i = 2131558547;

    private LayoutRes() {
    }
  }

  /**
   * A is declared first but is the largest value, 2131952463, one above z. a to g are seven
   * consecutive values, 2131951764 to 2131951770; h and i, s and t, and w and x are also
   * consecutive pairs.
   */
  public static final class StringRes {
    public static final int A = 2131952463;

    public static final int a = 2131951764;

    public static final int b = 2131951765;

    public static final int c = 2131951766;

    public static final int d = 2131951767;

    public static final int e = 2131951768;

    public static final int f = 2131951769;

    public static final int g = 2131951770;

    public static final int h = 2131951838;

    public static final int i = 2131951839;

    public static final int j = 2131951893;

    public static final int k = 2131951895;

    public static final int l = 2131951917;

    public static final int m = 2131951985;

    public static final int n = 2131951999;

    public static final int o = 2131952182;

    public static final int p = 2131952195;

    public static final int q = 2131952205;

    public static final int r = 2131952208;

    public static final int s = 2131952282;

    public static final int t = 2131952283;

    public static final int u = 2131952360;

    public static final int v = 2131952427;

    public static final int w = 2131952440;

    public static final int x = 2131952441;

    public static final int y = 2131952446;

    public static final int z = 2131952462;

    private StringRes() {
    }
  }

  /**
   * Ten constants. b and c, d and e, and i and j are consecutive pairs, and i and j lie far above
   * the rest.
   */
  public static final class StyleRes {
    public static final int a = 2132017462;

    public static final int b = 2132017466;

    public static final int c = 2132017467;

    public static final int d = 2132017667;

    public static final int e = 2132017668;

    public static final int f = 2132017670;

    public static final int g = 2132017673;

    public static final int h = 2132017675;

    public static final int i = 2132018007;

    public static final int j = 2132018008;

    private StyleRes() {
    }
  }

  /**
   * Six int arrays, each followed by index fields that count from 0 to the array's length minus
   * one, so an index is meaningful only with the array just above it. For example, r[x] is r[5],
   * which is 2130969065, the same number as AttrRes.b. Reordering or resizing an array means
   * renumbering its index fields to match.
   */
  public static final class StyleableRes {
    /**
     * Holds the AttrRes o and p values in that order; b (0) selects the first and c (1) the
     * second.
     */
    public static final int[] a = new int[]{
        2130969458,2130969521};

    public static final int b = 0;

    public static final int c = 1;

    /**
     * The last two entries repeat AttrRes a and m. The first three are not AttrRes values, and the
     * first equals P[0]. e to i index positions 0 to 4.
     */
    public static final int[] d = new int[]{
        16843173,16843551,16844359,2130968630,2130969170};

    public static final int e = 0;

    public static final int f = 1;

    public static final int g = 2;

    public static final int h = 3;

    public static final int i = 4;

    /**
     * Seven entries equal to AttrRes c to i in order, so j[k] matches AttrRes.c and j[q] matches
     * AttrRes.i.
     */
    public static final int[] j = new int[]{
        2130969068,2130969069,2130969070,2130969071,2130969072,2130969073,2130969074};

    public static final int k = 0;

    public static final int l = 1;

    public static final int m = 2;

    public static final int n = 3;

    public static final int o = 4;

    public static final int p = 5;

    public static final int q = 6;

    /**
     * Ten entries: five that are not AttrRes values, then AttrRes b, j, k, l and q. s to B index
     * them, so r[A], that is r[8], equals AttrRes.l.
     */
    public static final int[] r = new int[]{
        16844082,16844083,16844095,16844143,16844144,2130969065,2130969075,2130969076,2130969077,2130969762};

    public static final int s = 0;

    public static final int t = 1;

    public static final int u = 2;

    public static final int v = 3;

    public static final int w = 4;

    public static final int x = 5;

    public static final int y = 6;

    public static final int z = 7;

    /**
     * Index names run past z into capitals: A is 8 and B is 9, the last two positions of r.
     */
    public static final int A = 8;

    public static final int B = 9;

    /**
     * Twelve entries, none of them an AttrRes value, in ascending order like every other array
     * here.
     */
    public static final int[] C = new int[]{
        16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};

    /**
     * Index names resume at D because C names the array; D to O cover positions 0 to 11.
     */
    public static final int D = 0;

    public static final int E = 1;

    public static final int F = 2;

    public static final int G = 3;

    public static final int H = 4;

    public static final int I = 5;

    public static final int J = 6;

    public static final int K = 7;

    public static final int L = 8;

    public static final int M = 9;

    public static final int N = 10;

    public static final int O = 11;

    /**
     * Two entries; P[Q] and d[e] hold the same value, 16843173.
     */
    public static final int[] P = new int[]{
        16843173,16844052};

    public static final int Q = 0;

    public static final int R = 1;

    private StyleableRes() {
    }
  }
}
