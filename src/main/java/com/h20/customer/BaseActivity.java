/*
 * Base for activities that share a context reference and a UserPrefs session, both assigned in
 * onCreate, so subclasses must call super.onCreate before using either.
 */
package com.h20.customer;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.h20.customer.utils.UserPrefs;

public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public UserPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new UserPrefs(this);
    }
}
