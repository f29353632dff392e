/*
 * Extends Kotlin's internal PlatformImplementations so suppressed exceptions go through
 * Throwable.addSuppressed and getSuppressed when the Android SDK level is 19 or more. Otherwise
 * they use the base implementation. The file-level suppression allows access to that internal
 * class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.platform

import kotlin.internal.PlatformImplementations

internal open class ThrowableSuppressionStrategy : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(api = 19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(api = 19)) {
            val suppressed: Array<Throwable> = exception.suppressed
            suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    private fun isSdkAtLeast(api: Int): Boolean {
        val sdkInt = AndroidSdkVersion.sdkInt
        // A null level counts as supported. That covers a missing Build class or a value that is
        // not positive, so for example a JVM without Android uses the native methods.
        return sdkInt == null || sdkInt >= api
    }
}

private object AndroidSdkVersion {
    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION")
            .getField("SDK_INT")
            .get(null) as? Int
    } catch (_: Throwable) {
        null
    }?.takeIf { it > 0 }
}
