/*
 * Registration entry screen. It supplies activity_registration as the layout that the onboarding
 * base inflates before binding its views.
 */
package com.prinonia.businessapp.ui.activity;

import android.os.Bundle;

import com.prinonia.businessapp.R;

import app.entrypoint.ComponentOwner;

@ComponentOwner
public class RegistrationActivity extends InjectableOnBoardingActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void setContentLayout() {
    setContentView(R.layout.activity_registration);
  }
}
