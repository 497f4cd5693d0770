/*
 * Fetches the example plans for the user passed in the launching intent, shows them in a
 * scrollable list, and opens a tapped plan's link through an ACTION_VIEW intent. onCreate binds
 * the views, connects the adapter to the shared examplePlans list and starts the first fetch.
 * Pull-to-refresh runs the same fetch again. fetchExamples parses the response into EPlan objects,
 * replaces the list contents only when the result is non-empty, and switches the refresh spinner
 * and empty view for each outcome. The adapter holds the same list instance, so the rows show
 * whatever examplePlans holds once notifyDataSetChanged runs.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.EplansAdapter;
import com.lorvalor.anerlisawlp.model.EPlan;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class ExamplePlans extends AppCompatActivity implements EplansAdapter.PlanClickListener{


    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Taken from the launching intent. Its device and access tokens go with every fetch.
     */
    User user;
    /**
     * One list instance shared with the adapter. It is cleared and refilled in place rather than
     * reassigned, so the adapter always sees the current plans.
     */
    List<EPlan> examplePlans = new ArrayList<>();
    EplansAdapter eplansAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example_plans);

        ButterKnife.bind(this);

        // The launching intent must carry extras with a "user" entry, because fetchExamples reads
        // its tokens directly.
        user = (User) getIntent().getExtras().get("user");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as both context and click listener, so row taps arrive in
        // onPlanClicked.
        eplansAdapter = new EplansAdapter(this, examplePlans, this);
        recyclerView.setAdapter(eplansAdapter);

        fetchExamples();

        // A swipe reruns the same fetch. The spinner is turned off again in onNext, in onError or
        // in the offline branch.
        swipeRefreshLayout.setOnRefreshListener(()-> fetchExamples());

    }

    private void fetchExamples() {

        if (NetworkUtils.isNetworkAvailable(this)){

            // Sends the plans request with the user's tokens. The response body is then read and
            // parsed in map.
            NetworkUtils.getInstance().examplePlans(user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(responseBody -> {
                        //parse
                        List<EPlan> ePlans = new ArrayList<>();
                        // A false "status" ends here as an empty list; a failed read or parse
                        // goes on to onError.
                        try {
                            String json = responseBody.string();
                            JSONObject responseJson = new JSONObject(json);
                            // Example: {"status":true,"plans":[...]} yields the parsed plans and
                            // {"status":false} yields an empty list. A response without a "status"
                            // key throws JSONException.
                            if (responseJson.getBoolean("status")){
                                JSONArray plans = responseJson.getJSONArray("plans");
                                ePlans= ServiceUtils.parseEPlans(plans);
                            }
                        } catch (IOException e) {
                            // Wraps the checked exception in an unchecked one so the lambda can
                            // throw it.
                            throw Exceptions.propagate(e);
                        } catch (JSONException e) {
                            throw Exceptions.propagate(e);
                        }
                        return ePlans;

                    }).doOnSubscribe(()->{

                // On subscribe the spinner is switched on and the empty view hidden, so a fetch
                // started from onCreate also shows progress.
                runOnUiThread(()-> {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                    if (emptyView.getVisibility() != View.GONE) {
                        emptyView.setVisibility(View.GONE);
                    }
                });

            }).subscribe(new Observer<List<EPlan>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A failed refresh leaves already loaded plans on screen. The empty view
                    // appears only when the list is still empty.
                    if (examplePlans.isEmpty() && emptyView.getVisibility()!=View.VISIBLE){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(ExamplePlans.this, "Content load error.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(List<EPlan> ePlans) {
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // An empty result leaves the current list untouched; with no plans ever loaded
                    // the empty view shows.
                    if (!ePlans.isEmpty()){
                        examplePlans.clear();
                        examplePlans.addAll(ePlans);
                        updateUI();
                    } else if (examplePlans.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }else {
            // With no network no request is made. Earlier plans stay visible, and the empty view
            // shows only if nothing was loaded before.
            swipeRefreshLayout.setRefreshing(false);
            if (examplePlans.isEmpty() && emptyView.getVisibility()!=View.VISIBLE) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void updateUI(){
        eplansAdapter.notifyDataSetChanged();
    }

    /**
     * Both the back button click and the system back key reach this method, which keeps the
     * default back behaviour.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPlanClicked(int position) {
        // position indexes the shared list, so it matches the row the adapter drew from the same
        // list.
        EPlan plan = examplePlans.get(position);

        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        // The plan's link string is parsed as a Uri and given to whatever app handles ACTION_VIEW
        // for it.
        browserIntent.setData(Uri.parse(plan.getLink()));
        startActivity(browserIntent);

    }
}
