/*
 * Shows a three-column grid of wallpapers read from the "game_wallpapers" node of a Firebase
 * Realtime Database, with Audience Network native ads passed to WallpaperAdapter. onCreate starts
 * two independent async loads: the database listener and the native ad manager. Each of their
 * callbacks rebuilds the adapter from the shared list field and the single NativeAdsManager, so
 * whichever finishes last leaves the grid with both. A connectivity receiver is registered on
 * create and toggled in onStop and onResume through its own registered flag.
 */
package com.dalravex.ff2021wallpapers.wallpapers;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravex.ff2021wallpapers.MyReceiver;
import com.dalravex.ff2021wallpapers.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class WallpapersActivity extends AppCompatActivity implements NativeAdsManager.Listener {

    IntentFilter intentFilter;
    MyReceiver myReceiver;
    RecyclerView recyclerView;
    /**
     * Starts empty so onAdsLoaded can build an adapter before any database data arrives;
     * onDataChange replaces this reference with a new list rather than clearing it.
     */
    ArrayList<modelWallpaper> list = new ArrayList<modelWallpaper>();
    WallpaperAdapter adapter;

    SpinKitView spinKitView;
    private NativeAdsManager nativeAdsManager;
    private static final String TAG = "WallpaperActivityAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);

        myReceiver = new MyReceiver();
        intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myReceiver, intentFilter);

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("f6e61922-0906-4449-95f1-ed84b1119707");
        // Requests up to 5 native ads for the placement id taken from resources; this same manager
        // instance is handed to every adapter built below.
        nativeAdsManager = new NativeAdsManager(this, getResources().getString(R.string.native_placement), 5);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);


        recyclerView = findViewById(R.id.Recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // every 13th position spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 also matches, so positions 0, 13, 26 take all 3 columns, and the
                // twelve positions between each pair fill four rows of three.
                if(position%13 == 0){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.VISIBLE);

        reference = FirebaseDatabase.getInstance().getReference().child("game_wallpapers");

        // addValueEventListener fires once with the current data and again on every later change
        // under the node, so the grid is rebuilt on each update.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                list = new ArrayList<modelWallpaper>();

                for(DataSnapshot dataSnapshot: snapshot.getChildren()) {

                    // Firebase maps each child's fields onto a modelWallpaper, and the result is
                    // appended in the order the snapshot returns its children.
                    modelWallpaper wallpaper = dataSnapshot.getValue(modelWallpaper.class);
                    list.add(wallpaper);

                }
                // A fresh adapter is created on every update instead of notifying the previous
                // one, and it reads the nativeAdsManager field set in onCreate.
                adapter = new WallpaperAdapter(WallpapersActivity.this, list, nativeAdsManager);
                recyclerView.setAdapter(adapter);

                spinKitView.setVisibility(View.GONE);
                recyclerView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.background));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On cancellation no adapter is set, so the grid keeps whatever it showed before,
                // or stays empty.
                spinKitView.setVisibility(View.GONE);
                Toast.makeText(WallpapersActivity.this, "Oops.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }


    DatabaseReference reference;

    @Override
    protected void onStop() {
        // Unregisters only when the receiver's flag says it is registered, because unregistering a
        // receiver that is not registered throws IllegalArgumentException; clearing the flag lets
        // onResume register it again.
        if (myReceiver.getRegistered()) {
            this.unregisterReceiver(this.myReceiver);
            myReceiver.setIsRegistered(false);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!myReceiver.getRegistered()) {
            registerReceiver(this.myReceiver, this.intentFilter);
            myReceiver.setIsRegistered(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_main_drawer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuiteminfo) {

        if (menuiteminfo.getItemId() == R.id.share) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + getString(R.string.share_title));
                String shareMessage = "" + getString(R.string.share_text) + "\n\n";
                // The store link is built from the runtime package name, so it always matches the
                // installed application id.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
                Log.e("Share", e.getMessage());
            }

        }

        // Every item, including share, still falls through to the superclass handler.
        return super.onOptionsItemSelected(menuiteminfo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onAdsLoaded() {
        // Ads can finish before or after the database data, and rebuilding here with the current
        // list field lets the grid pick up the ads in either order.
        adapter = new WallpaperAdapter(WallpapersActivity.this, list, nativeAdsManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAdError(AdError adError) {
        // Errors are only logged; the grid keeps whatever adapter is already set.
        Log.e("NativeAds", adError.getErrorMessage());
    }
}
