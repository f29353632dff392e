/*
 * Marker interface under Tag whose nested TagGroupItem also extends Tag directly.
 */
package app.tag

interface TagGroup : Tag {

    interface TagGroupItem : Tag
}
