package com.torvilix.mathinhindi;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads one set's questions from res/raw/questions.txt, shared by the three quiz screens. Each line
 * is topic|set|question|option 1|option 2|option 3|option 4|n, with topic and set 0-based and n the
 * 1-based number of the right option.
 */
class QuestionBank {

    /**
     * One parsed line of the question file. Only fields 2 to 7 are read, so a line needs at least
     * eight fields or copyOfRange pads with nulls and fields[7] throws.
     */
    static class Question {
        final String text;
        final String[] options;
        final int answer;

        Question(String[] fields) {
            text = fields[2];
            options = Arrays.copyOfRange(fields, 3, 7);
            // A non-numeric last field throws NumberFormatException and stops the whole load.
            answer = Integer.parseInt(fields[7]);
        }

        /** Whether the option at list position {@code position} is the right one. */
        boolean isRight(int position) {
            // Options are numbered from 1 in the question file.
            return position + 1 == answer;
        }

        /** Puts this question on a quiz screen as question {@code number}. */
        void show(Activity quiz, int number) {
            ((TextView) quiz.findViewById(R.id.question_number)).setText("प्रश्न " + number);
            ((TextView) quiz.findViewById(R.id.question)).setText(text);
            ((ListView) quiz.findViewById(R.id.options)).setAdapter(new QuestionAdapter(quiz, options));
        }
    }

    /**
     * Returns the matching lines in file order, or an empty list when none match.
     */
    static List<Question> load(Context context, int topic, int set) {
        List<Question> questions = new ArrayList<>();
        // The trailing "|" keeps topic 1 set 2 ("1|2|") from also matching "11|2|" or "1|20|".
        String prefix = topic + "|" + set + "|";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) {
                    // The split is on a literal pipe, so a question or option containing "|" would
                    // shift every later field.
                    questions.add(new Question(line.split("\\|")));
                }
            }
        } catch (IOException e) {
            // Read failures escape as unchecked, so the quiz screens need no throws clause.
            throw new UncheckedIOException(e);
        }
        return questions;
    }
}
