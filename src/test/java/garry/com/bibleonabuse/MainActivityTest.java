/*
 * Robolectric tests of the main screen, which also hold the helpers that the other test classes
 * import. launch drains the main looper after setup, so posted work such as ad-load results has
 * already run. holderAt forces a layout pass so that any row can be reached. The ad stub's fill
 * flag is static, so the @After reset keeps it from leaking into later tests.
 */
package garry.com.bibleonabuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen, the banner ad and the navigation drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        // setup takes the activity through create, start, postCreate, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs runnables posted during setup, including the stub's ad-load outcome, so banner
        // visibility already reflects the fill flag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Looks up the holder at a position, scrolling the list there first. */
    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // scrollToPosition only records the request. The measure and layout that follow, at the
        // list's current size, carry it out now.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Gives null if the position is still not laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    @After
    public void noFill() {
        // The flag is a static field in the stub, so it would otherwise outlive the test that set
        // it.
        AdRequest.setFill(false);
    }

    @Test
    public void mainScreenShowsTitleInCustomFontWithToolbarAsActionBar() {
        MainActivity activity = launch();
        CollapsingToolbarLayout bar = (CollapsingToolbarLayout) activity.findViewById(R.id.main_collapsingLayout);
        assertEquals("Everyday Bible verses: Abuse", bar.getTitle());
        // Only proves that some non-default typeface was applied.
        assertNotEquals(Typeface.DEFAULT, bar.getExpandedTitleTypeface());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The subtitle set through the action bar shows on this Toolbar only if the activity
        // installed it as its support action bar.
        activity.getSupportActionBar().setSubtitle("set through the action bar");
        assertEquals("set through the action bar", toolbar.getSubtitle());
    }

    @Test
    public void bannerHidesWithItsNoticeWhenNoAdFillsAndShowsWhenOneDoes() {
        MainActivity activity = launch();
        // Fill is off, so the load fails and both the banner and its notice stay gone.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_ad_text).getVisibility());

        AdRequest.setFill(true);
        // A relaunch is needed because the fill flag is read when the banner loads during launch.
        activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_ad_text).getVisibility());
    }

    @Test
    public void toggleOpensDrawerBackClosesItThenLeaves() {
        MainActivity activity = launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        ImageButton toggle = null;
        // The drawer toggle is the toolbar's ImageButton child; if there are several, the last one
        // wins.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = (ImageButton) toolbar.getChildAt(i);
        }

        toggle.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press closes the open drawer without finishing the activity, and the
        // second one leaves.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sixty 16 ms steps advance about 960 ms of looper time. Calling computeScroll each step moves
     * the drawer's scroller along, and the final idle runs whatever the animation posted last.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
