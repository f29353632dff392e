/*
 * Renders a scrollable contact picker in Compose: a title row, then rows chosen from the
 * ContactSearchState that contactState returns, with optional top content above them. When
 * requested, READ_CONTACTS is asked for through PermissionHandler, and its callbacks set local
 * flags that switch the list to a header plus a retry button. A lifecycle observer calls doReload
 * on resume, but only after the user was sent to app settings from the empty-list row and the
 * permission is now held. A private preview feeds fixed contacts, an app bar with a search field,
 * and sample not-saved content.
 */
package contact.composables

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.contact.model.Contact
import app.permission.PermissionHandler
import app.permission.launchAppSettings
import app.permission.hasAllPermissions
import logging.Logger
import app.shared.util.OnLifecycleEvent
import app.ui.theme.ColorPalette
import contact.R
import contact.RuntimeAnnotation

@RuntimeAnnotation
@Composable
@Preview(showBackground = true)
private fun ContactsPreview() {
    // Read only by the not-saved content below; the list title itself is passed as a literal.
    val title = stringResource(R.string.contacts_list_title)
    // Both entries carry distinct ids, which the list uses as row keys.
    val contacts = listOf(
        Contact(
            "0001",
            "John Doe",
            listOf("01234567891", "01345678981")
        ),
        Contact(
            "0002",
            "John Doe",
            listOf("01234567891")
        )
    )
    // The state lambda always yields Success, and no permission callback fires in a preview, so
    // the preview shows the contact rows branch.
    ContactsView(
        title = "All Contacts",
        doLoad = {},
        doReload = {},
        contactState = {
            ContactSearchState.Success(contacts)
        },
        onContactSelected = { _, _ -> },
        topContent = {
            Column {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(Color.Transparent)
                ) {
                    TopAppBar(
                        navigationIcon = {
                            Image(
                                painterResource(R.drawable.ic_arrow_back),
                                stringResource(R.string.common_navigate_up_button_text),
                                Modifier
                                    .size(56.dp)
                                    .padding(16.dp)
                            )
                        },
                        title = {
                            Text(
                                stringResource(R.string.select_recipient_title),
                                Modifier.semantics { heading() })
                        },
                        backgroundColor = ColorPalette.headerBackground,
                        contentColor = ColorPalette.textPrimary,
                    )
                }
                // Empty value and no-op change handler, so the field renders but never changes.
                OutlinedTextField(
                    "",
                    {},
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    isError = false,
                    shape = RoundedCornerShape(8.dp),
                    trailingIcon = {
                        Image(
                            painterResource(R.drawable.ic_search),
                            ""
                        )
                    })
            }

        },
        contactNotSavedContent = { number ->
            ContactNotSavedView(remember(number) {
                // Builds one line from two spans: a bold prefix followed by a space, then the
                // title and number in normal weight.
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append("CashIn" + " ")
                    }
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        // With title "T" and number "0123" this appends "T 0123".
                        append("${title}${" ${number}"}")
                    }
                }
            })
        })
}

/**
 * Callers supply doLoad for a denied permission, doReload for a resume after settings, and
 * contactState, which is read on every composition pass rather than held as state.
 */
