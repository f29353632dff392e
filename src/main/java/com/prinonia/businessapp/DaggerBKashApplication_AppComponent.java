package com.prinonia.businessapp;

import api.session.AccountRepository;
import api.session.ConfigApi;
import api.session.EventApi;
import api.session.FlagStore;
import api.session.IdentityApi;
import api.session.LimitApi;
import api.session.LocationApi;
import api.session.NotificationService;
import api.session.PinApi;
import api.session.QrApi;
import api.session.ScreenApi;
import api.session.ServiceInfoApi;
import api.session.StatusApi;
import api.session.TokenApi;
import api.session.UserService;
import androidx.work.WorkManager;
import app.common.DispatcherProvider;
import app.di.providers.AppInfoModule;
import app.location3.AesCipherUtil;
import app.location3.AuthService;
import app.location3.LocationService;
import app.location3.NetworkChecker;
import app.location3.PinEncryptor;
import app.model.AppInfo;
import app.model.Device;
import app.network.ErrorResponseInterceptor;
import app.network.RequestEncryptionInterceptor;
import app.network.RequestHeaderInterceptor;
import app.network.ResponseStatusInterceptor;
import app.tracking.EventTracker;
import app.util5.ErrorWrapper;
import app.util5.LocationPermissionChecker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.auth.FirebaseAuth;
import com.prinonia.businessapp.core.data.local.db.CoreDatabase;
import com.prinonia.businessapp.core.data.remote.agentstatus.AgentStatusApiService;
import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsApiService;
import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitApiService;
import com.prinonia.businessapp.core.data.remote.b2backnowledge.B2bAcknowledgeApiService;
import com.prinonia.businessapp.core.data.remote.balance.BalanceApiService;
import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletApiService;
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceApiService;
import com.prinonia.businessapp.core.data.remote.qr.QRApiService;
import com.squareup.moshi.Moshi;
import core.di.AuthModule;
import core.di.CoreLegacyNetworkModule;
import core.di.CoreModule;
import core.di.DatabaseModule;
import core.di.LocationModule;
import core.di.NetworkModule;
import core.di.ServiceModule;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import repository.AnalyticsRepositoryImpl;
import repository.AppSettingsRepositoryImpl;
import repository.AuthRepositoryImpl;
import repository.B2bNotificationRepositoryImpl;
import repository.BalanceRepositoryImpl;
import repository.BusinessWalletRepositoryImpl;
import repository.GeofenceRepositoryImpl;
import repository.LocationRepositoryImpl;
import repository.PinRepositoryImpl;
import repository.QRRepositoryImpl;
import repository.ScreenRepositoryImpl;
import repository.SessionRepositoryImpl;
import repository.SuggestedAmountsRepositoryImpl;
import repository.TooltipRepositoryImpl;
import repository.UserRepositoryImpl;
import retrofit2.Retrofit;
import api.session.SessionStore;
import repository.RequestResponseStoreImpl;
import app.context2.PreferenceStore;
import app.microfinance.pagesettings.ChargeRepositoryImpl;
import app.microfinance.pagesettings.CustomerInfoRepositoryImpl;
import app.microfinance.pagesettings.OrganizationsRepositoryImpl;
import app.microfinance.pagesettings.PageSettingsRepositoryImpl;
import app.microfinance.pagesettings.PaymentRepositoryImpl;
import app.microfinance.pagesettings.ReceiptRepositoryImpl;
import app.store.CouponService;
import app.store.PaymentTokenService;
import app.store.ProductRepository;
import app.store.PurchaseHistoryService;
import app.store.ReceiptService;
import app.store.TransactionGateway;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import app.BKashApplicationInjector;
import app.di.providers.ApplicationNameFactory;
import app.di.providers.ApplicationStringFactory;
import app.prefs.CorePreferenceContract;
import app.prefs.CorePreferenceSource;
import app.prefs.SessionPreferenceContract;
import app.prefs.SessionPreferenceSource;
import app.screen.tracking.ScreenTracker;
import app.screen.tracking.ScreenTrackerImpl;

import com.prinonia.businessapp.ui.activity.InjectableOnBoardingActivity;

import core.di.CoreEntryPoint;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import app.about.di.AboutActivityMembersInjector;
import com.prinonia.businessapp.composables.ui.about.AboutActivity;
import com.prinonia.businessapp.composables.ui.about.AboutViewModel;
import com.prinonia.businessapp.browser.BrowserActivity;
import browser.BrowserActivityInjector;
import app.di.providers2.InternalWebBrowserViewModel;
import app.shared.ui.InactivityTimeoutHandler;
import app.shared.ui.SharedViewModel;
import app.repository.FeatureRepository;
import home.data.FeatureRepositoryImpl;
import home.data.PromoBannerRepositoryImpl;
import home.data.RecentTransactionsRepositoryImpl;
import home.domain.RecentTransactionsRepository;
import app.home.data.PromoBannerRepository;
import app.home.pref.HomePreferenceSource;
import app.di.factory2.RecentTransactionHistoryUseCase;
import app.domain.usecases.GetBalanceUseCase;
import app.domain.usecases.GetUrlTypeUseCase;
import app.domain.usecases.SetEventUseCase;
import com.prinonia.businessapp.home.data.remote.promobanner.PromoBannerApiService;
import com.prinonia.businessapp.home.data.remote.transaction.RecentTransactionsApiService;
import ui.base.InactivityHandlerFactory;
import app.referral.ReferViewModel;
import app.referral.home.ReferralHomeViewModel;
import app.referral.injection.ReferralActivityInjector;
import app.referral.repository.ReferralReportRepositoryImpl;
import app.referral.repository.ReferralRepositoryImpl;
import app.session.ReferralReportUseCase;
import app.shared.ui.InactivityTimeoutHandler;
import com.prinonia.businessapp.referral.ReferralActivity;
import com.prinonia.businessapp.paybill.PayBillActivity;
import com.prinonia.businessapp.paybill.PayBillViewModel;
import paybillinjection.PayBillActivityInjector;
import app.domain.usecases.SetEventUseCase;
import app.domain.usecases.SetScreenNameUseCase;
import com.prinonia.businessapp.referral.ReferralViewModel;
import referral.report.ReferralReportViewModel;
import repository.ReferralReportRepository;
import repository.ReferralRepository;
import app.statement.details.TransactionDetailsViewModel;
import app.statement.di.StatementApiModule;
import app.statement.history.TransactionHistoryRepositoryImpl;
import app.statement.history.TransactionSummaryRepositoryImpl;
import app.statement.repository.TransactionHistoryRepository;
import app.statement.repository.TransactionSummaryRepository;
import monthlysummary.MonthlyTransactionSummaryViewModel;
import statement.history.TransactionHistoryViewModel;
import statement.summary.daily.DailyTransactionSummaryViewModel;
import statement.ui.StatementViewModel;
import summary.home.TransactionSummaryViewModel;

/**
 * The Dagger component of the app, written by hand in the form that Dagger's annotation processor
 * generates for a Hilt application (no processor runs in this build). It joins the tree's own factories
 * and modules: the singleton component holds the application-level bindings and injects the Application;
 * the activity-retained, activity, fragment, view, view-model and service components are the ones that
 * the tree's Hilt bases and the hilt-android runtime ask for (ActivityComponentManager,
 * FragmentComponentManager, DefaultViewModelFactories, HiltViewModelFactory, hiltViewModel()).
 * Each part of the app adds its bindings, injectors and view models here.
 */
@DaggerGenerated
public final class DaggerBKashApplication_AppComponent {
  /**
   * No instances: the graph is reached only through builder().
   */
  private DaggerBKashApplication_AppComponent() {
  }

  /**
   * Each build() makes a separate graph with its own singletons; the app must build one and keep
   * it, or every scoped binding is made again.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** The component interfaces, as Hilt's BKashApplication_HiltComponents declares them. */
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      BKashApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, CoreEntryPoint,
      com.prinonia.businessapp.ui.fragments.QrDisplayFragment.Dependencies {
  }

  /**
   * The retained component outlives configuration changes; activity components are built from it
   * and share its lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  }

  /**
   * Every activity injector listed here needs its method in ActivityCImpl, or the class does not
   * compile; add the interface and the method together.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      app.scanner.ScannerActivityInjector,
      ReferralActivityInjector,
      PayBillActivityInjector,
      savingsinjection.SavingsActivityInjector,
      AboutActivityMembersInjector,
      ViewComponentManager.ViewComponentBuilderEntryPoint, InjectableOnBoardingActivity.Injector,
      BrowserActivityInjector,
      cashin.CashInActivityInjector,
      cashmanagement.CashManagementActivityInjector,
      app.reporting.di.ReportingActivityInjector,
      statement.download.navgraph.StatementDownloadActivityInjector,
      remittanceinjection.RemittanceActivityInjector,
      injection.ActivityInjector,
      accountregistration.AccountRegistrationActivityInjector,
      solvoto.ZenneBexActivityInjector,
      gartenex.GarteNexActivityInjector,
      customerservice.CustomerServiceActivityMembersInjector,
      home.HomeActivityInjector {
  }

  /**
   * LoginFragmentComponent declares inject(LoginFragment), implemented in FragmentCImpl.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      app.dialog.LoginFragmentComponent {
  }

  /**
   * Declares no entry points: a view component can be built but provides nothing.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * As ViewC: built for views under a fragment, with nothing to provide.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Exposes the view-model map that Hilt's view-model factory reads to build a view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }

  /**
   * FirebaseMessageHandler declares handleMessage, implemented in ServiceCImpl for the messaging
   * service.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      notification.FirebaseMessageHandler {
  }

  /**
   * ApplicationContextModule is the only input; every other binding is made inside the graph.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module throws NullPointerException here, before build() is reached.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonC build() {
      // Throws IllegalStateException when the module was never set; context() and application()
      // read it on every call.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Building creates only providers; no binding is made until something first asks for it.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused at once; build() then checks that the holder was set.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      // The holder is required by the builder, though ActivityRetainedCImpl does not keep it.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws at once; build() checks it was set.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each activity gets a new component tied to the retained component it came from, so its
      // view models share that retained scope.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws at once; FragmentCImpl does not keep it.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A fragment component shares its activity's component and retained component.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view throws at once; ViewCImpl does not keep it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view component gets only the singleton component; it has no activity or fragment
      // parent here.
      return new ViewCImpl(singletonCImpl, view);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws at once; ViewWithFragmentCImpl does not keep it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws at once; build() also requires it.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws at once; build() requires it though ViewModelCImpl does not keep
      // it.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      // Both inputs are required; a missing one throws IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // One component per view model: each gets its own SavedStateHandle but the same singletons.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws at once; ServiceCImpl does not keep it.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // A new service component per service; it reaches only singletons.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds the parents so fragment entry points can reach activity and singleton bindings.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's view-model keys and builder, so a fragment can build the
      // same view models as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new, empty component per view under a fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl);
    }

    @Override
    public void inject(com.prinonia.businessapp.ui.fragments.LoginFragment fragment) {
      // A new LoginEventUseCase per injection; the EventApi it wraps is the singleton.
      com.prinonia.businessapp.ui.fragments.LoginFragmentMembersInjector.injectLoginEventUseCase(fragment,
          new app.domain.usecases.LoginEventUseCase(singletonCImpl.eventApi()));
    }
  }

  private static final class ViewWithFragmentCImpl extends ViewWithFragmentC {
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, View viewParam) {
    }
  }

  private static final class ViewCImpl extends ViewC {
    private ViewCImpl(SingletonCImpl singletonCImpl, View viewParam) {
    }
  }

  /**
   * Built once per activity; the activity reference is kept but no binding here reads it.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new view-model builder on each call; the keys tell the factory which classes this
      // builder can make.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The view models that the view-model component can build (hiltViewModel(), by viewModels()). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Built anew on each call; a class missing from getHiltViewModelMap is not offered to the
      // factory as a view model.
      Map<Class<?>, Boolean> keys = new HashMap<>();
      // The view models that the map below binds (its lambdas build nothing until a view model is asked for).
      for (Class<?> type : new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, null, null).getHiltViewModelMap().keySet()) {
        // Every key maps to TRUE; only the set of classes matters here.
        keys.put(type, Boolean.TRUE);
      }
      return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder each call, so each view-model component gets the handle of the view model
      // being built.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment component keeps this activity component as parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components reach only the singleton component.
      return new ViewCBuilder(singletonCImpl);
    }

    /** The onboarding activities have no injected fields of their own; their fragments do. */
    @Override
    public void injectOnBoardingActivity(InjectableOnBoardingActivity activity) {
    }

