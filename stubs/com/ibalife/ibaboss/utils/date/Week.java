// Stand-in for the private date utilities' Week (not served): the days of the week.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
