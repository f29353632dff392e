package app.config2

import androidx.annotation.DrawableRes
import com.prinonia.businessapp.R

/** The icons of the home feature tiles (home.data.FeatureRepositoryImpl). */
object ResourceIds {
    /**
     * Resource ids can change between builds, so they are read here and never stored.
     */
    @DrawableRes val cashIn = R.drawable.ic_cash_in
    @DrawableRes val zenneBex = R.drawable.ic_b2b_transfer
    @DrawableRes val garteNex = R.drawable.ic_b2b_request
    @DrawableRes val payBill = R.drawable.ic_pay_bill
    @DrawableRes val remittance = R.drawable.ic_remittance
    @DrawableRes val microfinance = R.drawable.ic_microfinance
    @DrawableRes val b2bReceiveBank = R.drawable.ic_b2b_receive_bank
    @DrawableRes val savings = R.drawable.ic_savings
    @DrawableRes val b2bSendBank = R.drawable.ic_b2b_send_bank
    @DrawableRes val customerService = R.drawable.ic_customer_service
    @DrawableRes val kycService = R.drawable.ic_kyc_service
}