    /** The scanner has no injected fields; its screen's view model comes from the map below. */
    @Override
    public void inject(com.prinonia.businessapp.scanner.ScannerActivity scannerActivity) {
    }

    @Override
    public void injectMembers(AboutActivity activity) {
      // The timeout handler is one instance for the whole app, so every activity injected here
      // shares it.
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    @Override
    public void injectActivity(BrowserActivity activity) {
    }

    /** Referral: the base activity's inactivity timer. */
    @Override
    public void inject(ReferralActivity referralActivity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(referralActivity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Pay bill: the base activity's inactivity timer. */
    @Override
    public void inject(PayBillActivity payBillActivity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(payBillActivity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Cash-in: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.cashin.CashInActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    @Override
    public void inject(com.prinonia.businessapp.savings.SavingsActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Cash management: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.cashmanagement.CashManagementActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Reporting (SAR, STR): the tree's members injector (inactivity timer, generic error message). */
    @Override
    public void inject(com.prinonia.businessapp.reporting.ReportingActivity activity) {
      // Method references: the injector resolves each value when it injects, not when it is
      // created.
      app.reporting.di.ReportingActivity_MembersInjector.create(singletonCImpl::inactivityTimeoutHandler, singletonCImpl::genericErrorMessage).injectMembers(activity);
    }

    /** Statement download: the base activity's inactivity timer. */
    @Override
    public void inject(com.prinonia.businessapp.statement.ui.download.StatementDownloadActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Remittance: the base activity's inactivity timer and the screen-name use case. */
    @Override
    public void inject(com.prinonia.businessapp.remittance.RemittanceActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
      // Written straight into the field; a new SetScreenNameUseCase per injection over the
      // singleton ScreenApi.
      activity.setScreenNameUseCase = new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi());
    }

    /** Microfinance: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.microfinance.MicrofinanceActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Account registration: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.accountregistration.AccountRegistrationActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** B2B transfer: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.b2b.transfer.ZenneBexActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** B2B request: the base activity's inactivity timer. */
    @Override
    public void injectActivity(com.prinonia.businessapp.b2b.request.GarteNexActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Customer service: the base activity's inactivity timer. */
    @Override
    public void injectMembers(com.prinonia.businessapp.customerservice.CustomerServiceActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
    }

    /** Home: the base activity's inactivity timer and the generic error message. */
    @Override
    public void injectActivity(com.prinonia.businessapp.composables.HomeActivity activity) {
      InactivityHandlerFactory.injectInactivityTimeoutHandler(activity, singletonCImpl.inactivityTimeoutHandler());
      // The generic message is asked of AppInfoModule again on each injection; nothing caches it.
      activity.setGenericErrorMessage(singletonCImpl.genericErrorMessage());
    }
  }

  /**
   * One per view model: each map value builds its view model with this component's handle.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The handle for view models that take savedStateHandle; null only in the instance
      // getViewModelKeys makes for listing keys.
      this.savedStateHandle = savedStateHandleParam;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // A new map on each call; each value builds a new view model when asked. A second put for
      // the same class would replace the first without error, so every class appears once.
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      // Use cases are new for each view model; the APIs they wrap are the singletons below.
      map.put(app.scanner2.ScannerViewModel.class, () -> new app.scanner2.ScannerViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.microfinance.MicrofinanceViewModel.class, () -> new com.prinonia.businessapp.microfinance.MicrofinanceViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // Reads savedStateHandle, so it can only be built through a component that was given a real
      // handle.
      map.put(customerinput.CustomerInputViewModel.class, () -> new customerinput.CustomerInputViewModel(new app.microfinance.pages.GetCustomerInputPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetCustomerInfoUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(gardalin.GardaLinViewModel.class, () -> new gardalin.GardaLinViewModel(new app.microfinance.pages.GetGardaLinPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.microfinanceSessionStoreProvider.get(), new app.domain.usecases.GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.di.provider.SelneNixViewModel.class, () -> new app.di.provider.SelneNixViewModel(new app.microfinance.pages.GetSelneNixPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.microfinanceSessionStoreProvider.get(), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(mr.ProcessingViewModel.class, () -> new mr.ProcessingViewModel(new app.di.factories.InitPaymentUseCase(singletonCImpl.microfinancePaymentProvider.get(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetCustomerInfoListUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider(), savedStateHandle));
      map.put(app.di2.SubmissionSuccessViewModel.class, () -> new app.di2.SubmissionSuccessViewModel(new app.microfinance.pages.GetSubmissionSuccessPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.microfinanceSessionStoreProvider.get(), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.microfinance.fail.ZalviViaViewModel.class, () -> new app.microfinance.fail.ZalviViaViewModel(new app.microfinance.pages.GetZalviViaPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.microfinanceSessionStoreProvider.get(), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      // Several classes share the name HomeViewModel, so each key uses its fully qualified name.
      map.put(app.home.navgraph.HomeViewModel.class, () -> new app.home.navgraph.HomeViewModel(new SetEventUseCase(singletonCImpl.eventApi()), new GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new RecentTransactionHistoryUseCase(singletonCImpl.recentTransactionsRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.accountRepository(), singletonCImpl.identityApi(), singletonCImpl.featureRepository(), singletonCImpl.promoBannerRepository(), singletonCImpl.flagStore(), singletonCImpl.notificationService(), singletonCImpl.recentTransactionsRepository(), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.composables.HomeViewModel.class, () -> new com.prinonia.businessapp.composables.HomeViewModel(singletonCImpl.screenApi(), singletonCImpl.accountRepository(), singletonCImpl.eventApi(), new GetUrlTypeUseCase(singletonCImpl.getCorePreference()), singletonCImpl.dispatcherProvider()));
      // Built per view-model owner like the rest; nothing here makes it app-wide, so sharing
      // depends on which owner asks.
      map.put(SharedViewModel.class, () -> new SharedViewModel(singletonCImpl.accountRepository()));
      map.put(app.agentstatus.AgentStatusModalViewModel.class, () -> new app.agentstatus.AgentStatusModalViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), savedStateHandle));
      map.put(agentstatus.loader.AgentStatusLoadingViewModel.class, () -> new agentstatus.loader.AgentStatusLoadingViewModel(singletonCImpl.accountRepository(), singletonCImpl.dispatcherProvider(), savedStateHandle));
      map.put(viewmodel.LoginViewModel.class, () -> new viewmodel.LoginViewModel(singletonCImpl.featureRepository()));
      map.put(AboutViewModel.class, () -> new AboutViewModel(singletonCImpl.screenApi(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(InternalWebBrowserViewModel.class, () -> new InternalWebBrowserViewModel(singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage()));
      map.put(app.qrcode.QrCodeViewModel.class, () -> new app.qrcode.QrCodeViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.identityApi(), singletonCImpl.qrCodeRepository(), singletonCImpl.fileDownloaderService(), singletonCImpl.dispatcherProvider()));
      // Reading a provider field and calling its accessor return the same scoped instance; the two
      // forms are interchangeable.
      map.put(ReferralViewModel.class, () -> new ReferralViewModel(singletonCImpl.screenApiProvider.get(), singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(ReferViewModel.class, () -> new ReferViewModel(singletonCImpl.referralRepositoryProvider.get(), singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(ReferralReportViewModel.class, () -> new ReferralReportViewModel(new ReferralReportUseCase(singletonCImpl.referralReportRepositoryProvider.get(), singletonCImpl.tokenApiProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(app.referral.success.SubmissionSuccessViewModel.class, () -> new app.referral.success.SubmissionSuccessViewModel(singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(ReferralHomeViewModel.class, () -> new ReferralHomeViewModel(singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(PayBillViewModel.class, () -> new PayBillViewModel(new SetScreenNameUseCase(singletonCImpl.screenApiProvider.get()), new SetEventUseCase(singletonCImpl.eventApiProvider.get()), singletonCImpl.tokenApiProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage()));
      map.put(StatementViewModel.class, () -> new StatementViewModel(singletonCImpl.dispatcherProvider(), singletonCImpl.eventApiProvider.get()));
      map.put(TransactionHistoryViewModel.class, () -> new TransactionHistoryViewModel(singletonCImpl.statementHistoryRepositoryProvider.get(), singletonCImpl.flagStoreProvider.get(), singletonCImpl.dispatcherProvider(), singletonCImpl.eventApiProvider.get()));
      map.put(TransactionSummaryViewModel.class, () -> new TransactionSummaryViewModel(singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(DailyTransactionSummaryViewModel.class, () -> new DailyTransactionSummaryViewModel(singletonCImpl.statementSummaryRepositoryProvider.get(), singletonCImpl.flagStoreProvider.get(), singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(MonthlyTransactionSummaryViewModel.class, () -> new MonthlyTransactionSummaryViewModel(singletonCImpl.statementSummaryRepositoryProvider.get(), singletonCImpl.flagStoreProvider.get(), singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider()));
      map.put(TransactionDetailsViewModel.class, () -> new TransactionDetailsViewModel(singletonCImpl.eventApiProvider.get(), singletonCImpl.dispatcherProvider(), savedStateHandle, singletonCImpl.genericErrorMessage()));
      // Takes the savings session store, the singleton shared by all savings view models.
      map.put(app.error.di.HomeViewModel.class, () -> new app.error.di.HomeViewModel(singletonCImpl.savingsSessionStore(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage()));
      map.put(savings.instruction.InstructionViewModel.class, () -> new savings.instruction.InstructionViewModel(singletonCImpl.savingsSessionStore(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(savings.CustomerInputViewModel.class, () -> new savings.CustomerInputViewModel(new app.mongo.ValidateCustomerUseCase(singletonCImpl.tokenApi(), singletonCImpl.savingsCustomerAccountSource(), singletonCImpl.dispatcherProvider()), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.repository.SavingsTypeViewModel.class, () -> new app.repository.SavingsTypeViewModel(singletonCImpl.savingsSessionStore(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.checkout.SchemeViewModel.class, () -> new app.checkout.SchemeViewModel(singletonCImpl.savingsProductSource(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.nominee.ProductsViewModel.class, () -> new app.nominee.ProductsViewModel(singletonCImpl.savingsSummarySource(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.di.dashboard.NomineeInformationViewModel.class, () -> new app.di.dashboard.NomineeInformationViewModel(singletonCImpl.savingsSummarySource(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(savings.summary.SummaryViewModel.class, () -> new savings.summary.SummaryViewModel(new app.mongo.CreateAccountUseCase(singletonCImpl.tokenApi(), singletonCImpl.savingsSessionDataSource(), singletonCImpl.dispatcherProvider()), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(savings.dashboard.DashboardViewModel.class, () -> new savings.dashboard.DashboardViewModel(singletonCImpl.savingsDashboardSource(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.savings.success.SubmissionSuccessViewModel.class, () -> new app.savings.success.SubmissionSuccessViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.savings.fail.ZalviViaViewModel.class, () -> new app.savings.fail.ZalviViaViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.cashin.CashInViewModel.class, () -> new com.prinonia.businessapp.cashin.CashInViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // cashPageRepository() is unscoped, so each of these view models reads contacts through its
      // own repository.
      map.put(cashin.ui.home.HomeViewModel.class, () -> new cashin.ui.home.HomeViewModel(singletonCImpl.cashPageRepository(), new app.domain.usecases.GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new app.domain.usecases.GetWalletFromQRUseCase(singletonCImpl.tokenApi(), singletonCImpl.qrApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.flagStore(), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(amountinput.AmountInputViewModel.class, () -> new amountinput.AmountInputViewModel(new app.domain.usecases.GetSuggestedAmountsUseCase(singletonCImpl.limitApi(), singletonCImpl.tokenApi()), new app.cashin.usecases.GetCommissionUseCase(singletonCImpl.cashInCommissionRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.cashin.usecases.ValidateCustomerUseCase(singletonCImpl.cashInCustomerValidationRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // A new set of PIN use cases per view model; they share the one PinApi singleton.
      map.put(app.cashin.pin.PinInputViewModel.class, () -> new app.cashin.pin.PinInputViewModel(new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider(), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.genericErrorMessage()));
      map.put(app.evtetix.SelneNixViewModel.class, () -> new app.evtetix.SelneNixViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.cashin.processing.ProcessingViewModel.class, () -> new app.cashin.processing.ProcessingViewModel(new app.cashin.usecases.InitCashInUseCase(singletonCImpl.cashInRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider()));
      map.put(app.cashin.success.SuccessViewModel.class, () -> new app.cashin.success.SuccessViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.cashin.state.WalletFetcherViewModel.class, () -> new app.cashin.state.WalletFetcherViewModel(new app.domain.usecases.GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new app.domain.usecases.GetWalletFromQRUseCase(singletonCImpl.tokenApi(), singletonCImpl.qrApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider()));
      map.put(app.viewmodel2.RecommendationFetcherViewModel.class, () -> new app.viewmodel2.RecommendationFetcherViewModel(singletonCImpl.recommendationRepository(), singletonCImpl.dispatcherProvider()));
      map.put(services.ServicesViewModel.class, () -> new services.ServicesViewModel(singletonCImpl.recommendationRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      // Has no dependencies.
      map.put(recommendation.success.SuccessModalViewModel.class, () -> new recommendation.success.SuccessModalViewModel());
      map.put(cashmanagement.CashManagementViewModel.class, () -> new cashmanagement.CashManagementViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // The four cash-management repositories behind these use cases are singletons shared with
      // the add-money and transfer flows.
      map.put(cashmanagement.home.CashManagementHomeViewModel.class, () -> new cashmanagement.home.CashManagementHomeViewModel(new app.cashmanagement.usecases.GetLinkedAccountsUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashAccountRepository()), new app.cashmanagement.usecases.GetAvailableBanksUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashBankRepository()), new app.cashmanagement.usecases.GetAddMoneyLimitUseCase(singletonCImpl.cashLimitRepository(), singletonCImpl.tokenApi()), new app.domain.usecases.GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.addmoney.amount.AddMoneyAmountViewModel.class, () -> new app.addmoney.amount.AddMoneyAmountViewModel(new app.domain.usecases.GetSuggestedAmountsUseCase(singletonCImpl.limitApi(), singletonCImpl.tokenApi()), new app.cashmanagement.usecases.GetAddMoneyChargeUseCase(singletonCImpl.cashChargeRepository(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.addmoney.reference.AddMoneyReferenceViewModel.class, () -> new app.addmoney.reference.AddMoneyReferenceViewModel(new app.cashmanagement.usecases.AddMoneyInitializeUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashAddMoneyRepository()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(addmoney.otp.AddMoneyOtpViewModel.class, () -> new addmoney.otp.AddMoneyOtpViewModel(new app.cashmanagement.usecases.AddMoneyAuthorizeUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashAddMoneyRepository()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider()));
      map.put(app.addmoney.AddMoneyFinalViewModel.class, () -> new app.addmoney.AddMoneyFinalViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.viewmodel.TransferMoneyAmountViewModel.class, () -> new app.viewmodel.TransferMoneyAmountViewModel(new app.domain.usecases.GetSuggestedAmountsUseCase(singletonCImpl.limitApi(), singletonCImpl.tokenApi()), new app.cashmanagement.usecases.GetTransferMoneyChargeUseCase(singletonCImpl.cashChargeRepository(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.pinentry3.TransferMoneyPinInputViewModel.class, () -> new app.pinentry3.TransferMoneyPinInputViewModel(new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage()));
      map.put(cashmanagement.transfermoney.selnenix.SelneNixViewModel.class, () -> new cashmanagement.transfermoney.selnenix.SelneNixViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(transfermoney.processing.TransferMoneyProcessingViewModel.class, () -> new transfermoney.processing.TransferMoneyProcessingViewModel(new app.cashmanagement.usecases.TransferMoneyUseCase(singletonCImpl.cashTransferMoneyRepository(), singletonCImpl.tokenApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.transfer.complete.TransferMoneyFinalViewModel.class, () -> new app.transfer.complete.TransferMoneyFinalViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.cashin.addaccount.AccountNoViewModel.class, () -> new app.cashin.addaccount.AccountNoViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(linkaccount.accountinfo.AccountInfoViewModel.class, () -> new linkaccount.accountinfo.AccountInfoViewModel(new app.cashmanagement.usecases.LinkAccountInitializeUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashAccountRepository()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.otp.LinkAccountOtpViewModel.class, () -> new app.otp.LinkAccountOtpViewModel(new app.cashmanagement.usecases.LinkAccountAuthorizeUseCase(singletonCImpl.tokenApi(), singletonCImpl.cashAccountRepository()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.linkaccount.complete.LinkAccountFinalViewModel.class, () -> new app.linkaccount.complete.LinkAccountFinalViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(ui.linkaccount.acknowledge.LinkAcknowledgementViewModel.class, () -> new ui.linkaccount.acknowledge.LinkAcknowledgementViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.feature.errors.ErrorViewModel.class, () -> new app.feature.errors.ErrorViewModel(singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage()));
      map.put(app.jalletix.JalleTixViewModel.class, () -> new app.jalletix.JalleTixViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // Takes tokenApi and the account repository directly, with no use case between.
      map.put(delink.ui.DelinkViewModel.class, () -> new delink.ui.DelinkViewModel(singletonCImpl.tokenApi(), singletonCImpl.cashAccountRepository(), singletonCImpl.dispatcherProvider()));
      map.put(app.cashin.presentation.CashInViewModel.class, () -> new app.cashin.presentation.CashInViewModel(singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.reporting.ReportingViewModel.class, () -> new com.prinonia.businessapp.reporting.ReportingViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.reporting.state.HomeViewModel.class, () -> new app.reporting.state.HomeViewModel(new reporting.usecase.GetAllegationTypeUseCase(singletonCImpl.tokenApi(), singletonCImpl.reportingAllegationTypeRepository(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // A new FileManager per view model over the application context.
      map.put(app.reporting.submission2.SubmissionViewModel.class, () -> new app.reporting.submission2.SubmissionViewModel(new reporting.usecase.FetchJalneNorUseCase(singletonCImpl.reportingJalneNorRepository(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), new reporting.usecase.SubmitJalneNorUseCase(singletonCImpl.tokenApi(), singletonCImpl.reportingJalneNorRepository(), singletonCImpl.dispatcherProvider()), savedStateHandle, new app.util5.FileManager(singletonCImpl.context()), singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider()));
      map.put(submission.SubmissionSuccessViewModel.class, () -> new submission.SubmissionSuccessViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(zalvivia.ZalviViaViewModel.class, () -> new zalvivia.ZalviViaViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.di.screen.StatusViewModel.class, () -> new app.di.screen.StatusViewModel(new reporting.usecase.CheckTransactionReportingStatusUseCase(singletonCImpl.tokenApi(), singletonCImpl.reportingTransactionRepository(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider(), savedStateHandle, singletonCImpl.genericErrorMessage()));
      map.put(app.ui.home2.HomeViewModel.class, () -> new app.ui.home2.HomeViewModel(new reporting.usecase.GetAllegationTypeUseCase(singletonCImpl.tokenApi(), singletonCImpl.reportingAllegationTypeRepository(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), savedStateHandle, singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider()));
      map.put(app.reporting.submission.SubmissionViewModel.class, () -> new app.reporting.submission.SubmissionViewModel(new reporting.usecase.SubmitTransactionReportingUseCase(singletonCImpl.tokenApi(), singletonCImpl.reportingTransactionRepository(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), savedStateHandle, singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider()));
      map.put(reporting.success.SubmissionSuccessViewModel.class, () -> new reporting.success.SubmissionSuccessViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(app.reporting.submitted.SubmittedViewModel.class, () -> new app.reporting.submitted.SubmittedViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.viewmodel.di.ZalviViaViewModel.class, () -> new app.viewmodel.di.ZalviViaViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.statement.ui.download.StatementDownloadViewModel.class, () -> new com.prinonia.businessapp.statement.ui.download.StatementDownloadViewModel(singletonCImpl.screenApi(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.download.history.DownloadHistoryViewModel.class, () -> new app.download.history.DownloadHistoryViewModel(singletonCImpl.statementDownloadMetadataRepository(), singletonCImpl.statementDownloadRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      // A new mapper per view model over the application context.
      map.put(download.request.ui.DownloadRequestViewModel.class, () -> new download.request.ui.DownloadRequestViewModel(new download.request.ui.DownloadRequestUiMapper(singletonCImpl.context()), singletonCImpl.statementDownloadRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.statement.download.DownloadSuccessViewModel.class, () -> new app.statement.download.DownloadSuccessViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      // Page settings, partners and countries are remittance singletons, so every remittance
      // screen sees the same cached data.
      map.put(remittance.home.HomeViewModel.class, () -> new remittance.home.HomeViewModel(new remittance.usecases.GetPageSettingsUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new remittance.usecases.GetPartnersUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePartnersProvider.get(), singletonCImpl.dispatcherProvider()), new remittance.usecases.GetCountriesUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittanceCountriesProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(acknowledgement.AcknowledgementViewModel.class, () -> new acknowledgement.AcknowledgementViewModel(new remittance.usecases.GetAcknowledgementPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(customer.validation.CustomerValidationViewModel.class, () -> new customer.validation.CustomerValidationViewModel(new remittance.usecases.GetCustomerInfoPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new remittance.usecases.ValidateCustomerInfoUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittanceCustomerValidationProvider.get()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.verificationfailed.VerificationFailedViewModel.class, () -> new app.verificationfailed.VerificationFailedViewModel(new remittance.usecases.GetVerificationFailedPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(amount.AmountInputViewModel.class, () -> new amount.AmountInputViewModel(new remittance.usecases.GetAmountInputPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new remittance.usecases.GetRemittanceChargeUseCase(singletonCImpl.remittanceChargeProvider.get(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.pinentry2.PinInputViewModel.class, () -> new app.pinentry2.PinInputViewModel(new remittance.usecases.GetPinInputPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(ui.selnenix.SelneNixViewModel.class, () -> new ui.selnenix.SelneNixViewModel(new remittance.usecases.GetSelneNixPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(processing.ProcessingViewModel.class, () -> new processing.ProcessingViewModel(new remittance.usecases.InitRemittanceUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittanceTransferProvider.get()), singletonCImpl.dispatcherProvider()));
      map.put(remittance.success.CustomerInputViewModel.class, () -> new remittance.success.CustomerInputViewModel(new remittance.usecases.GetSubmissionSuccessPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.di.error.SubmissionFailedViewModel.class, () -> new app.di.error.SubmissionFailedViewModel(new remittance.usecases.GetSubmissionFailedPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.remittance.partners.AvailablePartnersViewModel.class, () -> new app.remittance.partners.AvailablePartnersViewModel(new remittance.usecases.GetAvailablePartnersUseCase(singletonCImpl.tokenApi(), singletonCImpl.remittancePartnersProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.home2.HomeViewModel.class, () -> new app.home2.HomeViewModel(new app.microfinance.pages.FetchPageSettingsUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetOrganizationsUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinanceOrganizationsProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      // Four customer-info use cases over the one microfinance customer-info repository.
      map.put(app.payment2.ProductsViewModel.class, () -> new app.payment2.ProductsViewModel(new app.microfinance.pages.GetProductsPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetCustomerInfoStreamUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.ValidateCustomerUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetCustomerSummaryUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetMicrofinanceChargeUseCase(singletonCImpl.microfinanceChargeProvider.get(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(productdetails.ProductDetailsViewModel.class, () -> new productdetails.ProductDetailsViewModel(new app.microfinance.pages.GetProductDetailsPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.GetCustomerInfoByKeyUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.di.factories.ValidateCustomerUseCase(singletonCImpl.microfinanceCustomerInfoProvider.get(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.pin.PinInputViewModel.class, () -> new app.pin.PinInputViewModel(new app.microfinance.pages.GetPinInputPageUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinancePageSettingsProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.microfinanceSessionStoreProvider.get(), new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(receipt.ReceiptScreenViewModel.class, () -> new receipt.ReceiptScreenViewModel(new app.di.factories.GetReceiptsUseCase(singletonCImpl.tokenApi(), singletonCImpl.microfinanceReceiptProvider.get(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.accountregistration.AccountRegistrationViewModel.class, () -> new com.prinonia.businessapp.accountregistration.AccountRegistrationViewModel(singletonCImpl.screenApi(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(accountregistration.ui.home.HomeViewModel.class, () -> new accountregistration.ui.home.HomeViewModel(singletonCImpl.registrationHistoryRepository(), singletonCImpl.registrationMetadataRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(dashboard.DashboardViewModel.class, () -> new dashboard.DashboardViewModel(singletonCImpl.registrationHistoryRepository(), singletonCImpl.dispatcherProvider()));
      // Takes the location service singleton itself, not an API wrapping it.
      map.put(app.registration.type.RegistrationTypeViewModel.class, () -> new app.registration.type.RegistrationTypeViewModel(singletonCImpl.registrationSdkRepository(), singletonCImpl.eventApi(), singletonCImpl.locationServiceProvider.get(), singletonCImpl.dispatcherProvider()));
      // A new KYC controller per view model; it is not shared.
      map.put(kycservice.KycServiceViewModel.class, () -> new kycservice.KycServiceViewModel(new kycservice.KycControllerImpl(), singletonCImpl.eventApi(), singletonCImpl.screenApi(), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel.class, () -> new com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(b2b.transfer.amount.AmountInputViewModel.class, () -> new b2b.transfer.amount.AmountInputViewModel(new app.domain.usecases.GetSuggestedAmountsUseCase(singletonCImpl.limitApi(), singletonCImpl.tokenApi()), new app.domain.usecases.GetBalanceUseCase(singletonCImpl.serviceInfoApi(), singletonCImpl.tokenApi()), new app.domain.usecases.GetBusinessWalletUseCase(singletonCImpl.tokenApi(), singletonCImpl.statusApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(app.pinentry.PinInputViewModel.class, () -> new app.pinentry.PinInputViewModel(new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.genericErrorMessage(), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(selnenix.SelneNixViewModel.class, () -> new selnenix.SelneNixViewModel(singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(zennebex.ProcessingViewModel.class, () -> new zennebex.ProcessingViewModel(new b2b.transfer.ZenneBexUseCase(singletonCImpl.zenneBexRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.genericErrorMessage(), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(renlevex.SubmissionSuccessViewModel.class, () -> new renlevex.SubmissionSuccessViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.genericErrorMessage(), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.b2b.request.GarteNexViewModel.class, () -> new com.prinonia.businessapp.b2b.request.GarteNexViewModel(new app.domain.usecases.SetScreenNameUseCase(singletonCImpl.screenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider()));
      map.put(request.home.HomeViewModel.class, () -> new request.home.HomeViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), new app.domain.usecases.GetBusinessWalletUseCase(singletonCImpl.tokenApi(), singletonCImpl.statusApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider()));
      map.put(amountinput2.AmountInputViewModel.class, () -> new amountinput2.AmountInputViewModel(new app.domain.usecases.GetSuggestedAmountsUseCase(singletonCImpl.limitApi(), singletonCImpl.tokenApi()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(pin.input.PinInputViewModel.class, () -> new pin.input.PinInputViewModel(new app.domain.usecases.PreInitUseCase(singletonCImpl.userService(), singletonCImpl.tokenApi(), singletonCImpl.pinApi()), new app.domain.usecases.ResetEncryptionUseCase(singletonCImpl.pinApi()), new app.domain.usecases.EncryptDigitUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetEncryptedPinUseCase(singletonCImpl.pinApi()), new app.domain.usecases.GetLocationUseCase(singletonCImpl.configApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.GetGeofenceUseCase(singletonCImpl.locationApi(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(ui.SelneNixViewModel.class, () -> new ui.SelneNixViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(b2b.processing.ProcessingViewModel.class, () -> new b2b.processing.ProcessingViewModel(new app.payment.GarteNexUseCase(singletonCImpl.garteNexRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(submission.success.SubmissionSuccessViewModel.class, () -> new submission.success.SubmissionSuccessViewModel(new app.domain.usecases.SetEventUseCase(singletonCImpl.eventApi()), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      // The trade-letter repository is a singleton shared with the list and details view models.
      map.put(app.inbox.ui.InboxHomeViewModel.class, () -> new app.inbox.ui.InboxHomeViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.tradeLetterRepository()));
      map.put(inbox.transaction.TransactionalNotificationViewModel.class, () -> new inbox.transaction.TransactionalNotificationViewModel(singletonCImpl.notificationRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.inbox.promotion.PromotionalNotificationViewModel.class, () -> new app.inbox.promotion.PromotionalNotificationViewModel(singletonCImpl.notificationRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(inbox.tradeletter.list.TradeLetterListViewModel.class, () -> new inbox.tradeletter.list.TradeLetterListViewModel(new app.di.factory.GetTradeLettersUseCase(singletonCImpl.tradeLetterRepository(), singletonCImpl.tokenApi(), singletonCImpl.dispatcherProvider()), singletonCImpl.tradeLetterRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsViewModel.class, () -> new com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsViewModel(singletonCImpl.eventApi(), new app.di.factory.UpdateTradeLetterStateUseCase(singletonCImpl.tokenApi(), singletonCImpl.tradeLetterRepository(), singletonCImpl.dispatcherProvider()), savedStateHandle, singletonCImpl.dispatcherProvider()));
      map.put(app.viewmodel.hilt.TransactionDetailsViewModel.class, () -> new app.viewmodel.hilt.TransactionDetailsViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), savedStateHandle, singletonCImpl.genericErrorMessage()));
      map.put(app.campaign.dashboard.CampaignDashboardViewModel.class, () -> new app.campaign.dashboard.CampaignDashboardViewModel(singletonCImpl.campaignRepository(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(campaign.details.DetailsViewModel.class, () -> new campaign.details.DetailsViewModel(singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(promobanner.PromoBannerDetailsViewModel.class, () -> new promobanner.PromoBannerDetailsViewModel(singletonCImpl.eventApi(), singletonCImpl.accountRepository(), singletonCImpl.dispatcherProvider()));
      map.put(app.b2b.ack.ZenneBexAcknowledgementViewModel.class, () -> new app.b2b.ack.ZenneBexAcknowledgementViewModel(singletonCImpl.eventApi(), singletonCImpl.notificationService(), singletonCImpl.dispatcherProvider()));
      map.put(app.di3.ZenneBexRatingViewModel.class, () -> new app.di3.ZenneBexRatingViewModel(singletonCImpl.eventApi(), singletonCImpl.notificationService(), singletonCImpl.dispatcherProvider()));
      map.put(customerservice.ui.dashboard.DashboardViewModel.class, () -> new customerservice.ui.dashboard.DashboardViewModel(singletonCImpl.customerServiceHistory(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(ui.customerdocuments.UploadCustomerDocumentsViewModel.class, () -> new ui.customerdocuments.UploadCustomerDocumentsViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceDocuments(), singletonCImpl.eventApi(), singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider(), savedStateHandle));
      map.put(com.prinonia.businessapp.customerservice.CustomerServiceViewModel.class, () -> new com.prinonia.businessapp.customerservice.CustomerServiceViewModel(singletonCImpl.screenApi(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.ui.home.HomeViewModel.class, () -> new app.ui.home.HomeViewModel(new app.customerservice.usecase.GetServicesUseCase(singletonCImpl.customerServiceServices(), singletonCImpl.dispatcherProvider()), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider()));
      map.put(app.screen.CustomerInputViewModel.class, () -> new app.screen.CustomerInputViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceValidation(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.srn.ui.SrnInputViewModel.class, () -> new app.srn.ui.SrnInputViewModel(singletonCImpl.customerServiceSessionStore(), singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceSrn(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(customerservice.ui.acknowledgement.AcknowledgementViewModel.class, () -> new customerservice.ui.acknowledgement.AcknowledgementViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.facescan.FaceScanningInstructionsViewModel.class, () -> new app.facescan.FaceScanningInstructionsViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceLiveliness(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      // Takes the app-wide liveliness controller and the customer-service session store.
      map.put(app.liveliness.LivelinessCheckViewModel.class, () -> new app.liveliness.LivelinessCheckViewModel(singletonCImpl.customerServiceBEyeController(), singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceSessionStore(), singletonCImpl.accountRepository(), singletonCImpl.eventApi(), singletonCImpl.getCorePreference(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(customerservice.success.SubmissionSuccessViewModel.class, () -> new customerservice.success.SubmissionSuccessViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceSessionStore(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      map.put(app.inject.ZalviViaViewModel.class, () -> new app.inject.ZalviViaViewModel(singletonCImpl.customerServicePageSettings(), singletonCImpl.customerServiceSessionStore(), singletonCImpl.eventApi(), singletonCImpl.dispatcherProvider(), singletonCImpl.genericErrorMessage(), savedStateHandle));
      // Built through a factory's newInstance rather than a constructor call.
      map.put(app.cashin.error.ErrorViewModel.class, () -> app.cashin.error.GenericErrorMessageFactory.newInstance(singletonCImpl.genericErrorMessage(), singletonCImpl.dispatcherProvider()));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted view models: every view model is built from the map above.
      return Collections.emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // One lifecycle per retained component, made on first request; the holder passed in is not
      // kept.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(RetainedLifecycleImpl::new);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per activity, each tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Reaches only singletons; the service itself is not kept.
   */
  private static final class ServiceCImpl extends ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void handleMessage(com.prinonia.businessapp.notification.BkashFirebaseMessagingService service) {
      // The database is the app-wide singleton, the same instance the notification repository is
      // given.
      com.prinonia.businessapp.notification.BkashFirebaseMessagingServiceInjector.injectCoreDatabase(service,
          singletonCImpl.coreDatabase());
    }
  }

  /**
   * Holds every scoped binding: each DoubleCheck provider makes its value once, on first get(),
   * under a lock, and returns it after that.
   */
  private static final class SingletonCImpl extends SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Set in the constructor body, after the field initializers; the provider lambdas below may
     * still use it because none runs during construction.
     */
    private final Provider<CorePreferenceContract> corePreferenceProvider;

    private final Provider<SessionPreferenceContract> sessionPreferenceProvider;

    private final Provider<ScreenTracker> screenTrackerProvider;

    // Core singletons: the tree's @Module objects (NetworkModule, CoreLegacyNetworkModule, ServiceModule,
    // CoreModule, AppInfoModule, AuthModule, LocationModule, DatabaseModule) and RepositoryBindingsModule's
    // @Binds, as Dagger would wire them. Parts add their providers below, one field and one method each.
    private final Provider<Moshi> moshiProvider = DoubleCheck.provider(NetworkModule.INSTANCE::providesMoshi);

    /**
     * Providers defer all work to get(), so a field here may refer to ones declared later; a
     * binding that reaches itself through get() fails when it is first asked for.
     */
    private final Provider<DispatcherProvider> dispatcherProviderProvider =
        DoubleCheck.provider(CoreModule.INSTANCE::provideDispatcherProvider);

    /**
     * One app-wide scope, built on the shared dispatchers and kept as long as this graph.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider =
        DoubleCheck.provider(() -> CoreModule.INSTANCE.provideCoroutineScope(dispatcherProvider()));

    /**
     * Its inputs are read once, when the first event is logged.
     */
    private final Provider<EventTracker> eventTrackerProvider = DoubleCheck.provider(
        () -> CoreModule.INSTANCE.provideEventLogger(context(), baseUrl(), AppInfoModule.INSTANCE.getEsk(),
            getSessionPreference()));

    /**
     * Location bindings all use the application context, never an activity.
     */
    private final Provider<LocationPermissionChecker> locationPermissionCheckerProvider =
        DoubleCheck.provider(() -> LocationModule.INSTANCE.providePermissionUtil(context()));

    private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider =
        DoubleCheck.provider(() -> LocationModule.INSTANCE.provideFusedLocationProviderClient(context()));

    /**
     * The location service runs on the app-wide coroutine scope.
     */
    private final Provider<LocationService> locationServiceProvider = DoubleCheck.provider(
        () -> LocationModule.INSTANCE.provideLocationHandler(locationPermissionCheckerProvider.get(),
            getSessionPreference(), coroutineScope(), fusedLocationProviderClientProvider.get()));

    private final Provider<FirebaseAuth> firebaseAuthProvider =
        DoubleCheck.provider(AuthModule.INSTANCE::provideFirebaseAuth);

    /**
     * tokenApi has no network dependency; if its binding took a Retrofit service, the header
     * interceptor would reach itself through this chain and fail on first use.
     */
    private final Provider<AuthService> authServiceProvider = DoubleCheck.provider(
        () -> AuthModule.INSTANCE.provideAuthService(tokenApi(), firebaseAuthProvider.get()));

    /**
     * One header interceptor shared by both OkHttp clients.
     */
    private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideRequestInterceptor(getCorePreference(), getSessionPreference(),
            getFeatureStore(), appInfo(), device(), locationServiceProvider.get(), authServiceProvider.get(),
            coroutineScope(), networkChecker()));

    /**
     * One error interceptor shared by both clients.
     */
    private final Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideResponseInterceptor(getCorePreference(), getFeatureStore(), moshi(),
            genericErrorMessage()));

    /**
     * The modern client is built from a set with one entry holding the header and error
     * interceptors.
     */
    private final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideOkHttpClient(Collections.singleton(
            NetworkModule.INSTANCE.provideHttpClientEntry(requestHeaderInterceptorProvider.get(),
                errorResponseInterceptorProvider.get()))));

    /**
     * Modern Retrofit: same base URL and Moshi instance as the legacy one.
     */
    private final Provider<Retrofit> retrofitProvider = DoubleCheck.provider(
        () -> NetworkModule.INSTANCE.provideRetrofit(okHttpClientProvider.get(), baseUrl(), moshi()));

    /**
     * Legacy-only interceptor; the modern client never sees it.
     */
    private final Provider<RequestEncryptionInterceptor> requestEncryptionInterceptorProvider =
        DoubleCheck.provider(() -> CoreLegacyNetworkModule.INSTANCE.provideLegacyRequestInterceptor(
            getCorePreference(), getSessionPreference(), genericErrorMessage()));

    /**
     * Legacy-only response check; the modern client never sees it.
     */
    private final Provider<ResponseStatusInterceptor> responseStatusInterceptorProvider =
        DoubleCheck.provider(() -> CoreLegacyNetworkModule.INSTANCE.provideLegacyResponseInterceptor(
            getCorePreference(), moshi(), genericErrorMessage()));

    /**
     * The legacy client reuses the same header and error interceptor instances as the modern
     * client, and adds its two own.
     */
    private final Provider<OkHttpClient> legacyOkHttpClientProvider = DoubleCheck.provider(() -> {
      Pair<Integer, OkHttpClient> entry = CoreLegacyNetworkModule.INSTANCE.provideOkHttpClientWithPriority(
          requestHeaderInterceptorProvider.get(), errorResponseInterceptorProvider.get(),
          requestEncryptionInterceptorProvider.get(), responseStatusInterceptorProvider.get());
      // A set of one entry: the selection has only this client to return.
      return CoreLegacyNetworkModule.INSTANCE.selectOkHttpClient(Collections.singleton(entry));
    });

    private final Provider<Retrofit> legacyRetrofitProvider = DoubleCheck.provider(
        () -> CoreLegacyNetworkModule.INSTANCE.provideRetrofit(legacyOkHttpClientProvider.get(), baseUrl(), moshi()));

    /**
     * Built on first use, on whichever thread first asks.
     */
    private final Provider<CoreDatabase> coreDatabaseProvider =
        DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideCoreDatabase(context()));

    /**
     * The Retrofit a service is built on decides which interceptors see its calls; moving a
     * service between the two changes that.
     */
    private final Provider<BalanceApiService> balanceApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.provideBalanceApiService(retrofit()));

