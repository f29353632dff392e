/*
 * Builds a nested navigation graph for linking a bank account. Its screens are an acknowledgement
 * bottom sheet, account number entry, account info entry, terms and conditions, OTP entry, OTP
 * error, and success and fail result screens. Every destination gets the same shared view model,
 * scoped through rootRoute, so values one screen puts into its request and response maps are read
 * by later screens with unchecked casts. The order of steps therefore matters: the account number,
 * then the title and web session, then the time must each be stored before the screen that reads
 * them opens. Back events pop the stack, and finish the activity when nothing is left to pop.
 */
package linkaccount

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetState as BottomSheetState
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.error2.ApiException
import app.cashin.addaccount.AccountNoScreen
import app.cashin.addaccount.AddAccountContract
import app.feature.errors.ErrorContract
import app.feature.errors.TermsAndConditionsScreen
import app.linkaccount.complete.LinkAccountFailScreen
import app.linkaccount.complete.LinkAccountFinalContract
import app.linkaccount.complete.LinkAccountSuccessScreen
import app.otp.LinkAccountOtpErrorScreen
import app.otp.LinkAccountOtpScreen
import app.otp.OtpContract
import app.shared.ui.SharedViewModel as LinkAccountViewModel
import app.shared.ui.sharedViewModel
import app.shared.util.KeyboardUtils
import app.shared.util.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkaccount.accountinfo.AccountInfoInputScreen
import linkaccount.accountinfo.TransferStates
import timber.log.Timber
import ui.linkaccount.acknowledge.LinkAccountFlow
import ui.linkaccount.acknowledge.LinkAcknowledgementScreen

private const val linkAccountRoute = "linkaccount"
/**
 * Key of the Bank in the shared request map. Every destination casts this entry to Bank, but
 * nothing in this graph writes it, so it must already be there when the graph opens or the cast
 * throws.
 */
const val bankKey = "bank"
/**
 * Written by the account number screen and read by the account info, OTP and result screens.
 */
private const val accountNumberKey = "account_number"
/**
 * Written when the account info screen moves on to OTP, and read from then on.
 */
private const val accountTitleKey = "account_title"
/**
 * Key of the WebSession in the response map, not the request map. It is stored together with the
 * account title.
 */
private const val webSessionKey = "web_session"
/**
 * Same text as the literal "time" that the OTP screen writes and the result screens read.
 */
private const val timeKey = "time"

/**
 * rootRoute names the back stack entry that scopes the shared view model, so every screen here
 * sees one state. onDrawerGestureChange is switched off on entering OTP and back on when OTP is
 * left through back. onError is handed to the account info and terms screens.
 */
