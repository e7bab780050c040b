/*
 * Splits a millisecond time into calendar fields in the default time zone, storing the month
 * 1-based. An input of zero marks the value unset and leaves every field at zero.
 */
package app.timepicker;

import java.util.Calendar;

public class TimeValue {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    private boolean unset;
    public TimeValue(long millis) {
        setFromMillis(millis);
    }
    private void setFromMillis(long millis) {
        // Zero is the value PickerOptions uses for an unset bound.
        if (millis == 0) {
            unset = true;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so January is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
    public boolean isUnset() {
        return unset;
    }
}
