package app.flip

import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

// ROTATION ANGLE FOR EVERY TRANSFORM
class FlipAnimation private constructor(builder: FlipAnimation.Builder) : Animation() {
    private val degreesX: Float
    private val degreesY: Float
    private val degreesZ: Float
    /**
     * Set in initialize once the size is known. Zero until then.
     */
    private var pivotX = 0f
    private var pivotY = 0f

    init {
        degreesX = builder.degreeX.toFloat()
        // Y always spins whole turns, signed by direction. Example: turn 2 with LEFT gives 720 *
        // -1 = -720 degrees.
        degreesY = (builder.turn * 360).toFloat() * builder.direction.value
        degreesZ = builder.degreeZ.toFloat()
        // speed is the length of one run in milliseconds, so a larger value flips more slowly.
        duration = builder.speed.toLong()
        // A LOOP OF -1 REPEATS FOREVER, ANY OTHER COUNT INCLUDES THE FIRST RUN
        repeatCount = if (builder.loop != -1) builder.loop - 1 else -1
    }

    // BUILDER CLASS ATTRIBUTES
    class Builder {
        @JvmField
        var degreeX = 0
        @JvmField
        var degreeZ = 0
        @JvmField
        var direction: FlipDirection = FlipDirection.RIGHT
        @JvmField
        var turn = 1
        @JvmField
        var loop = -1
        @JvmField
        var speed = 2500

        fun setDegreeX(degreeX: Int): Builder {
            this.degreeX = degreeX
            return this
        }

        fun setDegreeZ(degreeZ: Int): Builder {
            this.degreeZ = degreeZ
            return this
        }

        fun setDirection(rotateDirection: FlipDirection): Builder {
            this.direction = rotateDirection
            return this
        }

        fun setTurn(turn: Int): Builder {
            this.turn = turn
            return this
        }

        fun setLoop(loop: Int): Builder {
            this.loop = loop
            return this
        }

        fun setSpeed(speed: Int): Builder {
            this.speed = speed
            return this
        }

        // THIS METHOD RETURNS A NEW FLIPANIMATION BUILT FROM THE ATTRIBUTES OF BUILDER
        fun build(): FlipAnimation {
            return FlipAnimation(this)
        }
    }

    // SETS THE APPEARANCE OF THE FLIPANIMATION AT A GIVEN POINT IN THE ANIMATION.
    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        // CALCULATE ROTATION STATE
        val rotationX = degreesX * interpolatedTime
        // Each angle grows linearly, from 0 at the start to its full value at the end.
        val rotationY = degreesY * interpolatedTime
        val rotationZ = degreesZ * interpolatedTime
        // TRANSFORMATION MATRIX FOR SPECIFYING GEOMETRIC TRANSFORMATIONS
        val matrix: Matrix = transformation.matrix
        // PROVIDES A SIMPLIFIED WAY TO CHANGE A VIEW'S APPEARANCE USING 3D TRANSFORMATIONS
        val camera = Camera()
        // SAVE 3D TRANSFORMATION DATA
        camera.save()
        // REWRITE MATRIX WITH NEW ANGLES
        camera.rotateX(rotationX)
        camera.rotateY(rotationY)
        camera.rotateZ(rotationZ)
        // STORE CAMERA TRANSFORMATION IN MATRIX AS PROJECTION MATRIX
        camera.getMatrix(matrix)
        // RESTORE CAMERA TRANSFORMATION DATA
        camera.restore()
        // TO APPLY THE TRANSFORMATION AROUND A GIVEN POINT
        matrix.preTranslate(-pivotX, -pivotY)
        // Shifting the origin to the pivot before rotating and back afterwards turns the view
        // around its centre rather than its top-left corner.
        matrix.postTranslate(pivotX, pivotY)
    }

    // INITIALIZE CLASS
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        // The view size is first known here, so the centre pivot can only be set now.
        super.initialize(width, height, parentWidth, parentHeight)
        // PIVOT AT THE CENTER OF THE VIEW
        pivotX = width * 0.5f
        pivotY = height * 0.5f
    }
}
