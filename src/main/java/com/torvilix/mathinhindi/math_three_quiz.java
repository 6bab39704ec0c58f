package com.torvilix.mathinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Asks the questions of the set picked in math_three_level one by one, counts right and wrong
 * answers and opens math_three_result after the last one.
 */
public class math_three_quiz extends AppCompatActivity
{
    /**
     * Non-zero once the picked set's questions are loaded; kept by "try again" so the same set
     * replays, cleared by home and back so the next pick loads its own set.
     */
    public static int currentQuestion = 0;
    /** 0-based position in the set. */
    public static int currentLevel = 0;
    /** Number of the question on screen; when the set ends it is the total math_three_result shows. */
    public static int totalQuestions = 1;
    public static int correctAnswers = 0;
    public static int wrongAnswers = 0;

    /**
     * Static so it survives this activity being finished and relaunched for a replay.
     */
    private static List<QuestionBank.Question> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        //Setting fullscreen mode
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Loads only when no set is loaded. After "try again" the flag stays 1, so the static list
        // from the last run replays.
        if (currentQuestion == 0)
        {
            // The set is chosen by math_three_main.selectedSection and
            // math_three_level.selectedIndex; both must be set before this screen opens.
            questions = QuestionBank.load(this, math_three_main.selectedSection, math_three_level.selectedIndex);
            currentQuestion = 1;
        }

        TextView topicView = findViewById(R.id.topic_name);
        topicView.setText(math_three_main.sectionTitles[math_three_main.selectedSection]);
        TextView setView = findViewById(R.id.set_name);
        setView.setText(math_three_level.setNames[math_three_level.selectedIndex]);

        ListView optionList = findViewById(R.id.options);
        optionList.setOnItemClickListener(this::onOptionClick);
        // Throws on an empty set, since index 0 is read without a check.
        questions.get(currentLevel).show(this, totalQuestions);
    }

    /**
     * Option click
     */
    private void onOptionClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The answer is counted against the question currently shown, before the index moves.
        if (questions.get(currentLevel).isRight(position))
        {
            correctAnswers++;
        }
        else
        {
            wrongAnswers++;
        }
        // Ten questions end with currentLevel 9 and totalQuestions 10; math_three_result shows
        // that 10 as the total.
        if (currentLevel + 1 < questions.size())
        {
            currentLevel++;
            totalQuestions++;
            questions.get(currentLevel).show(this, totalQuestions);
        }
        else
        {
            startActivity(new Intent(this.getApplicationContext(), math_three_result.class));
            // Finishing means back on math_three_result does not land on this spent quiz.
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The same reset as math_three_result's back, then up to the set list.
        currentQuestion = 0;
        wrongAnswers = 0;
        totalQuestions = 1;
        correctAnswers = 0;
        currentLevel = 0;
        startActivity(new Intent(this.getApplicationContext(), math_three_level.class));
        finish();
    }
}
