/*
 * Empty abstract type with no members, usable only as a supertype.
 */
package app.flutter.renderer;

public abstract class PluginRegistry {
}
