/*
 * Turns the JSON string in a NotificationPayload into typed notification models with Gson, then
 * fills a few derived fields. Each parse method first tries a Gson built with a text date pattern.
 * On any exception it parses again with a Date adapter that reads numbers as epoch milliseconds.
 * After parsing, a non-blank account id is looked up in labelMap, copied as is, or matched against
 * the signed-in profile. That profile arrives through a subscription opened in the constructor, so
 * session stays null until the first emission and the session-based steps are skipped until then.
 */
package app.notification2;

import app.core.SessionManager;
import app.notification.model.AccountAlertNotification;
import app.notification.model.AccountBalanceNotification;
import app.notification.model.AccountLimitNotification;
import app.notification.model.AccountPromoNotification;
import app.notification.model.AccountReminderNotification;
import app.notification.model.AccountSummaryNotification;
import app.notification.model.AccountTransactionNotification;
import app.notification.model.AccountTransferNotification;
import app.notification.model.NotificationPayload;
import app.util2.DeviceUtils;
import app.util2.PhoneNumberFormatter;
import com.prinonia.businessapp.util.DateUtil;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.Date;
import java.util.HashMap;

import storage.SessionStoreImpl;

import user.User2;

public class ResponseParser {
   /**
    * Written only by the subscription callbacks. parseAccountTransfer and parseTimestampResponse
    * read it and check it for null first.
    */
   private User2 session;
   /**
    * Keys are account ids after formatOrOriginal. The no-argument constructor leaves the map
    * empty, so every lookup then returns null.
    */
   private HashMap<String, String> labelMap;
   private PhoneNumberFormatter jsonHelper;

   /**
    * Subscribes before labelMap is assigned; the callback touches only session, so this order does
    * not affect it.
    */
   public ResponseParser() {
      (new SessionManager(new SessionStoreImpl())).getProfileObservable().subscribe((session) -> {
         this.onSessionLoaded(session);
      });
      this.labelMap = new HashMap<>();
      this.jsonHelper = new PhoneNumberFormatter();
   }

   /**
    * The caller's map is stored by reference, so later changes to it affect lookups.
    */
   public ResponseParser(HashMap<String, String> labelMap) {
      this.labelMap = labelMap;
      (new SessionManager(new SessionStoreImpl())).getProfileObservable().subscribe((session) -> {
         this.onSessionUpdated(session);
      });
      this.jsonHelper = new PhoneNumberFormatter();
   }

   /**
    * Normalizes the id with formatOrOriginal, then returns the mapped label, or null when the
    * normalized id is absent. A key mapped to null also gives null. For example, with a map
    * holding only key K, an id that normalizes to K returns K's label and any other id returns
    * null.
    */
   private String lookupLabel(String id) {
      String rawId = this.jsonHelper.formatOrOriginal(id);
      return this.labelMap.containsKey(rawId) ? this.labelMap.get(rawId) : null;
   }

   /**
    * Both callbacks just store the latest profile, so each emission replaces the one before.
    */
   private void onSessionLoaded(User2 session) {
      this.session = session;
   }

   private void onSessionUpdated(User2 session) {
      this.session = session;
   }

