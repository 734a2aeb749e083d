/*
 * Shows a dialog built from a custom layout with a title, a message and a close button. Pressing
 * close dismisses the dialog and brings MainActivity to the front, clearing any activities above
 * it. The builder and the shown dialog are kept in fields so the click listener can reach the
 * dialog that the latest showAlert call produced. The class also carries two string properties
 * that the dialog code does not use.
 */
package garry.com.bibleonabuse;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AlertDialogHelper {

    AlertDialog.Builder alert;
    AlertDialog dialog;
    Context mContext;

    public AlertDialogHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inflates the layout, fills its text views, wires the button, and only then shows the dialog.
     */
    public void showAlert(String title, String msg) {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.alert_layout, null);

        alert = new AlertDialog.Builder(mContext);
        alert.create();

        alert.setView(v);

        TextView alert_title = (TextView) v.findViewById(R.id.alert_title);
        TextView alert_msg = (TextView) v.findViewById(R.id.alert_msg);
        Button alert_close = (Button) v.findViewById(R.id.alert_close);

        alert_title.setText(title);
        alert_msg.setText(msg);

        alert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned at the end of showAlert, before the dialog is
                // visible, so it is set by the time a click can arrive.
                dialog.dismiss();
                // With CLEAR_TOP, if MainActivity is already in the task, every activity above it
                // is finished instead of a second copy being stacked.
                mContext.startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        // show() builds the dialog from the builder, displays it and returns it.
        dialog = alert.show();
    }

    // Get the verse
    public String verse;
    public String getVerse() {
        return verse;
    }
    public void setVerse(String verse) {
        this.verse = verse;
    }

    // Get the verse's text
    public String verse_text;
    public String getVerse_text() {
        return verse_text;
    }
    public void setVerse_text(String verse_text) {
        this.verse_text = verse_text;
    }
}
