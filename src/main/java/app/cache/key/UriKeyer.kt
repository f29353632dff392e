package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import util.configurationKey

class UriKeyer : Keyer<Uri> {

    /**
     * Always returns a key, narrowing the nullable return that Keyer allows.
     */
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Android resource URIs also carry a key for the current configuration.
            data.toString() + '-' + configurationKey(options.context.resources.configuration)
        } else {
            // Other schemes key on the whole URI string alone.
            data.toString()
        }
    }
}
