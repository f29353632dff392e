/*
 * Sets LoginFragment's loginEventUseCase field from a Provider. injectMembers pulls one value per
 * call and writes it through the static injectLoginEventUseCase, which can also be called directly
 * with a ready value.
 */
package com.prinonia.businessapp.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.domain.usecases.LoginEventUseCase;

@DaggerGenerated
@QualifierMetadata
public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
		private final Provider<LoginEventUseCase> loginEventUseCaseProvider;

		public LoginFragmentMembersInjector(
						Provider<LoginEventUseCase> loginEventUseCaseProvider) {
				this.loginEventUseCaseProvider = loginEventUseCaseProvider;
		}

		public static MembersInjector<LoginFragment> create(
						Provider<LoginEventUseCase> loginEventUseCaseProvider) {
				return new LoginFragmentMembersInjector(loginEventUseCaseProvider);
		}

		@InjectedFieldSignature("com.prinonia.businessapp.ui.fragments.LoginFragment.loginEventUseCase")
		public static void injectLoginEventUseCase(LoginFragment instance,
																						LoginEventUseCase loginEventUseCase) {
				// Direct field write, so the field must be visible within this package, and it is
				// overwritten on every call.
				instance.loginEventUseCase = loginEventUseCase;
		}

		@Override
		public void injectMembers(LoginFragment instance) {
				// Calls get() on each injection; whether that yields a new instance depends on the
				// provider.
				injectLoginEventUseCase(instance, loginEventUseCaseProvider.get());
		}
}
