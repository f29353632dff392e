/*
 * Holds two composable lambdas for the success screen, each rendering only HeaderContent.
 */
package app.cashin.success

import androidx.compose.runtime.Composable

object SuccessComposables {
  val successScreenContent1: @Composable () -> Unit = {
    HeaderContent()
  }

  val successScreenContent2: @Composable () -> Unit = {
    HeaderContent()
  }
}
