/*
 * Shows a date picker that only allows dates at least 13 years before now. The chosen date is
 * formatted by DatePickerUtil and written into both its observable string and its registration
 * string. onCreateDialog builds the dialog with this fragment as the date listener, onDateSet
 * stores each pick, and the cancel button clears both values to "".
 */
package com.galraro.galraro.Fragments.DatePicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.galraro.MaryBrowns.R;

import java.util.Calendar;

@Instrumented
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, TraceFieldInterface {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // c moves back 13 years first, so maxDate is now minus 13 years. year subtracts 13 more,
        // so with current year Y the latest allowed date falls in Y-13 and the picker opens at
        // January 1 (month 0) of Y-26.
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -13);
        long maxDate = c.getTimeInMillis();
        int year = c.get(Calendar.YEAR)-13;
        int month = 0;
        int day = 1;
        DatePickerDialog datepickerdialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, this, year, month, day);
        datepickerdialog.getDatePicker().setMaxDate(maxDate);
        // Replacing the negative button makes cancel also clear any earlier selection in both
        // places, not just close the dialog.
        datepickerdialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Shared_alertView_cancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == DialogInterface.BUTTON_NEGATIVE) {
                            DatePickerUtil.INSTANCE.getSelectedDateString().setValue("");
                            DatePickerUtil.INSTANCE.setSelectedDateStringForRegistration("");
                        }
                    }
                });
        return datepickerdialog;
    }

    /**
     * The month arrives zero-based, like Calendar's own months, so it passes through unchanged;
     * only the date fields are set, so the time of day stays that of the moment of the pick.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        String selectedDate = DatePickerUtil.INSTANCE.getWithDateFormat().format(c.getTime());
        // setValue notifies observers at once and needs the main thread, which is where dialog
        // callbacks run.
        DatePickerUtil.INSTANCE.getSelectedDateString().setValue(selectedDate);
        DatePickerUtil.INSTANCE.setSelectedDateStringForRegistration(selectedDate);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
