/*
 * Shows an incoming notification as a cancellable dialog. newInstance parses the JSON into a
 * NotificationPayload kept in the arguments. onCreateView reloads that payload, picks a view
 * factory and presenter from the feature code, builds the view holder and lets the presenter bind
 * it. A missing payload, or a failure while building or binding, sends the user to LoginActivity
 * in a fresh task instead, and cancelling the dialog finishes the host activity. createView and
 * bindPresenter rely on selectFeature having run first.
 */
package app.notification2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.BaseDialogFragment;
import app.notification.model.NotificationPayload;
import app.ui.nav.CloseOrLoginHandler;

import com.prinonia.businessapp.R;
import com.prinonia.businessapp.ui.activity.LoginActivity;
import com.prinonia.businessapp.ui.fragments.notification.b2b.B2BNotificationCreator;
import com.prinonia.businessapp.ui.fragments.notification.cashIn.CashInNotificationCreator;
import com.prinonia.businessapp.ui.fragments.notification.cashout.CashOutNotificationFactory;
import com.prinonia.businessapp.ui.fragments.notification.cashmanagement.CashManagementNotificationFactory;
import com.prinonia.businessapp.ui.fragments.notification.generic.GenericNotificationPresenter;
import com.prinonia.businessapp.ui.fragments.notification.microfinance.MicrofinanceNotificationPresenter;
import com.prinonia.businessapp.ui.fragments.notification.paybill.PayBillNotificationPresenter;
import com.prinonia.businessapp.ui.fragments.notification.remittance.RemittanceCommissionNotificationRenderer;
import com.prinonia.businessapp.ui.fragments.notification.remittance.RemittanceRequestNotificationRenderer;
import com.prinonia.businessapp.ui.fragments.notification.savings.SavingsNotificationBinder;
import com.prinonia.businessapp.util.FeatureId;

import com.google.gson.Gson;

