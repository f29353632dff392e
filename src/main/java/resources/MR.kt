package resources

import androidx.compose.ui.unit.dp

/** The string ids and sizes the B2B request tap-and-hold screen (ui.SelneNixScreen) reads, over the app's resources. */
object MR {
    /**
     * Plain resource ids; the caller resolves them to text in the current locale.
     */
    object strings {
        val TaptoParticipate = R.string.tap_to_participate
        val CanceltheTransaction = R.string.cancel_the_transaction
        val Amount = R.string.amount
    }

    /**
     * A fixed size in dp, the same on every screen density.
     */
    object Dimensions {
        val Size64 = 64.dp
    }
}
