/*
 * Declares the Hilt component tree: a @Singleton root component with two children, an
 * activity-retained component and a service component. The retained component is the parent of
 * activity and view-model components, and activity components are the parents of fragment and view
 * components. A fragment component is in turn the parent of a view-with-fragment component. Each
 * parent is linked to a child by a small module that names the child in its subcomponents list and
 * binds the child's own builder to the generic Hilt builder interface. A parent creates its
 * children through that interface. The root installs ActivityRetainedBuilderModule and
 * ServiceBuilderModule, the retained component installs ActivityBuilderModule and
 * ViewModelBuilderModule, the activity installs FragmentBuilderModule and ViewBuilderModule, and
 * the fragment installs ViewWithFragmentBuilderModule.
 */
package com.prinonia.businessapp;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import app.BKashApplicationInjector;

import app.dialog.LoginFragmentComponent;
import app.dialog.ViewModelModule;

import ti0.p_2;

import core.di.CoreModule;
import core.di.NavigationModule;
import core.di.FileDownloadModule;
import core.di.RepositoryBindingsModule;
import core.di.CoreEntryPoint;
import core.di.PreferenceBindingsModule;
import core.di.CoreLegacyNetworkModule;
import core.di.LocalDataSourceModule;
import core.di.LocationModule;

/** Hilt component hierarchy of the application and the builder bindings linking parent and child components. */
public final class ComponentContracts {
  /**
   * Private constructor: the class serves only as a holder for the nested types and cannot be
   * created from outside.
   */
  private ComponentContracts() {}

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentComponentContract implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder that Dagger implements; ViewWithFragmentBuilderModule exposes it under the
     * ViewWithFragmentComponentBuilder type that the parent asks for.
     */
    @Subcomponent.Builder
    interface ViewWithFragmentComponentContractBuilder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * Child of the activity component. Besides the Hilt FragmentComponent interface it extends
   * LoginFragmentComponent and two more interfaces, so their methods must all be satisfiable from
   * bindings visible at this level. Dagger reports any gap as a build error.
   */
  @Subcomponent(modules = ViewWithFragmentBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentComponentContract implements LoginFragmentComponent, FragmentComponent, si0.a_2.c_2, p_2.c_2, GeneratedComponent {
    @Subcomponent.Builder
    interface FragmentComponentContractBuilder extends FragmentComponentBuilder {}
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewComponentContract implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface ViewComponentContractBuilder extends ViewComponentBuilder {}
  }

  /**
   * This module list mirrors the one on ActivityRetainedComponentContract: for a given outer type,
   * this list holds the a_2 nested module and that list holds the b_2 one. A module added only
   * here is visible to view-model components alone. Activities, fragments and views descend from
   * the retained component, not from this one, so they cannot see it.
   */
  @Subcomponent(modules = {bm.d_2.a_2.class, ll.e_2.a_2.class, ml.e_2.a_2.class, sh.d_2.a_2.class, vn.e_2.a_2.class,
      zt.e_2.a_2.class, al.e_2.a_2.class, bl.e_2.a_2.class, cl.g_2.a_2.class, dl.e_2.a_2.class, tw.e_2.a_2.class,
      sw.f_2.a_2.class, pi.e_2.a_2.class, fj.e_2.a_2.class, ik.e_2.a_2.class, au.e_2.a_2.class, fu.g_2.a_2.class,
      ii.c_2.a_2.class, wi.c_2.a_2.class, sp.g_2.a_2.class, tp.f_2.a_2.class, zj.d_2.a_2.class, jl.e_2.a_2.class,
      sk.f_2.a_2.class, xn.e_2.a_2.class, gr.e_2.a_2.class, yv.e_2.a_2.class, hr.e_2.a_2.class, in.f_2.a_2.class,
      cu.e_2.a_2.class, gy.f_2.a_2.class, bi.e_2.a_2.class, wj.g_2.a_2.class, yn.f_2.a_2.class, zv.e_2.a_2.class,
      gl.e_2.a_2.class, hl.f_2.a_2.class, il.f_2.a_2.class, xj.e_2.a_2.class, zx.j_2.a_2.class, cy.h_2.a_2.class,
      ey.e_2.a_2.class, bo.e_2.a_2.class, si0.i_2.class, ei.e_2.a_2.class, qi.e_2.a_2.class, kk.g_2.a_2.class,
      zl.e_2.a_2.class, ao.f_2.a_2.class, rp.g_2.a_2.class, kr.f_2.a_2.class, eu.f_2.a_2.class, xu.e_2.a_2.class,
      cv.e_2.a_2.class, bw.e_2.a_2.class, iq.f_2.a_2.class, cw.g_2.a_2.class, uw.g_2.a_2.class, fi.i_2.a_2.class,
      ol.f_2.a_2.class, pl.g_2.a_2.class, nl.f_2.a_2.class, co.j_2.a_2.class, ViewModelModule.a_2.class, rq.d_2.a_2.class,
      iy.g_2.a_2.class, kx.e_2.a_2.class, dw.g_2.a_2.class, ks.h_2.a_2.class, ri.f_2.a_2.class, gj.f_2.a_2.class,
      lk.f_2.a_2.class, lr.f_2.a_2.class, gu.f_2.a_2.class, si.e_2.a_2.class, hj.e_2.a_2.class, mk.e_2.a_2.class,
      mr.e_2.a_2.class, hu.e_2.a_2.class, ir.e_2.a_2.class, nr.e_2.a_2.class, ew.e_2.a_2.class, jx.g_2.a_2.class,
      kq.h_2.a_2.class, xp.e_2.a_2.class, or.f_2.a_2.class, vs.e_2.a_2.class, jt.e_2.a_2.class, ht.f_2.a_2.class,
      kt.f_2.a_2.class, zs.e_2.a_2.class, gi.e_2.a_2.class, ot.g_2.a_2.class, nu.f_2.a_2.class, fw.e_2.a_2.class,
      jv.e_2.a_2.class, nw.f_2.a_2.class, gw.e_2.a_2.class, ws.g_2.a_2.class, kx.j_2.a_2.class, do_.e_2.a_2.class,
      yx.f_2.a_2.class, vx.f_2.a_2.class, dv.e_2.a_2.class, zn.e_2.a_2.class, jr.e_2.a_2.class, wu.e_2.a_2.class,
      bv.e_2.a_2.class, aw.e_2.a_2.class, du.f_2.a_2.class, ti.e_2.a_2.class, ij.d_2.a_2.class, eo.e_2.a_2.class,
      pr.e_2.a_2.class, lt.e_2.a_2.class, iu.e_2.a_2.class, zu.e_2.a_2.class, gv.e_2.a_2.class, hw.e_2.a_2.class,
      yu.g_2.a_2.class, ev.e_2.a_2.class, fv.e_2.a_2.class, xs.e_2.a_2.class, nk.f_2.a_2.class, iw.e_2.a_2.class,
      ui.e_2.a_2.class, jj.e_2.a_2.class, ok.e_2.a_2.class, qr.e_2.a_2.class, ju.e_2.a_2.class, ql.e_2.a_2.class,
      mq.c_2.a_2.class, nq.f_2.a_2.class, jq.f_2.a_2.class, xx.h_2.a_2.class, fy.j_2.a_2.class, hy.f_2.a_2.class,
      oq.j_2.a_2.class, tl.e_2.a_2.class, ul.f_2.a_2.class, vl.g_2.a_2.class, wl.e_2.a_2.class, xl.e_2.a_2.class,
      wn.g_2.a_2.class, lu.e_2.a_2.class, qk.e_2.a_2.class, nj.e_2.a_2.class})
  @ViewModelScoped
  public abstract static class ViewModelComponentContract implements ViewModelComponent, si0.d_2.d_3, GeneratedComponent {
    // Bound by ViewModelBuilderModule, which the activity-retained component installs, so every
    // view-model component is built from a retained component and inherits its bindings.
    @Subcomponent.Builder
    interface ViewModelComponentContractBuilder extends ViewModelComponentBuilder {}
  }

  /**
   * Installs FragmentBuilderModule and ViewBuilderModule, which make fragment and view components
   * its children, plus two other modules. Each interface in the implements list adds methods this
   * component must fulfil, and Dagger stops the build if a binding for any of them cannot be found
   * here or in an ancestor.
   */
  @Subcomponent(modules = {FragmentBuilderModule.class, ViewBuilderModule.class, vi0.f_2.class, si0.g_2.class})
  @ActivityScoped
  public abstract static class ActivityComponentContract implements sh.b_2, ii.a_2, wi.a_2, mj.a_2, zj.b_2, sk.b_2, zl.b_2, bm.a_2, in.c_2,
      rq.b_2, ks.f_2, zs.c_2, ot.c_2, nu.c_2, jv.c_2, lw.b_2, yx.a_2, py.c_2, py.d_2, ActivityComponent, si0.a_2.a_3,
      si0.h_2, ti0.g_2.a_2, p_2.b_2, GeneratedComponent {
    // Bound by ActivityBuilderModule on the activity-retained component.
    @Subcomponent.Builder
    interface ActivityComponentContractBuilder extends ActivityComponentBuilder {}
  }

  @Subcomponent(modules = {bm.d_2.b_2.class, ll.e_2.b_2.class, ml.e_2.b_2.class, sh.d_2.b_2.class, vn.e_2.b_2.class,
      zt.e_2.b_2.class, al.e_2.b_2.class, bl.e_2.b_2.class, cl.g_2.b_2.class, dl.e_2.b_2.class, tw.e_2.b_2.class,
      sw.f_2.b_2.class, ym.a_2.class, pi.e_2.b_2.class, fj.e_2.b_2.class, ik.e_2.b_2.class, au.e_2.b_2.class,
      fu.g_2.b_2.class, ii.c_2.b_2.class, wi.c_2.b_2.class, sp.g_2.b_2.class, tp.f_2.b_2.class, mn.i_2.class,
      ActivityBuilderModule.class, ViewModelBuilderModule.class, zj.d_2.b_2.class, jl.e_2.b_2.class, sk.f_2.b_2.class, FileDownloadModule.class, xn.e_2.b_2.class,
      gr.e_2.b_2.class, yv.e_2.b_2.class, hr.e_2.b_2.class, in.f_2.b_2.class, cu.e_2.b_2.class, gy.f_2.b_2.class,
      bi.e_2.b_2.class, wj.g_2.b_2.class, yn.f_2.b_2.class, zv.e_2.b_2.class, gl.e_2.b_2.class, hl.f_2.b_2.class,
      il.f_2.b_2.class, xj.e_2.b_2.class, zx.j_2.b_2.class, cy.h_2.b_2.class, ey.e_2.b_2.class, bo.e_2.b_2.class,
      ti0.j_2.class, vh.e_2.class, ki.c_2.class, zi.c_2.class, rj.c_2.class, mn.k_2.class, mp.f_2.class,
      dq.d_2.class, qs.c_2.class, bt.d_2.class, ov.h_2.class, rx.e_2.class, vq.a_2.class, vq.b_2.class,
      mn.l_2.class, mp.g_2.class, ov.i_2.class, rx.f_2.class, vh.f_2.class, ki.d_2.class, zi.d_2.class,
      rj.d_2.class, mn.m_2.class, mp.h_2.class, dq.e_2.class, qs.d_2.class, bt.e_2.class, ov.j_2.class,
      rx.g_2.class, ti0.k_2.class, ei.e_2.b_2.class, qi.e_2.b_2.class, kk.g_2.b_2.class, zl.e_2.b_2.class,
      ao.f_2.b_2.class, rp.g_2.b_2.class, kr.f_2.b_2.class, eu.f_2.b_2.class, xu.e_2.b_2.class, cv.e_2.b_2.class,
      bw.e_2.b_2.class, iq.f_2.b_2.class, cw.g_2.b_2.class, uw.g_2.b_2.class, vh.g_2.class, fi.i_2.b_2.class,
      ol.f_2.b_2.class, pl.g_2.b_2.class, nl.f_2.b_2.class, co.j_2.b_2.class, ViewModelModule.b_2.class, rq.d_2.b_2.class,
      iy.g_2.b_2.class, kx.e_2.b_2.class, dw.g_2.b_2.class, ks.h_2.b_2.class, ri.f_2.b_2.class, gj.f_2.b_2.class,
      lk.f_2.b_2.class, lr.f_2.b_2.class, gu.f_2.b_2.class, vq.k_2.class, si.e_2.b_2.class, hj.e_2.b_2.class,
      mk.e_2.b_2.class, mr.e_2.b_2.class, hu.e_2.b_2.class, ir.e_2.b_2.class, nr.e_2.b_2.class, ew.e_2.b_2.class,
      jx.g_2.b_2.class, kq.h_2.b_2.class, xp.e_2.b_2.class, or.f_2.b_2.class, vs.e_2.b_2.class, jt.e_2.b_2.class,
      ht.f_2.b_2.class, kt.f_2.b_2.class, zs.e_2.b_2.class, gi.e_2.b_2.class, ot.g_2.b_2.class, nu.f_2.b_2.class,
      fw.e_2.b_2.class, jv.e_2.b_2.class, nw.f_2.b_2.class, gw.e_2.b_2.class, ws.g_2.b_2.class, kx.j_2.b_2.class,
      do_.e_2.b_2.class, yx.f_2.b_2.class, vx.f_2.b_2.class, dv.e_2.b_2.class, zn.e_2.b_2.class, jr.e_2.b_2.class,
      wu.e_2.b_2.class, bv.e_2.b_2.class, aw.e_2.b_2.class, du.f_2.b_2.class, ti.e_2.b_2.class, ij.d_2.b_2.class,
      eo.e_2.b_2.class, pr.e_2.b_2.class, lt.e_2.b_2.class, iu.e_2.b_2.class, zu.e_2.b_2.class, gv.e_2.b_2.class,
      hw.e_2.b_2.class, yu.g_2.b_2.class, ev.e_2.b_2.class, fv.e_2.b_2.class, xs.e_2.b_2.class, nk.f_2.b_2.class,
      iw.e_2.b_2.class, ui.e_2.b_2.class, jj.e_2.b_2.class, ok.e_2.b_2.class, qr.e_2.b_2.class, ju.e_2.b_2.class,
      ql.e_2.b_2.class, mq.c_2.b_2.class, nq.f_2.b_2.class, jq.f_2.b_2.class, xx.h_2.b_2.class, fy.j_2.b_2.class,
      hy.f_2.b_2.class, oq.j_2.b_2.class, tl.e_2.b_2.class, ul.f_2.b_2.class, vl.g_2.b_2.class, wl.e_2.b_2.class,
      xl.e_2.b_2.class, wn.g_2.b_2.class, lu.e_2.b_2.class, qk.e_2.b_2.class, nj.e_2.b_2.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedComponentContract implements ActivityRetainedComponent, ti0.a_2.a_3, ti0.i_2, GeneratedComponent {
    // Bound by ActivityRetainedBuilderModule on the root component.
    @Subcomponent.Builder
    interface ActivityRetainedComponentContractBuilder extends ActivityRetainedComponentBuilder {}
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceComponentContract implements js.a_2, ServiceComponent, GeneratedComponent {
    /**
     * Bound by ServiceBuilderModule on the root component.
     */
    @Subcomponent.Builder
    interface ServiceComponentContractBuilder extends ServiceComponentBuilder {}
  }

  @Component(modules = {hn.d_2.class, uk.a_2.class, rt.a_2.class, jo.a_2.class, ApplicationContextModule.class, hn.h_2.class, ActivityRetainedBuilderModule.class,
      ServiceBuilderModule.class, im.a_2.class, ym.b_2.class, ym.k_2.class, ym.n_2.class, ym.o_2.class, CoreLegacyNetworkModule.class, LocalDataSourceModule.class,
      LocationModule.class, CoreModule.class, NavigationModule.class, ym.j0_2.class, RepositoryBindingsModule.class, mp.e_2.class, bk.e_2.class, ni0.b_2.class,
      qu.a_2.class, qu.b_2.class, bk.f_2.class, va.c_2.class, PreferenceBindingsModule.class, rt.h_2.class, uk.h_2.class,
      rt.i_2.class})
  @Singleton
  public abstract static class AppComponentContract implements BKashApplicationInjector, CoreEntryPoint, ni0.a_2.b_2, ti0.h_2, ti0.o_2.a_2, bj0.a_2, GeneratedComponent {}

  @Module(subcomponents = ViewWithFragmentComponentContract.class)
  @DisableInstallInCheck
  interface ViewWithFragmentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentComponentContract.ViewWithFragmentComponentContractBuilder builder);
  }

  @Module(subcomponents = FragmentComponentContract.class)
  @DisableInstallInCheck
  interface FragmentBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentComponentContract.FragmentComponentContractBuilder builder);
  }

