package com.torvilix.mathinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Asks the questions of the set picked in math_two_level one by one, counts right and wrong answers
 * and opens math_two_result after the last one.
 */
public class math_two_quiz extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Non-zero once the picked set's questions are loaded; kept by "try again" so the same set
     * replays, cleared by home and back so the next pick loads its own set.
     */
    public static int setState = 0;
    /** 0-based position in the set. */
    public static int questionIndex = 0;
    /** Number of the question on screen; when the set ends it is the total math_two_result shows. */
    public static int questionNumber = 1;
    public static int correctCount = 0;
    public static int wrongCount = 0;

    /**
     * Static so "try again" can reopen the quiz with the same list and no reload.
     */
    private static List<QuestionBank.Question> questions;

    /**
     * Counts this click against the shown question first, then moves on or ends the set.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (questions.get(questionIndex).isRight(position)) {
            correctCount++;
        } else {
            wrongCount++;
        }
        // For 10 questions the last click leaves questionIndex 9 and questionNumber 10, the total
        // math_two_result shows.
        if (questionIndex + 1 < questions.size()) {
            questionIndex++;
            questionNumber++;
            questions.get(questionIndex).show(this, questionNumber);
        } else {
            Intent intent = new Intent(getApplicationContext(), math_two_result.class);
            startActivity(intent);
            // Finishing keeps back on math_two_result from reaching a spent quiz.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same reset as math_two_result's back, then up to the set list.
        setState = 0;
        wrongCount = 0;
        questionNumber = 1;
        correctCount = 0;
        questionIndex = 0;
        Intent intent = new Intent(getApplicationContext(), math_two_level.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Make Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setState 0 means no set is loaded; "try again" keeps it at 1 so the old list replays
        // without reading the file again.
        if (setState == 0) {
            questions = QuestionBank.load(this, math_two_main.selectedTopic, math_two_level.selectedSet);
            setState = 1;
        }

        ((TextView) findViewById(R.id.topic_name)).setText(math_two_main.topics[math_two_main.selectedTopic]);
        ((TextView) findViewById(R.id.set_name)).setText(math_two_level.setNames[math_two_level.selectedSet]);

        ListView optionList = findViewById(R.id.options);
        optionList.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // An empty set makes this throw, since index 0 is read unchecked.
        questions.get(questionIndex).show(this, questionNumber);
    }

}
