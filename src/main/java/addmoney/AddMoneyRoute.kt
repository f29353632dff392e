package addmoney

sealed class AddMoneyRoute(val route: String) {
    /**
     * Serves as the NavHost start destination and as the root route for link and delink graphs.
     */
    object RootRoute : AddMoneyRoute("addmoney/")
    object HomeRoute : AddMoneyRoute("addmoney/home")
    object AmountRoute : AddMoneyRoute("addmoney/amount")
    object OtpRoute : AddMoneyRoute("addmoney/otp")
    object SuccessRoute : AddMoneyRoute("addmoney/success")
    object ReferenceRoute : AddMoneyRoute("addmoney/reference")
    object FailRoute : AddMoneyRoute("addmoney/fail")
    object OtpErrorRoute : AddMoneyRoute("addmoney/otp-error")
}
