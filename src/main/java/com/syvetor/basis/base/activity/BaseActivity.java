/*
 * Abstract AppCompatActivity root from which the other base activities derive.
 */
package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