  @Module(subcomponents = ViewComponentContract.class)
  @DisableInstallInCheck
  interface ViewBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewComponentContract.ViewComponentContractBuilder builder);
  }

  @Module(subcomponents = ViewModelComponentContract.class)
  @DisableInstallInCheck
  interface ViewModelBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelComponentContract.ViewModelComponentContractBuilder builder);
  }

  /**
   * Installed by the activity-retained component, so each activity component is created beneath a
   * retained component rather than directly under the root.
   */
  @Module(subcomponents = ActivityComponentContract.class)
  @DisableInstallInCheck
  interface ActivityBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityComponentContract.ActivityComponentContractBuilder builder);
  }

  /**
   * Installed by the root, making the retained component the single link between singleton
   * bindings and the activity and view-model branches.
   */
  @Module(subcomponents = ActivityRetainedComponentContract.class)
  @DisableInstallInCheck
  interface ActivityRetainedBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedComponentContract.ActivityRetainedComponentContractBuilder builder);
  }

  /**
   * Installed by the root next to ActivityRetainedBuilderModule, so services hang directly off the
   * root with no retained level in between.
   */
  @Module(subcomponents = ServiceComponentContract.class)
  @DisableInstallInCheck
  interface ServiceBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceComponentContract.ServiceComponentContractBuilder builder);
  }
}
