/*
 * Robolectric tests for the drawer's contact list, driven through the activity's own views. Each
 * test clicks a row through holderAt, and click reads back the intent the activity tried to start,
 * from the activity shadow. Rows are fixed by position: 0 email, 1 website, 2 and 3 social pages,
 * 4 a profile page, 5 and 7 to 9 store listings, 6 an apps header.
 */
package garry.com.bibleonabuse;

import static garry.com.bibleonabuse.MainActivityTest.holderAt;
import static garry.com.bibleonabuse.MainActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The contact list in the drawer and what each row opens. */
@RunWith(RobolectricTestRunner.class)
public class ContactDrawerTest {

    /**
     * JUnit builds a new instance for every test, so each test gets a freshly launched activity
     * with an empty queue of started intents.
     */
    private MainActivity activity = launch();
    private RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_recycler);

    @Test
    public void drawerListsOneRowPerContactTitle() {
        String[] titles = activity.getResources().getStringArray(R.array.contact);
        // The count is pinned at 10, so a title array of another length fails here before the loop
        // walks titles.length rows.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // holderAt scrolls and lays the list out first; without that, rows below the visible
            // area would have no holder and this would be null.
            RecyclerView.ViewHolder row = holderAt(list, i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.contact_title)).getText().toString());
            assertNotNull(((ImageView) row.itemView.findViewById(R.id.contact_image)).getDrawable());
        }
    }

    @Test
    public void emailRowOpensChooserWithRecipientAndSubject() {
        // Row 0 wraps the send intent in a chooser, so the recipient and subject are read from the
        // inner intent in EXTRA_INTENT.
        Intent chooser = click(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"support@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Email from Bible on Abortion", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void webAndStoreRowsOpenTheirPages() {
        // Indices match row positions, and null marks rows checked elsewhere: 0 opens a chooser, 2
        // and 3 depend on installed apps, 6 starts nothing.
        String[] expected = {null, "http://www.company.example", null, null,
                "https://plus.google.com/u/0/+ExampleSupport/posts",
                "market://details?id=garry.com.bibleonabuse", null,
                "market://details?id=garry.com.bibleonabortion",
                "market://details?id=garry.com.genealogiesofgenesis",
                "market://details?id=com.garry.corporatelogbook"};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) continue;
            Intent open = click(i);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(expected[i], open.getDataString());
        }
    }

    @Test
    public void storeRowOpensTheWebStoreWhenNoStoreAppIsInstalled() {
        // With checking on, starting an intent that nothing resolves throws instead of being
        // recorded. Here only the web store URL gets a resolving browser, so that URL is the one
        // row 7 must end up starting.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=garry.com.bibleonabortion"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), click(7).getDataString());
    }

    @Test
    public void socialRowsOpenTheWebPageUnlessTheirAppIsInstalled() {
        // No social app packages are installed yet, so both rows fall back to their web pages.
        assertEquals("https://www.facebook.com/examplesupport", click(2).getDataString());
        assertEquals("https://twitter.com/examplesupport", click(3).getDataString());

        // Once the shadow package manager knows these package names, the same rows switch to their
        // app URIs.
        install("com.facebook.katana");
        install("com.twitter.android");
        assertEquals("fb://page/1000000000000000", click(2).getDataString());
        assertEquals("twitter://user?screen_name=examplesupport", click(3).getDataString());
    }

    @Test
    public void appsHeaderRowOnlyShowsAHint() {
        holderAt(list, 6).itemView.performClick();
        assertEquals("Please select an App below", ShadowToast.getTextOfLatestToast());
        // Null means the header row started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Each call pops one recorded intent, so two clicks need two calls. The result is null if the
     * click started nothing.
     */
    private Intent click(int position) {
        holderAt(list, position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only the package name is filled in, which is enough for lookups by that name to find the
     * package.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