@ExperimentalMaterialNavigationApi
@ExperimentalMaterialApi
fun NavGraphBuilder.linkAccountGraph(
    rootRoute: String,
    activity: Activity,
    navController: NavController,
    bottomSheetState: BottomSheetState,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    featureName: String,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    // Entering the graph by its route opens the acknowledgement sheet first.
    navigation(startDestination = Route.AckIntroRoute.route, route = Route.LinkAccountRoute.route) {
        // A bottom sheet destination, so its exits hide bottomSheetState before navigating or
        // finishing.
        bottomSheet(Route.AckIntroRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            LinkAcknowledgementScreen(
                state.requestMap[bankKey] as Bank
            ) { effect ->
                when (effect) {
                    is LinkAccountFlow.Destination.Step.Start -> coroutineScope.launch {
                        // Navigation runs inside the block given to hide, which is launched in
                        // coroutineScope so it can suspend.
                        bottomSheetState.hide {
                            // popBackStack returns false when there is nothing to pop; the flow
                            // then ends by finishing the activity.
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }
                    }

                    is LinkAccountFlow.Destination.Step.ToAccountNumber -> coroutineScope.launch {
                        // Moves on to number entry. The sheet entry itself stays on the back
                        // stack.
                        bottomSheetState.hide {
                            navController.navigate(Route.InputAccountNumberRoute.route)
                        }
                    }
                }
            }
        }

        composable(Route.InputAccountNumberRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            AccountNoScreen(
                bank = state.requestMap[bankKey] as Bank, featureName = featureName
            ) { event ->
                when (event) {
                    is AddAccountContract.Event.NavigationEvent.NavigateBackEvent -> {
                        // Same pop-or-finish rule as the other back events.
                        if (!navController.popBackStack()) {
                            activity.finish()
                        }
                    }

                    is AddAccountContract.Event.NavigationEvent.NavigateToNextEvent -> {
                        // Moving next here closes the drawer instead of navigating.
                        coroutineScope.launch { drawerState.close() }
                    }

                    is AddAccountContract.Event.NavigationEvent.ToTermsAndConditions -> navController.navigate(
                        Route.TermsAndConditionsRoute.route
                    )

                    is AddAccountContract.Event.NavigationEvent.ToAccountInfo -> {
                        // The number must be stored before navigating, because the info screen
                        // casts requestMap[accountNumberKey] to String as soon as it composes.
                        viewModel.addRequests(mapOf(accountNumberKey to event.number))
                        navController.navigate(Route.InputAccountInfoRoute.route)
                    }
                }
            }
        }

        // Needs both the bank and the account number in the request map.
        composable(Route.InputAccountInfoRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            // featureName is passed by position, ahead of the named arguments.
            AccountInfoInputScreen(featureName,
                bank = state.requestMap[bankKey] as Bank,
                number = state.requestMap[accountNumberKey] as String,
                onError = onError,
                onNavigationRequested = { effect ->
                    when (effect) {
                        is TransferStates.TransferEffect.NavigationEffect.BackEffect -> {
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is TransferStates.TransferEffect.NavigationEffect.CloseEffect -> {
                            // Close is launched because drawerState.close suspends.
                            coroutineScope.launch { drawerState.close() }
                        }

                        is TransferStates.TransferEffect.NavigationEffect.ToOtpInput -> {
                            // Drawer gestures stay off for the whole OTP step and are turned back
                            // on by its back paths.
                            onDrawerGestureChange(false)
                            // Title and web session are stored before navigating, since the OTP
                            // screen reads both at once.
                            viewModel.addRequests(mapOf(accountTitleKey to effect.title))
                            viewModel.addResponses(mapOf(webSessionKey to effect.webSession))
                            navController.navigate(Route.OtpRoute.route)
                        }
                    }
                })
        }
        // Reached from the number screen. It reads only the bank from the shared state.
        composable(Route.TermsAndConditionsRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            val bank = state.requestMap[bankKey] as Bank
            // The bank's termsText is what is handed over as tncUrl.
            TermsAndConditionsScreen(
                tncUrl = bank.termsText,
                featureName = featureName,
                onDrawerGestureChange = onDrawerGestureChange,
                onError = onError,
                onNavigationRequested = { effect ->
                    when (effect) {
                        is ErrorContract.Effect.Completed.Idle -> {
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is ErrorContract.Effect.Completed.Done -> {
                            // Hides the keyboard before the drawer closes.
                            KeyboardUtils.hideKeyboard(activity)
                            coroutineScope.launch { drawerState.close() }
                        }
                    }
                })
        }
        // Reads four entries from the shared state, so it depends on the number and info steps
        // having run first.
        composable(Route.OtpRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            val bank = state.requestMap[bankKey] as Bank
            val accountNumber = state.requestMap[accountNumberKey] as String
            val accountTitle = state.requestMap[accountTitleKey] as String
            val webSession = state.responseMap[webSessionKey] as WebSession
            // The system back button is caught here. It re-enables drawer gestures and pops, but
            // it does not finish the activity if the pop fails.
            BackHandler {
                onDrawerGestureChange(true)
                navController.popBackStack()
            }
            LinkAccountOtpScreen(bank = bank,
                number = accountNumber,
                title = accountTitle,
                webSession = webSession,
                featureName = featureName,
                onNavigationRequested = { effect ->
                    when (effect) {
                        is OtpContract.Effect.Navigation.Back -> {
                            // Re-enables gestures before leaving, matching the switch-off done
                            // when this screen was entered.
                            onDrawerGestureChange(true)
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is OtpContract.Effect.Navigation.Close -> {
                            KeyboardUtils.hideKeyboard(activity)
                            coroutineScope.launch { drawerState.close() }
                        }

                        is OtpContract.Effect.Navigation.ToSuccess -> {
                            // Stores the result time, which the success screen casts to String.
                            viewModel.addResponses(mapOf("time" to effect.time))
                            // Popping up to and including the acknowledgement sheet removes every
                            // earlier step of the flow, so back from the result cannot return to
                            // OTP or the input screens.
                            navController.navigate(Route.SuccessRoute.route) {
                                popUpTo(Route.AckIntroRoute.route) { inclusive = true }
                            }
                        }

                        is OtpContract.Effect.Navigation.ToFail -> {
                            // The fail path stores the time and clears the back stack the same way
                            // as the success path.
                            viewModel.addResponses(mapOf("time" to effect.time))
                            navController.navigate(Route.FailRoute.route) {
                                popUpTo(Route.AckIntroRoute.route) { inclusive = true }
                            }
                        }

                        is OtpContract.Effect.Navigation.ToOtpError -> {
                            // The error screen is pushed on top of OTP, which stays on the stack
                            // underneath.
                            navController.navigate(Route.OtpErrorRoute.route)
                        }
                        else -> {}
                    }
                })
        }

        // Shows the same bank, number, title and web session as the OTP screen it came from.
        composable(Route.OtpErrorRoute.route) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            val bank = state.requestMap[bankKey] as Bank
            val accountNumber = state.requestMap[accountNumberKey] as String
            val accountTitle = state.requestMap[accountTitleKey] as String
            val webSession = state.responseMap[webSessionKey] as WebSession
            // Debug log of the bank and web session.
            Timber.tag("Compose").d("Bank: $bank, WebSession: $webSession")
            LinkAccountOtpErrorScreen(bank = bank,
                number = accountNumber,
                title = accountTitle,
                webSession = webSession,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is OtpContract.Effect.Navigation.RetryOtpInput -> {
                            // Pops the old OTP entry and everything above it, then pushes a new
                            // one. For example, the stack "…, Info, Otp, OtpError" becomes "…,
                            // Info, Otp" with a fresh OTP screen.
                            navController.navigate(Route.OtpRoute.route) {
                                popUpTo(Route.OtpRoute.route) { inclusive = true }
                            }
                        }

                        else -> {}
                    }
                })
        }

        // The result screens fade in and out over 700 ms.
        composable(
            Route.SuccessRoute.route,
            enterTransition = {
                fadeIn(
                    animationSpec = tween(700)
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(700)
                )
            },
        ) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            val bank = state.requestMap[bankKey] as Bank
            val accountNumber = state.requestMap[accountNumberKey] as String
            val accountTitle = state.requestMap[accountTitleKey] as String
            // Set by the OTP screen's ToSuccess branch just before it navigated here.
            val time = state.responseMap["time"] as String
            LinkAccountSuccessScreen(bank, accountNumber, accountTitle, time) { effect ->
                Timber.tag("Compose").d("Effect: $effect")
                when (effect) {
                    is LinkAccountFinalContract.ViewEffect.NavigationEffect.NavigateToHome -> {
                        // Going home ends the flow by finishing the hosting activity. The earlier
                        // steps were already popped when this screen opened.
                        activity.finish()
                    }
                }
            }
        }

        // Same fades, state reads and home handling as the success screen, with time passed by
        // name.
        composable(Route.FailRoute.route, enterTransition = {
            fadeIn(
                animationSpec = tween(
                    700
                )
            )
        }, exitTransition = {
            fadeOut(
                animationSpec = tween(
                    700
                )
            )
        }) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel<LinkAccountViewModel>(navController, rootRoute)
            val state by viewModel.state.collectAsState()
            val bank = state.requestMap[bankKey] as Bank
            val accountNumber = state.requestMap[accountNumberKey] as String
            val accountTitle = state.requestMap[accountTitleKey] as String
            // Set by the OTP screen's ToFail branch before it navigated here.
            val time = state.responseMap["time"] as String
            LinkAccountFailScreen(bank, accountNumber, accountTitle, time = time) { effect ->
                Timber.tag("Compose").d("Effect: $effect")
                when (effect) {
                    is LinkAccountFinalContract.ViewEffect.NavigationEffect.NavigateToHome -> {
                        activity.finish()
                    }
                }

            }
        }
    }
}
