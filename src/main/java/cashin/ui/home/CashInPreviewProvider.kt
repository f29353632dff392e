/*
 * Feeds Compose previews one ContactSearchState per case: loading, a list of results, initial,
 * error, and a number that is not saved as a contact.
 */
package cashin.ui.home

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import app.common.RetainedAnnotation
import app.contact.model.Contact
import contact.composables.ContactSearchState

/**
 * Two success contacts share a name but differ in id and in how many numbers they hold, so one
 * preview shows both a single-number and a multi-number entry.
 */
@RetainedAnnotation
private class CashInPreviewProvider : CollectionPreviewParameterProvider<ContactSearchState>(
    listOf(
        ContactSearchState.LoadingState,
        ContactSearchState.Success(
            listOf(
                Contact(
                    "0001",
                    "John Doe",
                    listOf("01234567891", "01345678981")
                ),
                Contact(
                    "0002",
                    "John Doe",
                    listOf("01234567891")
                ),
            )
        ),
        ContactSearchState.InitialState,
        ContactSearchState.ErrorState,
        ContactSearchState.NotSavedContact("01710XXX555")
    )
)
