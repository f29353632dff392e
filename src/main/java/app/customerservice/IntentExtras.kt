/*
 * Collects intent extra keys so senders and readers use identical names.
 */
package app.customerservice

object IntentExtras {
  const val serviceKey = "service"
  const val countdownTimeKey = "srn_countdown_time"
  const val customerMsisdnKey = "customer_msisdn"
  const val showTutorialExtraKey = "showTutorial"
}
