/*
 * Shows a one-column list of smoothie categories fetched from the network for the User in the
 * launching intent, and opens the details screen for a tapped category. fetchCategories runs on
 * create, on swipe-to-refresh and on a tap on the empty view. It replaces any running
 * subscription, parses the JSON array reply into smoothieCategories and passes control to
 * updateRecyclerView, which switches between the list and the empty view. The subscription field
 * is shared with onDestroy, and the UI helpers post their work through runOnUiThread.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.SmoothiesCategoryAdapter;
import com.lorvalor.anerlisawlp.model.SmoothieCategories;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmoothiesActivity extends AppCompatActivity implements SmoothiesCategoryAdapter.SmoothieClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    ImageButton imageButton;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Starts empty so the first adapter and the isEmpty checks have a list before any reply. Each
     * parsed reply replaces this list instead of changing it in place.
     */
    List<SmoothieCategories> smoothieCategories = new ArrayList<>();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    Subscription subscription;
    /**
     * Read from the "user" extra; it supplies the device and access tokens for every request.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoothies);
        // FLAG_SECURE blocks screenshots and hides the screen's content in the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must come after setContentView and before any bound field is used, since it is what
        // assigns those fields.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Because smoothieCategories is later reassigned, this adapter would keep the old list;
        // updateRecyclerView installs a new adapter instead of notifying this one.
        adapter = new SmoothiesCategoryAdapter(this, smoothieCategories, this);
        recyclerView.setAdapter(adapter);
        // The launching intent must carry a User under "user", because fetchCategories reads its
        // tokens.
        user = (User)getIntent().getExtras().get("user");
        swipeRefreshLayout.setOnRefreshListener(this::fetchCategories);
        fetchCategories();
    }
    SmoothiesCategoryAdapter adapter;
    @OnClick(R.id.empty_view)
    public void fetchCategories() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Cancels a request still in flight so only the newest reply reaches the list.
            if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
            // The request runs on the io scheduler and its callbacks run on the main thread.
            SmoothiesActivity.this.subscription = NetworkUtils
                        .getInstance()
                        .findSmoothies(user.getDeviceToken(), user.getAccessToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() ->  {
                            // Before the request, the refresh layout is shown and the empty view
                            // hidden, so the spinner is visible even when the last result was
                            // empty.
                            if (SmoothiesActivity.this.swipeRefreshLayout.getVisibility() != View.VISIBLE)
                                SmoothiesActivity.this.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            if (SmoothiesActivity.this.emptyView.getVisibility() != View.GONE)
                                SmoothiesActivity.this.emptyView.setVisibility(View.GONE);
                            startRefresh();
                        })
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(SmoothiesActivity.this, "Could not fetch smoothies", Toast.LENGTH_SHORT).show();
                                // updateRecyclerView keeps the current list on screen, or shows
                                // the empty view when nothing has loaded yet.
                                updateRecyclerView();
                                stopRefreshing();
                            }
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // The spinner stops before parsing. A read or JSON failure keeps
                                // the current list, or shows the empty view if nothing was loaded.
                                stopRefreshing();
                                try {
                                    String string = responseBody.string();
                                    Log.i("Smothycat", string);
                                    // The body must be a top-level JSON array. A JSON object
                                    // throws JSONException, which leaves the old list in place.
                                    JSONArray jsonArray = new JSONArray(string);
                                    smoothieCategories = ServiceUtils.parseSmoothieCategories(jsonArray);
                                    updateRecyclerView();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    updateRecyclerView();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    updateRecyclerView();
                                }
                            }
                    });
        } else {
            // With no network, no request is made and the screen falls back to the current list or
            // the empty view.
            Toast.makeText(SmoothiesActivity.this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            updateRecyclerView();
        }
    }
    /**
     * An empty list hides the whole SwipeRefreshLayout and shows the empty view. Otherwise the
     * list is shown and a new adapter is built over the current smoothieCategories. For example, a
     * reply of [] removes pull-to-refresh, which leaves a tap on the empty view as the only retry.
     */
    private void updateRecyclerView() {
        runOnUiThread(() -> {
            if (smoothieCategories.isEmpty()) {
                if (swipeRefreshLayout.getVisibility() != View.GONE)
                    swipeRefreshLayout.setVisibility(View.GONE);
                if (emptyView.getVisibility() != View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
            } else {
                if (swipeRefreshLayout.getVisibility() != View.VISIBLE)
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                if (emptyView.getVisibility() != View.GONE)
                    emptyView.setVisibility(View.GONE);
                adapter = new SmoothiesCategoryAdapter(SmoothiesActivity.this, smoothieCategories, SmoothiesActivity.this);
                recyclerView.setAdapter(adapter);
            }

        });
    }
    /**
     * The isRefreshing checks skip redundant setRefreshing calls when the spinner is already in
     * the wanted state.
     */
    private void startRefresh() {
        runOnUiThread(() -> {
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        });
    }
    private void stopRefreshing() {
        runOnUiThread(() ->  {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        });
    }
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onSmoothieClicked(int position) {
        // A category with a count below 1 only shows a toast. Any other category opens
        // SmoothiesDetailsActivity with the "user", "main_id" and "title" extras that its onCreate
        // reads.
        if(smoothieCategories.get(position).getCount()<1)
        {
            Toast.makeText(this,"There are no smoothies in this category yet.",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(this, SmoothiesDetailsActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("main_id", smoothieCategories.get(position).getId());
            intent.putExtra("title", smoothieCategories.get(position).getName());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending reply from touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }
}
