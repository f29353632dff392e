package app.str.navigation

import android.app.Activity
import androidx.compose.animation.d_2
import androidx.compose.animation.e_2
import androidx.compose.runtime.Composable
import app.jalnenor.model.TransactionRecord
import app.error2.ApiException
import app.ui.theme.ColorPalette
import c40.a_2
import c40.b_2
import c40.f_2
import e5.d2_2
import gc.l0_2
import gc.r0_2
import jc.k_2
import k2.m_2
import k3.o_2
import t3.m3_2
import t3.w1_2
import y4.g_2
import y6.i_2
import yt0.s0_2

@f_2
@Composable
@g_2
fun StrNavigation(
    activity: Activity,
    navController: r0_2,
    bottomSheetNavigator: b_2,
    drawerState: w1_2,
    bottomSheetState: m3_2,
    coroutineScope: s0_2,
    transactionInfo: TransactionRecord,
    subGraph: l0_2.() -> Unit,
    onError: (ApiException) -> Unit
) {
    a_2.a(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = o_2.j(
            topStart = i_2.h(16f),
            topEnd = i_2.h(16f)
        ),
        sheetBackgroundColor = d2_2.b.s(),
        sheetContentColor = ColorPalette.white
    ) {
        // The start destination "str/" differs from the graph route "str" only by its trailing
        // slash. Forward transitions share one argument and pop transitions another. All four pass
        // 500, so change them together.
        k_2.d(navController,
            StrRoute.StrRootRoute.route,
            route = "str",
            enterTransition = {
                d_2.b(
                    this,
                    e_2.a_2.b.c(),
                    m_2.r(500)
                ) }, exitTransition = {
                d_2.c(
                    this,
                    e_2.a_2.b.c(),
                    m_2.r(500)
                ) }, popEnterTransition = {
                d_2.b(
                    this,
                    e_2.a_2.b.d(),
                    m_2.r(500)
                ) }, popExitTransition = {
                d_2.c(
                    this,
                    e_2.a_2.b.d(),
                    m_2.r(500)
                ) }
        ) {
            // Caller destinations are added before strGraph's on the same builder, so both sets
            // sit under the "str" route and use the transitions above.
            subGraph(this)
            strGraph(
                this,
                activity,
                navController,
                drawerState = drawerState,
                bottomSheetState = bottomSheetState,
                coroutineScope,
                transactionInfo,
                onError = onError
            )
        }
    }
}
