/*
 * Caches rendered PDF pages under random ids, each tagged with the id of its document; remove
 * closes the page before dropping it.
 */
package app.pdf.cache

import android.annotation.TargetApi
import android.graphics.pdf.PdfRenderer
import android.os.Build
import app.image.randomUuid
import pdfmodel.CachedPdfPage
import java.io.IOException

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PdfPageCache : KeyedCache<CachedPdfPage>() {

    @Throws(IOException::class, MissingEntryException::class)
    public override fun remove(id: String) {
        get(id).close()
        super.remove(id)
    }

    /**
     * The document id is stored as given, with no check against the document cache.
     */
    fun openPage(documentId: String, pageRenderer: PdfRenderer.Page): CachedPdfPage {
        val id = randomUuid()
        val cachedPdfPage = CachedPdfPage(id, documentId, pageRenderer)
        put(id, cachedPdfPage)
        return cachedPdfPage
    }
}
