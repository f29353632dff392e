/*
 * Memberless marker interface placing ExtraTag beneath LeafTag, and thus under SubTag.
 */
package app.tag

interface ExtraTag : LeafTag
