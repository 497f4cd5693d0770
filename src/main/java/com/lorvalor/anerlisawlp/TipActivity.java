/*
 * Shows tip categories in a side drawer list and the tips of the chosen category in the main list,
 * filling both from a local database cache and from network calls. Start-up reads the cached
 * categories first. An empty cache triggers a network fetch behind a progress dialog; a filled
 * cache is shown at once, its first category's tips are loaded, and a network refresh without a
 * dialog follows. myTipList backs the category adapter, tips backs the content adapter, and
 * selectedTip links the two; changes to those lists are followed by a notify on their adapter. A
 * server reply with a false status and a message mentioning "device" wipes all tables, clears the
 * login and restarts at StartActivity.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorvalor.anerlisawlp.adapters.MyTipAdapter;
import com.lorvalor.anerlisawlp.adapters.MyTipCategoryAdapter;
import com.lorvalor.anerlisawlp.model.MyTip;
import com.lorvalor.anerlisawlp.model.User;
import com.lorvalor.anerlisawlp.utils.AppDatabase;
import com.lorvalor.anerlisawlp.utils.NetworkUtils;
import com.lorvalor.anerlisawlp.utils.ServiceUtils;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TipActivity extends AppCompatActivity implements MyTipCategoryAdapter.OnTipClickListener{

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView contentRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.category_recycler_view)
    RecyclerView catRecyclerView;
    @BindView(R.id.home)
    TextView homeBtn;
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Category list shared with the drawer adapter; here it is only filled in place, so the
     * adapter keeps seeing the same list.
     */
    MyTipCategoryAdapter myTipCategoryAdapter;
    List<MyTip> myTipList = new ArrayList<>();
    private ACProgressFlower dialog;

    MyTipAdapter myTipAdapter;
    /**
     * Tip strings for the selected category, shared in place with the content adapter.
     */
    List<String> tips = new ArrayList<>();

    /**
     * The category whose tips are on screen; while it is null and categories exist, a refresh
     * reloads categories instead of tips.
     */
    MyTip selectedTip = null;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        ButterKnife.bind(this);

        // Requires a "user" extra; its device and access tokens are passed with both network
        // requests here.
        user = (User)getIntent().getExtras().get("user");

        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        myTipCategoryAdapter = new MyTipCategoryAdapter(this, myTipList, this);
        catRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        catRecyclerView.setAdapter(myTipCategoryAdapter);

        myTipAdapter = new MyTipAdapter(this, tips);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(myTipAdapter);

        fetchCategoriesCache();

        // Pull-to-refresh reuses the empty-view handler, so both choose what to reload the same
        // way.
        swipeRefreshLayout.setOnRefreshListener(this::onEmptyViewClicked);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.home, R.id.close_btn})
    public void onHomeClicked(){
        // Calls the parent's back handling directly and skips the drawer check, so home and close
        // leave the screen even with the drawer open.
        super.onBackPressed();
    }

    @OnClick(R.id.empty_view)
    public void onEmptyViewClicked(){
        // Example: with no categories yet it refetches them behind a dialog; with categories and a
        // selection it refetches that category's tips; with categories but no selection it
        // refreshes categories without a dialog.
        if (myTipList.isEmpty()){
            fetchCategories(true);
        }
        else if (selectedTip != null){
            fetchContentNetwork(selectedTip);
        }
        else {
            fetchCategories(false);
        }
    }

    public void fetchCategories(boolean showProgress){
        if(NetworkUtils.isNetworkAvailable(this)){
            NetworkUtils.getInstance()
                    .myTipsCategory(user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(()->{
                        // This action sits above subscribeOn, so it runs on the io thread; the
                        // view changes are therefore posted to the main thread.
                        runOnUiThread(() -> {
                            if (showProgress){
                                showDialog();
                            }
                            if (emptyView.getVisibility() != View.GONE){
                                emptyView.setVisibility(View.GONE);
                            }
                        });
                    })
                    .subscribeOn(Schedulers.io())
                    .map(body -> {
                        // Starts empty, so a false status, an IOException or a JSONException all
                        // yield an empty list rather than an error.
                        List<MyTip> tipList = new ArrayList<>();
                        String s;
                        try {
                            s = body.string();
                            JSONObject jsonObject = new JSONObject(s);
                            boolean status = jsonObject.getBoolean("status");
                            if (status){
                                tipList = ServiceUtils.parseMyTips(jsonObject.getJSONArray("tips_categories"));
                            } else{
                                if (jsonObject.has("message")){
                                    // showToast posts to the main thread, so it works whichever
                                    // thread runs this mapping.
                                    showToast(jsonObject.getString("message"));
                                    // A failure message containing "device" logs the user out
                                    // through clearDB; any other message only shows the toast.
                                    if (jsonObject.getString("message").contains("device")){
                                        clearDB();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return tipList;
                    })
                    .subscribe(new Observer<List<MyTip>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The empty view is shown only when nothing is listed, so a failed
                            // background refresh leaves cached categories visible.
                            if (myTipList.isEmpty()){
                                if (emptyView.getVisibility() != View.VISIBLE){
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            hideDialog();
                            Toast.makeText(TipActivity.this, "Connection timed out." +
                                    "Check your Internet connection and retry.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(List<MyTip> categories) {
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            hideDialog();
                            // An empty result, as from a false status, is neither saved nor shown.
                            if (!categories.isEmpty()){
                                saveToDB(categories);
                            }

                            // Categories are copied into the list only when it was empty; when
                            // cached ones are already shown, the fresh ones go only to the
                            // database.
                            if (myTipList.isEmpty() && !categories.isEmpty()){
                                myTipList.addAll(categories);
                                myTipCategoryAdapter.notifyDataSetChanged();
                                updateUI();
                            }

                        }
                    });
        }else{
            // When offline nothing is requested; the empty view appears only if no categories are
            // listed, and any dialog from an earlier call is closed.
            Toast.makeText(this, "Can't connect to Internet", Toast.LENGTH_SHORT).show();
            if (myTipList.isEmpty()){
                if (emptyView.getVisibility() != View.VISIBLE){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            hideDialog();
        }
    }

    private void updateUI(){
        // The only caller runs this right after filling an empty list, so index 0 exists; the null
        // check covers a null element.
        selectedTip = myTipList.get(0);
        tips.clear();
        if (selectedTip != null){
            String mainTitle = selectedTip.getName();
            // The check is case-sensitive: "Health" becomes "Health tips", while "Quick tips"
            // stays as it is.
            if (!mainTitle.contains("tip")){
                mainTitle +=" tips";
            }
            title.setText(mainTitle);
            if (selectedTip.getTips() == null || selectedTip.getTips().length == 0){
                // Tips are not loaded yet, so the content list stays cleared until the network
                // reply fills it.
                fetchContentNetwork(selectedTip);
            }else {
                tips.addAll(Arrays.asList(selectedTip.getTips()));
            }
        }
        myTipAdapter.notifyDataSetChanged();
    }

    private void saveToDB(List<MyTip> categories){
        Completable.fromAction(() -> {
            // Each category is matched by id: an unknown id is inserted, a known one is updated.
            for (MyTip myTip : categories){
                MyTip storedTip = AppDatabase.getInstance(this).myTipDao().findOneById(myTip.getId());
                if (storedTip == null){
                    AppDatabase.getInstance(this).myTipDao().insert(myTip);
                } else{
                    if (storedTip.getTips() != null){
                        // Example: a stored row that already holds five downloaded tips keeps
                        // them, because those five are copied into the incoming category before it
                        // replaces the row.
                        myTip.setTips(storedTip.getTips());
                    }
                    AppDatabase.getInstance(this).myTipDao().update(myTip);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void showToast(String msg){
        runOnUiThread(() -> {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
    }

    public void clearDB(){
        // The tables are wiped on the io thread before the login is cleared and the screen is
        // replaced.
        Completable.fromAction(() -> AppDatabase.getInstance(this).clearAllTables()).doOnComplete(() -> {
            ServiceUtils.clearLogin(this);
            Intent intent = new Intent(this, StartActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return
            // here after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            this.finish();
        }).doOnSubscribe(disposable -> {
            showToast("You will be logged out.All the local data will be lost.");
        }).doOnError(throwable -> {
            showToast("Could not logout.");
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    public void fetchCategoriesCache(){
        // Results are delivered on the main thread, so onSuccess can touch the adapters directly.
        AppDatabase.getInstance(this).myTipDao()
                .findAll()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new SingleObserver<List<MyTip>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<MyTip> list) {

                        // Example: on a first launch the cache is empty, so categories come from
                        // the network behind a dialog; later launches show the cache, load tips
                        // for the selection, then refresh without a dialog.
                        if (list.isEmpty()){
                            fetchCategories(true);
                        }else{
                            myTipList.clear();
                            myTipList.addAll(list);
                            myTipCategoryAdapter.notifyDataSetChanged();
                            fetchContent();
                            fetchCategories(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed cache read falls back to a full network load with the dialog.
                        fetchCategories(true);
                    }
                });
    }

    public void fetchContent(){
        // With no selection the first category is chosen; an empty list leaves the screen
        // unchanged.
        if (selectedTip == null){
            if (!myTipList.isEmpty()){
                selectedTip = myTipList.get(0);
                String mainTitle = selectedTip.getName();
                if (!mainTitle.contains("tip")){
                    mainTitle +=" tips";
                }
                title.setText(mainTitle);
                // Missing or empty stored tips are fetched; otherwise the stored array is shown
                // directly.
                if (selectedTip.getTips() == null || selectedTip.getTips().length == 0){
                    fetchContentNetwork(selectedTip);
                }
                else{
                    tips.clear();
                    tips.addAll(Arrays.asList(selectedTip.getTips()));
                    myTipAdapter.notifyDataSetChanged();
                }
            }
        }
        else {
            // When a selection already exists, the same title and tip logic is applied to it.
            String mainTitle = selectedTip.getName();
            if (!mainTitle.contains("tip")){
                mainTitle +=" tips";
            }
            title.setText(mainTitle);
            if (selectedTip.getTips() == null || selectedTip.getTips().length == 0){
                fetchContentNetwork(selectedTip);
            }else {
                tips.clear();
                tips.addAll(Arrays.asList(selectedTip.getTips()));
                myTipAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The parameter shadows the selectedTip field, so the callbacks below refer to the category
     * passed in.
     */
    public void fetchContentNetwork(final MyTip selectedTip){
        if(NetworkUtils.isNetworkAvailable(this)){
            NetworkUtils.getInstance()
                    .myTips(selectedTip.getId(), user.getDeviceToken(), user.getAccessToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        runOnUiThread(() -> {
                            if (emptyView.getVisibility() != View.GONE){
                                emptyView.setVisibility(View.GONE);
                            }
                        });
                    })
                    .map(body -> {
                        // Null, not an empty list, marks failure, so the check below can tell it
                        // apart from a category that has no tips.
                        List<String> tipsList = null;
                        String s;
                        try {
                            s = body.string();
                            JSONObject jsonObject = new JSONObject(s);
                            boolean status = jsonObject.getBoolean("status");
                            if (status){
                                tipsList = ServiceUtils.parseMyTipsContent(jsonObject.getJSONArray("tips"));
                            } else{
                                if (jsonObject.has("message")){
                                    showToast(jsonObject.getString("message"));
                                    if (jsonObject.getString("message").contains("device")){
                                        clearDB();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A false status or an unreadable reply goes to onError, so the shown and
                        // stored tips are kept.
                        if (tipsList == null) throw new IllegalStateException("Could not fetch tips.");
                        return tipsList;
                    })
                    .subscribe(new Observer<List<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // The empty view appears only when this category has no stored tips to
                            // fall back on.
                            if (selectedTip.getTips() == null || selectedTip.getTips().length < 1){
                                if (emptyView.getVisibility() != View.VISIBLE){
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onNext(List<String> tipsList) {
                            if (swipeRefreshLayout.isRefreshing()){
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            tips.clear();
                            tips.addAll(tipsList);
                            myTipAdapter.notifyDataSetChanged();
                            // The new tips are written to this category's row, so a later
                            // selection reads them without a request.
                            updateTip(selectedTip, tips);
                        }
                    });
        }
        else {
            // Offline, with no stored tips for this category, the empty view is shown so the user
            // can tap it to retry.
            if (selectedTip.getTips() == null || selectedTip.getTips().length < 1){
                if (emptyView.getVisibility() != View.VISIBLE){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateTip(MyTip tip, List<String> tips){
        Completable.fromAction(() -> {
            // Copies the list into the category's array off the main thread, then writes the row.
            tip.setTips(tips.toArray(new String[tips.size()]));
            AppDatabase.getInstance(this).myTipDao().update(tip);
        })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }



    @Override
    public void onTipClick(int position) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // position comes from a click in the category adapter and indexes myTipList, the list
        // behind that adapter.
        selectedTip = myTipList.get(position);
        tips.clear();
        if (selectedTip != null){
            String mainTitle = selectedTip.getName();
            if (!mainTitle.contains("tip")){
                mainTitle +=" tips";
            }
            title.setText(mainTitle);
            // Works as updateUI does, but for the clicked row: stored tips show at once and
            // missing ones are fetched.
            if (selectedTip.getTips() == null || selectedTip.getTips().length == 0){
                fetchContentNetwork(selectedTip);
            }else {
                tips.addAll(Arrays.asList(selectedTip.getTips()));
            }
        }
        myTipAdapter.notifyDataSetChanged();
    }

    private void showDialog() {
        // Each call builds a new dialog into the field, so hideDialog closes the latest one.
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .textColor(Color.WHITE)
                .bgAlpha(0f)
                .fadeColor(Color.DKGRAY).build();
        // The dialog cannot be cancelled, so it stays until hideDialog runs after a reply, an
        // error or an offline check.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void hideDialog() {
        // Does nothing when no dialog was built or it is already closed, so callers need no check
        // of their own.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
