package app.reporting.di;

import com.prinonia.businessapp.reporting.ReportingActivity;

import app.di.core.Provider;
import app.qualifiers.GenericErrorMessage;
import app.shared.ui.InactivityTimeoutHandler;

import di.markers.Consumer;

import injection.FieldSignature;
import injection.GeneratedCode;
import injection.QualifierInfo;

import ui.base.InactivityHandlerFactory;

@GeneratedCode
@QualifierInfo("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
public final class ReportingActivity_MembersInjector implements Consumer<ReportingActivity> {
	private final Provider<InactivityTimeoutHandler> reportHelperProvider;
	private final Provider<String> genericErrorMessageProvider;

	public ReportingActivity_MembersInjector(Provider<InactivityTimeoutHandler> reportHelperProvider, Provider<String> genericErrorMessageProvider) {
		this.reportHelperProvider = reportHelperProvider;
		this.genericErrorMessageProvider = genericErrorMessageProvider;
	}

	public static Consumer<ReportingActivity> create(Provider<InactivityTimeoutHandler> reportHelperProvider, Provider<String> genericErrorMessageProvider) {
		return new ReportingActivity_MembersInjector(reportHelperProvider, genericErrorMessageProvider);
	}

	@GenericErrorMessage
	@FieldSignature("com.prinonia.businessapp.reporting.ReportingActivity.genericErrorMessage")
	public static void injectGenericErrorMessage(ReportingActivity instance, String genericErrorMessage) {
		// Assigns the field directly, so genericErrorMessage must stay visible to this package and
		// keep the name given in FieldSignature.
		instance.genericErrorMessage = genericErrorMessage;
	}

	@Override
	public void accept(ReportingActivity instance) {
		// The timeout handler is set before the error message. Both providers are read on every
		// call.
		InactivityHandlerFactory.injectInactivityTimeoutHandler(instance, reportHelperProvider.get());
		injectGenericErrorMessage(instance, genericErrorMessageProvider.get());
	}
}
