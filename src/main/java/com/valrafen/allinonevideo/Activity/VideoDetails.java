/*
 * Shows one video's title, thumbnail and description taken from intent extras, and starts the
 * player activity that matches its type. onCreate reads the extras, fills the views and wires two
 * play buttons that have identical handlers. Each handler first calls ViewVideo, a request whose
 * result is ignored that reports a view for Id. It then chooses a player from video_type and
 * passes it Id and url. The share button sends the app name and url as plain text through a
 * chooser.
 */
package com.valrafen.allinonevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.valrafen.allinonevideo.DailyMotion.DailyMotionActivity;
import com.valrafen.allinonevideo.R;
import com.valrafen.allinonevideo.Vimeo.VimeoActivity;
import com.valrafen.allinonevideo.Webservice.BaseURL;
import com.valrafen.allinonevideo.YouTube.YoutubePlayer;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetails extends AppCompatActivity {

    ImageView iv_play,iv_play2, iv_share, iv_fav,iv_video_thumb;
    /**
     * These fields are filled only from the launching intent's extras; all of them stay null when
     * the intent has none.
     */
    String Id,Desc;
    String url,thumb;
    String view;
    String video_type,title;

    TextView txt_title,txt_Desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videodetails);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_title = findViewById(R.id.txt_title);
        iv_play = findViewById(R.id.iv_play);
        iv_play2 = findViewById(R.id.iv_play2);

        iv_share = findViewById(R.id.iv_share);
        iv_fav = findViewById(R.id.iv_fav);

        iv_video_thumb = findViewById(R.id.iv_video_thumb);

        txt_Desc = findViewById(R.id.txt_Desc);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            Id = bundle.getString("Id");
            url = bundle.getString("video_url");
            thumb = bundle.getString("thumb");
            Desc = bundle.getString("Desc");
            view = bundle.getString("view");
            video_type = bundle.getString("video_type");
            title = bundle.getString("Title");
            Log.e("ID", "" + Id);
            Log.e("title", "" + title);
            Log.e("url", "" + url);
            Log.e("thumb", "" + thumb);
            Log.e("video_type", "" + video_type);

            // Concatenating with "" makes a missing title show as the text "null" instead of
            // throwing.
            txt_title.setText(""+title);

        }
        // video_type is compared without regard to case. Both "youtube" and "Youtube Video" go to
        // YoutubePlayer. A type that matches none of the four branches starts no activity.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is reported before a player is chosen, so every tap is counted even
                // when no branch matches.
                ViewVideo();
                if (video_type.equalsIgnoreCase("youtube") || video_type.equalsIgnoreCase("Youtube Video")) {
                    Intent intent = new Intent(VideoDetails.this, YoutubePlayer.class);
                    // Every player receives the same two extras, "Id" and "url", each turned into
                    // a string with "" so that a null becomes "null".
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Server Video")){
                    Intent intent = new Intent(VideoDetails.this, ServerVideo.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Vimeo Video")){
                    Intent intent = new Intent(VideoDetails.this, VimeoActivity.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Daily Motion")){
                    Intent intent = new Intent(VideoDetails.this, DailyMotionActivity.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
            }
        });

        // Same dispatch as iv_play. A change to the list of types has to be made in both handlers
        // to keep the two buttons in step.
        iv_play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewVideo();
                if (video_type.equalsIgnoreCase("youtube") || video_type.equalsIgnoreCase("Youtube Video")) {
                    Intent intent = new Intent(VideoDetails.this, YoutubePlayer.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Server Video")){
                    Intent intent = new Intent(VideoDetails.this, ServerVideo.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Vimeo Video")){
                    Intent intent = new Intent(VideoDetails.this, VimeoActivity.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
                else if (video_type.equalsIgnoreCase("Daily Motion")){
                    Intent intent = new Intent(VideoDetails.this, DailyMotionActivity.class);
                    intent.putExtra("Id", "" + Id);
                    intent.putExtra("url", "" + url);
                    startActivity(intent);
                }
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared text is the app name, " - ", then url; with app name "Videos" and url
                // "v1" it is "Videos - v1". Any exception is logged and the tap does nothing more.
                try {
                    ShareCompat.IntentBuilder.from(VideoDetails.this)
                            .setType("text/plain")
                            .setChooserTitle("Chooser title")
                            .setText(getResources().getString(R.string.app_name) + " - " + url)
                            .startChooser();
                } catch (Exception e) {
                    Log.e("Exception ", "" + e.getMessage());
                }
            }
        });

        iv_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // fit() scales the image to iv_video_thumb's measured size, so Picasso waits until the
        // view has been laid out before loading.
        Picasso.with(VideoDetails.this).load(thumb).fit().into(iv_video_thumb);

        txt_Desc.setText(""+Desc);
    }

    /**
     * Both callbacks are empty, so neither success nor failure changes the screen.
     */
    private void ViewVideo() {
        Call<JsonElement> view_call = BaseURL.getVideoAPI().view(Id);
        view_call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity and returns true; every other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