@Composable
internal fun ContactsView(
    title: String,
    headerText: String? = stringResource(R.string.contact_list_header_text),
    footerText: String? = stringResource(R.string.contact_list_footer_text),
    requestContactPermission: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(bottom = 16.dp),
    state: LazyListState = rememberLazyListState(),
    doLoad: () -> Unit,
    doReload: () -> Unit,
    contactState: () -> ContactSearchState,
    onContactSelected: (String, String) -> Unit,
    topContent: (@Composable () -> Unit)? = null,
    contactNotSavedContent: @Composable (mobileNumber: String) -> Unit
) {
    // Set to true only when the empty-list row sends the user to app settings; the resume handler
    // resets it after reloading, so a reload happens at most once per trip to settings.
    val hasContactPermission = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Set to true when PermissionHandler composes its settings content and back to false on
    // denial; while true, the list shows the header and retry button instead of contacts.
    val isStoragePermissionGranted = remember {
        mutableStateOf(false)
    }
    // Confirm action handed over by the permission handler, run by the retry button
    var showPermissionOnResume: () -> Unit = remember { {} }
    // Keyed on doReload so the resume lambda is rebuilt only when the caller passes a different
    // reload function.
    ReloadOnNewContactAdded(hasContactPermission.value, onResume = remember(doReload) {
        {
            doReload()
            hasContactPermission.value = false
        }
    })

    // With this false no permission UI appears, the flag above stays false, and the list always
    // follows contactState.
    if (requestContactPermission) {
        PermissionHandler(
            permissions = listOf(
                Manifest.permission.READ_CONTACTS
            ),
            permissionRationaleContent = { onConfirm, onDismiss ->
                ContactsViewSingletons.confirmDialogLambda(onConfirm, onDismiss)
            },
            permissionSettingsContent = { onConfirm, _ ->
                showPermissionOnResume = onConfirm
                isStoragePermissionGranted.value = true
            },
            onDenied = remember(doLoad) {
                {
                    // Cleared before loading so the next composition leaves the retry branch and
                    // shows whatever doLoad produces.
                    isStoragePermissionGranted.value = false
                    doLoad()
                }
            },
        )
    }

    LazyColumn(
        contentPadding = contentPadding,
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("tag_contact_list")
    ) {
        // Placed as the first lazy item, so it scrolls with the contacts rather than staying
        // pinned.
        if (topContent != null) {
            item {
                topContent()
            }
        }

        item {
            // The title row is present in every branch below.
            Section(text = title)
        }

        // A NotSavedContact state overrides the retry branch, so the typed number stays visible
        // even while the permission flag is set.
        if (isStoragePermissionGranted.value && contactState() !is ContactSearchState.NotSavedContact) {
            item {
                Column {
                    Section(
                        text = headerText,
                        modifier = if (headerText == null) Modifier.testTag(
                            "tag_no_contact_list_header_section"
                        ) else Modifier
                    )

                    OutlinedButton(
                        onClick = showPermissionOnResume,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                    ) {
                        // A null footer yields a button with empty text.
                        androidx.compose.material.Text(text = AnnotatedString(footerText.orEmpty()))
                    }
                }

            }
        } else {
            // This local shadows the LazyListState parameter of the same name, so inside the
            // branches it refers to the search state.
            when (val state = contactState()) {
                is ContactSearchState.LoadingState -> {
                    // do nothing
                }

                is ContactSearchState.InitialState -> {
                    // The initial and error states show the same access notice.
                    item {
                        Section(html = "To send money to CashIn app users, we need access to your contacts. This data may be stored on the server.")
                    }
                }

                is ContactSearchState.ErrorState -> {
                    item {
                        Section(html = "To send money to CashIn app users, we need access to your contacts. This data may be stored on the server.")
                    }
                }

                is ContactSearchState.NotSavedContact -> {
                    item {
                        // At this point as Contact is not saved, Displaying Mobile Instead of Contact Name
                        contactNotSavedContent(state.number)
                    }
                }

                is ContactSearchState.Success -> {
                    // An empty result is treated as missing access rather than as "no contacts".
                    val contactItems = state.contacts
                    if (contactItems.isEmpty()) {
                        item {
                            // The click sets the reload flag before leaving for settings, so the
                            // next resume with READ_CONTACTS granted calls doReload.
                            ContactPermissionRequiredView(
                                onClick = {
                                    hasContactPermission.value = true
                                    context.launchAppSettings()
                                }
                            )
                        }
                    } else {
                        items(
                            count = contactItems.size,
                            key = { index ->
                                val contact = contactItems[index]
                                contact.id
                            }
                        ) { index ->
                            val contact = contactItems[index]
                            ContactItemView(
                                contact = contact.copy(name = contact.name.replace("''", "'")),
                                onContactClick = remember(contact) {
                                    { _: Contact ->
                                        onContactSelected(contact.id, contact.name)
                                    }
                                }
                            )

                        }
                    }
                }

                is ContactSearchState.Filtered -> {
                    // Rows are built the same way as in Success, keyed by id, with the same name
                    // cleanup.
                    val contactItems = state.contacts
                    // Unlike Success, an empty filtered list adds no placeholder row, so
                    // only the title shows.
                    items(
                        count = contactItems.size,
                        key = { index ->
                            val contact = contactItems[index]
                            contact.id
                        }
                    ) { index ->
                        val contact = contactItems[index]
                        ContactItemView(
                            contact = contact.copy(name = contact.name.replace("''", "'")),
                            onContactClick = remember(contact) {
                                { _: Contact ->
                                    onContactSelected(contact.id, contact.name)
                                }
                            }
                        )

                    }
                }
            }
        }

    }
}

/**
 * Checks only on resume events, using the flag value from the latest composition, so the reload
 * runs only after a return to the screen.
 */
@Composable
private fun ReloadOnNewContactAdded(
    hasContactPermission: Boolean,
    context: Context = LocalContext.current,
    onResume: () -> Unit
) {
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Both the flag and a live permission check must pass; returning from settings
                // without granting access triggers nothing, and the flag stays set for the next
                // resume.
                if (hasContactPermission && hasAllPermissions(context, listOf(Manifest.permission.READ_CONTACTS))) {
                    onResume()
                }
            }

            else -> Logger.i("Noting to perform")
        }
    }
}