    /**
     * QR calls go through the legacy client.
     */
    private final Provider<QRApiService> qrApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.provideQrApiService(legacyRetrofit()));

    /**
     * Business-wallet calls go through the legacy client.
     */
    private final Provider<BusinessWalletApiService> businessWalletApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.provideBusinessWalletApiService(legacyRetrofit()));

    private final Provider<PreInitApiService> preInitApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.providePreInitApiService(retrofit()));

    private final Provider<GeofenceApiService> geofenceApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.provideGeofenceApiService(retrofit()));

    private final Provider<SuggestedAmountsApiService> suggestedAmountsApiServiceProvider =
        DoubleCheck.provider(() -> ServiceModule.INSTANCE.provideSuggestedAmountsApiService(retrofit()));

    /**
     * EventApi is one instance for the app; every use case and view model logs through it.
     */
    private final Provider<EventApi> eventApiProvider = DoubleCheck.provider(
        () -> new AnalyticsRepositoryImpl(eventTrackerProvider.get(), getCorePreference(), getSessionPreference(),
            getFeatureStore()));

    /**
     * IdentityApi reads the core preferences only.
     */
    private final Provider<IdentityApi> identityApiProvider =
        DoubleCheck.provider(() -> new UserRepositoryImpl(getCorePreference(), errorWrapper()));

    /**
     * UserService wraps the pre-init API on the modern client.
     */
    private final Provider<UserService> userServiceProvider =
        DoubleCheck.provider(() -> new AuthRepositoryImpl(preInitApiServiceProvider.get(), errorWrapper()));

    /**
     * New cipher and encryptor instances, made once and held by the single PinApi.
     */
    private final Provider<PinApi> pinApiProvider = DoubleCheck.provider(
        () -> new PinRepositoryImpl(new AesCipherUtil(), new PinEncryptor(), errorWrapper()));

    private final Provider<ServiceInfoApi> serviceInfoApiProvider =
        DoubleCheck.provider(() -> new BalanceRepositoryImpl(balanceApiServiceProvider.get(), errorWrapper()));

    private final Provider<ConfigApi> configApiProvider =
        DoubleCheck.provider(() -> new LocationRepositoryImpl(locationServiceProvider.get(), errorWrapper()));

    private final Provider<StatusApi> statusApiProvider = DoubleCheck.provider(
        () -> new BusinessWalletRepositoryImpl(businessWalletApiServiceProvider.get(), errorWrapper()));

    /**
     * QR repository reads session preferences and device info each time it is built, which is
     * once.
     */
    private final Provider<QrApi> qrApiProvider = DoubleCheck.provider(
        () -> new QRRepositoryImpl(getSessionPreference(), qrApiServiceProvider.get(), errorWrapper(), device()));

    private final Provider<ScreenApi> screenApiProvider =
        DoubleCheck.provider(() -> new ScreenRepositoryImpl(getFeatureStore()));

    /**
     * Reaches the legacy client through agentStatusApiService() and WorkManager; shared by many
     * view models and the agent-status worker.
     */
    private final Provider<AccountRepository> accountRepositoryProvider = DoubleCheck.provider(
        () -> new AppSettingsRepositoryImpl(getCorePreference(), getSessionPreference(), appInfo(), device(),
            tokenApi(), agentStatusApiService(), errorWrapper(), dispatcherProvider(), workManager()));

    private final Provider<LocationApi> locationApiProvider =
        DoubleCheck.provider(() -> new GeofenceRepositoryImpl(geofenceApiServiceProvider.get(), errorWrapper()));

    /**
     * FlagStore reads core preferences on the shared dispatchers.
     */
    private final Provider<FlagStore> flagStoreProvider =
        DoubleCheck.provider(() -> new TooltipRepositoryImpl(getCorePreference(), dispatcherProvider()));

    private final Provider<LimitApi> limitApiProvider = DoubleCheck.provider(
        () -> new SuggestedAmountsRepositoryImpl(suggestedAmountsApiServiceProvider.get(), errorWrapper()));

    private final Provider<app.repository.FeatureRepository> featureRepositoryProvider = DoubleCheck.provider(() -> new home.data.FeatureRepositoryImpl(getCorePreference()));

    /**
     * Built from preferences and the screen tracker only; keep it free of network bindings (see
     * authServiceProvider).
     */
    private final Provider<TokenApi> tokenApiProvider = DoubleCheck.provider(
        () -> new SessionRepositoryImpl(getCorePreference(), getSessionPreference(), getFeatureStore(), errorWrapper()));
    /**
     * Retrofit.create runs once here, when the singleton is first built.
     */
    private final Provider<ReferralRepository> referralRepositoryProvider = DoubleCheck.provider(() -> new ReferralRepositoryImpl(retrofit().create(com.prinonia.businessapp.referral.data.remote.customerreferral.ReferralApiService.class), tokenApiProvider.get(), errorWrapper(), dispatcherProvider()));
    private final Provider<ReferralReportRepository> referralReportRepositoryProvider = DoubleCheck.provider(() -> new ReferralReportRepositoryImpl(context(), retrofit().create(com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportApiService.class), errorWrapper()));
    /**
     * Statement history and summary go through the legacy client; the download bindings below use
     * the modern one.
     */
    private final Provider<TransactionHistoryRepository> statementHistoryRepositoryProvider = DoubleCheck.provider(() -> new TransactionHistoryRepositoryImpl(context(), StatementApiModule.INSTANCE.provideHistoryApiService(legacyRetrofit()), tokenApiProvider.get(), errorWrapper(), getCorePreference()));
    private final Provider<TransactionSummaryRepository> statementSummaryRepositoryProvider = DoubleCheck.provider(() -> new TransactionSummaryRepositoryImpl(StatementApiModule.INSTANCE.provideSummaryApiService(legacyRetrofit()), tokenApiProvider.get(), errorWrapper(), getCorePreference()));

    /** Microfinance: the API services on the modern Retrofit, the session cache, and the six repositories bound to the interfaces that the use cases take. */
    private final Provider<SessionStore> microfinanceSessionStoreProvider = DoubleCheck.provider(RequestResponseStoreImpl::new);
    /**
     * Page settings: one instance, also handed to the organizations repository.
     */
    private final Provider<TransactionGateway> microfinancePageSettingsProvider = DoubleCheck.provider(() -> new PageSettingsRepositoryImpl(context(),
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.settings.PageSettingsApiService.class), getCorePreference(), errorWrapper()));
    /**
     * A new PreferenceStore per build, which here means once.
     */
    private final Provider<PurchaseHistoryService> microfinanceOrganizationsProvider = DoubleCheck.provider(() -> new OrganizationsRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.organization.OrganizationsApiService.class), new PreferenceStore(context()), microfinancePageSettingsProvider.get(), errorWrapper()));
    /**
     * This session store is the microfinance one; customer service has its own instance of the
     * same class, so the two flows never see each other's entries.
     */
    private final Provider<ProductRepository> microfinanceCustomerInfoProvider = DoubleCheck.provider(() -> new CustomerInfoRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.customerinfo.CustomerInfoApiService.class), microfinanceSessionStoreProvider.get(), errorWrapper()));
    private final Provider<CouponService> microfinanceChargeProvider = DoubleCheck.provider(() -> new ChargeRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.charge.ChargeApiService.class), microfinanceSessionStoreProvider.get(), errorWrapper()));
    private final Provider<PaymentTokenService> microfinancePaymentProvider = DoubleCheck.provider(() -> new PaymentRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.payment.PaymentApiService.class), microfinanceSessionStoreProvider.get(), errorWrapper()));
    private final Provider<ReceiptService> microfinanceReceiptProvider = DoubleCheck.provider(() -> new ReceiptRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.microfinance.data.remote.receipt.ReceiptApiService.class), errorWrapper()));

    /** Remittance: the API services on the modern Retrofit and the six repositories that the use cases take. */
    private final Provider<repository.PageSettingsRepository> remittancePageSettingsProvider = DoubleCheck.provider(() -> new app.data.repository.PageSettingsRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsApiService.class), errorWrapper()));
    /**
     * A new preference source per build, which here means once.
     */
    private final Provider<repository.PartnersRepository> remittancePartnersProvider = DoubleCheck.provider(() -> new app.data.repository.PartnersRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.partner.PartnersApiService.class), new preference.RemittancePreferenceSource(context()), remittancePageSettingsProvider.get(), errorWrapper()));
    private final Provider<repository.CountriesRepository> remittanceCountriesProvider = DoubleCheck.provider(() -> new app.data.repository.CountriesRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.country.CountriesApiService.class), errorWrapper()));
    private final Provider<repository.CustomerValidationRepository> remittanceCustomerValidationProvider = DoubleCheck.provider(() -> new app.data.repository.CustomerValidationRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.validation.CustomerValidationApiService.class), errorWrapper()));
    private final Provider<repository.ChargeRepository> remittanceChargeProvider = DoubleCheck.provider(() -> new app.data.repository.ChargeRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.charge.ChargeApiService.class), errorWrapper()));
    private final Provider<repository.RemittanceRepository> remittanceTransferProvider = DoubleCheck.provider(() -> new app.data.repository.RemittanceRepositoryImpl(
        retrofitProvider.get().create(com.prinonia.businessapp.remittance.data.remote.remittance.RemittanceApiService.class), errorWrapper()));

    /**
     * The context module must be non-null; the builder checks this.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Preference sources over the application context, made on first use.
      this.corePreferenceProvider = DoubleCheck.provider(() -> new CorePreferenceSource(context()));
      this.sessionPreferenceProvider = DoubleCheck.provider(() -> new SessionPreferenceSource(context()));
      // ScreenTracker has no dependencies.
      this.screenTrackerProvider = DoubleCheck.provider(ScreenTrackerImpl::new);
    }

    @Override
    public SessionPreferenceContract getSessionPreference() {
      // Exposed through the entry points; callers share the scoped instance.
      return sessionPreferenceProvider.get();
    }

    @Override
    public CorePreferenceContract getCorePreference() {
      return corePreferenceProvider.get();
    }

    @Override
    public ScreenTracker getFeatureStore() {
      // Returns the screen tracker; several bindings take it as their feature store.
      return screenTrackerProvider.get();
    }

    Application application() {
      // Resolved from the context module on each call; the module holds one application.
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    android.content.Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    String packageNameString() {
      // Unscoped: worked out again on each call.
      return ApplicationNameFactory.provideName(application());
    }

    String appVersionString() {
      // Depends on the package name; also worked out on each call.
      return ApplicationStringFactory.provideString(application(), packageNameString());
    }

    Moshi moshi() {
      return moshiProvider.get();
    }

    DispatcherProvider dispatcherProvider() {
      return dispatcherProviderProvider.get();
    }

    CoroutineScope coroutineScope() {
      return coroutineScopeProvider.get();
    }

    ErrorWrapper errorWrapper() {
      // A new ErrorWrapper per call; no two bindings share one.
      return new ErrorWrapper();
    }

    String baseUrl() {
      // The same base URL feeds both Retrofits and the event tracker.
      return AppInfoModule.INSTANCE.getBaseUrl();
    }

    String genericErrorMessage() {
      // Not cached: each call asks AppInfoModule again with the application.
      return AppInfoModule.INSTANCE.getGenericErrorMessage(application());
    }

    AppInfo appInfo() {
      // A new AppInfo per call from app id, package name, version and base URL.
      return AppInfoModule.INSTANCE.createConfig(AppInfoModule.INSTANCE.getAppId(), packageNameString(),
          appVersionString(), baseUrl());
    }

    Device device() {
      // A new Device per call from the application context.
      return AppInfoModule.INSTANCE.createDeviceInfo(context());
    }

    NetworkChecker networkChecker() {
      // A new connectivity checker per call; the header interceptor holds the one it got.
      return NetworkModule.INSTANCE.provideConnectivityService(context());
    }

    WorkManager workManager() {
      // CoreModule hands back the WorkManager instance on each call.
      return CoreModule.INSTANCE.provideLocalInstance(context());
    }

    /** FileDownloadModule's binding (unscoped): file downloads through the system's DownloadManager. */
    @Override
    public app.common.FileDownloaderService fileDownloaderService() {
      // A new downloader per call, so each view model gets its own.
      return new app.common.FileDownloaderServiceImpl(context(), errorWrapper());
    }

    // Savings: repositories, on the modern Retrofit.
    private final Provider<app.session.api.SessionStore> savingsSessionStoreProvider = DoubleCheck.provider(
        () -> new app.savings.di.PageSettingsRepositoryImpl(context(), app.savings.di2.SavingsApiModule.INSTANCE.providePageSettingsApi(retrofit()), new preference.SavingsPreferenceSourceImpl(context()), getCorePreference(), tokenApi(), errorWrapper()));

    app.session.api.SessionStore savingsSessionStore() {
      // The savings session store is a singleton; the other savings sources below are not.
      return savingsSessionStoreProvider.get();
    }

    app.session.api.CustomerAccountSource savingsCustomerAccountSource() {
      // Unscoped: a new repository and API service on every call.
      return new app.savings.di.CustomerValidationRepositoryImpl(app.savings.di2.SavingsApiModule.INSTANCE.provideCustomerValidationApi(retrofit()), tokenApi(), errorWrapper());
    }

    app.session.api.ProductSource savingsProductSource() {
      // Unscoped: a new repository and API service on every call.
      return new app.savings.di.ProductRepositoryImpl(app.savings.di2.SavingsApiModule.INSTANCE.provideProductApi(retrofit()), tokenApi(), errorWrapper());
    }

    app.session.api.SummarySource savingsSummarySource() {
      // Unscoped: a new repository and API service on every call.
      return new app.savings.di.SummaryRepositoryImpl(app.savings.di2.SavingsApiModule.INSTANCE.provideSummaryApi(retrofit()), tokenApi(), errorWrapper());
    }

    app.session.api.SessionDataSource savingsSessionDataSource() {
      // Unscoped: a new repository and API service on every call.
      return new app.savings.di.AccountCreationRepositoryImpl(app.savings.di2.SavingsApiModule.INSTANCE.provideAccountCreationApi(retrofit()), getCorePreference(), errorWrapper());
    }

    app.session.api.DashboardSource savingsDashboardSource() {
      // Unscoped: a new repository and API service on every call.
      return new app.savings.di.DashboardRepositoryImpl(tokenApi(), app.savings.di2.SavingsApiModule.INSTANCE.provideDashboardApi(retrofit()), errorWrapper());
    }

    /** The modern Retrofit (NetworkModule). */
    Retrofit retrofit() {
      // Header and error interceptors only.
      return retrofitProvider.get();
    }

    /** The legacy Retrofit (@RuntimeMarker, CoreLegacyNetworkModule): encrypted requests, status checks. */
    Retrofit legacyRetrofit() {
      // Adds the request and status interceptors to those of the modern client.
      return legacyRetrofitProvider.get();
    }

    CoreDatabase coreDatabase() {
      return coreDatabaseProvider.get();
    }

    AgentStatusApiService agentStatusApiService() {
      // Unscoped: a new service over the legacy client per call.
      return ServiceModule.INSTANCE.provideAgentStatusApiService(legacyRetrofit());
    }

    B2bAcknowledgeApiService b2bAcknowledgeApiService() {
      // Unscoped: a new service over the legacy client per call.
      return ServiceModule.INSTANCE.provideB2bAcknowledgeApiService(legacyRetrofit());
    }

    EventApi eventApi() {
      return eventApiProvider.get();
    }

    IdentityApi identityApi() {
      return identityApiProvider.get();
    }

    UserService userService() {
      return userServiceProvider.get();
    }

    PinApi pinApi() {
      return pinApiProvider.get();
    }

    ServiceInfoApi serviceInfoApi() {
      return serviceInfoApiProvider.get();
    }

    ConfigApi configApi() {
      return configApiProvider.get();
    }

    /** Unscoped in RepositoryBindingsModule: a new one each time. */
    NotificationService notificationService() {
      // Each call also makes a new acknowledge service; the database, scope and WorkManager it
      // gets are the shared ones.
      return new B2bNotificationRepositoryImpl(tokenApi(), accountRepository(), b2bAcknowledgeApiService(),
          coreDatabase(), getCorePreference(), workManager(), errorWrapper(), dispatcherProvider(),
          coroutineScope());
    }

    StatusApi statusApi() {
      return statusApiProvider.get();
    }

    QrApi qrApi() {
      return qrApiProvider.get();
    }

    ScreenApi screenApi() {
      return screenApiProvider.get();
    }

    AccountRepository accountRepository() {
      return accountRepositoryProvider.get();
    }

    LocationApi locationApi() {
      return locationApiProvider.get();
    }

    FlagStore flagStore() {
      return flagStoreProvider.get();
    }

    LimitApi limitApi() {
      return limitApiProvider.get();
    }

    /**
     * Declared among the methods, but field initializers all run before the constructor body, so
     * where it sits in the file does not matter.
     */
    private final Provider<InactivityTimeoutHandler> inactivityTimeoutHandlerProvider =
        DoubleCheck.provider(InactivityTimeoutHandler::new);

    /**
     * Promo banners through the modern client; one instance.
     */
    private final Provider<PromoBannerRepository> promoBannerRepositoryProvider = DoubleCheck.provider(
        () -> new PromoBannerRepositoryImpl(context(), retrofit().create(PromoBannerApiService.class), tokenApi(), errorWrapper()));

    PromoBannerRepository promoBannerRepository() {
      return promoBannerRepositoryProvider.get();
    }

    /**
     * A new HomePreferenceSource on first build; the repository keeps that one.
     */
    private final Provider<RecentTransactionsRepository> recentTransactionsRepositoryProvider = DoubleCheck.provider(
        () -> new RecentTransactionsRepositoryImpl(context(), retrofit().create(RecentTransactionsApiService.class),
            getCorePreference(), new HomePreferenceSource(context()), errorWrapper()));

    RecentTransactionsRepository recentTransactionsRepository() {
      return recentTransactionsRepositoryProvider.get();
    }

    InactivityTimeoutHandler inactivityTimeoutHandler() {
      return inactivityTimeoutHandlerProvider.get();
    }

    app.repository.FeatureRepository featureRepository() {
      return featureRepositoryProvider.get();
    }

    TokenApi tokenApi() {
      return tokenApiProvider.get();
    }

    /** The agent QR code (operations/qr-code), for the QR destination of the home graph. */
    private final Provider<home.domain.QrCodeRepository> qrCodeRepositoryProvider = DoubleCheck.provider(
        () -> new home.data.QrCodeRepositoryImpl(retrofit().create(com.prinonia.businessapp.home.data.remote.qrcode.QrCodeApiService.class), tokenApi(), errorWrapper(), dispatcherProvider()));

    @Override
    public home.domain.QrCodeRepository qrCodeRepository() {
      // Exposed through an entry point; callers share the singleton.
      return qrCodeRepositoryProvider.get();
    }

    /** Cash-in: repositories over the cash-in API services, on the modern Retrofit. */
    private final Provider<cashin.service.CashInInquiryService> cashInRepositoryProvider = DoubleCheck.provider(
        () -> new app.cashin.repository.CashInRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashin.data.remote.cashin.CashInApiService.class), errorWrapper()));

    cashin.service.CashInInquiryService cashInRepository() {
      // Cash-in repositories: one instance each, over services on the modern client.
      return cashInRepositoryProvider.get();
    }

    private final Provider<cashin.service.CashInSubmitService> cashInCommissionRepositoryProvider = DoubleCheck.provider(
        () -> new app.cashin.repository.CommissionRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashin.data.remote.amount.CommissionApiService.class), errorWrapper()));

    cashin.service.CashInSubmitService cashInCommissionRepository() {
      return cashInCommissionRepositoryProvider.get();
    }

    private final Provider<cashin.service.CashInConfirmService> cashInCustomerValidationRepositoryProvider = DoubleCheck.provider(
        () -> new app.cashin.repository.CustomerValidationRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashin.data.remote.amount.CustomerValidationApiService.class), errorWrapper()));

    cashin.service.CashInConfirmService cashInCustomerValidationRepository() {
      return cashInCustomerValidationRepositoryProvider.get();
    }

    /** The phone's contacts for the cash-in customer search (ContactRepositoryBinding). */
    domain.repository.PageRepository cashPageRepository() {
      // Unscoped: a new repository and contact service per call.
      return new app.contacts.ContactsRepositoryImpl(new service.ContactService(context()));
    }

    /** Service recommendations after a cash-in (RecommendationBindingModule, RecommendationApiModule). */
    private final Provider<app.recommendation.domain.RecommendationRepository> recommendationRepositoryProvider = DoubleCheck.provider(
        () -> new app.recommendation.data.RecommendationRepositoryImpl(app.recommendation.di.RecommendationApiModule.INSTANCE.provideRecommendationApiService(retrofit()), tokenApi(), errorWrapper()));

    app.recommendation.domain.RecommendationRepository recommendationRepository() {
      // One recommendation repository, shared by the fetcher and services view models.
      return recommendationRepositoryProvider.get();
    }

    /** Cash management: repositories over the cash-management API services, on the modern Retrofit. */
    private final Provider<bank.transfer.api.TransferService> cashAccountRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.AccountRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService.class), getCorePreference(), errorWrapper(), dispatcherProvider()));

    bank.transfer.api.TransferService cashAccountRepository() {
      // The account repository serves both linking and delinking view models.
      return cashAccountRepositoryProvider.get();
    }

    private final Provider<bank.transfer.api.RecentRecipientsService> cashBankRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.BankRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService.class), getCorePreference(), errorWrapper()));

    bank.transfer.api.RecentRecipientsService cashBankRepository() {
      // One bank repository for the cash-management home.
      return cashBankRepositoryProvider.get();
    }

    private final Provider<bank.transfer.api.BankLimitsService> cashLimitRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.LimitRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService.class), errorWrapper()));

    bank.transfer.api.BankLimitsService cashLimitRepository() {
      return cashLimitRepositoryProvider.get();
    }

    private final Provider<bank.transfer.api.ChargeService> cashChargeRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.ChargeRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService.class), errorWrapper()));

    bank.transfer.api.ChargeService cashChargeRepository() {
      // One charge repository for add-money and transfer amounts.
      return cashChargeRepositoryProvider.get();
    }

    private final Provider<bank.transfer.api.SendMoneyService> cashAddMoneyRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.AddMoneyRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService.class), errorWrapper(), dispatcherProvider()));

    bank.transfer.api.SendMoneyService cashAddMoneyRepository() {
      // One add-money repository for the reference and OTP steps.
      return cashAddMoneyRepositoryProvider.get();
    }

    private final Provider<bank.transfer.api.ConfirmTransferService> cashTransferMoneyRepositoryProvider = DoubleCheck.provider(
        () -> new app.account.TransferMoneyRepositoryImpl(retrofit().create(com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService.class), errorWrapper()));

    bank.transfer.api.ConfirmTransferService cashTransferMoneyRepository() {
      return cashTransferMoneyRepositoryProvider.get();
    }

    /** Reporting: allegation types, the SAR (JalneNor, settings from the raw resource) and the STR repositories, on the modern Retrofit. */
    private final Provider<reporting.repository.AllegationTypeRepositoryImpl> reportingAllegationTypeRepositoryProvider = DoubleCheck.provider(
        () -> new reporting.repository.AllegationTypeRepositoryImpl(errorWrapper(), app.reporting.di2.ReportingServiceModule.INSTANCE.provideAllegationTypeService(retrofit())));

    reporting.repository.AllegationTypeRepositoryImpl reportingAllegationTypeRepository() {
      // Bound as the class itself, not an interface; view models take it as such.
      return reportingAllegationTypeRepositoryProvider.get();
    }

    private final Provider<reporting.repository.JalneNorRepositoryImpl> reportingJalneNorRepositoryProvider = DoubleCheck.provider(
        () -> new reporting.repository.JalneNorRepositoryImpl(app.reporting.di2.ReportingServiceModule.INSTANCE.provideJalneNorService(retrofit()), new localfile.LocalFileDataSource(context()), errorWrapper()));

    reporting.repository.JalneNorRepositoryImpl reportingJalneNorRepository() {
      // A new LocalFileDataSource on first build; the repository keeps that one.
      return reportingJalneNorRepositoryProvider.get();
    }

    private final Provider<reporting.repository.TransactionReportingRepositoryImpl> reportingTransactionRepositoryProvider = DoubleCheck.provider(
        () -> new reporting.repository.TransactionReportingRepositoryImpl(app.reporting.di2.ReportingServiceModule.INSTANCE.provideTransactionReportingService(retrofit()), errorWrapper()));

    reporting.repository.TransactionReportingRepositoryImpl reportingTransactionRepository() {
      return reportingTransactionRepositoryProvider.get();
    }

    /** Statement download: the statement metadata (request limits, durations) and the download requests and history, on the modern Retrofit. */
    private final Provider<app.statement.history.DownloadMetadataRepositoryImpl> statementDownloadMetadataRepositoryProvider = DoubleCheck.provider(
        () -> new app.statement.history.DownloadMetadataRepositoryImpl(context(), StatementApiModule.INSTANCE.provideDownloadStatementApiService(retrofit()), tokenApi(), new app.statement.preference.StatementPreferenceSource(context()), getCorePreference(), dispatcherProvider(), errorWrapper()));

    app.statement.history.DownloadMetadataRepositoryImpl statementDownloadMetadataRepository() {
      // The metadata and download repositories each create their own download API service.
      return statementDownloadMetadataRepositoryProvider.get();
    }

    private final Provider<app.statement.history.DownloadStatementRepositoryImpl> statementDownloadRepositoryProvider = DoubleCheck.provider(
        () -> new app.statement.history.DownloadStatementRepositoryImpl(StatementApiModule.INSTANCE.provideDownloadStatementApiService(retrofit()), tokenApi(), dispatcherProvider(), errorWrapper()));

    app.statement.history.DownloadStatementRepositoryImpl statementDownloadRepository() {
      return statementDownloadRepositoryProvider.get();
    }

    /** Account registration: applications and summary, metadata, KYC SDK start. */
    private final Provider<app.remote.api.ApplicationHistoryService> registrationHistoryRepositoryProvider = DoubleCheck.provider(
        () -> new app.dashboard.repositories.DashboardRepositoryImpl(app.di4.ApiServiceModule.INSTANCE.provideDashboardApiService(retrofit()), tokenApi(), errorWrapper(), dispatcherProvider()));

    app.remote.api.ApplicationHistoryService registrationHistoryRepository() {
      // Registration history is shared by the home and dashboard view models.
      return registrationHistoryRepositoryProvider.get();
    }

    private final Provider<app.remote.api.SettingsApi> registrationMetadataRepositoryProvider = DoubleCheck.provider(
        () -> new app.dashboard.repositories.MetadataRepositoryImpl(app.di4.ApiServiceModule.INSTANCE.provideMetadataApiService(retrofit()), tokenApi(), errorWrapper(), dispatcherProvider()));

    app.remote.api.SettingsApi registrationMetadataRepository() {
      return registrationMetadataRepositoryProvider.get();
    }

    private final Provider<app.remote.api.YouthRegistrationSdkApi> registrationSdkRepositoryProvider = DoubleCheck.provider(
        () -> new app.dashboard.repositories.SdkPropertiesRepositoryImpl(app.di4.ApiServiceModule.INSTANCE.provideSdkInitializerApiService(retrofit()), tokenApi(), accountRepository(), device(), getSessionPreference(), errorWrapper(), dispatcherProvider(), genericErrorMessage()));

    app.remote.api.YouthRegistrationSdkApi registrationSdkRepository() {
      // Built once with the session preferences and device info of that moment.
      return registrationSdkRepositoryProvider.get();
    }

    /** B2B transfer: the transfer repository over ZenneBexApiService (ZenneBexModule, ZenneBexRepositoryModule). */
    private final Provider<app.request.RequestHandler> zenneBexRepositoryProvider = DoubleCheck.provider(
        () -> new zennebex.repository.ZenneBexRepositoryImpl(zi.ZenneBexModule.INSTANCE.provideZenneBexApiService(retrofit()), errorWrapper()));

    app.request.RequestHandler zenneBexRepository() {
      // B2B transfer repository: one instance.
      return zenneBexRepositoryProvider.get();
    }

    /** B2B request: the request repository over GarteNexApiService (GarteNexModule, GarteNexRepositoryModule). */
    private final Provider<app.request2.RequestHandler> garteNexRepositoryProvider = DoubleCheck.provider(
        () -> new data.GarteNexRepositoryImpl(app.b2b.di.GarteNexModule.INSTANCE.provideGarteNexApiService(retrofit()), errorWrapper()));

    app.request2.RequestHandler garteNexRepository() {
      // B2B request repository: one instance.
      return garteNexRepositoryProvider.get();
    }

    /** Home (inbox, campaigns): notifications (legacy Retrofit) and trade letters cache their pages: singletons (ApiServiceModule, CampaignApiModule). */
    private final Provider<app.notification.NotificationRepository> notificationRepositoryProvider = DoubleCheck.provider(
        () -> app.inbox.di.NotificationRepositoryFactory.newInstance(app.di.ApiServiceModule.INSTANCE.provideNotificationApiService(legacyRetrofit()), tokenApi(), errorWrapper(), getCorePreference()));

    /**
     * Notifications go through the legacy client.
     */
    app.notification.NotificationRepository notificationRepository() {
      return notificationRepositoryProvider.get();
    }

    private final Provider<app.notification.TradeLetterRepository> tradeLetterRepositoryProvider = DoubleCheck.provider(
        () -> app.inbox.di.TradeLetterRepositoryFactory.newInstance(app.di.ApiServiceModule.INSTANCE.provideTradeLetterApiService(retrofit()), getCorePreference(), errorWrapper()));

    /**
     * Trade letters go through the modern client.
     */
    app.notification.TradeLetterRepository tradeLetterRepository() {
      return tradeLetterRepositoryProvider.get();
    }

    app.campaign.domain.CampaignRepository campaignRepository() {
      // Unscoped: a new repository and API service per call.
      return new app.campaign.repository.CampaignRepositoryImpl(campaign.di.CampaignApiModule.INSTANCE.provideCampaignApiService(retrofit()), tokenApi(), errorWrapper(), dispatcherProvider());
    }

    /** Customer service: the session store of one request's steps, the service preferences, and the seven repositories (CustomerServiceApiModule's services on the modern Retrofit). */
    private final Provider<SessionStore> customerServiceSessionStoreProvider = DoubleCheck.provider(RequestResponseStoreImpl::new);

    SessionStore customerServiceSessionStore() {
      // Separate from the microfinance session store, though both are RequestResponseStoreImpl.
      return customerServiceSessionStoreProvider.get();
    }

    private final Provider<app.customerservice2.CustomerServicePreferences> customerServicePreferenceProvider = DoubleCheck.provider(
        () -> new app.customerservice2.CustomerServicePreferenceSource(context()));

    private final Provider<app.customerservice.api.ServiceConfigService> customerServicePageSettingsProvider = DoubleCheck.provider(
        () -> new customerservice.di.PageSettingsRepositoryImpl(context(), app.customerservice.di.CustomerServiceApiModule.INSTANCE.providePageSettingsApi(retrofit()), getCorePreference(), customerServicePreferenceProvider.get(), tokenApi(), errorWrapper()));

    app.customerservice.api.ServiceConfigService customerServicePageSettings() {
      // One page-settings instance for every customer-service view model and repository.
      return customerServicePageSettingsProvider.get();
    }

    private final Provider<app.customerservice.api.ServiceListService> customerServiceServicesProvider = DoubleCheck.provider(
        () -> new customerservice.di.ServicesRepositoryImpl(app.customerservice.di.CustomerServiceApiModule.INSTANCE.provideServicesApi(retrofit()), tokenApi(), customerServicePreferenceProvider.get(), customerServicePageSettings(), errorWrapper()));

    app.customerservice.api.ServiceListService customerServiceServices() {
      // Takes the page-settings singleton.
      return customerServiceServicesProvider.get();
    }

    private final Provider<app.customerservice.api.CustomerValidationService> customerServiceValidationProvider = DoubleCheck.provider(
        () -> new customerservice.di.CustomerValidationRepositoryImpl(app.customerservice.di.CustomerServiceApiModule.INSTANCE.provideCustomerValidationApi(retrofit()), customerServiceSessionStore(), tokenApi(), errorWrapper()));

    app.customerservice.api.CustomerValidationService customerServiceValidation() {
      // Writes into the customer-service session store.
      return customerServiceValidationProvider.get();
    }

    private final Provider<app.customerservice.api.SrnValidationService> customerServiceSrnProvider = DoubleCheck.provider(
        () -> new customerservice.di.SrnRepositoryImpl(app.customerservice.di.CustomerServiceApiModule.INSTANCE.provideSrnApi(retrofit()), tokenApi(), customerServiceSessionStore(), errorWrapper()));

    app.customerservice.api.SrnValidationService customerServiceSrn() {
      return customerServiceSrnProvider.get();
    }

    private final Provider<app.customerservice.api.CustomerInfoService> customerServiceLivelinessProvider = DoubleCheck.provider(
        () -> new customerservice.di.LivelinessRepositoryImpl(app.customerservice.di.CustomerServiceApiModule.INSTANCE.provideLivelinessApi(retrofit()), tokenApi(), customerServiceSessionStore(), errorWrapper()));

    app.customerservice.api.CustomerInfoService customerServiceLiveliness() {
      return customerServiceLivelinessProvider.get();
    }

    private final Provider<app.customerservice.api.CustomerDocumentService> customerServiceDocumentsProvider = DoubleCheck.provider(
        () -> new customerservice.di.CustomerDocumentsRepositoryImpl(tokenApi(), app.customerservice.di.CustomerServiceApiModule.INSTANCE.provideCustomerDocumentsApi(retrofit()), customerServiceSessionStore(), errorWrapper()));

    app.customerservice.api.CustomerDocumentService customerServiceDocuments() {
      return customerServiceDocumentsProvider.get();
    }

    private final Provider<app.customerservice.api.ServiceHistoryService> customerServiceHistoryProvider = DoubleCheck.provider(
        () -> new customerservice.di.DashboardRepositoryImpl(retrofit().create(com.prinonia.businessapp.customerservice.data.remote.dashboard.DashboardApiService.class), tokenApi(), customerServiceSessionStore(), errorWrapper()));

    app.customerservice.api.ServiceHistoryService customerServiceHistory() {
      return customerServiceHistoryProvider.get();
    }

    /** Customer service: the liveliness SDK's controller, one for the app (CustomerServiceCoreModule). */
    private final Provider<app.liveliness.BEyeController> customerServiceBEyeControllerProvider = DoubleCheck.provider(
        () -> app.customerservice.di.CustomerServiceCoreModule.INSTANCE.provideCoreService());

    app.liveliness.BEyeController customerServiceBEyeController() {
      // One liveliness controller for the app, made on first use.
      return customerServiceBEyeControllerProvider.get();
    }

    /** Workers built by assisted factories (@HiltWorker); the parts that have workers add them here. */
    Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerAssistedFactories() {
      // Each key must be the worker's fully qualified class name, the name WorkManager passes to
      // the factory; a renamed class would find no entry.
      Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = new HashMap<>();
      // A new worker per run, each with a new NotificationService.
      map.put("com.prinonia.businessapp.core.workers.B2bAcknowledgementWorker", () -> (context, params) -> new com.prinonia.businessapp.core.workers.B2bAcknowledgementWorker(context, params, notificationService()));
      // The account repository given here is the singleton.
      map.put("com.prinonia.businessapp.core.workers.AgentStatusWorker", () -> (context, params) -> new com.prinonia.businessapp.core.workers.AgentStatusWorker(context, params, accountRepository()));
      return map;
    }

    HiltWorkerFactory hiltWorkerFactory() {
      // Unscoped: a new factory on each call.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerAssistedFactories());
    }

    @Override
    public void inject(BKashApplication application) {
      injectBKashApplication(application);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set leaves the fragment context fix at Hilt's default.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per retained component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per service.
      return new ServiceCBuilder(singletonCImpl);
    }

    private BKashApplication injectBKashApplication(BKashApplication instance) {
      BKashApplicationMembersInjector.injectPackageName(instance, packageNameString());
      BKashApplicationMembersInjector.injectAppVersion(instance, appVersionString());
      // A new HiltWorkerFactory per injection, built from the map above.
      BKashApplicationMembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }
  }
}
