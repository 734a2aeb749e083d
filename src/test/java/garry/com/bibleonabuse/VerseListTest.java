/*
 * Robolectric tests of the verse rows, the chapter dialog and the interstitial ad, with each test
 * relaunching MainActivity. Row i shows element i of three parallel string arrays, and its chapter
 * button shows the string named for i plus one, so row 0 gives chapter1 and row 54 gives
 * chapter55. The ad stub's fill flag decides whether a click shows the dialog or the interstitial.
 */
package garry.com.bibleonabuse;

import static garry.com.bibleonabuse.MainActivityTest.holderAt;
import static garry.com.bibleonabuse.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The verse list, the chapter dialog and the interstitial ad. */
@RunWith(RobolectricTestRunner.class)
public class VerseListTest {

    @After
    public void noFill() {
        // The fill flag is static in the stub, so it is reset here for the next test.
        AdRequest.setFill(false);
    }

    @Test
    public void listShowsOneRowPerVerseWithTextsFromTheSameIndex() {
        MainActivity activity = launch();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.main_recycler);
        assertEquals(55, list.getAdapter().getItemCount());

        Resources res = activity.getResources();
        // Checks the first, second and last of the 55 rows.
        for (int i : new int[]{0, 1, 54}) {
            MainRecycler.ViewHolder row = (MainRecycler.ViewHolder) holderAt(list, i);
            assertEquals(res.getStringArray(R.array.verses)[i], row.verse.getText().toString());
            assertEquals(res.getStringArray(R.array.verses_text)[i], row.verse_text.getText().toString());
            assertEquals(res.getStringArray(R.array.verses_description)[i], row.verse_description.getText().toString());
            assertNotEquals(Typeface.DEFAULT, row.verse.getTypeface());
        }
    }

    @Test
    public void chapterButtonShowsItsChapterAndCloseReturnsToMain() {
        MainActivity activity = launch();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.main_recycler);

        Dialog dialog = clickChapter(list, 0);
        assertEquals("Psalms 11", text(dialog, R.id.alert_title));
        assertEquals(activity.getString(R.string.chapter1), text(dialog, R.id.alert_msg));

        dialog = clickChapter(list, 54);
        assertEquals("2 Corinthians 13", text(dialog, R.id.alert_title));
        assertEquals(activity.getString(R.string.chapter55), text(dialog, R.id.alert_msg));

        // Close does more than dismiss: it starts MainActivity again with CLEAR_TOP.
        dialog.findViewById(R.id.alert_close).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void loadedInterstitialShowsInsteadOfDialogAndNextOneLoadsAfterClose() {
        // Fill has to be on before launch so that the row's interstitial load succeeds.
        AdRequest.setFill(true);
        MainActivity activity = launch();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.main_recycler);
        MainRecycler.ViewHolder row = (MainRecycler.ViewHolder) holderAt(list, 3);
        // Delivers the load result the stub posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row.mInterstitialAd.isLoaded());

        // Two rounds show that a new ad loads after each close. A click shows the ad and clears
        // loaded, with no dialog. One idle then runs the posted onAdClosed and the result of the
        // load that follows it.
        for (int shown = 0; shown < 2; shown++) {
            row.chapter.performClick();
            assertFalse(row.mInterstitialAd.isLoaded());
            // Null means no dialog has been shown at all during this test.
            assertNull(ShadowDialog.getLatestDialog());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(row.mInterstitialAd.isLoaded());
        }
    }

    private static Dialog clickChapter(RecyclerView list, int position) {
        ((MainRecycler.ViewHolder) holderAt(list, position)).chapter.performClick();
        // Lets posted UI work run before the latest dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        // The id must name a TextView inside the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
