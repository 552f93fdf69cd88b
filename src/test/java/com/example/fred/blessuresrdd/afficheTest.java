/*
 * Robolectric tests check that affiche shows the title and text from its starting Intent and picks
 * its picture from the "source" extra. show runs the activity through setup, so its views are
 * filled before a test reads them. One test feeds it the real intent from a MainActivity tap, the
 * other hand-built intents.
 */
package com.example.fred.blessuresrdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class afficheTest {
    static affiche show(Intent intent) {
        return Robolectric.buildActivity(affiche.class, intent).setup().get();
    }

    @Test
    public void showsTheWoundOfATap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.b13).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        affiche result = show(intent);
        assertEquals("Blessure :", ((TextView) result.findViewById(R.id.titre)).getText().toString());
        assertEquals(intent.getStringExtra("texte"), ((TextView) result.findViewById(R.id.texte)).getText().toString());
        ImageView image = result.findViewById(R.id.imageView);
        // A picture must be shown exactly when the source is not -1, which is also the fallback
        // here when the extra is absent.
        assertEquals(intent.getIntExtra("source", -1) != -1, image.getDrawable() != null);
    }

    @Test
    public void showsEachLocationsPicture() {
        int[] pictures = {R.drawable.jambed, R.drawable.jambeg, R.drawable.ventre, R.drawable.poitrine,
                R.drawable.bras, R.drawable.brasarme, R.drawable.tete};
        // Starts at -1, the no-picture case; each index from 0 to 6 must then load the drawable at
        // that position in pictures, so source 2 loads pictures[2].
        for (int source = -1; source < pictures.length; source++) {
            ImageView image = show(new Intent().putExtra("titre", "Blessure :").putExtra("texte", "Contusion")
                    .putExtra("source", source)).findViewById(R.id.imageView);
            if (source == -1) {
                assertNull(image.getDrawable());
            } else {
                assertEquals(pictures[source], shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
