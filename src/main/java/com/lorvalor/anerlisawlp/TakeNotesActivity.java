/*
 * Lets the user view, edit, save and delete one note, and returns to the previous screen after a
 * save or delete. The note arrives in the launching intent and is re-read from the database by its
 * id; the stored copy replaces it when the read returns one. The text fields are filled only after
 * that read finishes, whether it succeeds or fails. Save copies the edited fields into the same
 * note object before handing it to the database. Save and delete both do their database work on an
 * io thread, then show a toast and return on the main thread.
 */
package com.lorvalor.anerlisawlp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvalor.anerlisawlp.model.Note;
import com.lorvalor.anerlisawlp.utils.AppDatabase;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import rx.Completable;

public class TakeNotesActivity extends AppCompatActivity {

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.delete_btn)
    ImageButton deleteBtn;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.note)
    EditText noteText;
    @BindView(R.id.save_btn)
    View saveBtn;

    Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_notes);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ButterKnife.bind(this);

        // The launching intent must carry extras with a "note" entry holding a Note; with no
        // extras at all, getExtras() returns null and this line throws.
        note = (Note)getIntent().getExtras().get("note");

        findNote();
    }

    private void findNote(){
        // The read runs on an io thread and is delivered on the main thread, where the views may
        // be set.
        AppDatabase.getInstance(this)
                .noteDao()
                .findOne(note.getId())
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Note>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Note n) {
                        // A null result keeps the note from the intent, and the fields are filled
                        // from it.
                        if (n != null){
                            note = n;
                        }
                        populateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed read still fills the fields from the note passed in the intent.
                        populateView();
                    }
                });
    }


    private void populateView(){
        noteText.setText(note.getText());
        title.setText(note.getTitle());
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteNote(){
        // Deletes whatever note the field holds, which is the stored copy once findNote has
        // succeeded; the toast and return wait for the delete to complete.
        Completable.fromAction(() -> AppDatabase.getInstance(this)
                .noteDao()
                .delete(note))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    Toast.makeText(this, "Note deleted.", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }).doOnError(Throwable::printStackTrace).subscribe();
    }

    @OnClick(R.id.save_btn)
    public void onSave(){
        // The title is checked before the body, so with both empty only the title message shows
        // and nothing is written.
        if (TextUtils.isEmpty(title.getText().toString())){
            Toast.makeText(TakeNotesActivity.this,
                    "Title required.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(noteText.getText().toString())){
            Toast.makeText(TakeNotesActivity.this,
                    "Add a note to save.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The edited text is copied into the note before the background insert reads
        // note.
        note.setTitle(title.getText().toString());
        note.setText(noteText.getText().toString());

        Completable.fromAction(() -> {
            AppDatabase.getInstance(this)
                    .noteDao()
                    .insert(note);
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    Toast.makeText(this, "Note saved.", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }).doOnError(Throwable::printStackTrace).subscribe();

    }

    /**
     * Also bound to the back button, so tapping it behaves exactly like the system back key.
     */
    @OnClick(R.id.back_btn)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
