/*
 * Binds a list of videos into rows that show the title, view count, category and thumbnail.
 * Tapping the thumbnail opens VideoDetails and passes the seven extras that activity reads: Id,
 * Title, video_url, thumb, Desc, view and video_type. The list given to the constructor is kept
 * and read by position, so it drives both the row count and each bind.
 */
package com.valrafen.allinonevideo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrafen.allinonevideo.Activity.VideoDetails;
import com.valrafen.allinonevideo.Model.AllVideoModel.Result;
import com.valrafen.allinonevideo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumListSongAdapter extends RecyclerView.Adapter<AlbumListSongAdapter.MyViewHolder> {

    /**
     * This holds the caller's list, not a copy, and it is read again on every bind.
     */
    private List<Result> AllVideoList;

    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,txt_category,txt_view;

        ImageView iv_thumb;
        CardView card_view;

        /**
         * The views are looked up once per inflated row, so recycled rows skip findViewById.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            iv_thumb = view.findViewById(R.id.iv_thumb);

            card_view = view.findViewById(R.id.card_view);

            txt_view = view.findViewById(R.id.txt_view);
            txt_category = view.findViewById(R.id.txt_category);


        }
    }


    public AlbumListSongAdapter(Context mcontext, List<Result> moviesList) {
        this.AllVideoList = moviesList;
        this.mcontext = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.albumlistsong_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {



        holder.title.setText(AllVideoList.get(position).getVideoTitle());
        // The "" prefix turns the view count and category into text whatever their type, and a
        // null shows as "null".
        holder.txt_view.setText(""+AllVideoList.get(position).getView());
        holder.txt_category.setText(""+AllVideoList.get(position).getCategory_name());


        Picasso.with(mcontext).load(AllVideoList.get(position).getThumbnailImg()).fit().into(holder.iv_thumb);

        // position is fixed at bind time; the click reads the item at that index from the current
        // list.
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("click","call");

                // The keys match the ones VideoDetails reads with getString. Bundle.getString
                // returns null for a value that is not a String, so a getter returning another
                // type would arrive there as null.
                Intent intent = new Intent(mcontext, VideoDetails.class);
                intent.putExtra("Id",AllVideoList.get(position).getId());
                intent.putExtra("Title",AllVideoList.get(position).getVideoTitle());
                intent.putExtra("video_url",AllVideoList.get(position).getVideoUrl());
                intent.putExtra("thumb",AllVideoList.get(position).getThumbnailImg());
                intent.putExtra("Desc",AllVideoList.get(position).getVideoDescripation());
                intent.putExtra("view",AllVideoList.get(position).getView());
                intent.putExtra("video_type",AllVideoList.get(position).getVideoType());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return AllVideoList.size();
    }


}
