/*
 * Binds a list of albums into rows that show each album's name and image. Tapping the image opens
 * AlbumListSong for that album. The adapter keeps the list passed to its constructor and reads it
 * by position on every bind and count.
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

import com.valrafen.allinonevideo.Activity.AlbumListSong;
import com.valrafen.allinonevideo.Model.Album.Result;
import com.valrafen.allinonevideo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    /**
     * The caller's list is stored by reference, so getItemCount and each bind see whatever that
     * list holds at the time.
     */
    private List<Result> CategoryList;

    Context mcontext;

    /**
     * The row's views are looked up once per inflated row, so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,genre, year,txt_view,txt_share_cnt;
        ImageView iv_thumb,iv_copy;
        CardView card_view;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            iv_thumb = view.findViewById(R.id.iv_thumb);

            card_view = view.findViewById(R.id.card_view);

            txt_view = view.findViewById(R.id.txt_view);

        }
    }


    public AlbumAdapter(Context mcontext, List<Result> moviesList) {
        this.CategoryList = moviesList;
        this.mcontext = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {



        holder.title.setText(CategoryList.get(position).getAlbumName());

        Picasso.with(mcontext).load(CategoryList.get(position).getAlbumImage()).fit().into(holder.iv_thumb);

        // position is captured when the row is bound, so the click uses the index the row had at
        // its last bind. The album's Id is sent under the key "Id".
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("click","call");

                // Starting an activity from mcontext requires an Activity context; any other
                // context would need a new-task flag.
                Intent intent = new Intent(mcontext, AlbumListSong.class);
                intent.putExtra("Id",CategoryList.get(position).getId());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return CategoryList.size();
    }


}
