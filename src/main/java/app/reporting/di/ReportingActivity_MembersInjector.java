/*
 * Fills a ReportingActivity's injected members from two providers: an InactivityTimeoutHandler
 * handed to InactivityHandlerFactory and a String bound under the GenericErrorMessage qualifier.
 * The constructor and create only store the providers, so nothing is fetched until injectMembers
 * runs. Each run then calls get on both providers once.
 */
package app.reporting.di;

import com.prinonia.businessapp.reporting.ReportingActivity;

import javax.inject.Provider;
import app.qualifiers.GenericErrorMessage;
import app.shared.ui.InactivityTimeoutHandler;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ui.base.InactivityHandlerFactory;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
public final class ReportingActivity_MembersInjector implements MembersInjector<ReportingActivity> {
	/**
	 * Source of the InactivityTimeoutHandler; get runs on every injectMembers call, so whether one
	 * handler is reused depends on how the provider is bound.
	 */
	private final Provider<InactivityTimeoutHandler> reportHelperProvider;
	private final Provider<String> genericErrorMessageProvider;

	public ReportingActivity_MembersInjector(Provider<InactivityTimeoutHandler> reportHelperProvider, Provider<String> genericErrorMessageProvider) {
		this.reportHelperProvider = reportHelperProvider;
		this.genericErrorMessageProvider = genericErrorMessageProvider;
	}

	public static MembersInjector<ReportingActivity> create(Provider<InactivityTimeoutHandler> reportHelperProvider, Provider<String> genericErrorMessageProvider) {
		return new ReportingActivity_MembersInjector(reportHelperProvider, genericErrorMessageProvider);
	}

	@GenericErrorMessage
	@InjectedFieldSignature("com.prinonia.businessapp.reporting.ReportingActivity.genericErrorMessage")
	public static void injectGenericErrorMessage(ReportingActivity instance, String genericErrorMessage) {
		// Assigns the field directly, so genericErrorMessage must stay visible to this package and
		// keep the name given in InjectedFieldSignature.
		instance.genericErrorMessage = genericErrorMessage;
	}

	@Override
	public void injectMembers(ReportingActivity instance) {
		// The handler is installed before the error message, through InactivityHandlerFactory's
		// static injector rather than a direct field write in this class.
		InactivityHandlerFactory.injectInactivityTimeoutHandler(instance, reportHelperProvider.get());
		injectGenericErrorMessage(instance, genericErrorMessageProvider.get());
	}
}
