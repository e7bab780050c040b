/*
 * Per-level bounds for a date-time picker. Each bound may depend on the fields above it. The isMin
 * checks tell whether a field prefix equals the lower limit, and getCurrentDate supplies the
 * initial selection.
 */
package app.timepicker;

public interface DateRange {
    int getMinYear();
    int getMaxYear();
    int getMinMonth(int year);
    int getMaxMonth(int year);
    int getMinDay(int year, int month);
    int getMaxDay(int year, int month);
    int getMinHour(int year, int month, int day);
    int getMaxHour(int year, int month, int day);
    int getMinMinute(int year, int month, int day, int hour);
    int getMaxMinute(int year, int month, int day, int hour);
    boolean isMinYear(int year);
    boolean isMinMonth(int year, int month);
    boolean isMinDay(int year, int month, int day);
    boolean isMinHour(int year, int month, int day, int hour);
    TimeValue getCurrentDate();
}
