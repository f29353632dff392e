package app;

/**
 * Declares no members; the class carries only the annotation placed on it.
 */
@o9.c_2
public class RootMarker {}
