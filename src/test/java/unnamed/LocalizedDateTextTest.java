/*
 * Formats one date with the same pattern, first in English and then in German, and expects the
 * second result in German.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/** Dates written out by DateFormatUtil in the locale each caller asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizedDateTextTest {

    @Test
    public void aPatternWrittenInEnglishThenInGermanComesOutInGerman() {
        Date march = new GregorianCalendar(2024, Calendar.MARCH, 15).getTime();

        // The English result is thrown away. Formatting in another locale first shows whether the
        // later German call uses its own locale.
        DateFormatUtil.formatDateWithLocale(march, "MMMM", Locale.ENGLISH);

        assertEquals("März", DateFormatUtil.formatDateWithLocale(march, "MMMM", Locale.GERMAN));
    }
}
