/*
 * Builds the nested remittance navigation graph. Its destinations are home, an acknowledgement
 * bottom sheet, customer validation with a failure sheet, amount input, PIN input, a SelneNix
 * step, processing, and the success and failure screens that end the flow. Each destination after
 * home declares string arguments. Its body reads them from the back stack entry and turns the JSON
 * ones into model objects with GsonHelper. It draws its screen only when every value it needs is
 * non-null; otherwise it composes nothing and reports no error. Navigation side effects go to
 * handler objects built per destination from the shared navController, coroutineScope, drawer or
 * sheet state and callbacks. shouldCallPreInit reads a one-shot flag from the current entry's
 * SavedStateHandle and clears it as it reads.
 */
package app.remittance.nav

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import acknowledgement.AcknowledgementScreen
import amount.AmountInputScreen
import app.common.GsonHelper
import app.di.error.SubmissionFailedScreen
import app.error2.ApiException
import app.model.Charge
import app.model.Geofence
import app.pinentry2.PinInputScreen
import app.verificationfailed.CustomerVerificationFailedScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import customer.validation.CustomerValidationScreen
import kotlinx.coroutines.CoroutineScope
import processing.ProcessingScreen
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import remittance.home.HomeScreen
import remittance.success.SubmissionSuccessScreen
import resources.R
import timber.log.Timber
import ui.selnenix.SelneNixScreen

private const val remittanceRoute = "remittance"

/**
 * Argument key declared on every destination after home. The destination bodies in this graph read
 * only the other keys.
 */
private const val partnerCodeArg = "partnerCode"

// 송금 관련
private const val partnerArg = "partner"
/**
 * Holds a Customer serialized as JSON. Each destination that needs it decodes it with
 * GsonHelper.fromJson into a Customer.
 */
private const val customerArg = "customer"
/**
 * Holds a Charge serialized as JSON, decoded per destination from the PIN step onward.
 */
private const val chargeArg = "charge"
/**
 * Holds a Secret serialized as JSON, decoded per destination from the PIN step onward.
 */
private const val secretArg = "secret"

// PIN 관련
private const val pinNonceArg = "pinNonce"
/**
 * Read back as a raw string and given to ProcessingScreen as encryptedPin.
 */
private const val encryptedPinArg = "encryptedPin"

// 위치 관련
private const val geofenceArg = "geofence"

// 처리 결과 관련
private const val timeArg = "time"

// 공통 관련
private const val transactionReferenceIdArg = "transactionReferenceId"
/**
 * Read as a raw string, not JSON. It is required by every destination from amount input onward,
 * and a missing value hides that screen.
 */
private const val remittanceSessionIdArg = "remittanceSessionId"

// 에러 관련
private const val failureMessageArg = "failureMessage"

// Composable 내에서 호출할 함수
fun shouldCallPreInit(navController: NavController): Boolean = consumePreInitFlag(navController)

// 별도의 비 @Composable 함수
private fun consumePreInitFlag(navController: NavController): Boolean {
    // Returns true at most once for each time the flag is set to true. It reads the Boolean stored
    // under "callPreInit" in the current entry's SavedStateHandle, and `also` passes that original
    // value through while a true is overwritten with false. A missing entry, handle or key, or a
    // stored false, yields false through the elvis. Example: stored true gives true and stores
    // false on the first call, and the second call returns false.
    return navController.currentBackStackEntry
        ?.savedStateHandle
        ?.get<Boolean>("callPreInit")
        ?.also { callPreInit ->
            if (callPreInit) {
                // The write runs only when the read was true. A stored false is left as is, and an
                // absent key stays absent rather than being created.
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("callPreInit", false)
            }
        }
        ?: false
}

