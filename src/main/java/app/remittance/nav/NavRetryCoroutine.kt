package app.remittance.nav

import t3.w1_2

/**
 * Suspends the caller until drawerState.n() returns. It launches no coroutine of its own.
 */
suspend fun NavRetryCoroutine(drawerState: w1_2) {
    drawerState.n()
}
