/*
 * Shows one story full screen. onCreate inflates the layout, marks the window secure and binds the
 * views with ButterKnife. It then reads the Story passed in the launching intent and fills the
 * title, the HTML-formatted text and the image. Both the back button and the system back key go
 * through onBackPressed.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.Story;

public class StoryDetails extends AppCompatActivity {

    @BindView(R.id.back_btn) ImageButton backBtn;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.story) TextView storyTV;



    Story story;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_details);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // This must follow setContentView so the views exist to be found, and setUpContent relies
        // on the bound fields.
        ButterKnife.bind(this);

        // The launching intent must carry extras with a Story under the "story" key, because
        // setUpContent uses it immediately.
        story = (Story) getIntent().getExtras().get("story");

        setUpContent();
    }

    private void setUpContent()
    {
        title.setText(story.getName() + "'s Story");
        // The story text is parsed as HTML, so markup in it is shown as styled text rather than as
        // raw tags.
        storyTV.setText(Html.fromHtml(story.getStory()));
        Picasso.with(this).load(story.getImageUrl()).placeholder(R.drawable.grey_placeholder).error(R.drawable.grey_placeholder).into(image);
        Log.i("image", story.getImageUrl());
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
