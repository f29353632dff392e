package pdfmodel

import android.graphics.pdf.PdfRenderer

/**
 * An open page of a cached document (documentId), held by the page cache under its id.
 */
class CachedPdfPage(
    val id: String,
    val documentId: String,
    val pageRenderer: PdfRenderer.Page,
) {
    fun close() {
        // PdfRenderer allows one open page per document, so this must run before the next page
        // opens.
        pageRenderer.close()
    }
}
