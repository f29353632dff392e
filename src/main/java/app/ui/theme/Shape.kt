package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Material shape scale used by the app theme.
val topRoundedShape = Shapes(
    small    = RoundedCornerShape(4.dp),
    medium   = RoundedCornerShape(4.dp),
    large    = RoundedCornerShape(0.dp),
)

/**
 * Shape with 16dp rounded top corners and square bottom corners.
 */
fun Shapes.TopRoundedCornerShape16(): Shape =
    RoundedCornerShape(
        topStart    = 16.dp,
        topEnd      = 16.dp,
    )
