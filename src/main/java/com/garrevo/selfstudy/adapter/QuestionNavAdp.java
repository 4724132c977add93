/*
 * Renders question markers labelled with each item's Data3 and coloured by its Data15 state;
 * tapping a marker jumps to that question. The tap passes the adapter position, the section given
 * at construction and the label to the static QuizQuestionAdp.changeQuestion. That static call is
 * this adapter's only link to the question screen.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowNavQuestionBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class QuestionNavAdp extends RecyclerView.Adapter<QuestionNavAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity activity;
    private ListRowNavQuestionBinding binding;
    /**
     * Passed unchanged with every jump.
     */
    private String sSection;

    public QuestionNavAdp(Activity activity, ArrayList<Data> dataList, String section) {
        this.dataList = dataList;
        this.activity = activity;
        sSection = section;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is replaced by each row created, so binding uses the row's own
        // binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_nav_question, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // Use the binding of the row being bound, not the last one created
        ListRowNavQuestionBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        Data dataPosition = dataList.get(i);
        binding.tvQuestion.setText(dataPosition.getData3());

        // "0" gives the platform dark gray and "1" to "3" give color_1 to color_3. Any other value
        // sets no colour, so a recycled card keeps the colour of the row it showed before. A null
        // state makes the switch throw NullPointerException.
        switch (dataPosition.getData15()) {
            case "0":
                binding.cardView.setCardBackgroundColor(activity.getResources().getColor(android.R.color.darker_gray));
                break;
            case "1":
                binding.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.color_1));
                break;
            case "2":
                binding.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.color_2));
                break;
            case "3":
                binding.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.color_3));
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time; the same position serves as the index into this list and as
                // the question index passed on.
                final Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                QuizQuestionAdp.changeQuestion(viewHolder.getAdapterPosition(), sSection, dataPosition.getData3());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
