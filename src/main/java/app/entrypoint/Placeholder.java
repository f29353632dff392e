/*
 * Package-private empty interface whose only content is the PackageMarker annotation.
 */
package app.entrypoint;

import app.support.PackageMarker;

@PackageMarker
interface Placeholder {}
