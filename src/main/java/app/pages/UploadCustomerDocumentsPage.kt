/*
 * Holds the display texts for a customer documents upload page, together with an integer
 * maxDocumentCount.
 */
package app.pages

data class UploadCustomerDocumentsPage(
    val documentsPhotoHeader: String,
    val customerPhotoHeader: String,
    val proceedBtnText: String,
    val tapToAttachMoreText: String,
    val tapToAttachText: String,
    val tapToAttachDeleteText: String,
    val tapToAttachRetryText: String,
    val tapToAttachRetryMsgText: String,
    val maxDocumentCount: Int
)
