package io.jalvolia.core.ui_components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import io.jalvolia.core.R
import io.jalvolia.core.utilities.Utilities

/**
 * Custom input field which paints Square containers per number of defined field maxlength, into which the text gets written.
 */

class SquareInputField : InputField {

    /**
     *  Based on max_length defined length, divides the available canvas width and paints rectangles for each character.
     */
    constructor(context: Context) : super(context)
    /**
     * Only the attribute constructors read the style. A view built from a Context alone keeps a
     * corner radius of 0.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initParams(attr)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        initParams(attr)
    }

    private val cursorPadding = Utilities.dpToPx(15F)

    private var cornerRadius = 0F
        set(value) {
            field = value
            invalidate()
        }

    @Suppress("unused")
    fun setDistanceInBetweenBox(value: Float) {
        setDistanceInBetween(value)
    }

    /**
     * Sets optional attributes from custom style.
     */
    private fun initParams(attr: AttributeSet) {

        val a = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.SquareInputField,
            0, R.style.eliqEditTextRegularText
        )
        try {
            cornerRadius = a.getDimension(R.styleable.SquareInputField_cornerRadius, cornerRadius)

        } finally {
            // Recycling in finally releases the TypedArray even if reading the dimension throws.
            a.recycle()
        }
    }

    /**
     * Renders the defined max_length squares.
     *  If a character exists at the X position, draws a text in the center of the rectangle.
     *  Otherwise, if focused, draws the cursor at the current input position.
     *
     * @param canvas Canvas to draw.
     */
    override fun onDraw(canvas: Canvas) {

        for (i in 0 until getNumberOfFields()) {

            val xFieldStart = i * getSingleFieldWidth()
            // -1 means no gap was set, so the default is used. The gap is halved because each
            // neighbouring box gives up half of it.
            val paddedDistanceInBetween =
                (if (distanceInBetween == -1F) defaultDistanceInBetween else distanceInBetween) / 2
            val xDrawStart = xFieldStart + paddedDistanceInBetween
            val xDrawEnd = xFieldStart + getSingleFieldWidth() - paddedDistanceInBetween
            // height is an Int, so this is integer division. A height of 101 gives 50.
            val yDrawStart = height / 2
            val lineThickness = getLineThickness()

            // Horizontal center of the box
            val paddedX1: Float = xDrawStart + (xDrawEnd - xDrawStart) / 2

            // Text y position is offset below the vertical center by the line thickness and a quarter of the text size
            val xTextFix = lineThickness + (getTextPaint()?.textSize ?: getPaint().textSize) / 4
            // The box height equals its drawn width, so each field is a square centred on the
            // view's vertical middle. With a field width of 100 and a gap of 10, it spans x 5..95
            // and y from height/2 - 45 to height/2 + 45.
            val paddedY1 = yDrawStart - (xDrawEnd - xDrawStart) / 2
            val paddedY2 = yDrawStart + (xDrawEnd - xDrawStart) / 2

            val char = getCharAt(i)

            // The background is filled before the stroke so the outline is not covered.
            drawRect(canvas, xDrawStart, paddedY1, xDrawEnd, paddedY2, fieldBgPaint)

            // pick stroke color
            if (highlightAllFields() && hasFocus()) {
                drawRect(canvas, xDrawStart, paddedY1, xDrawEnd, paddedY2, highlightPaint)
            } else {
                drawRect(canvas, xDrawStart, paddedY1, xDrawEnd, paddedY2, fieldPaint)
            }

            char?.let {
               canvas.drawText(
                    it.toString(),
                    paddedX1,
                    yDrawStart + xTextFix,
                    textPaint ?: paint
                )
            }

            if (shouldDrawHint()) {
                getHint()?.getOrNull(i)?.let {
                    canvas.drawText(it.toString(), paddedX1, yDrawStart + xTextFix, hintPaint)
                }
            }

            // Draw the cursor in the field where the next character will be entered
            if (hasFocus() && i == (text?.length ?: 0) && isCursorEnabled()) {
                // The cursor is inset from the top and bottom of the box by the padding plus the
                // highlight stroke thickness.
                val y1 = cursorPadding + highLightThickness
                drawCursor(canvas, paddedX1, paddedY1 + y1, paddedY2 - y1, highlightPaint)
            }

            // This runs last so the highlight stroke sits on top of the background, stroke, text
            // and cursor drawn above.
            highlightLogic(i, text?.length) { drawRect(canvas, xDrawStart, paddedY1, xDrawEnd, paddedY2, highlightPaint) }
        }
    }

    private fun drawRect(
        canvas: Canvas?,
        paddedX1: Float,
        paddedY1: Float,
        paddedX2: Float,
        paddedY2: Float,
        paint: Paint?
    ) {
        if (canvas != null) {
            canvas.drawRoundRect(paddedX1, paddedY1, paddedX2, paddedY2, cornerRadius, cornerRadius, paint)
        }
    }
}
