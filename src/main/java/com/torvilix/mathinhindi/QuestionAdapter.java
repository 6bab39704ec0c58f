/*
 * Feeds a ListView one row per string, each row inflated from the questionlist layout with its
 * item text view showing the string at that position.
 */
package com.torvilix.mathinhindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class QuestionAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] questions;

    public QuestionAdapter(Activity activity, String[] questions) {

        super(activity, R.layout.questionlist, questions);

        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated on every call and the passed-in view is not reused.
        View rowView = inflater.inflate(R.layout.questionlist, null,true);

        TextView txtTitle = rowView.findViewById(R.id.item);

        // Position indexes the same array given to super, so row count and text stay in step.
        txtTitle.setText(questions[position]);

        return rowView;
    }
}
