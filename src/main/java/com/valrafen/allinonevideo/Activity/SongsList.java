/*
 * Shows the video list from the video API in a three-column grid, with pull-to-refresh. onCreate
 * sets up the action bar, the dialog and the swipe container, then calls get_video_list. Each
 * call, whether from onCreate or from a swipe, enqueues a new request. On a 200 answer the
 * callback builds a new SongListAdapter over the returned list and sets it on recycler_song. Both
 * callbacks turn the swipe spinner off, so a refresh gesture ends once its request finishes.
 */
package com.valrafen.allinonevideo.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.valrafen.allinonevideo.Adapter.SongListAdapter;
import com.valrafen.allinonevideo.Model.SongsModel.Result;
import com.valrafen.allinonevideo.Model.SongsModel.SongsModel;
import com.valrafen.allinonevideo.R;
import com.valrafen.allinonevideo.Webservice.BaseURL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongsList extends AppCompatActivity{

    RecyclerView recycler_song;
    /**
     * Replaced as a whole by each successful response, and it is the list the current adapter was
     * built from.
     */
    private List<Result> VideoList;
    SongListAdapter songListAdapter;
    ProgressDialog progressBar;
    private SwipeRefreshLayout swipeContainer;

    public static final int ADAPTER_TYPE_TOP = 1;
    public static final int ADAPTER_TYPE_BOTTOM = 2;

    private ViewPager viewpagerTop;

    private ViewPager viewPagerBackground;
    public static final String EXTRA_TRANSITION_IMAGE = "image";

    public static final String EXTRA_IMAGE = "image";
    /**
     * Set from the "Id" extra when the launching intent carries extras; otherwise it stays null.
     */
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songlist);

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("All Videos");

        recycler_song = findViewById(R.id.recycler_song);
        // Built once and shared by every request; the callbacks only ever dismiss it.
        progressBar = new ProgressDialog(SongsList.this);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.setMessage("Please wait...");

        // Lookup the swipe container view
        swipeContainer = findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays visible until get_video_list gets an answer or fails.
                swipeContainer.setRefreshing(true);
                get_video_list();
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // With extras present, the spinner is turned on first, and this path enqueues two
        // requests: one inside the branch and one after it. Whichever answers last with 200 sets
        // the adapter that stays on screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            swipeContainer.setRefreshing(true);
            ID = bundle.getString("Id");

            Log.e("ID", "" + ID);

            get_video_list();
        }
        get_video_list();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity and returns true to mark the event handled; every other item
        // goes to the superclass.
        if (id == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void get_video_list() {
        // A new Call is built each time because a Retrofit Call can be enqueued only once.
        Call<SongsModel> itemslist_call = BaseURL.getVideoAPI().get_video_list();
        itemslist_call.enqueue(new Callback<SongsModel>() {
            @Override
            public void onResponse(Call<SongsModel> call, Response<SongsModel> response) {
                int code = response.code();
                // Turned off before the status check, so a non-200 answer also stops the swipe
                // animation.
                swipeContainer.setRefreshing(false);

                // Only HTTP 200 updates the grid. Any other status leaves the current list as it is.
                if (code == 200) {
                    progressBar.dismiss();
                    VideoList = response.body().getResult();

                    Log.e("VideoList ", "" + VideoList.size());

                    // Each success installs a new adapter, layout manager and animator, so a
                    // refresh replaces the whole grid. With 3 spans, 7 results fill two rows and
                    // one cell of a third.
                    songListAdapter = new SongListAdapter(SongsList.this, VideoList);

                    recycler_song.setLayoutManager(new GridLayoutManager(SongsList.this,3));
                    recycler_song.setItemAnimator(new DefaultItemAnimator());
                    recycler_song.setAdapter(songListAdapter);

                    songListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SongsModel> call, Throwable t) {
                // Network errors and unparseable responses arrive here. The dialog and the spinner
                // are dismissed, and the grid keeps its previous contents.
                progressBar.dismiss();
                swipeContainer.setRefreshing(false);
            }
        });
    }
}
