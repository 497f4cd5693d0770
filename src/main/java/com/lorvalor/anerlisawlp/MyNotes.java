/*
 * Lists the notes stored in the local database and opens a note in TakeNotesActivity when it is
 * tapped. findNotes queries all notes on an io thread and delivers them on the main thread. There,
 * populateViews switches between the list and an empty view and attaches a new adapter over the
 * result. The query runs on a swipe and on every resume, and onResume also empties the list before
 * querying.
 */
package com.lorvalor.anerlisawlp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.adapters.NotesAdapter;
import com.lorvalor.anerlisawlp.model.Note;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyNotes extends AppCompatActivity implements NotesAdapter.NoteClickListener {

    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Each successful query replaces this list wholesale rather than filling it in place, which is
     * why populateViews builds a new adapter for it.
     */
    List<Note> notes = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NotesAdapter adapter;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);
        // onResume runs after onCreate and starts a second query of its own.
        findNotes();
        swipeRefreshLayout.setOnRefreshListener(()-> findNotes());
    }

    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * doOnSubscribe turns the spinner on. Both success and error turn it off on the main thread.
     */
    private void findNotes(){
        AppDatabase.getInstance(this).noteDao().findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                    runOnUiThread(() -> swipeRefreshLayout.setRefreshing(true))
                )
                .subscribe(new SingleObserver<List<Note>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Note> notes) {
                        // Replaces the list object the old adapter was holding.
                        MyNotes.this.notes = notes;
                        populateViews();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        // The empty view appears only when nothing has been loaded. The refresh
                        // layout is left as it is.
                        if(notes.isEmpty()&&emptyView.getVisibility()!=View.VISIBLE){
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * An empty list hides the refresh layout and shows the empty view. Otherwise the refresh
     * layout is shown again and a fresh adapter is attached over the current list.
     */
    private void populateViews() {
        runOnUiThread(()-> {
            if(notes.isEmpty()){
                if(emptyView.getVisibility()!=View.VISIBLE)
                    emptyView.setVisibility(View.VISIBLE);
                if(swipeRefreshLayout.getVisibility()!=View.GONE)
                    swipeRefreshLayout.setVisibility(View.GONE);
            }else{
                if(swipeRefreshLayout.getVisibility()!=View.VISIBLE)
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                if(emptyView.getVisibility()!=View.GONE)
                    emptyView.setVisibility(View.GONE);
                // A fresh layout manager and adapter are attached on every non-empty load.
                recyclerView.setLayoutManager(new LinearLayoutManager(MyNotes.this));
                adapter = new NotesAdapter(MyNotes.this, notes, MyNotes.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the list and notifying the adapter shows an empty list until the new query
        // returns.
        notes.clear();
        if(adapter!=null) adapter.notifyDataSetChanged();
        findNotes();
    }

    @Override
    public void onNoteClicked(int position) {
        // A row tapped while a reload has emptied the list no longer stands for a note.
        if (position < 0 || position >= notes.size()) return;
        Note note = notes.get(position);
        Intent intent = new Intent(this,TakeNotesActivity.class);
        // The whole note object is handed to the editor as an intent extra.
        intent.putExtra("note",note);
        startActivity(intent);
    }
}
