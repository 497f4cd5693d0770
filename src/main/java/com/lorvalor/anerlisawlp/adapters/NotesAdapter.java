/*
 * Adapts a list of notes to a RecyclerView using the note_view layout, one row per note. The list
 * is held by reference, so the caller changes it and notifies the adapter. Each holder sets its
 * tap listener once at creation and resolves the position only when tapped.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.Note;

import java.util.List;

/**
 * One row per note: its title and text. Taps are reported by adapter position.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {

    private Context context;
    private List<Note> notes;
    private NoteClickListener listener;

    public NotesAdapter(Context context, List<Note> notes, NoteClickListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row out of the parent; RecyclerView attaches it itself.
        return new NoteViewHolder(LayoutInflater.from(context).inflate(R.layout.note_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        // Holders are reused, so both texts are set on every bind to replace the last note's.
        Note note = notes.get(position);
        holder.title.setText(note.getTitle());
        holder.text.setText(note.getText());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        TextView title, text;

        public NoteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
            // getAdapterPosition is read at tap time, and RecyclerView gives NO_POSITION (-1)
            // while the row's place is not known.
            itemView.setOnClickListener(v -> listener.onNoteClicked(getAdapterPosition()));
        }
    }

    public interface NoteClickListener {
        void onNoteClicked(int position);
    }
}
