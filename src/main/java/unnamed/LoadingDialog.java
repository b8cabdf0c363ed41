/*
 * A Dialog subclass that can inflate an optional layout as its own content and also manages a
 * second, lazily built progress dialog. showDialog creates that inner dialog through
 * ProgressDialogFactory on first use and shows it unless it is already up; dismissDialog hides it.
 * The stopped flag follows this dialog's own onStart/onStop and blocks showDialog while set. The
 * overridden show and dismiss catch any exception from the framework and log it instead of letting
 * it propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
	private static final String TAG = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
	/**
	 * Set from the constructor's context cast; the inner progress dialog is built against it.
	 */
	public Activity activity;
	public View contentView;
	/**
	 * The inner progress dialog, null until showDialog first runs; it is separate from this Dialog
	 * instance.
	 */
	public Dialog dialog;
	/**
	 * A value of 0 or below means onCreate inflates nothing and the content view is left to the
	 * caller.
	 */
	private int layoutId;
	/**
	 * True between this dialog's onStop and its next onStart; it starts false.
	 */
	private boolean stopped;

	public LoadingDialog(Context context) {
		// Layout id 0 means no layout is inflated in onCreate.
		this(context, R.style.SSdkCustomDialog, 0);
	}

	public LoadingDialog(Context context, int layoutId) {
		this(context, R.style.SSdkCustomDialog, layoutId);
	}

	@Override
	public void dismiss() {
		long startTime = System.currentTimeMillis();
		try {
			super.dismiss();
		} catch (Exception e) {
			// Exceptions from the framework dismiss (for example when the window is already gone)
			// are logged with their stack trace rather than thrown.
			Logger5.errorWithThrowable(TAG, e);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public View getContentView() {
		long startTime = System.currentTimeMillis();
		View contentView = this.contentView;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return contentView;
	}

	public boolean isDialogShowing() {
		long startTime = System.currentTimeMillis();
		Dialog dialog = this.dialog;
		boolean showing = dialog != null && dialog.isShowing();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return showing;
	}

	public boolean isStopped() {
		long startTime = System.currentTimeMillis();
		boolean stopped = this.stopped;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return stopped;
	}

	@Override
	public void show() {
		long startTime = System.currentTimeMillis();
		try {
			super.show();
		} catch (Exception e) {
			// A failing show is logged by message only, so the caller sees no error and the dialog
			// simply does not appear.
			Logger5.debug(TAG, e.getMessage());
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public void showDialog() {
		long startTime = System.currentTimeMillis();
		// While stopped, the call does nothing at all, including creating the inner dialog.
		if (!stopped) {
			if (dialog == null) {
				dialog = createDialog();
			}
			// Checking first avoids calling show twice on an already visible dialog.
			if (!isDialogShowing()) {
				dialog.show();
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public void dismissDialog() {
		long startTime = System.currentTimeMillis();
		Dialog dialog = this.dialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public Dialog createDialog() {
		long startTime = System.currentTimeMillis();
		AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(activity);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
		return progressDialog;
	}

	@Override
	public void onCreate(Bundle bundle) {
		long startTime = System.currentTimeMillis();
		super.onCreate(bundle);
		int i = layoutId;
		if (i > 0) {
			// Inflated with no parent, so layout params from the root element are not applied
			// against a container.
			View inflate = LayoutInflater.from(getContext()).inflate(i, null);
			contentView = inflate;
			// Goes through the override below, which also records the view in contentView.
			setContentView(inflate);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onStart() {
		long startTime = System.currentTimeMillis();
		this.stopped = false;
		super.onStart();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onStop() {
		long startTime = System.currentTimeMillis();
		this.stopped = true;
		super.onStop();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void setContentView(@NonNull View view) {
		long startTime = System.currentTimeMillis();
		super.setContentView(view);
		// Keeps getContentView in step with any view set later, not only the one inflated in
		// onCreate.
		this.contentView = view;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1713948058535L) {
			System.out.println(elapsed + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
		}
	}

	public LoadingDialog(Context context, int theme, int layoutId) {
		super(context, theme);
		// The cast throws ClassCastException unless the context passed in is an Activity.
		this.activity = (Activity) context;
		this.layoutId = layoutId;
	}
}
