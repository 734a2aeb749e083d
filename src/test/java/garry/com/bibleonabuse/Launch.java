/*
 * Robolectric run that asserts nothing. It launches MainActivity, prints the collapsing toolbar
 * title and the texts of each laid-out row in the verse and contact lists, then draws the decor
 * view into a PNG under target. NATIVE graphics mode is what lets draw produce real pixels.
 */
package garry.com.bibleonabuse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: MainActivity under Robolectric, its host here (mvn -B test -Dtest=Launch).
 * Prints what the screen holds and writes a picture of it to target/main.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        CollapsingToolbarLayout bar = (CollapsingToolbarLayout) activity.findViewById(R.id.main_collapsingLayout);
        System.out.println("Title: " + bar.getTitle());
        // getChildCount covers only rows attached after layout, not the whole adapter, so
        // off-screen verses are not printed.
        printRows((RecyclerView) activity.findViewById(R.id.main_recycler), "Verse");
        printRows((RecyclerView) activity.findViewById(R.id.contact_recycler), "Contact");
        View screen = activity.getWindow().getDecorView();
        // The decor view must already have a size from setup, because createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printRows(RecyclerView list, String kind) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(kind + " row:");
            collectTexts(list.getChildAt(i), row);
            System.out.println(row);
        }
    }

    private static void collectTexts(View view, StringBuilder row) {
        // Walks depth-first, so texts come out in layout order, for example "Verse row: | title |
        // text".
        if (view instanceof TextView) row.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
