/*
 * Shows the shopping lists stored in the local database in a window marked secure, and lets the
 * user clear them all or change one through the adapter callback. findList reads all rows on an io
 * thread, then builds the adapter on the UI thread around that list. clearList deletes every row
 * and empties the in-memory list. updateList writes one row in the background but changes the
 * in-memory list and adapter row right away, without waiting for the write.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.adapters.ShoppingListAdapter;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShoppingList extends AppCompatActivity implements ShoppingListAdapter.DBOPs {

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.delete_btn)
    ImageButton deleteBtn;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    ShoppingListAdapter adapter;

    List<com.lorvalor.anerlisawlp.model.ShoppingList> shoppingLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        findList();
    }


    /**
     * The empty view is only ever made visible here, never hidden.
     */
    private void findList() {
        AppDatabase.getInstance(this).shoppingListDao().findAll()
                .doOnSuccess(shoppingLists -> runOnUiThread(() -> {
                    // The field and the adapter get the same list object, so later changes to
                    // shoppingLists are what the adapter displays.
                    this.shoppingLists = shoppingLists;
                    adapter = new ShoppingListAdapter(ShoppingList.this, shoppingLists, ShoppingList.this);
                    recyclerView.setAdapter(adapter);
                    if (shoppingLists.isEmpty()) {
                        if (emptyView.getVisibility() != View.VISIBLE)
                            emptyView.setVisibility(View.VISIBLE);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.delete_btn)
    public void clearList() {
        // The check uses the in-memory list, which stays empty until findList has finished, so an
        // early tap only shows the toast.
        if (shoppingLists.isEmpty()) {
            Toast.makeText(this, "Shopping List is empty.", Toast.LENGTH_SHORT).show();
            return;
        }
        // deleteAll runs on an io thread, and the UI is updated on the main thread only after it
        // completes.
        Completable.fromAction(() -> AppDatabase.getInstance(ShoppingList.this).shoppingListDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        if (emptyView.getVisibility() != View.VISIBLE)
                            emptyView.setVisibility(View.VISIBLE);
                        // Clearing the shared list and calling notifyDataSetChanged empties the
                        // displayed rows. A failed delete leaves them in place.
                        shoppingLists.clear();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(ShoppingList.this, "Shopping list deleted.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Adapter callback: updates the stored row on an io thread, reads it back and logs it as JSON.
     * Completion and errors are only logged.
     */
    @Override
    public void updateList(com.lorvalor.anerlisawlp.model.ShoppingList shoppingList, int position) {
        Completable.fromAction(() -> {
                    AppDatabase.getInstance(ShoppingList.this).shoppingListDao().update(shoppingList);
                    com.lorvalor.anerlisawlp.model.ShoppingList sl = AppDatabase.getInstance(ShoppingList.this).shoppingListDao().findOne(shoppingList.getId());
                    Log.i("LIST", new Gson().toJson(sl));
                }
        )
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Log.i("UPDATE", "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
        // The local list and the row are updated at once, before the background write has
        // finished.
        shoppingLists.set(position, shoppingList);
        adapter.notifyItemChanged(position);
    }
}
