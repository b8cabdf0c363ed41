/*
 * Abstract BaseActivity subtype that adds no behaviour of its own.
 */
package com.syvetor.basis.base.activity;

public abstract class BaseLoadingActivity extends BaseActivity {
}
