/*
 * Caches open PDF documents under freshly generated random ids: openDocument wraps a file
 * descriptor and its renderer in a CachedPdfDocument and stores it, and remove closes that
 * document before dropping it.
 */
package app.pdf.cache

import android.annotation.TargetApi
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import app.image.randomUuid
import pdfmodel.CachedPdfDocument
import java.io.IOException

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PdfDocumentCache : KeyedCache<CachedPdfDocument>() {

    /**
     * get throws MissingEntryException for an unknown id, so close runs only on a stored entry and
     * the entry leaves the map only after close returns.
     */
    @Throws(IOException::class, MissingEntryException::class)
    public override fun remove(id: String) {
        get(id).close()
        super.remove(id)
    }

    fun openDocument(getPair: Pair<ParcelFileDescriptor, PdfRenderer>?): CachedPdfDocument {
        val id = randomUuid()
        // A null pair throws NullPointerException here, before anything is stored.
        val parcelFileDescriptor = getPair!!.first
        val pdfRenderer = getPair.second
        val cachedPdfDocument = CachedPdfDocument(id, pdfRenderer, parcelFileDescriptor)
        put(id, cachedPdfDocument)
        return cachedPdfDocument
    }
}
