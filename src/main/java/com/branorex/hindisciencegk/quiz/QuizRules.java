/*
 * Shows the fixed quiz rules layout and reads or handles no data.
 */
package com.branorex.hindisciencegk.quiz;

import a.b.k.j;

import android.os.Bundle;

import com.branorex.hindisciencegk.R;

public class QuizRules extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_rules);
    }
}
