package app.hilt.components;

import annotations3.ComponentBuilderAnnotation;

/**
 * Marks the Hilt ServiceComponentBuilder class name for a builder.
 */
@ComponentBuilderAnnotation(builder = "dagger.hilt.android.internal.builders.ServiceComponentBuilder")
public class ServiceComponentBuilderMarker {
}
