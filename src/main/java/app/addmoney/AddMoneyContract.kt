package app.addmoney


/**
 * The add-money result screens (success and fail): absent from the tree, written from
 * AddMoneyFinalScreen (BackClicked, Close) and the add-money graph that finishes the activity on
 * Close.
 */
class AddMoneyContract {

    /**
     * Starts as success by default.
     */
    data class UiState(val isSuccess: Boolean = true) : ui.base.UiState

    sealed class UiEvent : ui.base.UiEvent {
        /**
         * The only event: the result screen's button.
         */
        object BackClicked : UiEvent()
    }

    sealed class UiEffect : ui.base.UiEffect {
        sealed class Navigation : UiEffect() {
            /**
             * Carries no data; it ends the flow.
             */
            object Close : Navigation()
        }
    }
}
