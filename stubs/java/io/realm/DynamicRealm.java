package io.realm;

/**
 * Stand-in for Realm's dynamic (schema-less) Realm (see Realm: the library's native engine cannot
 * load on this host). No app code opens one; it exists so the tree's Realm flow copies compile.
 */
public final class DynamicRealm {
}
