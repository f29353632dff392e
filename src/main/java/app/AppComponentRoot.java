package app;

import gj0.a_2;

import app.di.hilt.a1_2;
import app.di.hilt.a2_2;
import app.di.hilt.a3_2;
import app.di.hilt.a4_2;
import app.di.hilt.a5_2;
import app.di.hilt.a6_2;
import app.di.hilt.a7_2;
import app.di.hilt.a8_2;
import app.di.hilt.a9_2;
import app.di.hilt.aa_2;
import app.di.hilt.ab_2;
import app.di.hilt.ac_2;
import app.di.hilt.ad_2;
import app.di.hilt.ae_2;
import app.di.hilt.b0_2;
import app.di.hilt.b1_2;
import app.di.hilt.b2_2;
import app.di.hilt.b3_2;
import app.di.hilt.b4_2;
import app.di.hilt.b5_2;
import app.di.hilt.b6_2;
import app.di.hilt.b7_2;
import app.di.hilt.b8_2;
import app.di.hilt.b9_2;
import app.di.hilt.b_2;
import app.di.hilt.ba_2;
import app.di.hilt.bb_2;
import app.di.hilt.bc_2;
import app.di.hilt.bd_2;
import app.di.hilt.be_2;
import app.di.hilt.c0_2;
import app.di.hilt.c1_2;
import app.di.hilt.c2_2;
import app.di.hilt.c3_2;
import app.di.hilt.c4_2;
import app.di.hilt.c5_2;
import app.di.hilt.c6_2;
import app.di.hilt.c7_2;
import app.di.hilt.c8_2;
import app.di.hilt.c9_2;
import app.di.hilt.ca_2;
import app.di.hilt.cb_2;
import app.di.hilt.cc_2;
import app.di.hilt.cd_2;
import app.di.hilt.ce_2;
import app.di.hilt.d0_2;
import app.di.hilt.d1_2;
import app.di.hilt.d2_2;
import app.di.hilt.d3_2;
import app.di.hilt.d4_2;
import app.di.hilt.d5_2;
import app.di.hilt.d6_2;
import app.di.hilt.d7_2;
import app.di.hilt.d8_2;
import app.di.hilt.d9_2;
import app.di.hilt.da_2;
import app.di.hilt.db_2;
import app.di.hilt.dc_2;
import app.di.hilt.dd_2;
import app.di.hilt.de_2;
import app.di.hilt.e0_2;
import app.di.hilt.e1_2;
import app.di.hilt.e2_2;
import app.di.hilt.e3_2;
import app.di.hilt.e4_2;
import app.di.hilt.e5_2;
import app.di.hilt.e6_2;
import app.di.hilt.e7_2;
import app.di.hilt.e8_2;
import app.di.hilt.e9_2;
import app.di.hilt.ea_2;
import app.di.hilt.eb_2;
import app.di.hilt.ec_2;
import app.di.hilt.ed_2;
import app.di.hilt.f0_2;
import app.di.hilt.f1_2;
import app.di.hilt.f2_2;
import app.di.hilt.f3_2;
import app.di.hilt.f4_2;
import app.di.hilt.f5_2;
import app.di.hilt.f6_2;
import app.di.hilt.f7_2;
import app.di.hilt.f8_2;
import app.di.hilt.f9_2;
import app.di.hilt.fa_2;
import app.di.hilt.fb_2;
import app.di.hilt.fc_2;
import app.di.hilt.fd_2;
import app.di.hilt.g0_2;
import app.di.hilt.g1_2;
import app.di.hilt.g2_2;
import app.di.hilt.g3_2;
import app.di.hilt.g4_2;
import app.di.hilt.g5_2;
import app.di.hilt.g6_2;
import app.di.hilt.g7_2;
import app.di.hilt.g8_2;
import app.di.hilt.g9_2;
import app.di.hilt.g_2;
import app.di.hilt.ga_2;
import app.di.hilt.gb_2;
import app.di.hilt.gc_2;
import app.di.hilt.gd_2;
import app.di.hilt.h0_2;
import app.di.hilt.h1_2;
import app.di.hilt.h2_2;
import app.di.hilt.h3_2;
import app.di.hilt.h4_2;
import app.di.hilt.h5_2;
import app.di.hilt.h6_2;
import app.di.hilt.h7_2;
import app.di.hilt.h8_2;
import app.di.hilt.h9_2;
import app.di.hilt.h_2;
import app.di.hilt.ha_2;
import app.di.hilt.hb_2;
import app.di.hilt.hc_2;
import app.di.hilt.hd_2;
import app.di.hilt.i0_2;
import app.di.hilt.i1_2;
import app.di.hilt.i2_2;
import app.di.hilt.i3_2;
import app.di.hilt.i4_2;
import app.di.hilt.i5_2;
import app.di.hilt.i6_2;
import app.di.hilt.i7_2;
import app.di.hilt.i8_2;
import app.di.hilt.i9_2;
import app.di.hilt.i_2;
import app.di.hilt.ia_2;
import app.di.hilt.ib_2;
import app.di.hilt.ic_2;
import app.di.hilt.id_2;
import app.di.hilt.j0_2;
import app.di.hilt.j1_2;
import app.di.hilt.j2_2;
import app.di.hilt.j3_2;
import app.di.hilt.j4_2;
import app.di.hilt.j5_2;
import app.di.hilt.j6_2;
import app.di.hilt.j7_2;
import app.di.hilt.j8_2;
import app.di.hilt.j9_2;
import app.di.hilt.ja_2;
import app.di.hilt.jb_2;
import app.di.hilt.jc_2;
import app.di.hilt.jd_2;
import app.di.hilt.k0_2;
import app.di.hilt.k1_2;
import app.di.hilt.k2_2;
import app.di.hilt.k3_2;
import app.di.hilt.k4_2;
import app.di.hilt.k5_2;
import app.di.hilt.k6_2;
import app.di.hilt.k7_2;
import app.di.hilt.k8_2;
import app.di.hilt.k9_2;
import app.di.hilt.ka_2;
import app.di.hilt.kb_2;
import app.di.hilt.kc_2;
import app.di.hilt.kd_2;
import app.di.hilt.l0_2;
import app.di.hilt.l1_2;
import app.di.hilt.l2_2;
import app.di.hilt.l3_2;
import app.di.hilt.l4_2;
import app.di.hilt.l5_2;
import app.di.hilt.l6_2;
import app.di.hilt.l7_2;
import app.di.hilt.l8_2;
import app.di.hilt.l9_2;
import app.di.hilt.la_2;
import app.di.hilt.lb_2;
import app.di.hilt.lc_2;
import app.di.hilt.ld_2;
import app.di.hilt.m0_2;
import app.di.hilt.m1_2;
import app.di.hilt.m2_2;
import app.di.hilt.m3_2;
import app.di.hilt.m4_2;
import app.di.hilt.m5_2;
import app.di.hilt.m6_2;
import app.di.hilt.m7_2;
import app.di.hilt.m8_2;
import app.di.hilt.m9_2;
import app.di.hilt.ma_2;
import app.di.hilt.mb_2;
import app.di.hilt.mc_2;
import app.di.hilt.md_2;
import app.di.hilt.n0_2;
import app.di.hilt.n1_2;
import app.di.hilt.n2_2;
import app.di.hilt.n3_2;
import app.di.hilt.n4_2;
import app.di.hilt.n5_2;
import app.di.hilt.n6_2;
import app.di.hilt.n7_2;
import app.di.hilt.n8_2;
import app.di.hilt.n9_2;
import app.di.hilt.na_2;
import app.di.hilt.nb_2;
import app.di.hilt.nc_2;
import app.di.hilt.nd_2;
import app.di.hilt.o0_2;
import app.di.hilt.o1_2;
import app.di.hilt.o2_2;
import app.di.hilt.o3_2;
import app.di.hilt.o4_2;
import app.di.hilt.o5_2;
import app.di.hilt.o6_2;
import app.di.hilt.o7_2;
import app.di.hilt.o8_2;
import app.di.hilt.o9_2;
import app.di.hilt.oa_2;
import app.di.hilt.ob_2;
import app.di.hilt.oc_2;
import app.di.hilt.od_2;
import app.di.hilt.p0_2;
import app.di.hilt.p1_2;
import app.di.hilt.p2_2;
import app.di.hilt.p3_2;
import app.di.hilt.p4_2;
import app.di.hilt.p5_2;
import app.di.hilt.p6_2;
import app.di.hilt.p7_2;
import app.di.hilt.p8_2;
import app.di.hilt.p9_2;
import app.di.hilt.pa_2;
import app.di.hilt.pb_2;
import app.di.hilt.pc_2;
import app.di.hilt.pd_2;
import app.di.hilt.q0_2;
import app.di.hilt.q1_2;
import app.di.hilt.q2_2;
import app.di.hilt.q3_2;
import app.di.hilt.q4_2;
import app.di.hilt.q5_2;
import app.di.hilt.q6_2;
import app.di.hilt.q7_2;
import app.di.hilt.q8_2;
import app.di.hilt.q9_2;
import app.di.hilt.qa_2;
import app.di.hilt.qb_2;
import app.di.hilt.qc_2;
import app.di.hilt.qd_2;
import app.di.hilt.r0_2;
import app.di.hilt.r1_2;
import app.di.hilt.r2_2;
import app.di.hilt.r3_2;
import app.di.hilt.r4_2;
import app.di.hilt.r5_2;
import app.di.hilt.r6_2;
import app.di.hilt.r7_2;
import app.di.hilt.r8_2;
import app.di.hilt.r9_2;
import app.di.hilt.ra_2;
import app.di.hilt.rb_2;
import app.di.hilt.rc_2;
import app.di.hilt.rd_2;
import app.di.hilt.s0_2;
import app.di.hilt.s1_2;
import app.di.hilt.s2_2;
import app.di.hilt.s3_2;
import app.di.hilt.s4_2;
import app.di.hilt.s5_2;
import app.di.hilt.s6_2;
import app.di.hilt.s7_2;
import app.di.hilt.s8_2;
import app.di.hilt.s9_2;
import app.di.hilt.sa_2;
import app.di.hilt.sb_2;
import app.di.hilt.sc_2;
import app.di.hilt.sd_2;
import app.di.hilt.t0_2;
import app.di.hilt.t1_2;
import app.di.hilt.t2_2;
import app.di.hilt.t3_2;
import app.di.hilt.t4_2;
import app.di.hilt.t5_2;
import app.di.hilt.t6_2;
import app.di.hilt.t7_2;
import app.di.hilt.t8_2;
import app.di.hilt.t9_2;
import app.di.hilt.ta_2;
import app.di.hilt.tb_2;
import app.di.hilt.tc_2;
import app.di.hilt.td_2;
import app.di.hilt.u0_2;
import app.di.hilt.u1_2;
import app.di.hilt.u2_2;
import app.di.hilt.u3_2;
import app.di.hilt.u4_2;
import app.di.hilt.u5_2;
import app.di.hilt.u6_2;
import app.di.hilt.u7_2;
import app.di.hilt.u8_2;
import app.di.hilt.u9_2;
import app.di.hilt.ua_2;
import app.di.hilt.ub_2;
import app.di.hilt.uc_2;
import app.di.hilt.ud_2;
import app.di.hilt.v0_2;
import app.di.hilt.v1_2;
import app.di.hilt.v2_2;
import app.di.hilt.v3_2;
import app.di.hilt.v4_2;
import app.di.hilt.v5_2;
import app.di.hilt.v6_2;
import app.di.hilt.v7_2;
import app.di.hilt.v8_2;
import app.di.hilt.v9_2;
import app.di.hilt.va_2;
import app.di.hilt.vb_2;
import app.di.hilt.vc_2;
import app.di.hilt.vd_2;
import app.di.hilt.w0_2;
import app.di.hilt.w1_2;
import app.di.hilt.w2_2;
import app.di.hilt.w3_2;
import app.di.hilt.w4_2;
import app.di.hilt.w5_2;
import app.di.hilt.w6_2;
import app.di.hilt.w7_2;
import app.di.hilt.w8_2;
import app.di.hilt.w9_2;
import app.di.hilt.wa_2;
import app.di.hilt.wb_2;
import app.di.hilt.wc_2;
import app.di.hilt.wd_2;
import app.di.hilt.x0_2;
import app.di.hilt.x1_2;
import app.di.hilt.x2_2;
import app.di.hilt.x3_2;
import app.di.hilt.x4_2;
import app.di.hilt.x5_2;
import app.di.hilt.x6_2;
import app.di.hilt.x7_2;
import app.di.hilt.x8_2;
import app.di.hilt.x9_2;
import app.di.hilt.xa_2;
import app.di.hilt.xb_2;
import app.di.hilt.xc_2;
import app.di.hilt.xd_2;
import app.di.hilt.y0_2;
import app.di.hilt.y1_2;
import app.di.hilt.y2_2;
import app.di.hilt.y3_2;
import app.di.hilt.y4_2;
import app.di.hilt.y5_2;
import app.di.hilt.y6_2;
import app.di.hilt.y7_2;
import app.di.hilt.y8_2;
import app.di.hilt.y9_2;
import app.di.hilt.ya_2;
import app.di.hilt.yb_2;
import app.di.hilt.yc_2;
import app.di.hilt.yd_2;
import app.di.hilt.z0_2;
import app.di.hilt.z1_2;
import app.di.hilt.z2_2;
import app.di.hilt.z3_2;
import app.di.hilt.z4_2;
import app.di.hilt.z5_2;
import app.di.hilt.z6_2;
import app.di.hilt.z7_2;
import app.di.hilt.z8_2;
import app.di.hilt.z9_2;
import app.di.hilt.za_2;
import app.di.hilt.zb_2;
import app.di.hilt.zc_2;
import app.di.hilt.zd_2;

