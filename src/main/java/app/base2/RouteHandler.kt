/*
 * Turns an EventRequest into an app action by matching its name against Destination names. setUp
 * is the entry point: it checks a fixed set of feature routes against AppSettings, then hands the
 * route to dispatchRoute. dispatchRoute mostly starts a feature Activity through its createIntent
 * factory, and otherwise moves the NavController, dials, opens a URL or starts a download. It
 * reads only route.params and a few AppSettings flags, and keeps no state between calls.
 */
package app.base2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.jalnenor.model.TransactionRecord
import app.browser.BrowserRequest
import app.common.Destination
import app.common.GsonHelper
import app.inbox.ui.InboxRoute
import app.inbox.ui.navigateToTab
import app.model.AppSettings
import app.model.Downloadable
import app.model.EventRequest
import app.home.navgraph.HomeRoute as HomeRoutes
import app.statement.details.Action
import eq.TradeLetter
import app.util2.DeviceUtils
import app.util2.DownloadHelper
import agentstatus.nav.AgentStatusRoute
import com.prinonia.businessapp.R
import com.prinonia.businessapp.accountregistration.AccountRegistrationActivity
import com.prinonia.businessapp.b2b.request.GarteNexActivity
import com.prinonia.businessapp.b2b.transfer.ZenneBexActivity
import com.prinonia.businessapp.browser.BrowserActivity
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.cashmanagement.CashManagementActivity
import com.prinonia.businessapp.composables.ui.about.AboutActivity
import com.prinonia.businessapp.customerservice.CustomerServiceActivity
import com.prinonia.businessapp.microfinance.MicrofinanceActivity
import com.prinonia.businessapp.paybill.PayBillActivity
import com.prinonia.businessapp.referral.ReferralActivity
import com.prinonia.businessapp.remittance.RemittanceActivity
import com.prinonia.businessapp.reporting.ReportingActivity
import com.prinonia.businessapp.savings.SavingsActivity
import com.prinonia.businessapp.statement.ui.download.StatementDownloadActivity
import timber.log.Timber

class RouteHandler : AppInitializer {
  /**
   * A gated route that is missing from enabledFeatureRoutes is dropped with no navigation or
   * feedback. Every other name goes straight to dispatch, so AccountRegistration, Referral, Inbox
   * and the rest skip both checks.
   */
  override fun setUp(
    context: Context,
    navController: NavController,
    appSettings: AppSettings,
    route: EventRequest
  ) {
    if (
      route.name in
        listOf(
          Destination.CashIn.name,
          Destination.ZenneBex.name,
          Destination.GarteNex.name,
          Destination.PayBill.name,
          Destination.AddMoney.name,
          Destination.TransferMoney.name,
          Destination.Remittance.name,
          Destination.Microfinance.name,
          Destination.CustomerService.name,
          Destination.Savings.name,
          Destination.STR.name,
          Destination.SAR.name
        )
    ) {
      // These routes open only when enabled, and only with an active agent status
      if (route.name in appSettings.enabledFeatureRoutes) {
        if (appSettings.agentStatus) {
          dispatchRoute(context, navController, appSettings, route)
        } else {
          // When the feature is enabled but agent status is inactive, the agent status modal opens
          // instead, built from the route name (for example CashIn.name).
          navController.navigate(AgentStatusRoute.ModalRoute.buildRoute(route.name))
        }
      }
    } else {
      dispatchRoute(context, navController, appSettings, route)
    }
  }

