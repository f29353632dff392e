/*
 * Lists the two media kinds a value can take: image or video.
 */
package media

enum class MediaKind { image, video }
