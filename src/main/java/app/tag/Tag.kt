/*
 * Root marker interface with no members that every other tag interface extends.
 */
package app.tag

interface Tag