/**
 * The opt-ins are required because accompanist's bottomSheet destination and ModalBottomSheetState
 * are experimental APIs. In the function, gesturesEnabled reaches PinInputScreen as
 * isEnableGeofenceFlag. onDrawerGestureChange is shared by the PIN, SelneNix and processing
 * destinations. activity serves home and the two ending screens.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
fun NavGraphBuilder.remittanceGraph(
    activity: Activity,
    navController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    gesturesEnabled: Boolean,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigateUp: () -> Unit
) {
    // 중첩 그래프 사용 - 원거리송금 관련 화면들을 중첩 그래프로 구성
    navigation(
        startDestination = RemittanceRoute.HomeRoute.route,
        route = RemittanceRoute.RootRoute.route
    ) {
        // 홈 화면
        composable(RemittanceRoute.HomeRoute.route) {
            // The home handler is rebuilt on each composition of this destination from the shared
            // controller, activity, scope and drawer state. HomeScreen receives it as its
            // navigation callback.
            val effectHandler = NavEffectHandler(
                onNavigateUp,
                navController,
                activity,
                coroutineScope,
                drawerState
            )

            HomeScreen(
                onError = onError,
                onNavigationRequested = effectHandler
            )
        }

        // 안내문 화면 (바텀시트)
        bottomSheet(
            RemittanceRoute.AcknowledgementRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
            )
        ) { backStackEntry ->
            backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }
                ?.let { partner ->
                    val bottomSheetHandler =
                        LaunchSubmitAction(
                            coroutineScope,
                            bottomSheetState,
                            onError
                        )
                    // Both handlers exist only when the partner argument is present and decodes to
                    // non-null; otherwise the sheet has no content. Errors go through
                    // LaunchSubmitAction with the sheet state, and navigation goes through
                    // RemittanceNavEffectHandler, which also receives the decoded partner.
                    val navEffectHandler = RemittanceNavEffectHandler(
                        coroutineScope,
                        navController,
                        bottomSheetState,
                        partner
                    )
                    // Passes method references to invoke rather than the handler objects, so the
                    // screen receives plain function values.
                    AcknowledgementScreen(
                        partner = partner,
                        onError = bottomSheetHandler::invoke,
                        onNavigationRequested = navEffectHandler::invoke
                    )
                }
        }

        // 1. 고객 정보 확인 (CustomerValidationScreen)
        composable(
            RemittanceRoute.CustomerInputRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
            )
        ) { backStackEntry ->
            backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }
                ?.let { partner ->
                    CustomerValidationScreen(
                        partner,
                        onError,
                        NavigationEffectHandler(
                            onNavigateUp,
                            navController,
                            coroutineScope,
                            partner,
                            drawerState
                        )
                    )
                }
        }

        // 고객 확인 실패 바텀시트
        bottomSheet(
            RemittanceRoute.CustomerVerificationFailedRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(failureMessageArg) { type = NavType.StringType },
            )
        ) { backStackEntry ->
            backStackEntry.arguments?.getString(failureMessageArg)?.let { failureMessage ->
                CustomerVerificationFailedScreen(
                    failureMessage,
                    onError = NavItemClickHandler(
                        coroutineScope,
                        bottomSheetState,
                        onError
                    ),
                    onNavigationRequested = DismissEffectHandler(navController)
                )
            }
        }

        // 2. 금액 선택 (AmountInputScreen)
        //    - partner, customer, transactionReferenceId, remittanceSessionId 가 모두 있을 때만 표시
        composable(
            RemittanceRoute.AmountInputRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
            )
        ) { backStackEntry ->

            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // Each argument is read on its own, and a missing string skips decoding and leaves
            // null. All nulls are settled by the single check below instead of failing here.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Kept as a raw string; unlike partner and customer it is not JSON.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)

            val remittanceSessionId = backStackEntry.arguments?.getString(remittanceSessionIdArg)

            // The text is resolved in composition and handed to the effect handler as a plain
            // string. It is read on every composition, even when the null check below stops the
            // screen from showing.
            val data =
                stringResource(
                    R.string.amount_input_text
                )

            // All four values must be present. If any is missing, this destination renders nothing
            // and no error reaches onError.
            if (partner != null && customer != null && transactionReferenceId != null && remittanceSessionId != null) {
                // The handler receives the decoded partner and customer, both ids and the resolved
                // text, along with the drawer state, scope and navigate-up callback.
                val effectHandler = remittanceEffectHandler(
                    navController,
                    partner,
                    customer,
                    transactionReferenceId,
                    remittanceSessionId,
                    data,
                    drawerState,
                    coroutineScope,
                    onNavigateUp
                )

                // remittanceSessionId is passed under the same parameter name.
                AmountInputScreen(
                    partner = partner,
                    customer = customer,
                    remittanceSessionId = remittanceSessionId,
                    onError = onError,
                    onNavigationRequested = effectHandler
                )
            }
        }

        // 3. 보안 PIN 입력 (PinInputScreen)
        composable(
            RemittanceRoute.PinInputRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                // 기본 정보
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(chargeArg) { type = NavType.StringType },
                navArgument(secretArg) { type = NavType.StringType },
                // 공통 관련
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
            ),

            // 역할별 트랜지션 설정
            enterTransition = { fadeIn(animationSpec = tween(500)) },           // 들어올 때 페이드인
            exitTransition = { fadeOut(animationSpec = tween(500)) },          // 나갈 때 페이드아웃
            popEnterTransition = { fadeIn(animationSpec = tween(500)) },        // 되돌아올 때 페이드인
            popExitTransition = { ExitTransition.None }
        ) { backStackEntry ->

            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // As in amount input, each JSON argument decodes independently, and an absent one
            // becomes null before the combined check.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Charge first appears here and is carried through the remaining steps as JSON.
            val charge = backStackEntry.arguments?.getString(chargeArg)
                ?.let { GsonHelper.fromJson(it, Charge::class.java) }

            // Secret is decoded from JSON here. The decoded object goes both to the effect handler
            // and to PinInputScreen.
            val secret = backStackEntry.arguments?.getString(secretArg)
                ?.let { GsonHelper.fromJson(it, Secret::class.java) }

            // Raw string, passed only to the effect handler and not to PinInputScreen.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)
            // Raw string, passed both to the handler and to the screen.
            val remittanceSessionId = backStackEntry.arguments?.getString(remittanceSessionIdArg)

            // All six values are needed. Any missing one leaves the destination blank.
            if (partner != null && customer != null && charge != null && secret != null && transactionReferenceId != null && remittanceSessionId != null) {
                // Bundles every decoded value with onDrawerGestureChange, so navigation from PIN
                // input can change drawer gestures and carry the full data forward.
                val effectHandler = ExtendedNavigationEffectHandler(
                    onNavigateUp,
                    navController,
                    coroutineScope,
                    onDrawerGestureChange,
                    partner,
                    customer,
                    charge,
                    secret,
                    transactionReferenceId,
                    remittanceSessionId,
                    drawerState,
                )

                // The one-shot flag is consumed during composition. The first composition after it
                // was set passes true, and any later recomposition passes false because the flag
                // was already cleared.
                PinInputScreen(
                    // preinit 관련 플래그 확인
                    isEnableGeofence = shouldCallPreInit(navController),
                    partner = partner,
                    remittanceSessionId = remittanceSessionId,
                    customer = customer,
                    charge = charge,
                    secret = secret,
                    isEnableGeofenceFlag = gesturesEnabled,
                    onError = onError,
                    onNavigationRequested = effectHandler
                )
            }
        }

        // Adds pinNonce, encryptedPin and geofence to the PIN arguments. The screen enters by
        // sliding in from the right, since initialOffsetX = { it } starts one full width away,
        // over 500 ms. It fades out when covered, fades back in on return, and has no exit
        // animation when popped.
        composable(
            route = RemittanceRoute.SelneNixRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(chargeArg) { type = NavType.StringType },
                navArgument(secretArg) { type = NavType.StringType },
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
                navArgument(pinNonceArg) { type = NavType.StringType },
                navArgument(encryptedPinArg) { type = NavType.StringType },
                navArgument(geofenceArg) { type = NavType.StringType },
            ),

            // 역할별 트랜지션 설정
            enterTransition = {
                slideInHorizontally(
                    initialOffsetX = { it },
                    animationSpec = tween(500)
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = {
                fadeIn(
                    animationSpec = tween(500)
                )
            },
            popExitTransition = { ExitTransition.None },


            ) { backStackEntry ->
            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // The five shared arguments decode as on the PIN destination. A missing or undecodable
            // one ends up null.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Decoded again here from the string carried in this route, not taken from the earlier
            // destination.
            val charge = backStackEntry.arguments?.getString(chargeArg)
                ?.let { GsonHelper.fromJson(it, Charge::class.java) }

            // Same independent decode; null skips the screen below.
            val secret = backStackEntry.arguments?.getString(secretArg)
                ?.let { GsonHelper.fromJson(it, Secret::class.java) }

            // Raw string passed only to the effect handler.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)

            // Raw string passed both to the handler and to SelneNixScreen.
            val remittanceSessionId = backStackEntry.arguments?.getString(remittanceSessionIdArg)


            // Raw string, kept as is for the effect handler.
            val pinNonce = backStackEntry.arguments?.getString(pinNonceArg)
            // Read as a raw string with no decoding, and passed on unchanged to the handler.
            val encryptedPin = backStackEntry.arguments?.getString(encryptedPinArg)
            // The geofence string is handed straight to fromJson to build a Geofence; this body
            // applies no other decoding step.
            val geofence = backStackEntry.arguments?.getString(geofenceArg)?.let { encodedJson ->
                GsonHelper.fromJson(
                    encodedJson,
                    Geofence::class.java
                )
            }

            // All nine values must be present for anything to render. When any is missing, the
            // BackHandler below is not registered either, so default back handling applies.
            if (partner != null && customer != null && charge != null && secret != null && transactionReferenceId != null &&
                remittanceSessionId != null &&
                pinNonce != null && encryptedPin != null && geofence != null
            ) {
                // 시스템 Back버튼 처리
                BackHandler {
                    // Drawer gestures are turned back on before the pop, so they are already
                    // enabled when the previous entry shows again.
                    onDrawerGestureChange(true)
                    // Pops exactly one entry off the back stack.
                    navController.popBackStack()
                }

                // Receives all nine values plus the gesture and navigate-up callbacks. pinNonce,
                // encryptedPin and geofence are not passed to SelneNixScreen.
                val navEffect = UrlEncodedNavEffectHandler(
                    onDrawerGestureChange,
                    onNavigateUp,
                    navController,
                    partner,
                    customer,
                    charge,
                    secret,
                    transactionReferenceId,
                    remittanceSessionId,
                    pinNonce,
                    encryptedPin,
                    geofence
                )

                // The screen is given no onError callback, and its navigation requests go through
                // the handler's invoke reference.
                SelneNixScreen(
                    partner = partner,
                    remittanceSessionId = remittanceSessionId,
                    customer = customer,
                    charge = charge,
                    secret = secret,
                    onNavigationRequested = navEffect::invoke
                )
            }

        }

        // 4. 서버 요청 처리 (ProcessingScreen)
        composable(
            RemittanceRoute.ProcessingRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(chargeArg) { type = NavType.StringType },
                navArgument(secretArg) { type = NavType.StringType },
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
                navArgument(pinNonceArg) { type = NavType.StringType },
                navArgument(encryptedPinArg) { type = NavType.StringType },
                navArgument(geofenceArg) { type = NavType.StringType },
            ),
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { ExitTransition.None },
        ) { backStackEntry ->

            // 시스템 Back버튼 제한
            BackHandler(enabled = true) {
                // 빈 람다식으로 시스템 Back버튼 작동 방지
            }

            // Back is intercepted before any argument is decoded. It stays blocked even when
            // arguments are missing and nothing is drawn.
            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // Independent decode; a missing value only takes effect at the combined check.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Charge goes only to the effect collector; ProcessingScreen does not take it.
            val charge = backStackEntry.arguments?.getString(chargeArg)
                ?.let { GsonHelper.fromJson(it, Charge::class.java) }

            // Secret is given both to the collector and to ProcessingScreen.
            val secret = backStackEntry.arguments?.getString(secretArg)
                ?.let { GsonHelper.fromJson(it, Secret::class.java) }

            // Raw string for the collector only.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)

            // Raw string, passed to both the collector and the screen.
            val remittanceSessionId =
                backStackEntry.arguments?.getString(remittanceSessionIdArg)

            // pinNonce is used by ProcessingScreen only and is not forwarded to the collector.
            val pinNonce = backStackEntry.arguments?.getString(pinNonceArg)
            // Read as a raw string and given to ProcessingScreen unchanged.
            val encryptedPin = backStackEntry.arguments?.getString(encryptedPinArg)
            // Decoded from JSON here and used only by ProcessingScreen.
            val geofence = backStackEntry.arguments?.getString(geofenceArg)?.let { encodedJson ->
                GsonHelper.fromJson(
                    encodedJson,
                    Geofence::class.java
                )
            }

            // All nine values are required. A missing value leaves a blank screen that back cannot
            // leave.
            if (partner != null &&
                customer != null &&
                charge != null &&
                secret != null &&
                transactionReferenceId != null &&
                remittanceSessionId != null &&
                pinNonce != null &&
                encryptedPin != null &&
                geofence != null
            ) {

                // The collector receives the data needed beyond processing, plus the drawer
                // gesture callback and onError. The PIN and geofence values are left out.
                val navEffect = NavigationEffectCollector(
                    navController,
                    partner,
                    customer,
                    charge,
                    secret,
                    transactionReferenceId,
                    remittanceSessionId,
                    onDrawerGestureChange,
                    onError,
                )

                // encryptedPin is passed under the same parameter name.
                ProcessingScreen(
                    partner = partner,
                    secret = secret,
                    remittanceSessionId = remittanceSessionId,
                    pinNonce = pinNonce,
                    encryptedPin = encryptedPin,
                    geofence = geofence,
                    onError = onError,
                    onNavigationRequested = navEffect,
                )
            }
        }

        // 5. 송금 완료 (SuccessScreen)
        //    - 송금 성공 표시
        composable(
            RemittanceRoute.SuccessRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(chargeArg) { type = NavType.StringType },
                navArgument(secretArg) { type = NavType.StringType },
                navArgument(timeArg) { type = NavType.StringType },
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
            ),
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { fadeOut(animationSpec = tween(500)) },
        ) { backStackEntry ->

            BackHandler {
                // Back finishes the whole activity rather than popping to earlier steps. This
                // handler is registered before the null check, so it applies even when the screen
                // is not shown.
                activity.finish()
            }

            // The decodes mirror the earlier destinations, and each one yields null when its
            // argument is absent.
            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // Customer decode; null leaves the success screen unshown.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Charge decode, required for the success screen.
            val charge = backStackEntry.arguments?.getString(chargeArg)
                ?.let { GsonHelper.fromJson(it, Charge::class.java) }

            // Secret decode, required for the success screen.
            val secret = backStackEntry.arguments?.getString(secretArg)
                ?.let { GsonHelper.fromJson(it, Secret::class.java) }

            // Raw string with no parsing here. It is required, and it is handed to the screen as
            // is.
            val time =
                backStackEntry.arguments?.getString(timeArg)
            // Raw string, forwarded to the success screen.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)
            // Raw string, forwarded to the success screen.
            val remittanceSessionId = backStackEntry.arguments?.getString(remittanceSessionIdArg)

            // Seven values are needed. Any missing one leaves only the back handler in effect.
            if (partner != null &&
                customer != null &&
                charge != null &&
                secret != null &&
                time != null &&
                transactionReferenceId != null &&
                remittanceSessionId != null
            ) {
                // The handler is built from the activity alone, so this screen's navigation
                // requests depend on no nav state from this graph.
                SubmissionSuccessScreen(
                    partner = partner,
                    transactionReferenceId = transactionReferenceId,
                    remittanceSessionId = remittanceSessionId,
                    customer = customer,
                    charge = charge,
                    secret = secret,
                    time = time,
                    onError = onError,
                    onNavigationRequested = SuccessNavEffectHandler(activity)
                )
            }
        }

        // 6. 송금 실패 (submissionFailedScreen)
        //    - 송금 실패 표시
        composable(
            RemittanceRoute.FailRoute.route,
            arguments = listOf(
                navArgument(partnerCodeArg) { type = NavType.StringType },
                navArgument(partnerArg) { type = NavType.StringType },
                navArgument(customerArg) { type = NavType.StringType },
                navArgument(chargeArg) { type = NavType.StringType },
                navArgument(secretArg) { type = NavType.StringType },
                navArgument(timeArg) { type = NavType.StringType },
                navArgument(transactionReferenceIdArg) { type = NavType.StringType },
                navArgument(remittanceSessionIdArg) { type = NavType.StringType },
            ),
            enterTransition = { fadeIn(animationSpec = tween(500)) },
            exitTransition = { fadeOut(animationSpec = tween(500)) },
        ) { backStackEntry ->

            BackHandler {
                // activity.finish() 메서드를 직접 호출
                activity.finish()
            }

            // As on success, back is already handled before decoding. The decodes below yield null
            // for absent arguments.
            val partner = backStackEntry.arguments?.getString(partnerArg)
                ?.let { GsonHelper.fromJson(it, Partner::class.java) }

            // Customer decode; it is also used in the log message below.
            val customer = backStackEntry.arguments?.getString(customerArg)
                ?.let { GsonHelper.fromJson(it, Customer::class.java) }

            // Charge decode, logged below and required for the screen.
            val charge = backStackEntry.arguments?.getString(chargeArg)
                ?.let { GsonHelper.fromJson(it, Charge::class.java) }

            // Secret decode; it is required by the check but not included in the log.
            val secret = backStackEntry.arguments?.getString(secretArg)
                ?.let { GsonHelper.fromJson(it, Secret::class.java) }

            // Raw string with no parsing, required for the failure screen.
            val time = backStackEntry.arguments?.getString(timeArg)

            // Raw string, logged below and forwarded to the screen.
            val transactionReferenceId =
                backStackEntry.arguments?.getString(transactionReferenceIdArg)
            // Raw string, forwarded but not logged.
            val remittanceSessionId = backStackEntry.arguments?.getString(remittanceSessionIdArg)

            // Runs on every composition of this destination, before the null check. Missing values
            // therefore appear as null in the message.
            Timber.tag("Compose")
                .d("Customer: " + customer + ", partner: " + partner + ", Charge: " + charge + ", Time: " + time + ", txnId: " + transactionReferenceId)

            // There are no braces, so the condition governs only the single SubmissionFailedScreen
            // call that follows.
            if (partner != null &&
                customer != null &&
                charge != null &&
                secret != null &&
                time != null &&
                transactionReferenceId != null &&
                remittanceSessionId != null
            )
                // The handler is built from the activity alone, as on the success screen.
                SubmissionFailedScreen(
                    partner = partner,
                    transactionReferenceId = transactionReferenceId,
                    remittanceSessionId = remittanceSessionId,
                    customer = customer,
                    charge = charge,
                    secret = secret,
                    time = time,
                    onError = onError,
                    onNavigationRequested = FailureNavEffectHandler(activity)
                )

        }
    }
}
