/*
 * Supplies the inner content of an add-contact button as one lambda held on a singleton object, so
 * every use shares the same instance. The lambda lays out an icon, a fixed gap and a label in a
 * row and relies on the button to provide that row.
 */
package contact.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.buttonLabel

/**
 * The RowScope receiver means the lambda only runs inside a row-like slot such as a button's
 * content. The icon is 16dp and tinted white, with an 8dp spacer before the label. The label
 * carries a test tag so UI tests can find it. Its style takes the buttonLabel typography and
 * replaces only the color with ColorPalette.buttonText.
 */
internal object EmptyContactViewSingletons {

    // Content of the "add contact" outlined button.
    val emptyContactButtonLambda: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_add_contact),
                contentDescription = "add contact",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.add_new_contact),
                modifier = Modifier.testTag(
                    "tag_add_new_contact_text"
                ),
                style = MaterialTheme.typography.buttonLabel.copy(
                    color = ColorPalette.buttonText
                )
            )
        }
}
