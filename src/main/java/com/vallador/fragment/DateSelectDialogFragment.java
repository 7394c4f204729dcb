/*
 * onCreateDialog parses startDate with Tools.DATE_FORMAT in Locale.US and opens a DatePickerDialog
 * on that day. It then bounds the picker from the flags. The pick callback formats the chosen day
 * with the same formatter and passes it to the listener. A parsed start date always sets the
 * minimum and takes precedence over pastDisabled.
 */
package com.vallador.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.vallador.utils.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date dialog that starts at startDate (yyyy-MM-dd; today when empty), allows no earlier date
 * when one is given, and returns the chosen date as yyyy-MM-dd.
 */
public class DateSelectDialogFragment extends DialogFragment {

    public interface DateSelectInterface {
        void onDateSelected(String date);
    }

    private final String startDate;
    private final boolean pastDisabled, futureDisabled, cancelOnTouchOutside;
    private final DateSelectInterface listener;

    public DateSelectDialogFragment(String startDate, boolean pastDisabled, boolean futureDisabled, boolean cancelOnTouchOutside, DateSelectInterface listener) {
        this.startDate = startDate;
        this.pastDisabled = pastDisabled;
        this.futureDisabled = futureDisabled;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SimpleDateFormat format = new SimpleDateFormat(Tools.DATE_FORMAT, Locale.US);
        Calendar start = Calendar.getInstance();
        boolean hasStart = startDate != null && !startDate.isEmpty();
        if (hasStart) {
            try {
                start.setTime(format.parse(startDate));
            } catch (ParseException e) {
                // An unparsable date counts as no start: start still holds the current moment,
                // because setTime was never reached, and pastDisabled decides the minimum.
                hasStart = false;
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // Calendar.getInstance keeps the current time of day, and the formatter drops it. The
            // month is 0-based, as the picker gives it: picking 5 March sets month 2 and yields
            // the 5 March date string.
            chosen.set(year, month, day);
            listener.onDateSelected(format.format(chosen.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        if (hasStart) {
            // A yyyy-MM-dd parse gives midnight of that day, so the start day itself stays
            // selectable.
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        } else if (pastDisabled) {
            // The current moment, so today stays selectable and only earlier days are blocked.
            dialog.getDatePicker().setMinDate(now);
        }
        if (futureDisabled) {
            // Applied whatever startDate is, so the upper bound is always today when this flag is
            // set.
            dialog.getDatePicker().setMaxDate(now);
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }
}
