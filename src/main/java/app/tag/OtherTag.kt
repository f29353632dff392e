/*
 * Memberless marker interface placing OtherTag directly beneath Tag; DerivedTag extends it.
 */
package app.tag

interface OtherTag : Tag
