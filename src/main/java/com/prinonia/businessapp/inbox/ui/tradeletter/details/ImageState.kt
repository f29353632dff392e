/*
 * Status constants Loading, Success and Failed, visible only inside this module.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

internal enum class ImageState {
    Loading,
    Success,
    Failed,
}