import loginredirect.LoginRedirectHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationDialogFragment extends BaseDialogFragment {
   /**
    * newInstance and readPayload write this key as the literal "payload", so they must stay in
    * step with this constant.
    */
   public static final String PAYLOAD_KEY = "payload";
   private NotificationViewFactory viewFactory;
   /**
    * selectFeature always sets this field: CloseOrLoginHandler for the listed features,
    * LoginRedirectHandler otherwise.
    */
   private NotificationPresenter presenter;
   private NotificationPayload notification;
   /**
    * Stays null until createView runs; onCreateView returns its root view.
    */
   private NotificationViewHolder view;

   /**
    * Needs both the holder from createView and the presenter from selectFeature; the host activity
    * may be null if the fragment is detached.
    */
   private void bindPresenter() {
      if (this.view != null && this.presenter != null) {
         this.presenter.present(this.getActivity(), this.notification, this.view);
      }

   }

   private void createView() {
      if (this.viewFactory != null) {
         this.view = this.viewFactory.createView(this.getActivity(), this.notification);
      }

   }

   /**
    * Reads saved state after recreation (onSaveInstanceState keeps the payload there), otherwise the
    * arguments from newInstance. A missing entry leaves notification null, which onCreateView treats
    * as a redirect to login.
    */
   private void readPayload(Bundle savedInstanceState) {
      Bundle arguments = savedInstanceState == null ? this.getArguments() : savedInstanceState;
      this.notification = (NotificationPayload)arguments.getSerializable("payload");
   }

   /**
    * Runs outside onCreateView's try block, so an exception here, such as one from parsing a
    * remittance payload, propagates instead of redirecting to login. Every branch sets both
    * fields.
    */
   private void selectFeature(FeatureId featureId) {
      switch (featureId) {
         case CASH_IN:
            this.viewFactory = new CashInNotificationCreator();
            this.presenter = new CloseOrLoginHandler();
            break;
         case B2B:
            this.viewFactory = new B2BNotificationCreator();
            this.presenter = new CloseOrLoginHandler();
            break;
         case CASH_OUT:
            this.viewFactory = new CashOutNotificationFactory();
            this.presenter = new CloseOrLoginHandler();
            break;
         case PAY_BILL:
            this.viewFactory = new PayBillNotificationPresenter();
            this.presenter = new CloseOrLoginHandler();
            break;
         case TRANSFER_MONEY:
            // TRANSFER_MONEY and ADD_MONEY share this factory and differ only in the title string
            // resource.
            this.viewFactory = new CashManagementNotificationFactory(this.getString(R.string.bank_transfer));
            this.presenter = new CloseOrLoginHandler();
            break;
         case ADD_MONEY:
            this.viewFactory = new CashManagementNotificationFactory(this.getString(R.string.add_money));
            this.presenter = new CloseOrLoginHandler();
            break;
         case REMITTANCE:
            // A new ResponseParser subscribes to the session profile when it is constructed; only
            // the content's transaction type is used here.
            NotificationState remittanceState = (new ResponseParser()).parseRemittance(this.notification);
            // Case-sensitive match on exactly "CR"; any other value, including lowercase, picks
            // the request renderer.
            if (remittanceState.getContent().getTransactionType().equals("CR")) {
               this.viewFactory = new RemittanceCommissionNotificationRenderer(this.getString(R.string.remittance));
            } else {
               this.viewFactory = new RemittanceRequestNotificationRenderer(this.getString(R.string.remittance));
            }

            this.presenter = new CloseOrLoginHandler();
            break;
         case MICROFINANCE:
            this.viewFactory = new MicrofinanceNotificationPresenter();
            this.presenter = new CloseOrLoginHandler();
            break;
         case SAVINGS:
            this.viewFactory = new SavingsNotificationBinder(this.getString(R.string.savings_registration));
            this.presenter = new CloseOrLoginHandler();
            break;
         default:
            // Reached for every feature not listed above; it also switches the presenter to
            // LoginRedirectHandler.
            this.viewFactory = new GenericNotificationPresenter();
            this.presenter = new LoginRedirectHandler();
      }

   }

   /**
    * Gson returns null for a null string, which leaves a null payload that onCreateView turns into
    * a login redirect; malformed JSON throws here instead.
    */
   public static NotificationDialogFragment newInstance(String data) {
      Gson gson = new Gson();
      NotificationPayload payload = gson.fromJson(data, NotificationPayload.class);
      Bundle args = new Bundle();
      args.putSerializable("payload", payload);
      NotificationDialogFragment fragment = new NotificationDialogFragment();
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Does nothing once the fragment is detached. The flags clear the current task so LoginActivity
    * starts as its new root, and the launch carries the FROM_NOTIFICATION extra.
    */
   private void redirectToLogin() {
      if (this.getActivity() != null) {
         Intent intent = new Intent(this.getActivity(), LoginActivity.class);
         intent.putExtra("FROM_NOTIFICATION", true);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         this.startActivity(intent);
      }

   }

   @Override
   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      this.readPayload(savedInstanceState);
      if (this.notification != null) {
         this.selectFeature(FeatureId.fromCode(this.notification.getFeature()));

         // Any exception from building or binding the view ends in a login redirect and a null
         // view.
         try {
            this.createView();
            this.bindPresenter();
         } catch (Exception e) {
            this.redirectToLogin();
            return null;
         }

         return this.view.getView();
      } else {
         this.redirectToLogin();
         return null;
      }
   }

   /**
    * When the host is the only activity in its task, LoginActivity is started first so finishing
    * the host does not leave the task empty. The host is finished either way.
    */
   @Override
   public void onCancel(@NonNull DialogInterface dialog) {
      super.onCancel(dialog);
      if (this.getActivity() != null) {
         if (this.getActivity().isTaskRoot()) {
            this.startActivity(new Intent(this.getActivity(), LoginActivity.class));
         }

         this.getActivity().finish();
      }

   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Marked cancelable so a back press cancels the dialog and reaches onCancel.
      this.setCancelable(true);
      return super.onCreateDialog(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // Lets readPayload restore the payload after recreation without parsing the JSON again.
      outState.putSerializable(PAYLOAD_KEY, this.notification);
   }
}
