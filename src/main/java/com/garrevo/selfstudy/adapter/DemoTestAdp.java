/*
 * Shows a list of tests, each row with its title, question count, duration and attempts made out
 * of the total. onBindViewHolder fills the row through that row's own binding. It shows the Result
 * button when attempts equal the total and the Start button otherwise. Start opens Instruction and
 * Resume opens ScholarshipQuestion, both with the test's fields and the adapter's sType as extras.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.Instruction;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.ScholarshipQuestion;
import com.garrevo.selfstudy.databinding.ListRowDemoTestBinding;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class DemoTestAdp extends RecyclerView.Adapter<DemoTestAdp.ViewHolder> {


    private ArrayList<Data> dataList;
    private Activity activity;
    /**
     * sType is passed unchanged as the "type" extra to both screens. sID is overwritten with the
     * session's user ID on every bind.
     */
    String sType, sID;
    ListRowDemoTestBinding binding;
    public DemoTestAdp(Activity activity, ArrayList<Data> dataList, String sType) {
        this.dataList = dataList;
        this.activity = activity;
        this.sType = sType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_demo_test, parent, false);

        View view = binding.getRoot();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Use the binding of the row being bound, not the last one created
        ListRowDemoTestBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // A new SessionManager is created for each bind to read the current user ID.
        SessionManager session = new SessionManager(activity);
        sID = session.getUserId();
        final Data data = dataList.get(position);

        String s_name = data.getData2();
        String s_qty = data.getData3();
        String s_duration = data.getData4();
        String s_exam_attempted = data.getData6();
        // data5 is the total and data6 the attempted count in the row text.
        String s_exam_total = data.getData5();

        binding.tvTitle.setText(s_name);
        binding.tvQtn.setText(s_qty + " Qtn." + " | " + s_duration + " min.");
        binding.tvExamAttempted.setText(s_exam_attempted + "/" + s_exam_total + " Attempted");
        // All three buttons are hidden before one is shown, so a recycled row does not keep the
        // previous test's button.
        binding.btStart.setVisibility(View.GONE);
        binding.btResult.setVisibility(View.GONE);
        binding.btResume.setVisibility(View.GONE);
        session.getIsExamStart();
        // The counts are compared as strings, not numbers. "3" against "3" shows Result, "2"
        // against "3" shows Start, and "03" against "3" also shows Start.
        if (s_exam_attempted.equals(s_exam_total)) {
            binding.btResult.setVisibility(View.VISIBLE);
        }else {
            binding.btStart.setVisibility(View.VISIBLE);
        }

        binding.btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the row at its adapter position at click time. The extras carry the ID
                // from data1, the name from data2, the count from data3, the duration from data4
                // and the course ID from data8.
                Data data0 = dataList.get(viewHolder.getAdapterPosition());
                Intent i = new Intent(activity, Instruction.class);
                i.putExtra("test_id", data0.getData1());
                i.putExtra("test_name", data0.getData2());
                i.putExtra("test_qty", data0.getData3());
                i.putExtra("test_duration", data0.getData4());
                i.putExtra("type", sType);
                i.putExtra("course_id", data0.getData8());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               activity. startActivity(i);

            }
        });
        binding.btResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i;
                Data data0 = dataList.get(viewHolder.getAdapterPosition());
                i = new Intent(activity, ScholarshipQuestion.class);
                i.putExtra("test_id", data0.getData1());
                i.putExtra("test_name", data0.getData2());
                i.putExtra("test_qty", data0.getData3());
                i.putExtra("test_duration", data0.getData4());
                i.putExtra("type", sType);
                i.putExtra("course_id", data0.getData8());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                // Unlike Start, Resume finishes the hosting activity after launching
                // ScholarshipQuestion, so Back from the test does not return to this list.
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
