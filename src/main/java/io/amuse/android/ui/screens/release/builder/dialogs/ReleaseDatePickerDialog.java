/*
 * Wraps the library's DatePickerDialog so the user can pick a date between a minimum and a
 * maximum, and returns it as a java.util.Date through DateChangeListener. newInstance sets the
 * bounds and the starting date before the dialog is shown. onCreate applies the behaviour and
 * color settings. initialize registers the dialog itself as the OnDateSetListener, so onDateSet
 * receives the picked date and passes it on.
 */
package io.amuse.android.ui.screens.release.builder.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import io.amuse.android.R;

@Deprecated
public class ReleaseDatePickerDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

    private DateChangeListener listener;

    public interface DateChangeListener {
        void onDateChanged(Date date);
    }

    public ReleaseDatePickerDialog() {
    }

    /**
     * Builds the dialog without showing it. A null selectDate becomes today's date taken in UTC,
     * so the picker always opens on a date. minDate and maxDate are both fed to Calendar.setTime
     * and are expected to be set.
     */
    public static ReleaseDatePickerDialog newInstance(ReleaseDatePickerDialog.DateChangeListener listener,
                                                      Date selectDate,
                                                      Date minDate,
                                                      Date maxDate) {
        Bundle args = new Bundle();

        ReleaseDatePickerDialog releaseDatePickerDialog = new ReleaseDatePickerDialog();
        releaseDatePickerDialog.setArguments(args);

        if(selectDate == null) {
            selectDate = new LocalDate(DateTimeZone.UTC).toDate();
        }

        releaseDatePickerDialog.initialize(selectDate, minDate, maxDate);
        releaseDatePickerDialog.setListener(listener);
        return releaseDatePickerDialog;
    }

    /**
     * Same as the overload above, and also shows the dialog through the given FragmentManager.
     */
    public static ReleaseDatePickerDialog newInstance(FragmentManager fragmentManager,
                                                      ReleaseDatePickerDialog.DateChangeListener listener,
                                                      Date selectDate,
                                                      Date minDate,
                                                      Date maxDate) {
        ReleaseDatePickerDialog releaseDatePickerDialog = newInstance(listener, selectDate, minDate, maxDate);
        releaseDatePickerDialog.show(fragmentManager, "");
        return releaseDatePickerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is kept open across pause, does not vibrate, opens on the day view rather
        // than the year list, and uses the library's version 2 layout with the app's colors.
        dismissOnPause(false);
        vibrate(false);
        showYearPickerFirst(false);
        setVersion(Version.VERSION_2);
        setAccentColor(ContextCompat.getColor(getActivity(), R.color.datepicker_header));
        setCancelColor(ContextCompat.getColor(getActivity(), R.color.datepicker_button));
        setOkColor(ContextCompat.getColor(getActivity(), R.color.datepicker_button));
    }

    private void initialize(Date selectDate, Date minDate, Date maxDate) {
        // One Calendar is set in turn to the minimum, the maximum and the starting date. Its year,
        // month and day then seed the picker. If selectDate were null, the picker would open on
        // maxDate, because the calendar would still hold it.
        Calendar calendar = createCalendar();
        calendar.setTime(minDate);
        // setMinDate takes a Calendar instead of a date object.
        setMinDate(calendar);
        calendar.setTime(maxDate);
        setMaxDate(calendar);
        if(selectDate != null) {
            calendar.setTime(selectDate);
        }
        initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = createCalendar();
        // monthOfYear is zero-based, as Calendar expects. Only year, month and day are set, so the
        // returned Date keeps the time of day from Calendar.getInstance.
        calendar.set(year, monthOfYear, dayOfMonth);
        if(listener != null) {
            listener.onDateChanged(calendar.getTime());
        }
    }

    /**
     * Every Calendar here comes from this method, so a test can override it to supply a fixed
     * calendar.
     */
    @VisibleForTesting
    public Calendar createCalendar() {
        return Calendar.getInstance();
    }

    public void setListener(ReleaseDatePickerDialog.DateChangeListener listener) {
        this.listener = listener;
    }

}
