/*
 * Binds the featured videos into rows that show the title, view count, category and thumbnail.
 * Tapping the thumbnail opens VideoDetails with the same seven extras that AlbumListSongAdapter
 * sends. The adapter reads the list it was given by position, so the row count and each bind
 * follow that list.
 */
package com.valrafen.allinonevideo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrafen.allinonevideo.Activity.VideoDetails;
import com.valrafen.allinonevideo.Model.Feature.Result;
import com.valrafen.allinonevideo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.MyViewHolder> {

    /**
     * Despite its name, this holds feature results. It is the caller's list, kept by reference.
     */
    private List<Result> CategoryList;

    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,genre, year,txt_view,txt_category,txt_share_cnt;

        ImageView iv_thumb,iv_copy;

        /**
         * Only title, iv_thumb, txt_view and txt_category are looked up from the row layout.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            iv_thumb = view.findViewById(R.id.iv_thumb);

            txt_view = view.findViewById(R.id.txt_view);
            txt_category = view.findViewById(R.id.txt_category);


        }
    }


    public FeatureAdapter(Context mcontext, List<Result> moviesList) {
        this.CategoryList = moviesList;
        this.mcontext = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feature_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {



        // All three text fields are prefixed with "", so a null value shows as the text "null"
        // rather than throwing.
        holder.title.setText(""+CategoryList.get(position).getVideoTitle());
        holder.txt_view.setText(""+CategoryList.get(position).getView());
        holder.txt_category.setText(""+CategoryList.get(position).getCategory_name());


        // fit() defers the load until iv_thumb is measured, then scales the image to that size.
        Picasso.with(mcontext).load(CategoryList.get(position).getThumbnailImg()).fit().into(holder.iv_thumb);


        // position is captured at bind time, so the click uses the index from the row's last bind.
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("click","call");

                // The extra keys must stay the same as the ones VideoDetails reads. A value that
                // is not a String would come back as null from its getString calls.
                Intent intent = new Intent(mcontext, VideoDetails.class);
                intent.putExtra("Id",CategoryList.get(position).getId());
                intent.putExtra("Title",CategoryList.get(position).getVideoTitle());
                intent.putExtra("video_url",CategoryList.get(position).getVideoUrl());
                intent.putExtra("thumb",CategoryList.get(position).getThumbnailImg());
                intent.putExtra("Desc",CategoryList.get(position).getVideoDescripation());
                intent.putExtra("view",CategoryList.get(position).getView());
                intent.putExtra("video_type",CategoryList.get(position).getVideoType());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return CategoryList.size();
    }


}
