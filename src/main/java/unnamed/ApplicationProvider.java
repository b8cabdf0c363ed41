/*
 * Lets an implementation hand out and replace the Application and its application Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);
}
