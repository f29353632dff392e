package app.transfer.complete

import androidx.compose.runtime.Composable

/*
 * The headers that the transfer-money result screens call and no file holds (written from their
 * calls): each shows the matching block of ComposableSingletons beside them.
 */

/** Success: "transfer successful". */
@Composable
fun OtherBankLogo() = ComposableSingletons.lambda1()

/** Fail: the title with the fail icon. */
@Composable
fun TransferFailedIcon() = ComposableSingletons.lambda3()

/** The preview's header, the same text as the success one. */
@Composable
fun Cm_Logo() = ComposableSingletons.lambda5()
