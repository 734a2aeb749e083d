/*
 * Holds the title and drawable resource id for one contact row, which the adapter reads when
 * binding that row.
 */
package garry.com.bibleonabuse.DrawerItems;

public class DrawerContactData {

    public String contact_title;
    /**
     * A drawable resource id that is passed to setImageResource; it stays 0 unless it is set.
     */
    public int image;

    public String getContact_title() {
        return contact_title;
    }

    public void setContact_title(String contact_title) {
        this.contact_title = contact_title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
