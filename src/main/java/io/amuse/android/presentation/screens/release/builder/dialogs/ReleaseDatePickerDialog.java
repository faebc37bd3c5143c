/*
 * Wraps the material date picker so it opens on a given date, bounded by a minimum and a maximum,
 * and forwards the picked day to a DateChangeListener as a java.util.Date. A newInstance factory
 * sets the bounds and the start date and registers the dialog itself as the date-set callback.
 * onCreate then applies display settings when the fragment is created. The overload taking a
 * FragmentManager also shows the dialog.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.amuse.android.R;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

@Deprecated
public class ReleaseDatePickerDialog extends com.wdullaer.materialdatetimepicker.date.DatePickerDialog
        implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    private DateChangeListener listener;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the dialog open across pause, turns off vibration, opens on the day view rather
        // than the year list, and colours the header and buttons from app resources.
        dismissOnPause(false);
        vibrate(false);
        showYearPickerFirst(false);
        setVersion(Version.VERSION_2);
        setAccentColor(ContextCompat.getColor(getActivity(), R.color.datepicker_header));
        setCancelColor(ContextCompat.getColor(getActivity(), R.color.datepicker_button));
        setOkColor(ContextCompat.getColor(getActivity(), R.color.datepicker_button));
    }

    public interface DateChangeListener {
        void onDateChanged(Date date);
    }

    private void initialize (Date date, Date minDate, Date maxDate) {
        // One Calendar is reused for every step. The bounds are applied first, so if no date is
        // given the calendar still holds maxDate and the picker opens there.
        Calendar calendar = createCalendar();
        // Set the dialog constraints
        calendar.setTime(minDate);
        setMinDate(calendar);
        calendar.setTime(maxDate);
        setMaxDate(calendar);

        // If a date was set, override the current
        if (date != null) {
            calendar.setTime(date);
        }

        // Do the initialization
        initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static ReleaseDatePickerDialog newInstance (FragmentManager manager, DateChangeListener listener, Date selectedDate,
                                                       Date minDate, Date maxDate) {
        ReleaseDatePickerDialog instance = newInstance(listener, selectedDate, minDate, maxDate);
        instance.show(manager, "");
        return instance;
    }

    public static ReleaseDatePickerDialog newInstance (DateChangeListener listener, Date selectedDate,
                                                       Date minDate, Date maxDate) {

        // A null selectedDate becomes today's date in UTC, so initialize always receives a date
        // from this path.
        LocalDate currentDate = new LocalDate(DateTimeZone.UTC);
        Bundle arguments = new Bundle();

        ReleaseDatePickerDialog instance = new ReleaseDatePickerDialog();
        instance.setArguments(arguments);
        instance.initialize(selectedDate == null ? currentDate.toDate() : selectedDate, minDate, maxDate);
        instance.setListener(listener);

        return instance;
    }

    public Calendar createCalendar () {
        return Calendar.getInstance();
    }

    @Override
    public void onDateSet (DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = createCalendar();
        // The picker passes a zero-based month, which matches Calendar. The time-of-day fields
        // keep the current time from getInstance, so the returned Date carries the moment of
        // picking rather than midnight.
        calendar.set(year, monthOfYear, dayOfMonth);

        if (listener != null) {
            listener.onDateChanged(calendar.getTime());
        }
    }

    public void setListener (DateChangeListener listener) {
        this.listener = listener;
    }
}
