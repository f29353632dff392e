/*
 * Holds two composable lambdas, each rendering the same fixed title text.
 */
package app.di.error

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object SubmissionFailedScreenLambdas {

    val titleLambda1 = @Composable {
        Text("Submission failed")
    }

    val titleLambda2 = @Composable {
        Text("Submission failed")
    }

}
