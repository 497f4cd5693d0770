/*
 * Collects a name, a city, a story text and an optional picture, and uploads them as one multipart
 * request. onCreate loads the logged-in user row in the background, and the picker result fills
 * imageUri. publish reads both, so it does nothing until the user row has arrived, and it sends no
 * picture part when none was chosen. The screen closes only when the server answers with status
 * "success".
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Form for a new success story: name, city, the story and a picture from the image chooser, sent
 * with publishStory. Goes back once the server has published it.
 */
public class AddStory extends AppCompatActivity {

    /**
     * Request code that ties the image chooser's result in onActivityResult back to the tap on the
     * picture.
     */
    static final int PICK_IMAGE = 300;

    EditText name, city, story;
    ImageView image;
    /**
     * Set only by a successful pick; it stays null if the chooser is cancelled, and then publish
     * sends no picture.
     */
    Uri imageUri;
    /**
     * Filled asynchronously from the database; its device and access tokens authenticate the
     * upload.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_story);
        name = findViewById(R.id.name);
        city = findViewById(R.id.city);
        story = findViewById(R.id.story);
        image = findViewById(R.id.image);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        image.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.publish_btn).setOnClickListener(v -> publish());

        // The lookup runs on the io scheduler and delivers on the main thread; if it fails, the
        // screen closes.
        AppDatabase.getInstance(this).userDao().findByWebId(ServiceUtils.getLoggedUserId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(u -> user = u, error -> {
                    showToast("Session timed out.Login again");
                    finish();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no URI, leaves the previous choice and its
        // preview untouched.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            Picasso.with(this).load(imageUri).placeholder(R.drawable.grey_placeholder).into(image);
        }
    }

    private void publish() {
        // Fields are trimmed, so text of only spaces goes out as an empty part; nothing here
        // rejects empty fields.
        String n = name.getText().toString().trim(), c = city.getText().toString().trim(), s = story.getText().toString().trim();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("Can't connect to Internet");
            return;
        }
        // Returns silently while the user row is still loading, so a quick first tap can do
        // nothing.
        if (user == null) return;
        MultipartBody.Part picture = null;
        if (imageUri != null) {
            // Reads the whole picture into memory through the content resolver; try-with-resources
            // closes the stream, and any read failure aborts the publish with a message.
            try (BufferedSource in = Okio.buffer(Okio.source(getContentResolver().openInputStream(imageUri)))) {
                // The form field is named "image" and the file name is the URI's last path
                // segment.
                picture = MultipartBody.Part.createFormData("image", imageUri.getLastPathSegment(),
                        RequestBody.create(MediaType.parse("image/*"), in.readByteArray()));
            } catch (IOException e) {
                showToast("Could not read the picture.");
                return;
            }
        }
        MediaType text = MediaType.parse("text/plain");
        // Each text value is its own text/plain part; the call runs on io and answers on the main
        // thread.
        NetworkUtils.getInstance().publishStory(RequestBody.create(text, n), RequestBody.create(text, c), RequestBody.create(text, s),
                picture, user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject answer = new JSONObject(body.string());
                            // The server's message is shown whatever the status, with a fallback
                            // text when it has none.
                            showToast(answer.optString("message", "Could not publish your story."));
                            // Only status exactly "success" closes the screen, so on a refusal the
                            // form keeps its input for another try.
                            if ("success".equals(answer.optString("status"))) finish();
                        } catch (IOException | JSONException e) {
                            showToast("Could not publish your story.");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        showToast("Could not publish your story.");
                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
