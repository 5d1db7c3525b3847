/*
 * Declares an AppCompatActivity with no members, so it behaves exactly as its base class.
 */
package com.melmera.lucky.ui;

import androidx.appcompat.app.AppCompatActivity;

public final class LaunchActivity extends AppCompatActivity {

}
