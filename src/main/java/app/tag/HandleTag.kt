/*
 * Memberless marker interface placing HandleTag beneath LeafTag, alongside ExtraTag as siblings.
 */
package app.tag

interface HandleTag : LeafTag
