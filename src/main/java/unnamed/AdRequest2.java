package unnamed;

import android.widget.TextView;

public interface AdRequest2 extends IAdView2 {

    TextView getCountdownTextView();

    void onIndexChanged(int index);
}
