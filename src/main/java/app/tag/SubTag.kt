/*
 * Memberless marker interface placing SubTag directly beneath Tag; LeafTag extends it.
 */
package app.tag

interface SubTag : Tag
