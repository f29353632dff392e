package app.hilt.components;

import annotations3.ComponentBuilderAnnotation;

/**
 * Marks the Hilt ViewWithFragmentComponent class name as a component.
 */
@ComponentBuilderAnnotation(component = "dagger.hilt.android.components.ViewWithFragmentComponent")
public class ViewWithFragmentComponentMarker {
}
