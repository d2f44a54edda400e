/*
 * Hosts the expense form: on creation it puts a FragmentExpenseMaster in the whole content area,
 * and it passes every activity result on to the fragment there.
 */
package com.calmeto.making.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmeto.making.fragment.FragmentExpenseMaster;

public class ActHome extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new FragmentExpenseMaster()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera captures are started on the activity, so their results arrive here and must be
        // forwarded for the fragment to store the picture.
        getFragmentManager().findFragmentById(android.R.id.content).onActivityResult(requestCode, resultCode, data);
    }
}
