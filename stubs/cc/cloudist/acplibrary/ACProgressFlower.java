// Stand-in for acplibrary's ACProgressFlower: a real Dialog showing a plain ProgressBar and the text, if given.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * b.context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(b.fadeColor);
        // A plain ProgressBar tinted with the theme color replaces the petal wheel that the
        // library's ACProgressFlower draws.
        ProgressBar bar = new ProgressBar(b.context);
        bar.setIndeterminateTintList(ColorStateList.valueOf(b.themeColor));
        box.addView(bar);
        if (b.text != null) {
            TextView label = new TextView(b.context);
            label.setText(b.text);
            label.setTextColor(b.textColor);
            box.addView(label);
        }
        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(b.bgAlpha);
    }

    public static class Builder {
        private final Context context;
        private int themeColor = Color.WHITE, textColor = Color.WHITE, fadeColor = Color.DKGRAY;
        private float bgAlpha;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /** A plain ProgressBar has no spin direction to set. */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        /** How much the screen behind the dialog is dimmed, 0 to 1. */
        public Builder bgAlpha(float alpha) {
            bgAlpha = alpha;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
