/*
 * Callback that receives the panel and the chosen time as a millisecond value.
 */
package app.timepicker;

import com.pelnetro.support.timepicker.TimePickerPanel;

public interface OnTimeSelectedListener {
	void onTimeSelected(TimePickerPanel panel, long millis);
}
