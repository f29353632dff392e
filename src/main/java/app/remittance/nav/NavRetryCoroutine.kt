package app.remittance.nav

import androidx.compose.material.DrawerState

/**
 * Suspends the caller until drawerState.open() returns. It launches no coroutine of its own.
 */
suspend fun NavRetryCoroutine(drawerState: DrawerState) {
    drawerState.open()
}
