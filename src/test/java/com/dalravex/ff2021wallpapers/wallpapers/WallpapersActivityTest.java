/*
 * Robolectric tests that launch WallpapersActivity against a database read from a JSON file, then
 * check its grid, read-error handling, share menu and connectivity toasts. Each test picks the
 * file through start, which sets the property before the activity is built because the database
 * stub reads it when a listener is added.
 */
package com.dalravex.ff2021wallpapers.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalravex.ff2021wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpapersActivityTest {

    ActivityController<WallpapersActivity> start(String database) {
        System.setProperty("firebase.database", database);
        // setup runs create, start and resume and makes the activity visible, so the grid is laid
        // out before the asserts run.
        return Robolectric.buildActivity(WallpapersActivity.class).setup();
    }

    @Test
    public void gridShowsWallpapersAndAds() {
        WallpapersActivity activity = start("src/test/resources/database.json").get();
        assertSame(activity.adapter, activity.recyclerView.getAdapter());
        // Wallpaper 12 is the 13th entry and sits at row 14, after the ad row at 13.
        assertEquals("file:///m.png", activity.list.get(12).image);
        // Row 13 is the second ad slot, and the ads stub numbers ads in call order, so after row 0
        // takes ad 1 this row is expected to show ad 2.
        assertEquals("Test ad 2", ((TextView) activity.recyclerView.getChildAt(13)).getText());
    }

    @Test
    public void failedReadHidesSpinner() {
        WallpapersActivity activity = start("missing.json").get();
        assertEquals(View.GONE, activity.spinKitView.getVisibility());
        assertEquals("Oops.... Something is wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsStoreLink() {
        WallpapersActivity activity = start("").get();
        shadowOf(activity).clickMenuItem(R.id.share);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dalravex.ff2021wallpapers"));
    }

    @Test
    public void connectionWarningOnlyWhileStarted() {
        ActivityController<WallpapersActivity> controller = start("");
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        controller.get().sendBroadcast(lost);
        controller.pause().stop().get().sendBroadcast(lost);
        controller.restart().resume().get().sendBroadcast(lost);
        // Broadcasts are delivered on the main looper, so it is idled before the toasts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // This count covers every toast shown during the test, not only the connectivity ones.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
