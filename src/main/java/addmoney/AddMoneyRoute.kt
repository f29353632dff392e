/*
 * Names each add-money destination as a route string. Every screen route starts with "addmoney/",
 * which Graph also uses, trailing slash included, as the route of the nested graph.
 */
package addmoney

sealed class AddMoneyRoute(val route: String) {
    object Graph : AddMoneyRoute("addmoney/")
    object Home : AddMoneyRoute("addmoney/home")
    object Amount : AddMoneyRoute("addmoney/amount")
    object Otp : AddMoneyRoute("addmoney/otp")
    object Success : AddMoneyRoute("addmoney/success")
    object Reference : AddMoneyRoute("addmoney/reference")
    object Fail : AddMoneyRoute("addmoney/fail")
    object OtpError : AddMoneyRoute("addmoney/otp-error")
}
