/*
 * Plain holder for one verse row: its reference, text and description. MainActivity.getData fills
 * it from three index-aligned string arrays and passes it on in the list given to MainRecycler.
 * Fields are public and also reachable through getters and setters. Each field stays null until
 * set.
 */
package garry.com.bibleonabuse;

public class MainData {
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

    // Get the verse's description
    public String verse_description;
    public String getVerse_description() {
        return verse_description;
    }
    public void setVerse_description(String verse_description) {
        this.verse_description = verse_description;
    }
}
