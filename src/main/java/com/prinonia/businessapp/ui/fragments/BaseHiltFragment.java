/*
 * Connects this fragment to a Hilt component. A lazily built FragmentComponentManager supplies the
 * component, and its inject method fills the fragment's fields on first attach. The same manager
 * wraps the fragment's context, layout inflater and default ViewModel factory, so lookups made
 * through them reach that component. Both onAttach overloads run the same two steps, building the
 * context wrapper and injecting, and each step is guarded so it takes effect once per instance.
 */
package com.prinonia.businessapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseScreenFragment;
import app.dialog.LoginFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseHiltFragment extends BaseScreenFragment implements GeneratedComponentManagerHolder {
		private ContextWrapper contextWrapper;
		/**
		 * Read from the host context when the wrapper is built; until then it stays false, so
		 * getContext returns null before attach.
		 */
		private boolean disableGetContextFix;
		// Lazily initialized in componentManager()
		private volatile FragmentComponentManager componentManager;
		private final Object componentManagerLock = new Object();
		/**
		 * Set before inject runs, so a second onAttach call, or the other overload in the same
		 * attach, does not inject again; if inject throws, it is not retried.
		 */
		private boolean injected = false;

		private void initContextWrapper() {
				// The wrapper is built once and kept even if the fragment is attached again, which
				// onAttach(Activity) checks against.
				if (contextWrapper == null) {
						contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
						disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
				}
		}

		@Override
		public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
				LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
				// Cloning with a wrapped context means views inflated for this fragment see the
				// wrapper rather than the bare host context.
				return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
		}

		@Override
		public final Object generatedComponent() {
				return componentManager().generatedComponent();
		}

		@Override
		public final FragmentComponentManager componentManager() {
				// Double-checked locking: the unlocked read handles the common case, and the
				// locked re-read lets only one thread call createComponentManager.
				if (componentManager == null) {
						synchronized (componentManagerLock) {
								if (componentManager == null) {
										componentManager = createComponentManager();
								}
						}
				}
				return componentManager;
		}

		/**
		 * Creates base component manager.
		 * Note: THIS METHOD SHOULD ONLY BE CALLED ONCE PER INSTANCE
		 */
		protected FragmentComponentManager createComponentManager() {
				return new FragmentComponentManager(this);
		}

		protected void injectIfNeeded() {
				if (!injected) {
						injected = true;
						((LoginFragmentComponent) generatedComponent()).inject(UnsafeCasts.<LoginFragment>unsafeCast(this));
				}
		}

		@Override
		public Context getContext() {
				// Before attach, super.getContext() is null, so null is returned and no wrapper is
				// built around a missing context.
				if (super.getContext() == null && !disableGetContextFix) {
						return null;
				}
				initContextWrapper();
				return contextWrapper;
		}

		@Override
		public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
				return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
		}

		@Override
		@CallSuper
		@MainThread
		public void onAttach(Activity activity) {
				super.onAttach(activity);
				// Fails if a wrapper from an earlier attach points at a different activity,
				// because the wrapper is never rebuilt.
				Preconditions.checkState(
								contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
								"onAttach called multiple times with different Context! Hilt Fragments should not "
												+ "be retained.");
				initContextWrapper();
				injectIfNeeded();
		}

		@CallSuper
		@Override
		public void onAttach(Context context) {
				super.onAttach(context);
				initContextWrapper();
				// Same steps as the Activity overload without its activity check; the null check
				// and injected flag turn a repeat into a no-op.
				injectIfNeeded();
		}
}
