/*
 * Lists every action the navigation drawer can send, each as a singleton object without data.
 */
package drawer

/**
 * Being sealed, a when over NavDrawerAction can cover every case without an else branch.
 */
sealed class NavDrawerAction  {
    data object NavigateToHome : NavDrawerAction()
    data object NavigateToSar : NavDrawerAction()
    data object NavigateToReferral : NavDrawerAction()
    data object NavigateToAppInfo : NavDrawerAction()
    data object ToggleLanguage : NavDrawerAction()
    data object ToggleAgentStatus : NavDrawerAction()
    data object CallHelpline : NavDrawerAction()
    data object LiveChat : NavDrawerAction()
    data object Logout : NavDrawerAction()
    data object CloseDrawer : NavDrawerAction()
}
