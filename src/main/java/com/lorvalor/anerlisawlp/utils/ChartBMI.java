/*
 * Draws a BMI gauge as a custom view, layered from back to front: colored pie segments with white
 * category labels, then a light 240° wedge carrying the range boundary numbers, then a white
 * centre disc with an outline. Each segment takes its color from SetColor.arrColor and its angle
 * width from SetColor.degreeDivide. All geometry is derived from the view width on each draw, and
 * onMeasure fixes the height at three quarters of that width. set_value swaps in new boundary
 * numbers and triggers a redraw.
 */
package com.lorvalor.anerlisawlp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvalor.anerlisawlp.R;

public class ChartBMI extends View {

    /**
     * Split from a comma-separated string resource. It needs at least as many entries as there are
     * colors, or the first loop in onDraw indexes past its end.
     */
    private String[] categoryLabels;
    private final int[] colors = SetColor.arrColor;
    private Paint paint;
    /**
     * Boundary values shown on the wedge. Index 0 is never drawn because the second loop starts at
     * 1, so the array needs at least as many entries as there are colors.
     */
    private float[] arrBMIRange = {0, 18.5f, 25f, 30};
    /**
     * size, center, span, labelX, labelY and left are scratch values recomputed on every draw.
     * span is reused in turn for the label radius, the wedge diameter, the range-label radius and
     * the disc diameter.
     */
    private float size;
    private float center;
    private float span;
    private float labelX;
    private float labelY;
    private float left;
    private final int discColor = Color.parseColor("#F2F2F2");
    private final int rangeTextColor = Color.parseColor("#333333");
    private final int outlineColor = Color.parseColor("#CECECE");
    private RectF rectF;
    private final int degreeDivide = SetColor.degreeDivide;

    public ChartBMI(Context context) {
        super(context);
        setChart(context);
    }

    public ChartBMI(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setChart(context);
    }

    private void setChart(Context context) {
        categoryLabels = context.getResources().getString(R.string.bmi_category).split(",");
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        rectF = new RectF();
    }

    protected void onDraw(Canvas canvas) {
        // Everything is sized from the width. For a width of 402: size is 400, center is 200,
        // span (first the label radius) is 150 and the text size is 20.
        size = getWidth() - 2f;
        rectF.set(1, 0, size, size);
        center = size / 2;
        span = center * 0.75f;
        paint.setTextSize((float) (center * 0.3 / 3));

        // Colored category segments with their labels
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Segment i covers canvas angles 150+i*d through 150+(i+1)*d, where d is degreeDivide
            // and 0° points right, clockwise.
            canvas.drawArc(rectF, 150 + i * degreeDivide, degreeDivide, true, paint);
            // Subtracting the cosine and sine puts the label at canvas angle i*d+180°. For
            // example, i=0 with center 200 and span 150 gives (50, 200), straight left of the
            // centre.
            labelX = center - (float) (span * Math.cos(i * degreeDivide * Math.PI / 180));
            labelY = center - (float) (span * Math.sin(i * degreeDivide * Math.PI / 180));

            canvas.save();
            canvas.rotate(i * degreeDivide - 90, labelX, labelY);
            paint.setColor(Color.WHITE);
            canvas.drawText(categoryLabels[i], labelX, labelY, paint);
            canvas.restore();
        }

        // Second layer: a light 240° wedge starting at 150°. With size at 400 it spans 80 to 320,
        // covering the inner part of the segments.
        span = size * 0.6f;
        left = (size - span) / 2;
        rectF.set(left, left, span + left, span + left);
        paint.setColor(discColor);
        canvas.drawArc(rectF, 150, 240, true, paint);

        // Range labels sit at 0.438 of that disc's width, 105.12 for size at 400.
        span *= 0.438f;
        // For size 400, span is 105.12 here, which gives a text size of 13.14.
        paint.setTextSize((float) (span * 0.25) / 2);
        paint.setColor(rangeTextColor);

        for (int i = 1; i < colors.length; i++) {
            // The angle i*d−30 puts this point at canvas angle 150+i*d, exactly on the edge
            // between segments i−1 and i, so each number labels the boundary where one category
            // ends and the next begins.
            labelX = center - (float) (span * Math.cos((i * degreeDivide - 30) * Math.PI / 180));
            labelY = center - (float) (span * Math.sin((i * degreeDivide - 30) * Math.PI / 180));

            canvas.save();
            canvas.rotate(i * degreeDivide - 120, labelX, labelY);
            // String.format uses the default locale, so 18.5 can appear as "18,5" on some devices.
            canvas.drawText(String.format("%.1f", arrBMIRange[i]), labelX, labelY, paint);
            canvas.restore();
        }

        span = size * 0.5f;
        left = (size - span) / 2;
        rectF.set(left, left, span + left, span + left);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The full white disc (100 to 300 for size 400) hides the inner ends of the wedge, and the
        // outline is then drawn only along its top 240°.
        canvas.drawArc(rectF, 0, 360, true, paint);
        paint.setColor(outlineColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, 150, 240, false, paint);
        // The Paint is reused across frames. Resetting it to FILL keeps the next onDraw's segments
        // and wedge filled instead of outlined.
        paint.setStyle(Paint.Style.FILL);

    }

    protected void onMeasure(int w, int h) {
        // Height is always forced to 0.75 of the available width, whatever height was requested. A
        // width of 402 gives a height of 301.
        super.onMeasure(w, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(w) * 0.75), MeasureSpec.EXACTLY));
    }

    public void set_value(float[] arrBMIRange) {
        // Keeps the caller's array itself, so later changes to it show up on the next redraw.
        // invalidate only schedules that redraw, and it must be called on the UI thread.
        this.arrBMIRange = arrBMIRange;
        invalidate();
    }

}
