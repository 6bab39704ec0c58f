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
 * Asks the questions of the set picked in math_level one by one, counts right and wrong answers
 * and opens math_result after the last one.
 */
public class math_quiz extends AppCompatActivity {

    /**
     * Non-zero once the picked set's questions are loaded; kept by "try again" so the same set
     * replays, cleared by home and back so the next pick loads its own set.
     */
    public static int currentQuestion = 0;
    /** 0-based position in the set. */
    public static int currentLevel = 0;
    /** Number of the question on screen; when the set ends it is the total math_result shows. */
    public static int totalQuestions = 1;
    public static int correctAnswers = 0;
    public static int wrongAnswers = 0;

    /**
     * Static so the list outlives this activity; "try again" relaunches the quiz without reloading
     * it.
     */
    private static List<QuestionBank.Question> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // set full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Zero means no set is loaded yet. Home and back clear it so the next pick reloads. "Try
        // again" leaves it at 1, so the old list is reused.
        if (currentQuestion == 0) {
            questions = QuestionBank.load(this, math_main.selectedTopic, math_level.selectedLevel);
            currentQuestion = 1;
        }

        TextView topicView = findViewById(R.id.topic_name);
        topicView.setText(math_main.topics[math_main.selectedTopic]);
        TextView setView = findViewById(R.id.set_name);
        setView.setText(math_level.levels[math_level.selectedLevel]);

        ListView optionList = findViewById(R.id.options);
        optionList.setOnItemClickListener((this::onOptionSelected));
        // An empty set would throw here, because the first question is read unguarded.
        questions.get(currentLevel).show(math_quiz.this, totalQuestions);
    }

    /**
     * Scores the click against the question still on screen, then advances.
     */
    private void onOptionSelected(AdapterView<?> adapterView, View itemView, int pos, long id) {
        if (questions.get(currentLevel).isRight(pos)) {
            correctAnswers++;
        } else {
            wrongAnswers++;
        }
        // With 10 questions the last click leaves currentLevel at 9 and totalQuestions at 10, and
        // math_result reads that 10 as the total.
        if (currentLevel + 1 < questions.size()) {
            currentLevel++;
            totalQuestions++;
            questions.get(currentLevel).show(math_quiz.this, totalQuestions);
        } else {
            startActivity(new Intent(getApplicationContext(), math_result.class));
            // Finishing keeps back on the result screen from returning to a spent quiz.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The same reset as math_result's back, then up to the set list.
        currentQuestion = 0;
        wrongAnswers = 0;
        totalQuestions = 1;
        correctAnswers = 0;
        currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_level.class));
        finish();
    }
}
