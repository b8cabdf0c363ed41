/*
 * Abstract generic BaseActivity subtype whose T has no bound or use here.
 */
package com.syvetor.basis.base.activity;

public abstract class BaseTitleBarActivity<T> extends BaseActivity {
}
