package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.intent.IntentHolder;

/**
 * Receives the SMS User Consent broadcast: a message from the sender arrived (the consent screen's intent
 * is handed on, enabled) or the five-minute wait ran out (disabled, no intent).
 */
public class SmsReceiver extends BroadcastReceiver {

  /**
   * setValue needs the main thread. onReceive runs there for a receiver registered without a
   * handler.
   */
  private final MutableLiveData<IntentHolder> results = new MutableLiveData<>();

  public LiveData<IntentHolder> getResults() {
    return results;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
      return;
    }
    Bundle extras = intent.getExtras();
    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
    // A broadcast without a status is ignored.
    if (status == null) {
      return;
    }
    // Only SUCCESS and TIMEOUT post a value; any other code leaves the last one in place.
    if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
      // The consent intent still has to be started by the caller to show the consent screen.
      results.setValue(new IntentHolder(true, extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)));
    } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
      results.setValue(new IntentHolder(false));
    }
  }
}
