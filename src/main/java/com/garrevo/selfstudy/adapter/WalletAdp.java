/*
 * Shows wallet transactions, one row per Data entry. getData1 is the transaction number, getData2
 * the amount, getData3 the type, getData4 the date text and getData6 an optional course name.
 * Binding colours and signs the amount by type and shows a purchase remark only when a course is
 * present.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowWalletBinding;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

public class WalletAdp extends RecyclerView.Adapter<WalletAdp.ViewHolder> {
    private ArrayList<Data> dataList;
    private ListRowWalletBinding binding;
    /**
     * Used to resolve the success colour resource when binding.
     */
    private Activity activity;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View v) {
            super(v);
        }
    }

    // Constructor
    public WalletAdp(Activity activity, ArrayList<Data> dataList) {
        this.dataList = dataList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_wallet, parent, false);
        View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Data data = dataList.get(position);
        // Use the binding of the row being bound, not the last inflated one
        binding = DataBindingUtil.getBinding(holder.itemView);
        String amount = data.getData2();
        String transactionType = data.getData3();
        String createdAt = data.getData4();

        // Only the exact string "CREDIT" counts as a credit. Any other value, including "credit"
        // in lower case, is shown as a debit.
        if (transactionType.equals("CREDIT")) {
            binding.tvAmount.setTextColor(activity.getResources().getColor(R.color.green_success));
            // For example, amount "250" with type CREDIT shows green "+₹ 250", while a debit shows
            // red "-₹ 250".
            binding.tvAmount.setText(String.format("+\u20B9 %s", amount));
        } else {
            binding.tvAmount.setTextColor(Color.RED);
            binding.tvAmount.setText(String.format("-\u20B9 %s", amount));
        }

        binding.tvDate.setText(createdAt);
        binding.tvTransactionId.setText("Transaction No. " + data.getData1());

        String course = data.getData6();
        // An empty value and the literal strings "null" and "NULL" all mean no course. A value
        // such as "Physics" shows "Purchased Physics Course".
        if (course.equals("") || course.equals("null") || course.equals("NULL")) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because recycled rows keep whatever state the
            // previous item left.
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText("Purchased " + course + " Course");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
