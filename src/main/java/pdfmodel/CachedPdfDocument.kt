package pdfmodel

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.IOException

/**
 * An open PDF held by the document cache under its id; close() releases the renderer and the file.
 */
class CachedPdfDocument(
    val id: String,
    val pdfRenderer: PdfRenderer,
    val parcelFileDescriptor: ParcelFileDescriptor,
) {
    @Throws(IOException::class)
    fun close() {
        // The renderer is closed first, as it reads from the descriptor closed next.
        pdfRenderer.close()
        parcelFileDescriptor.close()
    }
}
