/*
 * Holds one compile-time MIME type string for JPEG image data.
 */
package app.customerservice

object ImageConstants {
  const val imageJpgMime = "image/jpg"
}
