/*
 * Memberless marker interface placing DerivedTag beneath OtherTag in the Tag hierarchy.
 */
package app.tag

interface DerivedTag : OtherTag
