/*
 * Declares an image-package exception that passes no message or cause to Exception.
 */
package app.image

class ImageException : Exception()
