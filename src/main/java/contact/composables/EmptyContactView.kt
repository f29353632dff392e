/*
 * Shows a centred empty-contact message above a button that opens the platform's new-contact
 * screen. Each click goes through an event cutter that is remembered for the composable's
 * lifetime. The block handed to the cutter first calls the caller's onClick and then fires the
 * contact-insert intent from the given context. A background-shaded preview renders the view with
 * a no-op click.
 */
package contact.composables

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.Intents
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.messageStyle
import app.shared.util.createEventCutter
import app.shared.util.EventCutter
import contact.RuntimeAnnotation
import resources.R

@RuntimeAnnotation
@Composable
@Preview(showBackground = true)
private fun EmptyContactPreview() {
    // The empty lambda lets the preview render without a real click handler or the contacts
    // screen.
    EmptyContactView(onClick = {})
}

@Composable
fun EmptyContactView(
    context: Context = LocalContext.current,
    onClick: () -> Unit
) {
    // Because of remember, one cutter instance survives recompositions, so any state it keeps
    // carries over from one click to the next.
    val cutter = remember { EventCutter.createEventCutter() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.empty_contact),
            modifier = Modifier.testTag("tag_empty_contact"),
            style = messageStyle(MaterialTheme.typography).copy(
                color = ColorPalette.rippleDefault,
                textAlign = TextAlign.Center
            )
        )
        // The click is not handled directly; the work is wrapped in a block passed to cutEvent.
        Button(
            onClick = {
                cutter.cutEvent {
                    // The caller's callback runs before the intent is launched, so its effects
                    // happen before the contacts screen opens.
                    onClick.invoke()
                    context.launchContactInsert()
                }
            },
            modifier = Modifier
                .padding(top = 22.dp)
                .height(48.dp)
                .testTag("tag_add_new_contact_button"),
            shape = RoundedCornerShape(25.dp),
            border = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorPalette.rippleDefault.copy(alpha = 0.1f),
                contentColor = Color.White
            ),
            content = EmptyContactViewSingletons.emptyContactButtonLambda
        )
    }
}

/**
 * Builds an insert intent for the contacts provider and starts it from this context.
 */
private fun Context.launchContactInsert() {
    val i = Intent(Intents.Insert.ACTION).apply {
        // Setting the contacts content type with the Insert action asks the handling app for a new
        // contact entry.
        type = ContactsContract.Contacts.CONTENT_TYPE
        // Return to the app once the new contact has been saved
        putExtra("finishActivityOnSaveCompleted", true)
    }
    startActivity(i)
}
