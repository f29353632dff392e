package com.prinonia.businessapp.reporting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.jalnenor.model.TransactionRecord
import app.qualifiers.GenericErrorMessage
import app.reporting.util.ReportingScreenMapper
import app.str.navigation.StrNavigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prinonia.businessapp.reporting.ReportingContract.ReportingEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reporting.sar.nav.SarNavigation

/**
 * Reporting: the suspicious activity report (SAR, from the drawer: [createIntent]) and the
 * suspicious transaction report (STR, from a statement's transaction details: [createReportIntent]
 * with the transaction). Absent from the tree; written from its callers (RouteHandler), its Hilt base
 * [ReportingBaseActivity], its members injector, [ReportingViewModel] and the two graphs it hosts.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class ReportingActivity : ReportingBaseActivity() {

    /**
     * Bound under the GenericErrorMessage qualifier. Reading the field before injection throws.
     */
    @Inject
    @GenericErrorMessage
    lateinit var genericErrorMessage: String

    private val viewModel: ReportingViewModel by viewModels()

    /**
     * Read from the intent on every access. A null transaction means the SAR flow, and a present
     * one means the STR flow.
     */
    private val transactionInfo: TransactionRecord?
        get() = intent.getParcelableExtra(EXTRA_TRANSACTION_INFO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after super.onCreate, once the base setup has run. The null test must match the one
        // in Body, so the event and the hosted graph name the same report.
        viewModel.setEvent(if (transactionInfo == null) ReportingEvent.SarReportTapped else ReportingEvent.StrReportTapped)
    }

    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // Only the query is cut before mapping, and path segments stay. For example,
        // "details?id={id}" becomes "details".
        viewModel.setScreenName(ReportingScreenMapper.getTitleForRoute(destination.route.orEmpty().substringBefore("?")))
    }

    @Composable
    override fun Body(
        navHostController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetNavigator: BottomSheetNavigator,
        drawerState: DrawerState,
        scope: CoroutineScope,
        toggleDrawer: (Boolean) -> Unit,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        // Copied to a local because a custom getter cannot be smart-cast. This gives StrNavigation
        // a non-null transaction.
        val transaction = transactionInfo
        if (transaction == null) {
            SarNavigation(
                activity = this,
                navController = navHostController,
                bottomSheetNavigator = bottomSheetNavigator,
                drawerState = drawerState,
                bottomSheetState = bottomSheetState,
                coroutineScope = scope,
                subGraph = builder,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } }
            )
        } else {
            StrNavigation(
                activity = this,
                navController = navHostController,
                bottomSheetNavigator = bottomSheetNavigator,
                drawerState = drawerState,
                bottomSheetState = bottomSheetState,
                coroutineScope = scope,
                transactionInfo = transaction,
                subGraph = builder,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } }
            )
        }
    }

    companion object {
        /**
         * The same key is used by createReportIntent and by the transactionInfo getter.
         */
        private const val EXTRA_TRANSACTION_INFO = "transaction_info"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ReportingActivity::class.java)

        /**
         * Builds on createIntent, so both open the same activity. Only this extra switches it to
         * the STR graph.
         */
        @JvmStatic
        fun createReportIntent(context: Context, transactionInfo: TransactionRecord): Intent =
            createIntent(context).putExtra(EXTRA_TRANSACTION_INFO, transactionInfo)
    }
}
