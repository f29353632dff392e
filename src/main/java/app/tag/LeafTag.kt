/*
 * Memberless marker interface placing LeafTag beneath SubTag; ExtraTag and HandleTag extend it.
 */
package app.tag

interface LeafTag : SubTag
