package app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
fun NavBackStackEntry.sharedViewModel(
    navController: NavController,
    parentRoute: String,
): SharedViewModel {
    // Scoped to the parent route's entry, so every child destination gets the same instance.
    // getBackStackEntry throws if that route isn't on the back stack.
    val parentEntry = remember(this) { navController.getBackStackEntry(parentRoute) }
    return hiltViewModel(parentEntry)
}

/** The same shared view model, for the nav graphs that pass the back stack entry first. */
@Composable
@JvmName("sharedViewModelOf")
fun sharedViewModel(
    entry: NavBackStackEntry,
    navController: NavController,
    parentRoute: String,
): SharedViewModel = entry.sharedViewModel(navController, parentRoute)

/** The same, for the nav graphs that name the shared view model's type. */
@Composable
inline fun <reified T : androidx.lifecycle.ViewModel> NavBackStackEntry.sharedViewModel(
    navController: NavController,
    parentRoute: String,
): T {
    val parentEntry = remember(this) { navController.getBackStackEntry(parentRoute) }
    return hiltViewModel(parentEntry)
}
