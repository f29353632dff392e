/*
 * Displays the activity_qr layout. On creation it sets the NewRelic interaction name to the
 * class's simple name, so monitoring reports this screen under that name.
 */
package com.prinonia.businessapp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prinonia.businessapp.R;
import com.newrelic.agent.android.NewRelic;

public class QRCodeDisplayActivity extends BaseActivity {

  @Override
  public String getScreenName() {
    return this.getClass().getSimpleName();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NewRelic.setInteractionName(getClass().getSimpleName());
    setContentView(R.layout.activity_qr);
  }
}
