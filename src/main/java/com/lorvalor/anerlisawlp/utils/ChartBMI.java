package com.lorvalor.anerlisawlp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvalor.anerlisawlp.R;

/**
 * BMI gauge background drawn in three layers, each painting over the last: colored category arcs
 * with labels, then a light disc with the range boundaries, then a white center.
 */
public class ChartBMI extends View {

    private String[] arrSt;
    private final int[] arr1 = SetColor.arrColor;
    private Paint paint;
    private float[] arrBMIRange = {0, 18.5f, 25f, 30};
    private float aa;
    private float dd;
    private float ff;
    private float bb;
    private float cc;
    private float left;
    private final int color1 = Color.parseColor("#F2F2F2");
    private final int color2 = Color.parseColor("#333333");
    private final int color3 = Color.parseColor("#CECECE");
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
        // The string is split on commas. It needs at least as many entries as SetColor.arrColor,
        // or the label loop reads past the end.
        arrSt = context.getResources().getString(R.string.bmi_category).split(",");
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        rectF = new RectF();
    }

    protected void onDraw(Canvas canvas) {
        // Everything is sized from the width. For a width of 402: aa is 400, dd (the center) is
        // 200, ff (the label radius) is 150 and the text size is 20.
        aa = getWidth() - 2f;
        rectF.set(1, 0, aa, aa);
        dd = aa / 2;
        ff = dd * 0.75f;
        paint.setTextSize((float) (dd * 0.3 / 3));

        // Colored category segments with their labels
        for (int i = 0; i < arr1.length; i++) {
            paint.setColor(arr1[i]);
            canvas.drawArc(rectF, 150 + i * degreeDivide, degreeDivide, true, paint);
            bb = dd - (float) (ff * Math.cos(i * degreeDivide * Math.PI / 180));
            cc = dd - (float) (ff * Math.sin(i * degreeDivide * Math.PI / 180));

            // save and restore keep each label's rotation from carrying into the next draw.
            canvas.save();
            canvas.rotate(i * degreeDivide - 90, bb, cc);
            paint.setColor(Color.WHITE);
            canvas.drawText(arrSt[i], bb, cc, paint);
            canvas.restore();
        }

        // Second layer: a light 240° wedge starting at 150°. With aa at 400 it spans 80 to 320,
        // covering the inner part of the segments.
        ff = aa * 0.6f;
        left = (aa - ff) / 2;
        rectF.set(left, left, ff + left, ff + left);
        paint.setColor(color1);
        canvas.drawArc(rectF, 150, 240, true, paint);

        // Range labels sit at 0.438 of that disc's width, 105.12 for aa at 400.
        ff *= 0.438f;
        paint.setTextSize((float) (ff * 0.25) / 2);
        paint.setColor(color2);

        // Starts at 1, so arrBMIRange[0] is never drawn. The array needs at least
        // SetColor.arrColor.length entries.
        for (int i = 1; i < arr1.length; i++) {
            bb = dd - (float) (ff * Math.cos((i * degreeDivide - 30) * Math.PI / 180));
            cc = dd - (float) (ff * Math.sin((i * degreeDivide - 30) * Math.PI / 180));

            canvas.save();
            canvas.rotate(i * degreeDivide - 120, bb, cc);
            canvas.drawText(String.format("%.1f", arrBMIRange[i]), bb, cc, paint);
            canvas.restore();
        }

        // Last layer: a white disc half the width covers the center, then a grey 240° outline
        // traces its edge.
        ff = aa * 0.5f;
        left = (aa - ff) / 2;
        rectF.set(left, left, ff + left, ff + left);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(rectF, 0, 360, true, paint);
        paint.setColor(color3);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, 150, 240, false, paint);
        paint.setStyle(Paint.Style.FILL);

    }

    protected void onMeasure(int w, int h) {
        // Height is forced to three quarters of the width whatever the parent offered, so a width
        // of 400 gives 300.
        super.onMeasure(w, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(w) * 0.75), MeasureSpec.EXACTLY));
    }

    /**
     * The passed array is kept by reference, not copied, and the view redraws.
     */
    public void set_value(float[] arrBMIRange) {
        this.arrBMIRange = arrBMIRange;
        invalidate();
    }

}
