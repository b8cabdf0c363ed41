/*
 * Builds the app's ProgressDialog for a context and makes it non-cancelable. The caller must show
 * and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // With cancelable false, neither the back key nor a tap outside the dialog dismisses it,
        // so only an explicit dismiss call closes it.
        progressDialog.setCancelable(false);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713948058728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return progressDialog;
    }
}