/**
 * Lists the aggregated dependencies, component definitions and root that make up the application's
 * component tree.
 */
@a_2(aggregatedDeps = {hk0.a_2.class, b_2.class, hk0.c_2.class, hk0.d_2.class, hk0.e_2.class, hk0.f_2.class, g_2.class,
        h_2.class, i_2.class, hk0.j_2.class, hk0.k_2.class, hk0.l_2.class, hk0.m_2.class, hk0.n_2.class, hk0.o_2.class,
        hk0.p_2.class, hk0.q_2.class, hk0.r_2.class, hk0.s_2.class, hk0.t_2.class, hk0.u_2.class, hk0.v_2.class,
        hk0.w_2.class, hk0.x_2.class, hk0.y_2.class, hk0.z_2.class, hk0.a0_2.class, b0_2.class, c0_2.class, d0_2.class,
        e0_2.class, f0_2.class, g0_2.class, h0_2.class, i0_2.class, j0_2.class, k0_2.class, l0_2.class, m0_2.class,
        n0_2.class, o0_2.class, p0_2.class, q0_2.class, r0_2.class, s0_2.class, t0_2.class, u0_2.class, v0_2.class,
        w0_2.class, x0_2.class, y0_2.class, z0_2.class, a1_2.class, b1_2.class, c1_2.class, d1_2.class, e1_2.class,
        f1_2.class, g1_2.class, h1_2.class, i1_2.class, j1_2.class, k1_2.class, l1_2.class, m1_2.class, n1_2.class,
        o1_2.class, p1_2.class, q1_2.class, r1_2.class, s1_2.class, t1_2.class, u1_2.class, v1_2.class, w1_2.class,
        x1_2.class, y1_2.class, z1_2.class, a2_2.class, b2_2.class, c2_2.class, d2_2.class, e2_2.class, f2_2.class,
        g2_2.class, h2_2.class, i2_2.class, j2_2.class, k2_2.class, l2_2.class, m2_2.class, n2_2.class, o2_2.class,
        p2_2.class, q2_2.class, r2_2.class, s2_2.class, t2_2.class, u2_2.class, v2_2.class, w2_2.class, x2_2.class,
        y2_2.class, z2_2.class, a3_2.class, b3_2.class, c3_2.class, d3_2.class, e3_2.class, f3_2.class, g3_2.class,
        h3_2.class, i3_2.class, j3_2.class, k3_2.class, l3_2.class, m3_2.class, n3_2.class, o3_2.class, p3_2.class,
        q3_2.class, r3_2.class, s3_2.class, t3_2.class, u3_2.class, v3_2.class, w3_2.class, x3_2.class, y3_2.class,
        z3_2.class, a4_2.class, b4_2.class, c4_2.class, d4_2.class, e4_2.class, f4_2.class, g4_2.class, h4_2.class,
        i4_2.class, j4_2.class, k4_2.class, l4_2.class, m4_2.class, n4_2.class, o4_2.class, p4_2.class, q4_2.class,
        r4_2.class, s4_2.class, t4_2.class, u4_2.class, v4_2.class, w4_2.class, x4_2.class, y4_2.class, z4_2.class,
        a5_2.class, b5_2.class, c5_2.class, d5_2.class, e5_2.class, f5_2.class, g5_2.class, h5_2.class, i5_2.class,
        j5_2.class, k5_2.class, l5_2.class, m5_2.class, n5_2.class, o5_2.class, p5_2.class, q5_2.class, r5_2.class,
        s5_2.class, t5_2.class, u5_2.class, v5_2.class, w5_2.class, x5_2.class, y5_2.class, z5_2.class, a6_2.class,
        b6_2.class, c6_2.class, d6_2.class, e6_2.class, f6_2.class, g6_2.class, h6_2.class, i6_2.class, j6_2.class,
        k6_2.class, l6_2.class, m6_2.class, n6_2.class, o6_2.class, p6_2.class, q6_2.class, r6_2.class, s6_2.class,
        t6_2.class, u6_2.class, v6_2.class, w6_2.class, x6_2.class, y6_2.class, z6_2.class, a7_2.class, b7_2.class,
        c7_2.class, d7_2.class, e7_2.class, f7_2.class, g7_2.class, h7_2.class, i7_2.class, j7_2.class, k7_2.class,
        l7_2.class, m7_2.class, n7_2.class, o7_2.class, p7_2.class, q7_2.class, r7_2.class, s7_2.class, t7_2.class,
        u7_2.class, v7_2.class, w7_2.class, x7_2.class, y7_2.class, z7_2.class, a8_2.class, b8_2.class, c8_2.class,
        d8_2.class, e8_2.class, f8_2.class, g8_2.class, h8_2.class, i8_2.class, j8_2.class, k8_2.class, l8_2.class,
        m8_2.class, n8_2.class, o8_2.class, p8_2.class, q8_2.class, r8_2.class, s8_2.class, t8_2.class, u8_2.class,
        v8_2.class, w8_2.class, x8_2.class, y8_2.class, z8_2.class, a9_2.class, b9_2.class, c9_2.class, d9_2.class,
        e9_2.class, f9_2.class, g9_2.class, h9_2.class, i9_2.class, j9_2.class, k9_2.class, l9_2.class, m9_2.class,
        n9_2.class, o9_2.class, p9_2.class, q9_2.class, r9_2.class, s9_2.class, t9_2.class, u9_2.class, v9_2.class,
        w9_2.class, x9_2.class, y9_2.class, z9_2.class, aa_2.class, ba_2.class, ca_2.class, da_2.class, ea_2.class,
        fa_2.class, ga_2.class, ha_2.class, ia_2.class, ja_2.class, ka_2.class, la_2.class, ma_2.class, na_2.class,
        oa_2.class, pa_2.class, qa_2.class, ra_2.class, sa_2.class, ta_2.class, ua_2.class, va_2.class, wa_2.class,
        xa_2.class, ya_2.class, za_2.class, ab_2.class, bb_2.class, cb_2.class, db_2.class, eb_2.class, fb_2.class,
        gb_2.class, hb_2.class, ib_2.class, jb_2.class, kb_2.class, lb_2.class, mb_2.class, nb_2.class, ob_2.class,
        pb_2.class, qb_2.class, rb_2.class, sb_2.class, tb_2.class, ub_2.class, vb_2.class, wb_2.class, xb_2.class,
        yb_2.class, zb_2.class, ac_2.class, bc_2.class, cc_2.class, dc_2.class, ec_2.class, fc_2.class, gc_2.class,
        hc_2.class, ic_2.class, jc_2.class, kc_2.class, lc_2.class, mc_2.class, nc_2.class, oc_2.class, pc_2.class,
        qc_2.class, rc_2.class, sc_2.class, tc_2.class, uc_2.class, vc_2.class, wc_2.class, xc_2.class, yc_2.class,
        zc_2.class, ad_2.class, bd_2.class, cd_2.class, dd_2.class, ed_2.class, fd_2.class, gd_2.class, hd_2.class,
        id_2.class, jd_2.class, kd_2.class, ld_2.class, md_2.class, nd_2.class, od_2.class, pd_2.class, qd_2.class,
        rd_2.class, sd_2.class, td_2.class, ud_2.class, vd_2.class, wd_2.class, xd_2.class, yd_2.class, zd_2.class,
        ae_2.class, be_2.class, ce_2.class, de_2.class}, defineComponentDeps = {nj0.a_2.class, nj0.b_2.class,
        nj0.c_2.class, nj0.d_2.class, nj0.e_2.class, nj0.f_2.class, nj0.g_2.class, nj0.h_2.class, nj0.i_2.class,
        nj0.j_2.class, nj0.k_2.class, nj0.l_2.class, nj0.m_2.class, nj0.n_2.class, nj0.o_2.class}, rootDeps = ej0.a_2.class)
public final class AppComponentRoot {}
