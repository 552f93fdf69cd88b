/*
 * Robolectric tests click MainActivity's buttons and read the Intent it starts for affiche,
 * checking its "titre", "texte" and "source" extras. Texts are matched against one regular
 * expression per table, and tap also checks that each text fits its source. Clicking radioButton2
 * switches later rolls to the second table. Random results are checked by repeating rolls and
 * collecting which kinds appeared.
 */
package com.example.fred.blessuresrdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Lists every text the first table may give; only the last alternative's capture, group 2,
     * holds the lost points de vie, since group 1 belongs to the grave alternative.
     */
    static final String TABLE1 = "Contusion, éraflure\n-[1-4] endurance|Blessure légère\n-[1-6] endurance"
            + "|Blessure grave\n-([2-9]|1[0-2]) endurance\n-2 points de vie"
            + "|Blessure critique\nendurance à 0\n-(\\d+) points de vie";
    static final String TABLE2 = "Contusion \n-[1-4] endurance|Contusion\n-[1-6] endurance"
            + "|Blessure légère \n-([2-9]|1[0-2]) endurance|Blessure légère\nendurance à 0\n-1 point de vie";

    /**
     * JUnit makes a new instance for each test, so each test starts with a freshly set up activity
     * and an empty queue of started intents.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Taps a button and returns the text sent to affiche, after checking its location. */
    String tap(int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String text = intent.getStringExtra("texte");
        // A missing extra gives -2, which fails both branches of the check below.
        int source = intent.getIntExtra("source", -2);
        // A text naming a Blessure must carry a source from 0 to 6, and any other text must carry
        // -1; a Contusion text with source 3 fails, with text and source as the message.
        assertTrue(text + source, text.contains("Blessure") ? source >= 0 && source <= 6 : source == -1);
        return text;
    }

    @Test
    public void launcherOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starts whichever class the launcher intent names, so the test follows the manifest
        // rather than assuming MainActivity.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int id : new int[] {R.id.b1, R.id.b6, R.id.b13, R.id.radioButton2}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void tapRollsOnFirstTable() {
        activity.findViewById(R.id.b6).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(affiche.class.getName(), intent.getComponent().getClassName());
        assertEquals("Blessure :", intent.getStringExtra("titre"));
        assertTrue(intent.getStringExtra("texte").matches(TABLE1));
        assertTrue(intent.hasExtra("source"));
    }

    @Test
    public void tapWithRadioButton2RollsOnSecondTable() {
        activity.findViewById(R.id.radioButton2).performClick();
        assertTrue(tap(R.id.b6).matches(TABLE2));
    }

    @Test
    public void rollsFollowTheRules() {
        Set<String> seen = new HashSet<>();
        Pattern table1 = Pattern.compile(TABLE1);
        for (int i = 0; i < 300; i++) {
            String low = tap(R.id.b1);
            assertTrue(low, low.startsWith("Contusion, éraflure") || low.startsWith("Blessure légère"));
            // The first nine characters tell outcomes apart: "Contusion" or "Blessure " with its
            // trailing space.
            seen.add(low.substring(0, 9));
            Matcher high = table1.matcher(tap(R.id.b13));
            assertTrue(high.matches());
            // Group 2 is non-null only when the critical alternative matched, and its value must
            // lie from 4 to 11.
            if (high.group(2) != null) {
                int pdv = Integer.parseInt(high.group(2));
                assertTrue(high.group(), pdv >= 4 && pdv <= 11);
                seen.add("critique");
            }
        }
        activity.findViewById(R.id.radioButton2).performClick();
        for (int i = 0; i < 300; i++) {
            String text = tap(R.id.b13);
            // Second-table texts never say points de vie in the plural; even the last alternative
            // gives "1 point de vie".
            assertTrue(text, text.matches(TABLE2) && !text.contains("points de vie"));
            seen.add(text.substring(0, 9));
        }
        // After 600 rolls all three kinds must have appeared and nothing else, so a missing
        // outcome fails.
        assertEquals(Set.of("Contusion", "Blessure ", "critique"), seen);
    }

    @Test
    public void dieGivesOneToFaces() {
        Set<Integer> faces = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // 200 rolls must give exactly the faces 1 to 6, ruling out 0 or 7.
            faces.add(MainActivity.desFaces.de(6));
        }
        assertEquals(Set.of(1, 2, 3, 4, 5, 6), faces);
    }
}
