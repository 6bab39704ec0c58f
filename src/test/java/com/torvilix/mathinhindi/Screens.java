/*
 * Helpers shared by the app's Robolectric tests: starting screens, following started intents into
 * the next screen, tapping list rows and the toolbar's navigation button, and running the drawer
 * slide. Section describes one of the app's three parallel flows. Each flow names its statics
 * differently, so Section keeps those names as strings and reads and writes them by reflection.
 * That lets one test body run on every section.
 */
package com.torvilix.mathinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests do as a user does: start screens, tap rows, follow started intents. */
final class Screens {

    /** One section's four screens and the names of the statics that join them. */
    static final class Section {
        /**
         * Id of the home button that opens this section's main screen.
         */
        final int button;
        final Class<? extends Activity> main, level, quiz, result;
        /**
         * Names of public static int fields: topic lives on main, set on level, and the other five
         * on quiz.
         */
        final String topic, set, loaded, index, number, right, wrong;

        Section(int button, Class<? extends Activity> main, Class<? extends Activity> level,
                Class<? extends Activity> quiz, Class<? extends Activity> result, String... names) {
            this.button = button;
            this.main = main;
            this.level = level;
            this.quiz = quiz;
            this.result = result;
            topic = names[0];
            set = names[1];
            loaded = names[2];
            index = names[3];
            number = names[4];
            right = names[5];
            wrong = names[6];
        }

        int get(Class<?> owner, String name) {
            try {
                // getField finds only public fields, and getInt(null) reads a static one. A
                // missing name fails the test as an AssertionError.
                return owner.getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        void set(Class<?> owner, String name, int value) {
            try {
                owner.getField(name).setInt(null, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        /** The statics as the app starts with them. */
        void reset() {
            set(main, topic, 0);
            set(level, set, 0);
            // number starts at 1 because it numbers the question on screen from one; the other
            // fields start at zero.
            for (String name : new String[]{loaded, index, right, wrong}) {
                set(quiz, name, 0);
            }
            set(quiz, number, 1);
        }

        /** Quiz statics as "loaded, index, number, right, wrong". */
        String quizState() {
            // Joining the values with commas lets a whole state be checked in one assertEquals,
            // e.g. "1,9,10,9,1".
            return get(quiz, loaded) + "," + get(quiz, index) + "," + get(quiz, number) + ","
                    + get(quiz, right) + "," + get(quiz, wrong);
        }
    }

    /**
     * Sections one and three use the same static names, and section two uses its own. These
     * strings must match each class's public fields exactly.
     */
    static final Section[] SECTIONS = {
            new Section(R.id.one, math_main.class, math_level.class, math_quiz.class, math_result.class,
                    "selectedTopic", "selectedLevel", "currentQuestion", "currentLevel", "totalQuestions",
                    "correctAnswers", "wrongAnswers"),
            new Section(R.id.two, math_two_main.class, math_two_level.class, math_two_quiz.class,
                    math_two_result.class, "selectedTopic", "selectedSet", "setState", "questionIndex",
                    "questionNumber", "correctCount", "wrongCount"),
            new Section(R.id.three, math_three_main.class, math_three_level.class, math_three_quiz.class,
                    math_three_result.class, "selectedSection", "selectedIndex", "currentQuestion",
                    "currentLevel", "totalQuestions", "correctAnswers", "wrongAnswers"),
    };

    static <T extends Activity> T start(Class<T> screen) {
        // setup drives the activity through create, start and resume until it is visible, so the
        // returned screen is fully shown.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The latest activity the app started. */
    static Intent nextStarted() {
        // Each call removes the intent it returns. A second call in a row therefore returns the
        // start before it, and null once none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest activity the app started, checked to be {@code screen}. */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        // Compares class names, so starting the wrong screen fails with both names in the message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Follows the next started intent into {@code screen}. */
    static <T extends Activity> T follow(Class<T> screen) {
        // The screen is built with the very intent the app started, so it receives whatever the
        // app put into that intent.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The adapter makes the row view itself, and the position is passed as both position and
        // id, which is what the item click listeners receive.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The toolbar's navigation button: the drawer toggle on home, up on the result screens. */
    static void clickNavigation(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The first ImageButton child is taken as the navigation button; a toolbar without one
            // fails the test.
            if (child instanceof ImageButton) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("toolbar has no navigation button");
    }

    /** Runs the drawer's slide, which needs frames that Robolectric does not draw. */
    static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 960 ms of main-looper time. Each step is followed by
        // computeScroll, which moves the drawer on.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Screens() {
    }
}
