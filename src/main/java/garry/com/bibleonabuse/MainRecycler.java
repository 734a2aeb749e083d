/*
 * Feeds a RecyclerView from a list of MainData items, one row per item, each row inflated from
 * adapter_layout and filled with the item's verse, verse text and description. Every ViewHolder
 * owns its own interstitial ad, which it starts loading as soon as it is built and reloads each
 * time that ad is closed. A tap on a row's chapter button reads the row's current adapter
 * position, picks a fixed title and a chapter string resource for that position, and then either
 * shows the ad, when one has finished loading, or opens the chapter in a dialog through
 * AlertDialogHelper. Holders share no ad state, so each row decides only from its own ad.
 */
package garry.com.bibleonabuse;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows are MainRecycler.ViewHolder instances; the list it shows and the context it
 * loads the font with are both fixed in the constructor.
 */
public class MainRecycler extends RecyclerView.Adapter<MainRecycler.ViewHolder> {

    /**
     * Context passed to the constructor, used only to reach the assets when each row's font is
     * loaded.
     */
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts as an immutable empty list and is replaced in the constructor, so the caller must
     * pass a non-null list or getItemCount and onBindViewHolder will throw a NullPointerException.
     */
    List<MainData> data= Collections.emptyList();

    /**
     * Keeps a reference to the caller's list rather than a copy, so the rows follow that list, but
     * the RecyclerView only redraws after the caller notifies the adapter of a change.
     */
    public MainRecycler(Context c, List<MainData> data){

        inflater= LayoutInflater.from(c);
        this.data=data;
        mContext = c;
        
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflates against the parent so the row's layout params resolve from the RecyclerView, but
       // with attachToRoot false because the RecyclerView attaches rows itself and would fail if
       // the view already had a parent.
       View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout,parent,false);
        TextView verse = (TextView) v.findViewById(R.id.verse);
        TextView verse_text = (TextView) v.findViewById(R.id.verse_text);

        // The font is loaded from the assets path fonts/custom_font.ttf each time a holder is
        // created; if that file is not packaged, createFromAsset throws and the row cannot be
        // built.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/custom_font.ttf");
        verse.setTypeface(tf);

