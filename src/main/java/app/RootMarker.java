/*
 * Empty class whose only content is the data binding build-info annotation.
 */
package app;

@androidx.databinding.BindingBuildInfo
public class RootMarker {}
