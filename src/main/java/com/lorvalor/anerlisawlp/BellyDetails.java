/*
 * Shows one BellyBurningDay.Plan taken from the "plan" extra: its name as the title, its steps,
 * variation and caution rendered from HTML, and its image. onCreate binds the views and reads the
 * plan before setContent fills them, since setContent reads plan directly.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;

public class BellyDetails extends AppCompatActivity {

    /**
     * Read from the intent extras in onCreate; setContent assumes it is already set.
     */
    BellyBurningDay.Plan plan;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.steps_tt)
    TextView stepsTT;
    @BindView(R.id.steps)
    TextView steps;
    @BindView(R.id.variation_tt)
    TextView variationTT;
    @BindView(R.id.variation)
    TextView variation;
    @BindView(R.id.caution_tt)
    TextView cautionTT;
    @BindView(R.id.caution)
    TextView caution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belly_details);
        ButterKnife.bind(this);
        plan = (BellyBurningDay.Plan) getIntent().getExtras().get("plan");
        title.setText(plan.getName());
        setContent();
    }

    /**
     * Each text section is filled only when its string is non-null and non-empty. Otherwise both
     * the body and its heading view are hidden, so an absent caution, for example, leaves no empty
     * heading behind.
     */
    private void setContent() {
        if (plan.getSteps() != null && !plan.getSteps().isEmpty()) {
            steps.setText(Html.fromHtml(plan.getSteps()));
        } else {
            stepsTT.setVisibility(View.GONE);
            steps.setVisibility(View.GONE);
        }

        if (plan.getVariation() != null && !plan.getVariation().isEmpty()) {
            variation.setText(Html.fromHtml(plan.getVariation()));
        } else {
            variationTT.setVisibility(View.GONE);
            variation.setVisibility(View.GONE);
        }

        if (plan.getCaution() != null && !plan.getCaution().isEmpty()) {
            caution.setText(Html.fromHtml(plan.getCaution()));
        } else {
            cautionTT.setVisibility(View.GONE);
            caution.setVisibility(View.GONE);
        }

        // Picasso loads the image asynchronously and shows the grey placeholder until it arrives.
        // A null image leaves the view as laid out.
        if (plan.getImage() != null) {
            Picasso.with(this).load(plan.getImage())
                    .placeholder(R.drawable.grey_placeholder).into(image);
        }
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
