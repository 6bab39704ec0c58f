/*
 * Plays each of the three sections from home to result through Screens. It checks list sizes
 * against the question file, quiz progress and counting, and set taps with and without an
 * interstitial. It also checks how back, try again, home and up leave the quiz statics. Every test
 * loops over SECTIONS, and resetStatics runs before each test so no test starts from counters
 * another one left behind.
 */
package com.torvilix.mathinhindi;

import static com.torvilix.mathinhindi.Screens.SECTIONS;
import static com.torvilix.mathinhindi.Screens.clickNavigation;
import static com.torvilix.mathinhindi.Screens.follow;
import static com.torvilix.mathinhindi.Screens.nextStarted;
import static com.torvilix.mathinhindi.Screens.start;
import static com.torvilix.mathinhindi.Screens.started;
import static com.torvilix.mathinhindi.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvilix.mathinhindi.Screens.Section;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /** Sets per topic, the same in all three sections. */
    private static final int[] SETS = {5, 4, 5, 5, 3, 4, 4, 3, 5, 5, 4, 5, 5, 5, 4, 5, 3, 5, 2, 5, 3, 4};

    @Before
    public void resetStatics() {
        for (Section section : SECTIONS) {
            section.reset();
        }
    }

    private static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the set list of topic 0, taps {@code set} and answers {@code right} questions right. */
    private static Activity playToResult(Section s, int set, int right) {
        Activity level = start(s.level);
        tapRow(level, R.id.list, set);
        Activity quiz = follow(s.quiz);
        // The expected questions are loaded directly for topic 0, because reset left the main
        // screen's topic at 0.
        List<QuestionBank.Question> questions = QuestionBank.load(quiz, 0, set);
        assertEquals(10, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            QuestionBank.Question question = questions.get(i);
            assertEquals("प्रश्न " + (i + 1), text(quiz, R.id.question_number));
            assertEquals(question.text, text(quiz, R.id.question));
            // A wrong tap uses answer % 4, which is never the right 0-based position. For example,
            // answer 4 gives position 0 instead of 3, and answer 1 gives position 1 instead of 0.
            tapRow(quiz, R.id.options, i < right ? question.answer - 1 : question.answer % 4);
        }
        // The tenth tap is expected to start the result screen and finish the quiz.
        assertTrue(quiz.isFinishing());
        return follow(s.result);
    }

    @Test
    public void eachButtonOpensTopicsThenSetsAndBackClearsTheSelection() {
        for (Section s : SECTIONS) {
            home home = start(home.class);
            home.findViewById(s.button).performClick();
            Activity main = follow(s.main);
            // 22 topics are listed; tapping topic 1 then gives 4 sets, matching SETS[1].
            assertEquals(22, rows(main));

            tapRow(main, R.id.list, 1);
            Activity level = follow(s.level);
            assertEquals(4, rows(level));

            tapRow(level, R.id.list, 2);
            // Back on the level screen is expected to zero both selections and start main. Started
            // intents come off the most recent first, so main is read before the quiz that the
            // earlier tap on set 2 started.
            level.onBackPressed();
            assertEquals(0, s.get(s.main, s.topic));
            assertEquals(0, s.get(s.level, s.set));
            started(s.main);
            started(s.quiz);

            main.onBackPressed();
            started(home.class);
        }
    }

    @Test
    public void everyTopicListsItsSetsOfTenQuestions() {
        for (Section s : SECTIONS) {
            for (int topic = 0; topic < SETS.length; topic++) {
                s.set(s.main, s.topic, topic);
                // The number of level rows follows the topic written into main's static just
                // before.
                assertEquals(s.level.getSimpleName() + " topic " + topic, SETS[topic], rows(start(s.level)));
                for (int set = 0; set < SETS[topic]; set++) {
                    // Question counts come straight from QuestionBank for every topic and set
                    // pair, not through the screens.
                    assertEquals("questions of " + topic + "|" + set, 10,
                            QuestionBank.load(RuntimeEnvironment.getApplication(), topic, set).size());
                }
            }
        }
    }

    @Test
    public void quizAsksTheSetAndCountsOnItsResultScreen() {
        for (Section s : SECTIONS) {
            // Set 3 with 7 right taps out of 10 should show 7 right, 10 in total and 3 wrong.
            Activity result = playToResult(s, 3, 7);
            assertEquals("7", text(result, R.id.correct_answer));
            assertEquals("10", text(result, R.id.total_question));
            assertEquals("3", text(result, R.id.wrong_answer));
        }
    }

    @Test
    public void setTapOpensQuizAfterTheInterstitialAndWithoutOne() {
        for (Section s : SECTIONS) {
            Activity level = start(s.level);
            tapRow(level, R.id.list, 1);
            // The quiz must start on the first tap even though an interstitial was loaded when it
            // came.
            started(s.quiz);
            // The loaded interstitial was shown by the first tap, so the second goes straight on.
            tapRow(level, R.id.list, 2);
            started(s.quiz);
            // The later tap is the one kept as the selected set.
            assertEquals(2, s.get(s.level, s.set));
        }
    }

    @Test
    public void setTapOpensQuizWhenTheInterstitialFailsToShow() {
        for (Section s : SECTIONS) {
            // A paused screen is not in the foreground, so its loaded interstitial fails to show.
            Activity level = Robolectric.buildActivity(s.level).setup().pause().get();
            tapRow(level, R.id.list, 1);
            started(s.quiz);
        }
    }

    @Test
    public void backOnQuizClearsItAndReturnsToSets() {
        for (Section s : SECTIONS) {
            tapRow(start(s.level), R.id.list, 0);
            Activity quiz = follow(s.quiz);
            // One answer first makes the counters non-zero, so the reset done by back can be seen.
            tapRow(quiz, R.id.options, 0);
            quiz.onBackPressed();
            // "0,0,1,0,0" is the initial state: not loaded, index 0, number 1, no right or wrong
            // answers.
            assertEquals("0,0,1,0,0", s.quizState());
            started(s.level);
            assertTrue(quiz.isFinishing());
        }
    }

    @Test
    public void resultSharesGoesHomeRetriesBacksAndGoesUp() {
        for (Section s : SECTIONS) {
            Activity result = playToResult(s, 4, 9);
            assertEquals(result.getString(R.string.app_name),
                    ((androidx.appcompat.widget.Toolbar) result.findViewById(R.id.toolbar)).getTitle().toString());

            result.findViewById(R.id.share).performClick();
            Intent chooser = nextStarted();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The share intent is wrapped in a chooser and read back from its EXTRA_INTENT; 9
            // right out of 10 must show as "9/10".
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("9/10"));

            // Try again keeps the loaded set and replays it from its first question.
            result.findViewById(R.id.try_again).performClick();
            // Only loaded stays 1; index, number and both counts go back to 0, 1, 0 and 0.
            assertEquals("1,0,1,0,0", s.quizState());
            Activity replay = follow(s.quiz);
            assertEquals(QuestionBank.load(replay, 0, 4).get(0).text, text(replay, R.id.question));
            // Try again leaves the result screen open, so the same result screen is used for the
            // home check next.
            assertFalse(result.isFinishing());

            result.findViewById(R.id.home).performClick();
            assertEquals("0,0,1,0,0", s.quizState());
            started(s.level);
            // Home on result is expected to clear the state, start the level screen and finish.
            assertTrue(result.isFinishing());

            Activity again = playToResult(s, 4, 9);
            again.onBackPressed();
            assertEquals("0,0,1,0,0", s.quizState());
            started(s.level);

            // Up only closes the screen and leaves the counters as they are.
            Activity up = playToResult(s, 4, 9);
            clickNavigation(up.findViewById(R.id.toolbar));
            assertTrue(up.isFinishing());
            // After a full 10-question run, the state is index 9 of the last question, number 10,
            // 9 right and 1 wrong. s.reset() then clears it for the next section.
            assertEquals("1,9,10,9,1", s.quizState());
            s.reset();
        }
    }

    @Test
    public void gradePictureFollowsRightAnswers() {
        // Pairs of a right-answer count and the picture expected for it. Only the counts 8, 6 and
        // 5 are checked.
        int[][] grades = {{8, R.mipmap.wel}, {6, R.mipmap.avg}, {5, R.mipmap.oops}};
        for (Section s : SECTIONS) {
            for (int[] grade : grades) {
                s.set(s.quiz, s.right, grade[0]);
                Activity result = start(s.result);
                assertEquals(s.result.getSimpleName() + " at " + grade[0], grade[1],
                        shadowOf(result.findViewById(R.id.result).getBackground()).getCreatedFromResId());
            }
        }
    }
}
