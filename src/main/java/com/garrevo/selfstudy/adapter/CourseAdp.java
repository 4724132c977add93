/*
 * Lists courses from dataList with a banner in every fifth row, and the banners are taken in order
 * from bannerArray. getItemViewType marks positions 4, 9, 14 and so on as type 2 and the rest as
 * type 0, and onCreateViewHolder returns the matching holder. onBindViewHolder fills either a
 * course row (image, name, duration, price and an optional struck-through MRP) or a banner image.
 * Tapping a course's details button opens CourseDetails, and tapping a banner opens a course or a
 * web page depending on its JSON fields. Banner rows still take positions in dataList, whose size
 * is the item count.
 */
package com.garrevo.selfstudy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrevo.selfstudy.CourseDetails;
import com.garrevo.selfstudy.R;
import com.garrevo.selfstudy.databinding.ListRowBannerBinding;
import com.garrevo.selfstudy.databinding.ListRowCourseBinding;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Data> dataList;
    private Activity context;
    ListRowCourseBinding binding;
    ListRowBannerBinding listRowBannerBinding;
    JSONArray bannerArray;
    /**
     * Each object in bannerArray is read by the keys SLIDER_IMG, COURSE_ID and URL. Entry k
     * belongs to the (k+1)-th banner row.
     */
    public CourseAdp(Activity context, ArrayList<Data> dataList, JSONArray bannerArray) {
        this.dataList = dataList;
        this.context = context;
        this.bannerArray = bannerArray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are inflated for every holder and only the one matching viewType is
        // returned. The binding fields keep the latest inflation; onBindViewHolder uses the row's
        // own binding.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_row_course, parent, false);

        View view_0 = binding.getRoot();

        listRowBannerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_row_banner, parent, false);

        View view_2 = listRowBannerBinding.getRoot();

        // getItemViewType returns only 0 or 2, so the default branch is not reached.
        switch (viewType) {

            case 0:
                return new ViewHolder0(view_0);

            case 2:
                return new ViewHolder2(view_2);

            default:
                return null;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Data data = dataList.get(position);
        // Write through this row's own binding, not the last one inflated
        ListRowCourseBinding binding = holder instanceof ViewHolder0 ? DataBindingUtil.getBinding(holder.itemView) : null;
        ListRowBannerBinding listRowBannerBinding = holder instanceof ViewHolder2 ? DataBindingUtil.getBinding(holder.itemView) : null;
        final ViewHolder0 finalViewHolder0;
        final ViewHolder2 finalViewHolder2;

        ViewHolder2 viewHolder2 = null;
        ViewHolder0 viewHolder0 = null;
        // Cases follow the holder's view type, which matches its holder class, so the casts agree
        // with the row binding chosen above.
        switch (holder.getItemViewType()) {

            case 0:
                viewHolder0 = (ViewHolder0) holder;
                Glide.with(context).load(data.getData9())
                        .placeholder(R.drawable.image_loading_dialog)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.img);
                binding.name.setText(Html.fromHtml(data.getData5()));
                binding.duration.setText(data.getData4());
                // Prices are shown as raw text after a rupee sign, with no number formatting.
                binding.amount.setText("₹" + data.getData8());

                // data10 holds the list price. It is shown struck through only when present, and
                // empty text or the literal "null" counts as absent. Visibility is set in both
                // branches, so a recycled course row does not keep the previous course's MRP
                // state.
                if(!data.getData10().equals("") && !data.getData10().equals("null")){
                    binding.mrp.setVisibility(View.VISIBLE);
                    binding.mrp.setText("₹" + data.getData10());
                    binding.mrp.setPaintFlags(binding.mrp.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    binding.mrp.setVisibility(View.GONE);
                }



                break;
            case 2:
                viewHolder2 = (ViewHolder2) holder;
                // Maps the row to its banner index. For example, position 9 gives i = 10, j = 2
                // and k = 1, the second banner. If bannerArray has k or fewer entries, the image
                // view is not touched.
                int i = position + 1;
                int j = i / 5;

                try {
                    int k = j - 1;
                    if(bannerArray.length()> k) {
                        String SLIDER_IMG = bannerArray.getJSONObject(k).getString("SLIDER_IMG");
                        // An empty SLIDER_IMG hides the banner image instead of loading it.
                        if (!SLIDER_IMG.equals("")) {
                            listRowBannerBinding.imageViewBanner.setVisibility(View.VISIBLE);
                            Glide.with(context).load(SLIDER_IMG)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(listRowBannerBinding.imageViewBanner);

                        } else {

                            listRowBannerBinding.imageViewBanner.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }

        // Copied into final locals so the click listeners can capture them. Each listener reads
        // the holder's adapter position at click time, not the position from binding.
        finalViewHolder0 = viewHolder0;

        // Only course rows have this binding, so banner rows get no details listener.
        if (binding != null)
        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("Pos ", "" + finalViewHolder0.getAdapterPosition());
                Data data1 = dataList.get(finalViewHolder0.getAdapterPosition());
                String cID = data1.getData1();


                Intent intent = new Intent (context,CourseDetails.class);
                intent.putExtra("EXTRA_COURSE_ID",cID);
                // CourseDetails receives the course ID from data1 and the name from data5.
                intent.putExtra("EXTRA_COURSE_NAME",data1.getData5());

                context.startActivity(intent);
            }
        });

        finalViewHolder2 = viewHolder2;

        if (listRowBannerBinding != null)
        listRowBannerBinding.imageViewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner index is recomputed from the current position with the same formula
                // used in binding; for example, position 4 gives k = 0.
                int i = finalViewHolder2.getAdapterPosition() + 1;
                int j = i / 5;

                Intent intent = null;

                try {
                    int k = j - 1;
                    Log.e("Pos1 ", k +"");
                    if(bannerArray.length() > k) {
                        JSONObject obj = bannerArray.getJSONObject(k);
                        String buttonType = obj.getString("COURSE_ID");
                        String url = obj.getString("URL");

                        // A COURSE_ID that is empty, "null" or "0" makes the banner link to its
                        // URL, and if there is no URL either, the tap does nothing. Any other ID
                        // opens CourseDetails with the course ID only and no name extra.
                        if (buttonType.equals("") || buttonType.equals("null") || buttonType.equals("0")) {
                            if (url.equals("") || url.equals("null")) {

                            } else {
                                StaticMethod.openWebView(context,url);
                            }
                        }else{
                            intent = new Intent(context, CourseDetails.class);
                            intent.putExtra("EXTRA_COURSE_ID",buttonType);
                            context.startActivity(intent);
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });





    }
    @Override
    public int getItemViewType(int position) {
        // For example, position 4 gives i = 5, and 5 % 5 == 0, so it is a banner. The j > 0 test
        // always holds when i % 5 == 0, because i is at least 1.
        int i = position + 1;
        int j = i / 5;

        // Every fifth row is a banner
        if(i%5==0 && j>0 )
        {
            return 2;
        }
        else
        {
            return 0;

        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder2 extends RecyclerView.ViewHolder {

        public ViewHolder2(View itemView) {
            super(itemView);

        }
    }

    public static class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View itemView) {
            super(itemView);
        }
    }

}
