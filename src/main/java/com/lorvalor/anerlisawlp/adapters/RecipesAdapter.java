/*
 * Shows a list of FoodRecipe items as rows inflated from R.layout.recipe_view. ButterKnife fills
 * each row holder's view fields when the holder is created. onBindViewHolder then copies the name,
 * description, difficulty, a formatted preparation time and the first image into it, loading
 * images through Picasso. A tap on a row reaches the RecipeClickListener given to the constructor
 * as the holder's adapter position. The adapter keeps the caller's list as it was passed and reads
 * it on every bind and count.
 */
package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorvalor.anerlisawlp.R;
import com.lorvalor.anerlisawlp.model.FoodRecipe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecipesAdapter extends RecyclerView.Adapter<RecipesAdapter.RecipesViewHolder> {

    private Context mContext ;
    /**
     * Wildcard type, so lists of any FoodRecipe subtype can be shown without copying them.
     */
    private List<? extends FoodRecipe> foodRecipes ;
    private RecipeClickListener listener;
    public RecipesAdapter(Context mContext, List<? extends FoodRecipe> foodRecipes,RecipeClickListener listener) {
        this.mContext = mContext;
        this.foodRecipes = foodRecipes;
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecipesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.recipe_view,viewGroup,false);
        return new RecipesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipesViewHolder recipesViewHolder, int position) {
        FoodRecipe recipe=foodRecipes.get(position);
        recipesViewHolder.name.setText(recipe.getName());
        recipesViewHolder.description.setText(recipe.getDescription());
        recipesViewHolder.difficulty.setText(recipe.getDifficulty());

        // Preparation is read as minutes. Under 60 it is shown as is, so 45 gives "45 mins".
        // Otherwise it is split into hours and remainder, so 135 gives "2 hrs 15 mins" and 60
        // gives "1 hrs 0 mins".
        long time=recipe.getPreparation();
        String prepTime ;

        if (time<60){
            prepTime=time+" mins";
        }
        else {
            prepTime =(time/60)+" hrs "+(time%60)+" mins" ;
        }

        recipesViewHolder.preparation.setText(prepTime);

        // Only the first image is used. An empty array loads the grey placeholder, so a recycled
        // row does not keep the previous recipe's picture.
        if (recipe.getImages().length>0){
            Picasso.with(mContext).load(recipe.getImages()[0]).into(recipesViewHolder.image);
            Log.i("Image",recipe.getName()+"#"+recipe.getImages()[0]);
        }
        else {
            Picasso.with(mContext).load(R.drawable.grey_placeholder).into(recipesViewHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return foodRecipes.size();
    }



    /**
     * Inner rather than static so that onClick can reach the adapter's listener field.
     */
    public class RecipesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.name) TextView name;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.preparation) TextView preparation;
        @BindView(R.id.difficulty) TextView difficulty;
        @BindView(R.id.image) CircleImageView image;
        @BindView(R.id.card) RelativeLayout card;

        public RecipesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The whole row is clickable, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position, not the position it had when it was
            // bound.
            listener.onRecipeClicked(getAdapterPosition());
        }
    }

    /**
     * Receives the adapter position of a tapped recipe row.
     */
    public interface RecipeClickListener{
        void onRecipeClicked(int position);
    }
}