  private fun dispatchRoute(
    context: Context,
    navController: NavController,
    appSettings: AppSettings,
    route: EventRequest
  ) {
    // The when has no else branch, so a name matched here by no Destination does nothing. Branches
    // that cast route.params values expect the caller to have stored that key with the matching
    // type.
    when (route.name) {
      Destination.CashIn.name -> {
        // The wallet URL is optional; a missing key passes null to the intent factory.
        context.startActivity(
          CashInActivity.createIntent(
            context,
            appSettings.enableGeofence,
            route.params["extra_wallet_url"] as String?
          )
        )
      }
      Destination.ZenneBex.name -> {
        context.startActivity(ZenneBexActivity.createIntent(context, appSettings.enableGeofence))
      }
      Destination.GarteNex.name -> {
        context.startActivity(GarteNexActivity.createIntent(context))
      }
      Destination.PayBill.name -> {
        context.startActivity(PayBillActivity.createIntent(context, appSettings.enableGeofence))
      }
      Destination.Microfinance.name -> {
        context.startActivity(MicrofinanceActivity.createIntent(context, appSettings.enableGeofence))
      }
      Destination.Remittance.name -> {
        context.startActivity(RemittanceActivity.createIntent(context, appSettings.enableGeofence))
      }
      // AddMoney and TransferMoney open the same CashManagementActivity through two factories,
      // each given both the delink and geofence flags.
      Destination.AddMoney.name -> {
        context.startActivity(
          CashManagementActivity.createAddMoneyIntent(
            context,
            appSettings.enableDelink,
            appSettings.enableGeofence
          )
        )
      }
      Destination.TransferMoney.name -> {
        context.startActivity(
          CashManagementActivity.createTransferMoneyIntent(
            context,
            appSettings.enableDelink,
            appSettings.enableGeofence
          )
        )
      }
      Destination.CustomerService.name -> {
        context.startActivity(CustomerServiceActivity.createIntent(context))
      }
      Destination.Savings.name -> {
        context.startActivity(SavingsActivity.createIntent(context, appSettings.enableGeofence))
      }
      Destination.AccountRegistration.name -> {
        context.startActivity(AccountRegistrationActivity.createIntent(context, appSettings.enableGeofence))
      }
      // SAR opens the reporting screen with no record, while STR below opens it with a transaction
      // filled in.
      Destination.SAR.name -> {
        context.startActivity(ReportingActivity.createIntent(context))
      }
      Destination.Referral.name -> {
        context.startActivity(ReferralActivity.createIntent(context))
      }
      Destination.STR.name -> {
        // STR expects an Action.Report under transaction_info; its trxId, time and amount become
        // the TransactionRecord passed to the report intent.
        val action = route.params["transaction_info"] as Action.Report
        context.startActivity(
          ReportingActivity.createReportIntent(
            context,
            TransactionRecord(
              id = action.trxId,
              date = action.time,
              amount = action.amount
            )
          )
        )
      }
      Destination.Inbox.name -> {
        // selected_tab must hold an Int tab index, and the tab switch happens inside the current
        // graph rather than in a new Activity.
        navController.navigateToTab(route.params["selected_tab"] as Int)
      }
      Destination.Home.name -> {
        val currentDestination = navController.currentDestination
        // Nothing happens when no destination is current yet or the user is already on Home.
        // Otherwise the back stack is cleared up to and including the start destination,
        // launchSingleTop avoids a second Home tab entry, and restoreState brings back state saved
        // for it.
        if (currentDestination != null &&
          currentDestination.route != HomeRoutes.Home.route
        ) {
          navController.navigate(route = HomeRoutes.Tab.route) {
            popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
            launchSingleTop = true
            restoreState = true
          }
        }
      }
      // CallHelpline and LiveChat read no params; LiveChat passes a fixed URL to whichever app
      // handles ACTION_VIEW.
      Destination.CallHelpline.name -> {
        DeviceUtils.dialNumber(context, "12345")
      }
      Destination.LiveChat.name -> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://livechat.example/"))
        context.startActivity(intent)
      }
      Destination.AppInfo.name -> {
        context.startActivity(AboutActivity.createIntent(context))
      }
      Destination.Download.name -> {
        // Downloadable supplies the URL, file name and permission dialog texts; the two button
        // labels come from the app's string resources.
        val downloadable = route.params["downloadable"] as Downloadable
        DownloadHelper.startDownload(
          context,
          downloadable.url,
          downloadable.fileName,
          downloadable.fileDownloadingMessage,
          downloadable.permissionTitle,
          downloadable.permissionBodyMessage,
          context.getString(R.string.button_setting),
          context.getString(R.string.button_cancel)
        )
      }
      Destination.InternalBrowser.name -> {
        // InternalBrowser keeps the page inside BrowserActivity, while ExternalBrowser below hands
        // the URL to another app.
        val browserRequest = route.params["browser-request"] as BrowserRequest
        context.startActivity(BrowserActivity.createIntent(context, browserRequest))
      }
      // A missing or null scanned_url skips the launch.
      Destination.ExternalBrowser.name -> {
        (route.params["scanned_url"] as String?)?.let {
          val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
          context.startActivity(intent)
        }
      }
      Destination.TradeLetterDetails.name -> {
        // runCatching covers the cast, the Gson parse, the non-null assertion and the navigation.
        // If any of them fails, the error is only logged through Timber and the screen stays
        // unchanged.
        runCatching {
            val letter =
              GsonHelper.fromJson(route.params["payload"] as String, TradeLetter::class.java)!!
            navController.navigate(InboxRoute.TradeLetterDetails.toPath(letter))
          }
          .onFailure { Timber.e(it) }
      }
      Destination.StatementDownload.name -> {
        context.startActivity(StatementDownloadActivity.createIntent(context))
      }
    }
  }
}
