/*
 * Shows a static about screen by inflating its layout when the activity is created.
 */
package com.branorex.hindisciencegk;

import a.b.k.j;

import android.os.Bundle;

public class AboutMe extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_me);
    }


}
