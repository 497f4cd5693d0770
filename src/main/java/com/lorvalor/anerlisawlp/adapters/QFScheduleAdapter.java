package com.lorvalor.anerlisawlp.adapters;

import android.content.Context;

import com.lorvalor.anerlisawlp.model.Schedule;

import java.util.List;

/**
 * The schedule of a quick fix or weekly-plan day: time and activity, no taps.
 */
public class QFScheduleAdapter extends RowAdapter<Schedule> {

    public QFScheduleAdapter(Context context, List<Schedule> schedules) {
        super(context, schedules, null);
    }

    @Override
    protected void bind(RowHolder holder, Schedule schedule) {
        holder.show(null, schedule.getTime(), schedule.getActivity());
    }
}
