/*
 * Empty AppCompatActivity subclass that gives activities a shared base type.
 */
package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