         // The holder's constructor looks up the same views again and keeps them, and also starts
         // that row's ad loading, so a new ad request goes out for every holder the RecyclerView
         // creates.
         ViewHolder holder= new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The RecyclerView only passes positions from 0 up to getItemCount() minus one, so this
        // lookup stays inside the list as long as the list is not changed without notifying the
        // adapter.
        MainData current = data.get(position);
        holder.verse.setText(current.getVerse());
        holder.verse_text.setText(current.getVerse_text());
        // All three text views are overwritten on every bind, so a recycled holder never shows
        // text left over from its previous item.
        holder.verse_description.setText(current.getVerse_description());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and no holder, and so no ad request, is created.
        return data.size();
    }

    /**
     * Inner, non-static class, so each holder is tied to its adapter instance; it listens for
     * clicks on its chapter button only, not on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView verse;
        TextView verse_text;
        TextView verse_description;
        Button chapter;
        /**
         * Shadows the adapter's mContext inside this class; it is taken from the inflated view,
         * which carries the parent RecyclerView's context.
         */
        Context mContext;

        /**
         * One ad object per holder; its loaded state drives the choice between ad and dialog in
         * onClick.
         */
        InterstitialAd mInterstitialAd;

        public ViewHolder(View v) {
            super(v);

            verse = (TextView) v.findViewById(R.id.verse);
            verse_text = (TextView) v.findViewById(R.id.verse_text);
            verse_description = (TextView) v.findViewById(R.id.verse_description);

            // The layout must contain chapter_btn, because findViewById returns null for a missing
            // id and the next line would then throw.
            chapter = (Button) v.findViewById(R.id.chapter_btn);
            chapter.setOnClickListener(this);

            mContext = v.getContext();

            // The ad is built with the view's context, the same one later handed to
            // AlertDialogHelper.
            mInterstitialAd = new InterstitialAd(mContext);

            // The ad unit id comes from the int_add_id string resource and is set before the first
            // load request at the end of this constructor.
            mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.int_add_id));

            // Registered before the first load so no callback from that load is missed.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // An interstitial can only be shown once, so after the user closes it a fresh
                    // request starts; until that load finishes, isLoaded is false and taps open
                    // the dialog instead.
                    requestNewInterstitial();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Only prints the error code; nothing here retries, so after a failed load
                    // this holder keeps taking the dialog path for every tap.
                    super.onAdFailedToLoad(errorCode);
                    System.out.println(errorCode);
                }
            });


            // Starts loading while the row is first built, so an ad may already be ready by the
            // time the user first taps the chapter button; loading runs asynchronously and this
            // call returns at once.
            requestNewInterstitial();

        }

        /**
         * Builds a default request with no extra settings and hands it to this holder's ad;
         * completion or failure is reported through the listener set in the constructor.
         */
        private void requestNewInterstitial() {

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }

        @Override
        public void onClick(View v) {

            String title;
            String msg;


            // Reads the position when the tap happens instead of keeping one from bind time,
            // because recycled holders change rows; it is RecyclerView.NO_POSITION, which is -1,
            // while the row is being removed or a layout is pending, and neither -1 nor any value
            // above 54 matches a branch, so such a tap does nothing.
            int pos = getAdapterPosition();

            // A new helper is created on every tap, even on taps that end up showing the ad
            // instead.
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(mContext);

            // Positions 0 to 54 each map to a hard-coded title and the string resource chapter
            // numbered position plus one, for example position 3 gives Malachi 2 with
            // R.string.chapter4; the titles are not taken from the MainData list, so they only
            // match the rows while the list keeps this order.
            if(pos == 0){

                title = "Psalms 11";
                msg = mContext.getResources().getString(R.string.chapter1);

                // A loaded ad takes priority: the ad is shown and the chapter dialog is skipped
                // for this tap, so the user has to tap again after closing the ad, and sees the
                // dialog then only if the reload started on close has not finished yet.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    // Reached only when no ad is loaded, which also covers an ad still loading or
                    // one that failed to load.
                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==1){

                // Same pattern as position 0: the title and the chapter resource are chosen first,
                // and the ad check decides whether either is used.
                title = "Zephaniah 1";
                msg = mContext.getResources().getString(R.string.chapter2);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==2){
                // Each branch repeats the same ad-or-dialog choice; a change to that choice has to
                // be made in all 55 branches to keep the rows consistent.
                title = "Psalms 37";
                msg = mContext.getResources().getString(R.string.chapter3);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==3){

                title = "Malachi 2";
                msg = mContext.getResources().getString(R.string.chapter4);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==4){

                title = "James 1";
                msg = mContext.getResources().getString(R.string.chapter5);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==5){


                title = "Ephesians 5";
                msg = mContext.getResources().getString(R.string.chapter6);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==6){
                // Positions 6 and 7 carry the same title but read different string resources, so
                // the title does not identify a chapter; the resource number does.
                title = "Proverbs 10";
                msg = mContext.getResources().getString(R.string.chapter7);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==7){

                title = "Proverbs 10";
                msg = mContext.getResources().getString(R.string.chapter8);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==8){

                // Position 8 reads chapter9, keeping the rule that the resource number is the
                // position plus one.
                title = "Matthew 5";
                msg = mContext.getResources().getString(R.string.chapter9);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==9){

                title = "Ephesians 4";
                msg = mContext.getResources().getString(R.string.chapter10);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==10){

                title = "James 1";
                msg = mContext.getResources().getString(R.string.chapter11);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==11){

                title = "James 3";
                msg = mContext.getResources().getString(R.string.chapter12);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==12){

                // Titles repeat at several positions, for example Ephesians 4 at 9, 12 and 43,
                // each paired with a different resource.
                title = "Ephesians 4";
                msg = mContext.getResources().getString(R.string.chapter13);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==13){

                title = "Psalms 18";
                msg = mContext.getResources().getString(R.string.chapter14);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==14){

                title = "2 Samuel 22";
                msg = mContext.getResources().getString(R.string.chapter15);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==15){
                title = "Psalms 22";
                msg = mContext.getResources().getString(R.string.chapter16);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==16){
                // Position 16 pairs Psalms 140 with chapter17.
                title = "Psalms 140";
                msg = mContext.getResources().getString(R.string.chapter17);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==17){


                title = "Psalms 27";
                msg = mContext.getResources().getString(R.string.chapter18);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==18){
                title = "Psalms 9";
                msg = mContext.getResources().getString(R.string.chapter19);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==19){

                title = "Psalms 103 ";
                msg = mContext.getResources().getString(R.string.chapter20);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==20){

                title = "Psalms 146";
                msg = mContext.getResources().getString(R.string.chapter21);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==21){

                // Galatians 6 appears here at position 21 and again at position 36, each with its
                // own resource.
                title = "Galatians 6";
                msg = mContext.getResources().getString(R.string.chapter22);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==22){

                title = "Hebrews 12";
                msg = mContext.getResources().getString(R.string.chapter23);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==23){

                title = "Hebrews 13";
                msg = mContext.getResources().getString(R.string.chapter24);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==24){

                title = "Isaiah 1";
                msg = mContext.getResources().getString(R.string.chapter25);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==25){

                title = "Proverbs 31";
                msg = mContext.getResources().getString(R.string.chapter26);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==26){

                // Position 26 reads chapter27; the resource is only looked up when the branch is
                // taken, so a missing string surfaces on the tap, not at load time.
                title = "Jeremiah 22";
                msg = mContext.getResources().getString(R.string.chapter27);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }
            else if(pos==27){

                // Position 27 pairs Genesis 42 with chapter28.
                title = "Genesis 42";
                msg = mContext.getResources().getString(R.string.chapter28);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                      alertDialogHelper.showAlert(title,msg);

                 }

            }else if(pos==28){

                title = "Isaiah 35";
                msg = mContext.getResources().getString(R.string.chapter29);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }


            }else if(pos==29){

                title = "Romans 15";
                msg = mContext.getResources().getString(R.string.chapter30);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==30){

                title = "James 5";
                msg = mContext.getResources().getString(R.string.chapter31);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==31){

                // Positions 31 and 32 share the title 1 Thessalonians 5 but load chapter32 and
                // chapter33.
                title = "1 Thessalonians 5";
                msg = mContext.getResources().getString(R.string.chapter32);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==32){

                title = "1 Thessalonians 5";
                msg = mContext.getResources().getString(R.string.chapter33);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==33){

                title = "1 Corinthians 6";
                msg = mContext.getResources().getString(R.string.chapter34);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==34){

                title = "Ezekiel 3";
                msg = mContext.getResources().getString(R.string.chapter35);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==35){

                title = "2 Thessalonians 3";
                msg = mContext.getResources().getString(R.string.chapter36);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==36){

                title = "Galatians 6";
                msg = mContext.getResources().getString(R.string.chapter37);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==37){

                title = "Luke 15";
                msg = mContext.getResources().getString(R.string.chapter38);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==38){

                title = "Matthew 18";
                msg = mContext.getResources().getString(R.string.chapter39);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==39){

                title = "1 Corinthians 5";
                msg = mContext.getResources().getString(R.string.chapter40);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==40){

                // 2 Thessalonians 3 is used for positions 35, 40 and 41.
                title = "2 Thessalonians 3";
                msg = mContext.getResources().getString(R.string.chapter41);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==41){

                title = "2 Thessalonians 3";
                msg = mContext.getResources().getString(R.string.chapter42);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==42){

                // Matthew 18 appears at positions 38, 42 and 48, each with a different resource.
                title = "Matthew 18";
                msg = mContext.getResources().getString(R.string.chapter43);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==43){

                title = "Ephesians 4";
                msg = mContext.getResources().getString(R.string.chapter44);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==44){

                title = "Romans 12";
                msg = mContext.getResources().getString(R.string.chapter45);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }

            }else if(pos==45){

                title = "Colossians 3";
                msg = mContext.getResources().getString(R.string.chapter46);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==46){

                // Position 46 pairs 2 Peter 1 with chapter47.
                title = "2 Peter 1";
                msg = mContext.getResources().getString(R.string.chapter47);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==47){

                title = "1 John 3";
                msg = mContext.getResources().getString(R.string.chapter48);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==48){

                title = "Matthew 18";
                msg = mContext.getResources().getString(R.string.chapter49);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==49){

                title = "Romans 12";
                msg = mContext.getResources().getString(R.string.chapter50);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==50){

                title = "Romans 14";
                msg = mContext.getResources().getString(R.string.chapter51);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==51){

                title = "James 3";
                msg = mContext.getResources().getString(R.string.chapter52);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==52){

                // Position 52 pairs Hebrews 10 with chapter53.
                title = "Hebrews 10";
                msg = mContext.getResources().getString(R.string.chapter53);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==53){

                title = "1 Peter 3";
                msg = mContext.getResources().getString(R.string.chapter54);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }else if(pos==54){

                // Last mapped position: 54 gives 2 Corinthians 13 with chapter55, so a list longer
                // than 55 items would show rows whose chapter button does nothing, because no
                // branch matches their position.
                title = "2 Corinthians 13";
                msg = mContext.getResources().getString(R.string.chapter55);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    alertDialogHelper.showAlert(title,msg);

                }
            }


        }
    }
}
