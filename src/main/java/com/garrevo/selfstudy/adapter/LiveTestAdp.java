/*
 * Lists tests as rows showing name, question count and duration, with one action button chosen
 * from the item's exam status: start for "0", result for "1", retake for "2". When the type is the
 * live-test constant, the buttons open the instruction, question or result screens, passing the
 * test's fields as extras. Retake calls a reset service through Retrofit and shows a progress
 * dialog until the reply. After a successful reset it recreates the activity. For other types the
 * buttons show but get no click handlers. The user id is re-read from the session on every bind.
 */
package com.garrevo.selfstudy.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.AppUrl;
import com.garrevo.selfstudy.Instruction;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.Result;
import com.garrevo.selfstudy.ScholarshipQuestion;
import com.garrevo.selfstudy.databinding.ListRowTestBinding;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class LiveTestAdp extends RecyclerView.Adapter<LiveTestAdp.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity activity;
    ListRowTestBinding binding;
    /**
     * User id stored on each bind and read by the retake handler when tapped.
     */
    String sID;
    /**
     * Compared with AppUrl.CONST_QUIZ_LIVE_TEST to decide whether buttons get handlers, and
     * forwarded as the "type" extra.
     */
    String sType;

    public LiveTestAdp(Activity activity, ArrayList<Data> dataList, String type) {
        this.dataList = dataList;
        this.activity = activity;
        sType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveTestAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_row_test, parent, false);
        View view = binding.getRoot();
        return new LiveTestAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveTestAdp.ViewHolder viewHolder, int i) {
        // Use the binding of the row being bound, not the last one created
        ListRowTestBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // A new SessionManager is built on each bind, only to read the user id.
        SessionManager sessionManager = new SessionManager(activity);
        sID = sessionManager.getUserId();
        Data dataPosition = dataList.get(i);
        String sName = dataPosition.getData2();
        String sCount = dataPosition.getData3();
        String sDuration = dataPosition.getData4();
        binding.tvTitle.setText(sName);
        // For example, count "20" and duration "30" show "20 Qtn. | 30 min.".
        binding.tvQtn.setText(String.format("%s Qtn. | %s min.", sCount, sDuration));

        // All four buttons are hidden first because rows are recycled; at most one is shown again,
        // and resume is never made visible in this adapter.
        binding.btStart.setVisibility(View.GONE);
        binding.btResult.setVisibility(View.GONE);
        binding.btResume.setVisibility(View.GONE);
        binding.btRetake.setVisibility(View.GONE);

        sessionManager.getIsExamStart();
        String examStatus = dataPosition.getData11();

        // Data11 must be non-null or equals throws; any value other than "0", "1" or "2" leaves
        // every button hidden.
        if (examStatus.equals("0")) {
            binding.btStart.setVisibility(View.VISIBLE);
        } else if (examStatus.equals("1")) {
            binding.btResult.setVisibility(View.VISIBLE);
        } else if (examStatus.equals("2")) {
            binding.btRetake.setVisibility(View.VISIBLE);
        }

        // Handlers are attached only for the live-test type; each reads its item at tap time
        // through getAdapterPosition, so it stays correct after recycling.
        if (sType.equals(AppUrl.CONST_QUIZ_LIVE_TEST)) {
            binding.btStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                    // Data12 equal to "1" allows the start; any other value shows only an error
                    // alert and opens nothing.
                    if (dataPosition.getData12().equals("1")) {
                        Intent intent = new Intent(activity, Instruction.class);
                        intent.putExtra("test_id", dataPosition.getData1());
                        intent.putExtra("test_name", dataPosition.getData2());
                        intent.putExtra("test_qty", dataPosition.getData3());
                        intent.putExtra("test_duration", dataPosition.getData4());
                        intent.putExtra("type", sType);
                        // Data8 is carried as the course id into every screen this adapter opens
                        // and into the reset call.
                        intent.putExtra("course_id", dataPosition.getData8());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        StaticMethod.errorAlert(activity, "You have to pass atleast 10 demo test");
                    }
                }
            });

            binding.btResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Data dataPosition = dataList.get(viewHolder.getAdapterPosition());

                    Intent intent = new Intent(activity, ScholarshipQuestion.class);
                    intent.putExtra("test_id", dataPosition.getData1());
                    intent.putExtra("test_name", dataPosition.getData2());
                    intent.putExtra("test_qty", dataPosition.getData3());
                    intent.putExtra("test_duration", dataPosition.getData4());
                    intent.putExtra("type", sType);
                    intent.putExtra("course_id", dataPosition.getData8());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // Unlike start and result, resume also finishes the current activity, so back
                    // does not return to this list.
                    activity.finish();
                }
            });

            binding.btResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                    // The result screen gets only the test id, type and course id.
                    Intent intent = new Intent(activity, Result.class);
                    intent.putExtra("test_id", dataPosition.getData1());
                    intent.putExtra("type", sType);
                    intent.putExtra("course_id", dataPosition.getData8());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });

            binding.btRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Data dataPosition = dataList.get(viewHolder.getAdapterPosition());
                    // The reset is keyed by user and course, not by test id.
                    resetFinalExam(sID, dataPosition.getData8());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Sends service, userid and courseid as query parameters to server.php under AppUrl.URL_Main
     * and reads the body as a plain string; a new Retrofit instance is built on each call.
     */
    private void resetFinalExam(String sID, String sCourseId) {
        final ProgressDialog progressDialog = StaticMethod.displayDialog(activity, activity.getString(R.string.processing));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        ExamInter exam_inter = retrofit.create(ExamInter.class);
        Call<String> stringCall = exam_inter.STRING_CALL(AppUrl.ResetFinalExam, sID, sCourseId);

        // On Android, Retrofit runs the request in the background and delivers these callbacks on
        // the main thread, so they can show dialogs.
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed first in both callbacks so the progress dialog always closes.
                progressDialog.dismiss();
                // A non-2xx reply or a null body ends here with no message to the user.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        Log.d("result", "" + result);

                        // Expects JSON with a boolean "success" and a string "message"; a missing
                        // key or a non-JSON body throws JSONException, which is only printed.
                        JSONObject parentObject = new JSONObject(result);
                        boolean success = parentObject.getBoolean("success");
                        String message = parentObject.getString("message");

                        if (success) {
                            AlertDialog.Builder alertDialog = StaticMethod.successAlert(activity, message);
                            alertDialog.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The host activity is recreated only after the user confirms
                                    // the success alert.
                                    activity.recreate();
                                }
                            });
                            alertDialog.show();
                        } else {
                            StaticMethod.errorAlert(activity, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only closes the dialog; nothing is shown to the user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * One GET to server.php, where the service query names the server action and the other two
     * queries carry user and course.
     */
    private interface ExamInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String SERVICE,
                                 @Query("userid") String s_id,
                                 @Query("courseid") String s_course);
    }
}
