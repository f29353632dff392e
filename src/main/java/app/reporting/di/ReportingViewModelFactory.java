/*
 * Dagger factory that builds a ReportingViewModel from a SetScreenNameUseCase, a SetEventUseCase
 * and a DispatcherProvider. get pulls one value from each provider and passes them to newInstance,
 * which calls the constructor in that same order. The factory caches nothing, so each get returns
 * a new view model.
 */
package app.reporting.di;

import com.prinonia.businessapp.reporting.ReportingViewModel;

import app.common.DispatcherProvider;
import javax.inject.Provider;
import app.domain.usecases.SetEventUseCase;
import app.domain.usecases.SetScreenNameUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReportingViewModelFactory implements Factory<ReportingViewModel> {
	/**
	 * Fields follow constructor order: this one feeds the SetScreenNameUseCase, navigatorProvider
	 * the SetEventUseCase and reportServiceProvider the DispatcherProvider.
	 */
	private final Provider<SetScreenNameUseCase> stateStoreProvider;
	private final Provider<SetEventUseCase> navigatorProvider;
	private final Provider<DispatcherProvider> reportServiceProvider;

	public ReportingViewModelFactory(Provider<SetScreenNameUseCase> stateStoreProvider, Provider<SetEventUseCase> navigatorProvider, Provider<DispatcherProvider> reportServiceProvider) {
		this.stateStoreProvider = stateStoreProvider;
		this.navigatorProvider = navigatorProvider;
		this.reportServiceProvider = reportServiceProvider;
	}

	public static ReportingViewModelFactory create(Provider<SetScreenNameUseCase> stateStoreProvider, Provider<SetEventUseCase> navigatorProvider, Provider<DispatcherProvider> reportServiceProvider) {
		return new ReportingViewModelFactory(stateStoreProvider, navigatorProvider, reportServiceProvider);
	}

	/**
	 * Static path for building the view model from ready values without providers; get also goes
	 * through it.
	 */
	public static ReportingViewModel newInstance(SetScreenNameUseCase stateStore, SetEventUseCase navigator, DispatcherProvider reportService) {
		return new ReportingViewModel(stateStore, navigator, reportService);
	}

	@Override
	public ReportingViewModel get() {
		return newInstance(stateStoreProvider.get(), navigatorProvider.get(), reportServiceProvider.get());
	}
}