   public AccountTransactionNotification parseAccountTransaction(NotificationPayload response) {
      AccountTransactionNotification parsedResponse;
      try {
         // First pass: date fields must be text in the pattern named by
         // DateUtil.DateFormat.hhmmMMddyyyy.
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountTransactionNotification.class);
      } catch (Exception e) {
         // Retry reading dates as epoch milliseconds
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            // A Date that is not a JSON primitive fails getAsJsonPrimitive, and a non-numeric
            // string fails getAsLong. Either exception reaches the caller, because the retry is
            // not caught.
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountTransactionNotification.class);
      }

      // A blank id skips enrichment; otherwise the secret becomes the label, or null when the id
      // is unmapped.
      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(this.lookupLabel(parsedResponse.getAccountId()));
      }

      return parsedResponse;
   }

   /**
    * Uses the same two passes as parseAccountTransaction, and also sets the account code when the
    * id matches the session's account number.
    */
   public AccountTransferNotification parseAccountTransfer(NotificationPayload response) {
      AccountTransferNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountTransferNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountTransferNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(this.lookupLabel(parsedResponse.getAccountId()));
         // The match ignores case, so "ab12" matches "AB12". If no profile has arrived yet, the
         // code stays unset.
         if (this.session != null && parsedResponse.getAccountId().equalsIgnoreCase(this.session.getAccountNumber())) {
            parsedResponse.setAccountCode(this.session.getAccountImageUrl());
         }
      }

      return parsedResponse;
   }

   public AccountBalanceNotification parseAccountBalance(NotificationPayload response) {
      AccountBalanceNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountBalanceNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountBalanceNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         // Balance, summary and promo notifications copy the id itself into the secret rather than
         // looking up a label.
         parsedResponse.setAccountSecret(parsedResponse.getAccountId());
      }

      return parsedResponse;
   }

   public AccountAlertNotification parseAccountAlert(NotificationPayload response) {
      AccountAlertNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountAlertNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountAlertNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         // Alert, limit and parseResponseI results get the label lookup, as in
         // parseAccountTransaction.
         parsedResponse.setAccountSecret(this.lookupLabel(parsedResponse.getAccountId()));
      }

      return parsedResponse;
   }

   public AccountSummaryNotification parseAccountSummary(NotificationPayload response) {
      AccountSummaryNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountSummaryNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountSummaryNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(parsedResponse.getAccountId());
      }

      return parsedResponse;
   }

   public AccountLimitNotification parseAccountLimit(NotificationPayload response) {
      AccountLimitNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountLimitNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountLimitNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(this.lookupLabel(parsedResponse.getAccountId()));
      }

      return parsedResponse;
   }

   public AccountReminderNotification parseResponseI(NotificationPayload response) {
      AccountReminderNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountReminderNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountReminderNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(this.lookupLabel(parsedResponse.getAccountId()));
      }

      return parsedResponse;
   }

   /**
    * Parses into NotificationState, whose content transaction type NotificationDialogFragment
    * reads. getAccountNumber dereferences account, so a payload without an account throws below.
    */
   public NotificationState parseRemittance(NotificationPayload response) {
      NotificationState parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), NotificationState.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), NotificationState.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountNumber())) {
         // Copies the account number into the account's name through setAccountNumber; the number
         // field itself is unchanged.
         parsedResponse.setAccountNumber(parsedResponse.getAccountNumber());
      }

      return parsedResponse;
   }

   public AccountPromoNotification parseAccountPromo(NotificationPayload response) {
      AccountPromoNotification parsedResponse;
      try {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).create().fromJson(response.getPayload(), AccountPromoNotification.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat(DateUtil.DateFormat.hhmmMMddyyyy.toString()).registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), AccountPromoNotification.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountId())) {
         parsedResponse.setAccountSecret(parsedResponse.getAccountId());
      }

      return parsedResponse;
   }

   /**
    * Unlike the other methods, this one looks up the label for the account number and checks for a
    * non-null result before matching against the session.
    */
   public NotificationState parseTimestampResponse(NotificationPayload response) {
      NotificationState parsedResponse;
      try {
         // Uses its own pattern: a 12-hour clock hour and minutes with an AM/PM marker, then
         // day/month/two-digit year, where the month may be a single digit.
         parsedResponse = (new GsonBuilder()).setDateFormat("hh:mma dd/M/yy").create().fromJson(response.getPayload(), NotificationState.class);
      } catch (Exception e) {
         parsedResponse = (new GsonBuilder()).setDateFormat("hh:mma dd/M/yy").registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
            return new Date(json.getAsJsonPrimitive().getAsLong());
         }).create().fromJson(response.getPayload(), NotificationState.class);
      }

      if (!DeviceUtils.isAnyBlank(parsedResponse.getAccountNumber())) {
         // setAccountNumber stores the label, or null when the number is unmapped, in the
         // account's name, so getAccountNumber on the next line still reads the original number.
         parsedResponse.setAccountNumber(this.lookupLabel(parsedResponse.getAccountNumber()));
         if (parsedResponse.getAccountNumber() != null && this.session != null && parsedResponse.getAccountNumber().equalsIgnoreCase(this.session.getAccountNumber())) {
            // When the number matches the session's number, ignoring case, the profile's image URL
            // is written into the account's image URL.
            parsedResponse.setAccountType(this.session.getAccountImageUrl());
         }
      }

      return parsedResponse;
   }
}
