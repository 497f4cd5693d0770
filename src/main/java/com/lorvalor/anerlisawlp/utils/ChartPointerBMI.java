/*
 * Draws the needle layer of the BMI gauge: a small black triangle rotated about the centre, with a
 * grey caption and a colored value text below it. Sizing and the centre point follow the same
 * rules as ChartBMI, so at equal width a needle value of 0 to 240 sweeps from canvas angle 150° to
 * 390°, matching that chart's arc. setValue clamps the angle, stores the text and its color, and
 * asks for a redraw, and onDraw renders the current state.
 */
package com.lorvalor.anerlisawlp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvalor.anerlisawlp.R;

public class ChartPointerBMI extends View {
    private Paint paint;
    private float px;
    private float py;
    /**
     * Needle angle in 0..240. The default of 120 gives zero rotation, so the needle starts
     * pointing straight up.
     */
    private float degree = 120;
    private RectF rectF;
    private float right;
    private Path path;
    private String middleTx;
    private float radius;
    private float middleTxSize;
    /**
     * Field initializers run after the View constructor and in the order written. Resources are
     * therefore available here, and density is set before pointerSize and minCaptionSize use it.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private float pointerSize = toPx(7);
    private float minCaptionSize = toPx(12);
    /**
     * Set to true until the triangle path has been built once.
     */
    private boolean pathPending = true;
    private String valueText = "15";
    private int middleTxColor = Color.parseColor("#AAAAAA");
    private int valueColor = Color.BLACK;

    public ChartPointerBMI(Context context) {
        super(context);
        setChartPointer(context);
    }

    public ChartPointerBMI(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setChartPointer(context);
    }

    private float toPx(float value) {
        return density * value;
    }

    private void setChartPointer(Context context) {
        middleTx = context.getResources().getString(R.string.your_bmi);
        paint = new Paint();
        rectF = new RectF();
        path = new Path();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    public float getLength() {
        // Uses integer arithmetic before the result becomes a float: a width of 402 gives 400 / 2
        // / 9 = 22, not 22.22.
        return (getWidth() - 2) / 2 / 9;
    }

    public void setValue(float value, String valueText, int colorIndex) {
        // Written as a negated comparison so that NaN is also caught, because NaN >= 0 is false.
        // For example, -5 or NaN becomes 0.
        if (!(value >= 0)) value = 0;
        // Values above 240 are capped, so 300 becomes 240.
        this.degree = value > 240 ? 240 : value;
        this.valueText = valueText;
        // colorIndex must be a valid index into SetColor.arrColor; the color it picks is used for
        // the value text.
        this.valueColor = SetColor.arrColor[colorIndex];
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        right = getWidth() - 2f;
        px = right / 2;
        py = px;
        rectF.set(1, 0, right, right);

        // The path is built only once, from the first draw with a positive width, because before
        // layout the width gives 0 or less. Later size changes reuse that first path.
        if (pathPending && right > 0) {
            path.moveTo(px, 0);
            // The tip sits at the top edge and the base pointerSize below the centre. At density 2
            // this is 14 px on each side.
            path.lineTo(px - pointerSize, py + pointerSize);
            path.lineTo(px + pointerSize, py + pointerSize);
            path.close();
            pathPending = false;
        }

        radius = right / 2;
        paint.setColor(middleTxColor);
        // The caption scales with the radius but never drops below 12dp. With radius 210 this
        // gives 14, at density 3 that is raised to 36.
        middleTxSize = radius / 15;
        if (middleTxSize < minCaptionSize) middleTxSize = minCaptionSize;
        paint.setTextSize(middleTxSize);
        // With radius 210 the caption baseline is at 210 + 70 − 30 = 250, and the value text below
        // lands at 210 + 70 + 21 = 301.
        canvas.drawText(middleTx, radius, radius + radius / 3 - radius / 7, paint);

        paint.setColor(valueColor);
        paint.setTextSize(radius / 4);
        canvas.drawText(valueText, radius, radius + radius / 3 + radius / 10, paint);

        canvas.save();
        // The needle points up at −90° in canvas terms, so rotating by degree−120 maps 0 to 150°
        // and 240 to 390°, the ends of ChartBMI's arc.
        canvas.rotate(-120 + degree, px, py);

        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    protected void onMeasure(int w, int h) {
        // Uses the same three-quarter height rule as ChartBMI, so both views get identical sizes
        // from the same width.
        super.onMeasure(w, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(w) * 0.75), MeasureSpec.EXACTLY));
    }
}
