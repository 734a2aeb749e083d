/*
 * Builds the main screen: a toolbar linked to a navigation drawer, a verse list, a contact list
 * inside the drawer, a custom-font collapsing title and a banner ad. Both lists are filled from
 * string-array resources. Each resource array is paired by index with another source, and each
 * pair becomes one data object. Those objects are handed to MainRecycler for the verses and to
 * DrawerContact for the contacts. onCreate calls setContentView first because every later step
 * looks up views in that layout.
 */
package garry.com.bibleonabuse;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import garry.com.bibleonabuse.DrawerItems.DrawerContact;
import garry.com.bibleonabuse.DrawerItems.DrawerContactData;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private MainRecycler adapter;
    private RecyclerView mRecyclerView;

    private DrawerContact mContactAdapter;
    private RecyclerView mContactRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's navigation icon into the drawer's open and close control.
        // syncState sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        setupCollapsingToolbarText();// Custom font for the CollapsingToolbar

        setupRecyclerView();
        setupDrawerContactRecycler();
        initAdView();

    }


    /**
     * Function that setups the contacts rv
     * RV contacts
     */
    private void setupDrawerContactRecycler() {
        mContactRecycler = (RecyclerView) findViewById(R.id.contact_recycler);
        mContactRecycler.setHasFixedSize(true);

        mContactRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the fully built list, so the data is ready before the RecyclerView
        // asks for rows.
        mContactAdapter = new DrawerContact(this, getContactData());
        mContactRecycler.setAdapter(mContactAdapter);
    }

    /**
     * Function to get contact data
     * RV contacts
     *
     * @return list
     */
    private List<DrawerContactData> getContactData() {

        List<DrawerContactData> data = new ArrayList<>();

        String[] contact_title = getResources().getStringArray(R.array.contact);
        // Icons pair with R.array.contact by position, so this order must follow the order of the
        // titles.
        int[] contact_image = new int[]{
                R.drawable.ic_action_mail,
                R.drawable.ic_action_globe,
                R.drawable.ic_action_facebook,
                R.drawable.ic_action_twitter,
                R.drawable.ic_action_gplus,
                R.drawable.ic_action_star_5,
                R.drawable.ic_action_google_play,
                R.drawable.icon_bible_on_abortion,
                R.drawable.icon,
                R.drawable.icon_small
        };

        // Stops at the shorter array. For example, 12 titles and 10 icons give 10 rows and drop
        // the last 2 titles, and an empty title array gives an empty list.
        for (int i = 0; i < contact_title.length && i < contact_image.length; i++) {
            DrawerContactData current = new DrawerContactData();
            current.setContact_title(contact_title[i]);
            current.setImage(contact_image[i]);
            data.add(current);
        }

        return data;

    }

    /**
     * Function to initiate AdMob ad
     * And hide the ad view and its notice text if the ad fails to load
     */
    private void initAdView() {
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Both the ad and its notice text are removed from the layout, so neither keeps
                // its space on screen.
                mAdView.setVisibility(View.GONE);
                TextView main_ads_text = (TextView) findViewById(R.id.main_ad_text);
                main_ads_text.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Only the ad view is changed here. The notice text keeps whatever visibility the
                // layout gives it.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Function to setup the recycler's
     * Recycler view adapter.
     */
    private void setupRecyclerView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.main_recycler);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip a full re-layout on updates.
        mRecyclerView.setHasFixedSize(true);

        adapter = new MainRecycler(this, getData());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Function to grab the data from the String XML list;
     *
     * @return List
     */
    private List<MainData> getData() {

        List<MainData> data = new ArrayList<>();

        Resources res = getResources();
        String[] verse = res.getStringArray(R.array.verses);
        String[] verse_text = res.getStringArray(R.array.verses_text);
        String[] verse_description = res.getStringArray(R.array.verses_description);

        // One item is made for each index that all three arrays share. For example, 20 verses, 20
        // texts and 19 descriptions yield 19 items. Entries only line up correctly if the arrays
        // stay in the same order.
        for (int i = 0; i < verse.length && i < verse_text.length && i < verse_description.length; i++) {
            MainData current = new MainData();
            current.setVerse(verse[i]);
            current.setVerse_text(verse_text[i]);
            current.setVerse_description(verse_description[i]);
            data.add(current);
        }

        return data;
    }

    /**
     * Function to setup custom font for the activity CollapsingToolbar
     */
    private void setupCollapsingToolbarText() {

        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/custom_font.ttf");
        final CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsingLayout);
        mCollapsingToolbarLayout.setTitle("Everyday Bible verses: Abuse");
        // Only the expanded title gets the custom typeface. The collapsed title keeps the default
        // one.
        mCollapsingToolbarLayout.setExpandedTitleTypeface(tf);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // If the drawer is open, Back only closes it. The activity finishes on the next Back
        // press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
