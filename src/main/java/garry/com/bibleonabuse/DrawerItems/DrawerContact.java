/*
 * Backs a RecyclerView list of contact rows. The adapter inflates one row layout per
 * DrawerContactData item and fills in its title and image. Each row's ViewHolder handles taps. A
 * tap is routed by the row's adapter position, not by its data, to an email chooser, a web page, a
 * social page or a store listing, so the order of the list passed in must match the fixed order of
 * actions. Every action starts an activity through the row view's context, and most fall back to a
 * browser URL when the preferred app is missing.
 */
package garry.com.bibleonabuse.DrawerItems;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import garry.com.bibleonabuse.R;

import java.util.Collections;
import java.util.List;

public class DrawerContact extends RecyclerView.Adapter<DrawerContact.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which is
     * kept as the same object rather than copied.
     */
    List<DrawerContactData> data = Collections.emptyList();

    public DrawerContact(Context mContext, List<DrawerContactData> data){
        this.data = data;
        inflater = LayoutInflater.from(mContext);        // Inflate view based on context passed in
    }

    // The onCreateViewHolder & onBindViewHolder only create ONLY the number of views required on the screen to keep using the default view

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        View v = inflater.inflate(R.layout.drawer_contact_us_adapter, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position){
        // position runs from 0 to getItemCount() - 1, so the list must not shrink without the
        // adapter being notified.
        DrawerContactData current = data.get(position);      // Get the data at the current position
        holder.contact_title.setText(current.getContact_title());
        holder.contact_image.setImageResource(current.getImage());
    }

    @Override
    public int getItemCount(){
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView contact_title;
        ImageView contact_image;
        /**
         * Taken from the row view so that intents start from the hosting context; it is stored
         * once because holders are reused for other rows.
         */
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            contact_title = (TextView) itemView.findViewById(R.id.contact_title);
            contact_image = (ImageView) itemView.findViewById(R.id.contact_image);
            mContext = itemView.getContext();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be RecyclerView.NO_POSITION (-1) while a layout is pending; -1 matches no
            // branch, so the tap is ignored.
            int pos = getAdapterPosition();
            // Rows 0 to 5 are contact actions, row 6 only shows a prompt pointing to the app rows
            // after it, and rows 7 to 9 open store listings; any position above 9 does nothing.
            if(pos == 0){
                openEmail();
            }else if(pos == 1){
                openWebsite();
            }else if(pos == 2){
                openFacebook();
            }else if(pos == 3){
                openTwitter();
            }else if(pos == 4){
                openGoogle();
            }else if(pos == 5){
                String url = "market://details?id=garry.com.bibleonabuse";
                openMarket(url);
            }else if(pos == 6){
                Toast.makeText(mContext, "Please select an App below",Toast.LENGTH_SHORT).show();
            }else if(pos == 7){
                String url = "market://details?id=garry.com.bibleonabortion";
                openMarket(url);
            }else if(pos == 8){
                String url = "market://details?id=garry.com.genealogiesofgenesis";
                openMarket(url);
            }else if(pos == 9){
                String url = "market://details?id=com.garry.corporatelogbook";
                openMarket(url);
            }
        }

        private void openMarket(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app store, revert to browser
                intent.setData(Uri.parse(url.replace("market://", "https://play.google.com/store/apps/")));
                mContext.startActivity(intent);
            }
        }

        private void openFacebook() {
            Intent open;
            try {
                // The lookup only checks whether the package is installed and its result is
                // discarded; NameNotFoundException switches to the web page instead of the app's
                // own link scheme.
                mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1000000000000000"));
            } catch (PackageManager.NameNotFoundException e) {
                // no Facebook app, revert to browser
                e.printStackTrace();
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesupport"));
            }
            open.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            mContext.startActivity(open);
        }

        private void openGoogle() {
            Intent open;
            try {
                mContext.getPackageManager().getPackageInfo("com.google.android.apps.plus", 0);
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/+ExampleSupport/posts"));
            } catch (PackageManager.NameNotFoundException e) {
                // no Google+ app, revert to browser
                e.printStackTrace();
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/+ExampleSupport/posts"));
            }
            open.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            mContext.startActivity(open);
        }

        private void openTwitter() {
            Intent open;
            try {
                // The same installed-app check as above: the app's scheme is used if the app is
                // present, otherwise the https profile.
                mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=examplesupport"));
            } catch (PackageManager.NameNotFoundException e) {
                // no Twitter app, revert to browser
                e.printStackTrace();
                open = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplesupport"));
            }
            open.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            mContext.startActivity(open);
        }

        /**
         * Opens the site directly, with no check for an installed app.
         */
        public void openWebsite() {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            mContext.startActivity(intent);
        }

        public void openEmail() {
            // ACTION_SEND with text/plain lets any app that accepts shared text respond, not only
            // mail clients. EXTRA_EMAIL must be a String array, which is why the single address is
            // wrapped in one.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            String [] recipients={"support@company.example"};
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email from Bible on Abortion");    // Default subject in email message
            emailIntent.putExtra(Intent.EXTRA_EMAIL  , recipients);                         // Creates single recipient or can created multiple recipient by using string array
            emailIntent.putExtra(Intent.EXTRA_TEXT   , "Please describe your situation here"); // Default text in email message
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

            // The following lines are required to call the email intent where there are more than one email client on the device.
            // This enables the chooser intent
            mContext.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }
    }
}
