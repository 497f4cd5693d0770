/*
 * Loads the weekly-plan categories for the user and lists them; tapping one opens WPlanDetails
 * with that category. fetchPlans runs on create, on pull-to-refresh and on tapping the empty view.
 * Its request runs on the io scheduler and every outcome ends in showMessage on the main thread,
 * which stops the spinner and redraws. The plans list is shared with the adapter by reference, so
 * it is refilled in place rather than replaced.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.lorvalor.anerlisawlp.adapters.RowAdapter;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.model.WPlanCat;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the weekly-plan categories from the network; a tap opens WPlanDetails for that category.
 */
public class WeeklyPlans extends AppCompatActivity {

    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;
    RecyclerView.Adapter adapter;
    List<WPlanCat> plans = new ArrayList<>();
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_plans);
        // The user supplies the tokens for each request and is passed on to WPlanDetails.
        user = (User) getIntent().getSerializableExtra("user");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        emptyView.setOnClickListener(v -> fetchPlans());
        swipeRefreshLayout.setOnRefreshListener(this::fetchPlans);
        // Every row shows the category image and name, with no description.
        adapter = new RowAdapter<WPlanCat>(this, plans, this::onPlanClicked) {
            @Override
            protected void bind(RowHolder holder, WPlanCat plan) {
                holder.show(plan.getImage(), plan.getName(), null);
            }
        };
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        fetchPlans();
    }

    /**
     * The answer is a bare array of categories; any other body is read for its message.
     */
    private void fetchPlans() {
        // When offline no request is made; showMessage still stops the spinner and shows the empty
        // view if the list has nothing yet.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage("Can't connect to Internet");
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        NetworkUtils.getInstance().findWPlans(user.getDeviceToken(), user.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    try {
                        String content = body.string();
                        // A body starting with "[" is taken as the category array; anything else
                        // must be a JSON object or the parse fails and the generic error is shown.
                        if (content.startsWith("[")) {
                            // Clearing first makes a refresh replace the old categories instead of
                            // appending to them.
                            plans.clear();
                            plans.addAll(ServiceUtils.parsePlanCats(new JSONArray(content)));
                            showMessage(null);
                        } else {
                            // A JSON object without a "message" field falls back to "Content load
                            // error.".
                            showMessage(new JSONObject(content).optString("message", "Content load error."));
                        }
                    } catch (IOException | JSONException e) {
                        showMessage("Content load error.");
                    }
                }, error -> showMessage("Content load error."));
    }

    /**
     * Redraws the list, shows the empty view when it is empty and the message if there is one.
     */
    private void showMessage(String message) {
        // Called on success and failure alike, so the spinner stops in every case.
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        // On a failed refresh with earlier results, the list stays and the empty view stays
        // hidden.
        emptyView.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void onPlanClicked(int position) {
        Intent intent = new Intent(this, WPlanDetails.class);
        intent.putExtra("user", user);
        // The position comes from RowAdapter at tap time and indexes the same plans list the
        // adapter shows.
        intent.putExtra("wplan", plans.get(position));
        startActivity(intent);
    }
}
