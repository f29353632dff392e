/*
 * Defines the home screen's contract of incoming UI events, one-shot effects and section state
 * holders. HomeAction values are the events sent into the screen logic. HomeEffect values are
 * one-off outputs, split into a general error effect and a sealed NavigationEffect group.
 * IdleState, HeaderState, BannerState and TransactionState hold state, and every constructor
 * parameter has a default, so a no-argument instance is a valid starting value.
 */
package app.home.navgraph

import app.b2b.ack.B2bAcknowledgement
import app.header.HeaderState as BalanceEvent
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import com.prinonia.businessapp.home.ui.DataState
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import app.error2.ApiException
import app.promo.PromoBanner
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.transactions2.TransactionItem

/**
 * HomeUiStates only groups the nested types and has no members of its own.
 */
class HomeUiStates {

    sealed class HomeAction : UiEvent {
        /**
         * Each toString override drops the Action or Effect suffix, giving "InitData" instead of
         * the data object's default name "InitDataAction".
         */
        data object InitDataAction : HomeAction() {
            override fun toString(): String = "InitData"
        }

        data object OpenDrawerAction : HomeAction() {
            override fun toString(): String = "OpenDrawer"
        }

        data object SelectQrAction : HomeAction() {
            override fun toString(): String = "SelectQr"
        }

        data object ShowTooltipAction : HomeAction() {
            override fun toString(): String = "ShowTooltip"
        }

        data object HideTooltipAction : HomeAction() {
            override fun toString(): String = "HideTooltip"
        }

        data object FetchBalanceAction : HomeAction() {
            override fun toString(): String = "FetchBalance"
        }

        data object InvalidateBalanceAction : HomeAction() {
            override fun toString(): String = "InvalidateBalance"
        }

        /**
         * Because refresh defaults to true, RefreshTransactionsAction() equals
         * RefreshTransactionsAction(true).
         */
        data class RefreshTransactionsAction(
            val refresh: Boolean = true,
        ) : HomeAction()

        data class TapFeatureAction(
            val featureLink: String,
        ) : HomeAction()

        data class PromoBannerDetailsAction(
            val banner: PromoBanner
        ) : HomeAction()
    }

    sealed class HomeEffect : UiEffect {

        /**
         * This is the only effect outside NavigationEffect, so a when over HomeEffect can handle
         * all navigation in one NavigationEffect branch.
         */
        data class GenericErrorEffect(val error: ApiException) : HomeEffect()

        sealed class NavigationEffect : HomeEffect() {
            data class ShowB2bRatingEffect(
                val titleText: String,
                val bodyText: String,
                val trxIdText: String,
            ) : NavigationEffect()

            data class ShowB2bAcknowledgementEffect(
                val acknowledgement: B2bAcknowledgement,
                val transactionId: String,
            ) : NavigationEffect()

            data class ShowAgentStatusEffect(
                val sheetLink: String = "",
            ) : NavigationEffect()

            data object ToQrCodeEffect : NavigationEffect() {
                override fun toString(): String = "ToQrCode"
            }

            data object OpenDrawerEffect : NavigationEffect() {
                override fun toString(): String = "OpenDrawer"
            }

            data class LaunchFeatureEffect(
                val featureLink: String,
            ) : NavigationEffect()

            data class LaunchDefaultBrowserEffect(
                val link: String,
            ) : NavigationEffect()

            data class LaunchInternalBrowserEffect(
                val pageUrl: String,
            ) : NavigationEffect()

            data class ShowPromoBannerEffect(
                val banner: PromoBanner
            ) : NavigationEffect()
        }
    }

    /**
     * IdleState is the only UiState implementation here, and the section holders below are plain
     * data classes.
     */
    object IdleState : UiState

    /**
     * BalanceEvent is an import alias for app.header.HeaderState, which avoids a clash with this
     * class's name. The default is its Idle value.
     */
    data class HeaderState(
        val balanceEvent: BalanceEvent = BalanceEvent.Idle,
    )

    data class BannerState(
        val bannerDataState: DataState = DataState.INITIAL,
        val banners: ImmutableList<PromoBanner> = persistentListOf(),
    )

    /**
     * tooltipState is a var, so it can be reassigned on an existing instance. It is still a
     * constructor property, so it takes part in equals, hashCode and copy.
     */
    data class TransactionState(
        val transactionDataState: DataState = DataState.INITIAL,
        val showTransactionAnimation: Boolean = false,
        val transactions: ImmutableList<TransactionItem> = persistentListOf(),
        var tooltipState: TooltipState = TooltipState.NONE,
    )
}
