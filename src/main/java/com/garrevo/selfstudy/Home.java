/*
 * Runs the home screen: a slider, course sections, a course grid, free courses, the wallet
 * balance, a navigation drawer and a bottom bar, plus a one-off intro video. When online, onCreate
 * shows a progress dialog and calls getSlider, whose response picks the first section and calls
 * getAllCourse, which fills both course lists and closes the dialog. getSlider also fills the
 * section row and the slider and stores the server's force-update flag, which the update dialog's
 * Cancel button later reads. Each network call builds its own Retrofit client over the shared base
 * URL and gets the raw body as a string, which is parsed with org.json.
 */
package com.garrevo.selfstudy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrevo.selfstudy.adapter.CourseAdp;
import com.garrevo.selfstudy.adapter.HomeCatAdp;
import com.garrevo.selfstudy.adapter.SearchAdp;
import com.garrevo.selfstudy.adapter.SliderAdp;
import com.garrevo.selfstudy.databinding.ActivityHomeBinding;
import com.garrevo.selfstudy.manager.RestAdapter;
import com.garrevo.selfstudy.manager.SessionManager;
import com.garrevo.selfstudy.manager.StaticMethod;
import com.garrevo.selfstudy.model.Data;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.onesignal.OneSignal;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import io.hamed.floatinglayout.FloatingLayout;
import io.hamed.floatinglayout.callback.FloatingListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Also serves as the click listener for the floating video overlay's close and fullscreen buttons.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {

    /**
     * Data-bound views of activity_home, set once in onCreate and used by every method and
     * callback below.
     */
    ActivityHomeBinding binding;
    /**
     * Course-loading dialog, shared by getSlider and getAllCourse so either one's callback can
     * dismiss it; it stays null when onCreate starts offline.
     */
    ProgressDialog progressDialog;
    /**
     * Drawer content view, looked up in onCreate only when online, and otherwise on the first
     * onResume.
     */
    View navigationDrawer;
    SessionManager sessionManager;
    /**
     * Banner list from the last course response, handed to the course adapter alongside the course
     * list.
     */
    JSONArray bannerArray;
    /**
     * Current user id, OneSignal player id, and the selected section's id and name; the section
     * fields start empty until getSlider or getCategoryCourse sets them.
     */
    String sID = "", playerID = "", sSectionId = "", sSectionName = "";
    /**
     * Holds the update_type value from the last slider response, which is also saved to the
     * session.
     */
    boolean isForceUpdate;
    /**
     * Set by the first back press and cleared ten seconds later, so only a second press within
     * that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Backing lists that the parse methods clear and refill before creating a new adapter over
     * them.
     */
    ArrayList<Data> sliderList = new ArrayList<>(), categoryList = new ArrayList<>(), CourseList = new ArrayList<>(),
            freeCourseList = new ArrayList<>();
    private FloatingLayout floatingLayout;
    /**
     * Cleared when Play reports an update, so the intro video is not offered alongside the update
     * dialog.
     */
    boolean isShow=true;
    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so closing it never counts toward the
        // double-press exit.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                // The second press sends the user to the launcher, finishes this activity and then
                // ends the process.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finish();
                System.exit(0);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click back again to exit.", Toast.LENGTH_SHORT).show();

            // Resets the flag after 10000 ms; a second press after that counts as a new first
            // press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 10000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(Home.this, R.layout.activity_home);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the flag in
        // AppUrl is set.
        if (AppUrl.isDisableCapture)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Runs asynchronously; its listener may later clear isShow and show the update dialog.
        checkPSUpdate();
        sessionManager = new SessionManager(getApplicationContext());
        sID = sessionManager.getUserId();
        // OneSignal player id, sent with the slider request so the server can link the push
        // subscription to this user.
        playerID = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();


        if(isShow) {
            // On API 25 and above the video plays in a floating overlay and the inline card stays
            // hidden; on older versions only the inline card is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                binding.llMVideo.setVisibility(View.GONE);
                // The video is offered only while it has been shown fewer than 3 times and the
                // shown flag is unset; showFloating sets that flag.
                if (!(sessionManager.getVideoCount() >= 3) && !sessionManager.getVideoFlag()) {
                    // Without overlay permission the system settings page is opened instead, and
                    // the overlay is not shown on this pass.
                    if (!isNeedPermission()) {
                        showFloating();
                    } else {
                        requestPermission();
                    }
                }
            } else {
                if (!(sessionManager.getVideoCount() >= 3) && !sessionManager.getVideoFlag()) {
                    binding.llMVideo.setVisibility(View.VISIBLE);
                }
            }
        }
        // The slider, lists, wallet and course loading are set up only when online; the bottom bar
        // below is wired either way.
        if (StaticMethod.CheckInternet(this)) {
            navigationDrawer = findViewById(R.id.navigationDrawer);
            // Starts with the still-empty slider list; parseSlider later swaps in a filled
            // adapter.
            binding.viewPager.setSliderAdapter(new SliderAdp(this, sliderList));
            binding.viewPager.startAutoCycle();
            binding.viewPager.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
            binding.viewPager.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

            binding.rvFreecourses.setLayoutManager(new GridLayoutManager(Home.this, 2));

            LinearLayoutManager layoutManager = new LinearLayoutManager(Home.this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvCategories.setLayoutManager(layoutManager);

            // The wallet is fetched only for a logged-in user; for a guest the refresh spinner is
            // simply stopped.
            if (sessionManager.getLogin())
                getWalletData(sID);
            else
                binding.refresh.setRefreshing(false);

            // Dismissed later by getAllCourse's callback, or by getSlider's callback if that
            // request fails.
            progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));

            getSlider();

            // Pull-to-refresh reloads only the wallet balance; the slider and courses are not
            // fetched again.
            binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (StaticMethod.CheckInternet(Home.this))
                        if (sessionManager.getLogin())
                            getWalletData(sID);
                        else
                            binding.refresh.setRefreshing(false);
                }
            });
        }
        // Returning true marks the tapped item selected; any other id returns false and leaves the
        // selection as it was.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.bn_home:
                        // Home rebuilds the activity, which repeats onCreate and all its network
                        // loads.
                        recreate();
                        return true;

                    case R.id.bn_profile:
                        // Reads a fresh SessionManager so that a login made in another screen is
                        // seen here.
                        sessionManager = new SessionManager(getApplicationContext());
                        if (sessionManager.getLogin()) {
                            StaticMethod.redirect2Activity(Home.this, Profile.class);
                            return true;
                        }
                        startActivity(new Intent(getApplicationContext(), Login.class));
                        return true;

                    case R.id.bn_refer:
                        StaticMethod.redirect2Activity(Home.this, ReferEarn.class);
                        return true;

                    case R.id.bn_search:
                        StaticMethod.redirect2Activity(Home.this, Search.class);
                        return true;
                }

                return false;
            }
        });
    }
    /**
     * Callbacks from the floating overlay: on creation it starts the video and routes both buttons
     * to onClick, and on close it stops playback.
     */
    private FloatingListener floatingListener = new FloatingListener() {
        @Override
        public void onCreateListener(View view) {
            initVideoView(view);
            view.findViewById(R.id.btn_close).setOnClickListener(Home.this);
            view.findViewById(R.id.btn_fullscreen).setOnClickListener(Home.this);
        }

        @Override
        public void onCloseListener() {
            videoView.stopPlayback();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only the two overlay buttons; both close the overlay first.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_close:
                floatingLayout.destroy();
                break;

            case R.id.btn_fullscreen:
                floatingLayout.destroy();
                Intent intent = new Intent(Home.this, YoutubeFullScreen.class);
                // Passes a fixed video id under the extra key "string" to the full-screen player.
                intent.putExtra("string", "_AxCePI4-kc");
                startActivity(intent);
                break;
        }
    }


    /**
     * Player inside the floating overlay, set by initVideoView when the overlay is created.
     */
    private VideoView videoView;

    /**
     * Click handler for the inline video card; it follows the same permission check as onCreate.
     */
    public void onopen(View view) {
        if (!isNeedPermission()) {
            showFloating();
        } else {
            requestPermission();
        }
    }

    /**
     * Streams the intro video from a fixed remote address and starts it as soon as the overlay
     * view exists.
     */
    private void initVideoView(View view) {
        videoView = view.findViewById(R.id.video_player);
        Uri uri = Uri.parse("https://videos.example/resources1/intro_video.mp4");
        videoView.setVideoURI(uri);
        videoView.start();
    }

    /**
     * Below API 23 overlays need no runtime grant, so this is true only on API 23+ when drawing
     * over other apps is not yet allowed.
     */
    private boolean isNeedPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this);
    }

    private void requestPermission() {
        // Opens the overlay-permission settings for this package; the outcome returns under
        // request code 25.
        Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(i, 25);
    }

    /**
     * Counts the showing and sets the shown flag before the overlay is built, so the limit in
     * onCreate applies even if the user closes the video at once.
     */
    private void showFloating() {
        sessionManager.setVideoCount(sessionManager.getVideoCount() + 1);
        sessionManager.setVideoFlag(true);
        // Built on the application context with the floating_layout view; create() triggers
        // onCreateListener.
        floatingLayout = new FloatingLayout(getApplicationContext(), R.layout.floating_layout);
        floatingLayout.setFloatingListener(floatingListener);
        floatingLayout.create();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the drawer on pause, so it is shut when the user comes back.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    protected void onResume() {
        super.onResume();

        // Covers the offline start, where onCreate never looked up the drawer view.
        if (navigationDrawer == null)
            navigationDrawer = findViewById(R.id.navigationDrawer);

        // Login state is read fresh on each resume, so the drawer shows Logout for a logged-in
        // user and Login/Register for a guest.
        SessionManager smLogin = new SessionManager(getApplicationContext());
        if (smLogin.getLogin()) {
            RelativeLayout btn = navigationDrawer.findViewById(R.id.rlLogout);
            btn.setVisibility(View.VISIBLE);
            LinearLayout btnLoginRegister = navigationDrawer.findViewById(R.id.rlLoginRegister);
            btnLoginRegister.setVisibility(View.GONE);
        } else {
            LinearLayout btn = navigationDrawer.findViewById(R.id.rlLoginRegister);
            btn.setVisibility(View.VISIBLE);
            RelativeLayout btnLogout = navigationDrawer.findViewById(R.id.rlLogout);
            btnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * The click handlers that follow are bound from the layout; the ones that check the login
     * state send a guest to Login instead of the target screen.
     */
    public void onClickAboutUs(View view) {
        StaticMethod.redirect2Activity(this, AboutUs.class);
    }

    public void onClickContactUs(View view) {
        StaticMethod.redirect2Activity(this, ContactUs.class);
    }

    public void onClickMenu(View view) {
        StaticMethod.onClickMenu(binding.drawerLayout);
    }

    public void onClickNavLogo(View view) {
        StaticMethod.onClickNavLogo(binding.drawerLayout);
    }

    public void onClickHome(View view) {
        recreate();
    }

    public void onPlayVideoinM(View view) {
        Intent intent = new Intent(Home.this, YoutubeFullScreen.class);
        intent.putExtra("string", "_AxCePI4-kc");
        startActivity(intent);
    }

    /**
     * Asks for confirmation before logging out; only "Yes" calls the server, and "Cancel" just
     * closes the dialog.
     */
    public void onClickLogout(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Logout");
        builder.setMessage("Are you sure you want to logout ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The user id is read fresh from the session at the moment of confirmation.
                String sStudentId = new SessionManager(Home.this).getUserId();
                studentLogout(sStudentId);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
    public void onClickLogin(View view) {
        StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickRegister(View view) {
        StaticMethod.redirect2Activity(this, SignUp.class);
    }

    public void onClickMyCourses(View view) {
        if (sessionManager.getLogin())
            StaticMethod.redirect2Activity(this, MyCourses.class);
        else
            StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickInstitute(View view) {
        if (sessionManager.getLogin()) {
            StaticMethod.redirect2Activity(this, InstitiuteDetails.class);
        } else {
            StaticMethod.redirect2Activity(this, Login.class);
        }
    }
    public void onClickNotifications(View view) {
        StaticMethod.redirect2Activity(this, Notifications.class);
    }

    public void onClickProfile(View view) {
        if (sessionManager.getLogin())
            StaticMethod.redirect2Activity(this, Profile.class);
        else
            StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickShare(View view) {
        StaticMethod.onClickShare(this);
    }

    public void onClickVolunteer(View view) {
        if (sessionManager.getLogin())
            StaticMethod.redirect2Activity(this, Volunteer.class);
        else
            StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickVerifyCertificate(View view) {
        StaticMethod.openWebView(this, AppUrl.verifyCertificate);
    }



    public void onClickTerms(View view) {
        StaticMethod.openWebView(this, AppUrl.terms);
    }

    public void onClickPrivacy(View view) {
        StaticMethod.openWebView(this, AppUrl.privacy);
    }

    public void onClickWallet(View view) {
        if (sessionManager.getLogin())
            StaticMethod.redirect2Activity(this, WalletHistory.class);
        else
            StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickTransactions(View view) {
        if (sessionManager.getLogin())
            StaticMethod.redirect2Activity(this, TransactionHistory.class);
        else
            StaticMethod.redirect2Activity(this, Login.class);
    }

    public void onClickReferEarn(View view) {
        StaticMethod.redirect2Activity(this, ReferEarn.class);
    }

    public void onClickOurAchievers(View view) {
        StaticMethod.redirect2Activity(this, OurAchievers.class);
    }

    public void onClickMyCourseDetails(View view) {
        StaticMethod.redirect2Activity(this, MyCourseDetails.class);
    }

    public void onClickSearch(View view) {
        StaticMethod.redirect2Activity(this, Search.class);
    }

    public void onClickFreeCourse(View view) {
        StaticMethod.redirect2Activity(this, FreeCourses.class);
    }


    /**
     * Fetches the wallet for the given user and shows TOTAL_BALANCE prefixed by the escaped
     * currency symbol; when the key is missing or the reply fails, the text is left unchanged.
     */
    private void getWalletData(String sUserId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        WalletDataInter instance = retrofit.create(WalletDataInter.class);

        instance.STRING_CALL(AppUrl.getWallet, sUserId).
                enqueue(new Callback<String>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        // Stops the refresh spinner on every reply, including unsuccessful ones,
                        // and onFailure does the same.
                        binding.refresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String result = response.body();
                                try {
                                    JSONObject jObject = new JSONObject(result);

                                    if (jObject.has("TOTAL_BALANCE")) {
                                        binding.tvBalance.setText("\u20B9 " + jObject.getString("TOTAL_BALANCE"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        binding.refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Switches the current section: it stores the id and name, retitles the heading and reloads
     * that section's courses.
     */
    public void getCategoryCourse(String curSectionId, String sectionName) {
        sSectionId = curSectionId;
        sSectionName = sectionName;
        binding.heading.setText(sSectionName + " Courses");
        getAllCourse(sSectionId);
    }

    /**
     * GET server.php with service and userid sent as query parameters.
     */
    private interface WalletDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service,
                                 @Query("userid") String userid);
    }

    /**
     * Loads the courses of one section, using the logged-in service with the user id, or the guest
     * service with an empty user id.
     */
    private void getAllCourse(String course_section_id) {
        // Shows a new dialog when the earlier one is already closed, as on a section change; while
        // the dialog from onCreate is still open, that one is reused.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog = StaticMethod.displayDialog(this, getString(R.string.fetching_data));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AllCourseDataInter instance = retrofit.create(AllCourseDataInter.class);
        String sUrl;
        // This local id hides the field, so a guest request always sends an empty userid.
        String sID = "";

        if (sessionManager.getLogin()) {
            sUrl = AppUrl.getAllCoursesAfterLogin;
            sID = sessionManager.getUserId();
        } else
            sUrl = AppUrl.getAllCourses;

        instance.STRING_CALL(sUrl, sID, course_section_id).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        // The dialog and the spinner are stopped before parsing, so a bad body
                        // still clears the loading state.
                        progressDialog.dismiss();
                        binding.refresh.setRefreshing(false);
                        if (response.isSuccessful() && response.body() != null) {
                            String result = response.body();
                            try {
                                JSONObject jObject = new JSONObject(result);
                                boolean isSuccess = jObject.getBoolean("success");
                                // Only a true "success" fills the lists; otherwise the previous
                                // courses stay on screen.
                                if (isSuccess) {
                                    JSONArray data = jObject.getJSONArray("result");
                                    // Kept in the field as well, because the adapter and span
                                    // lookup depend on the banners of the latest load.
                                    bannerArray = jObject.getJSONArray("course_banner");

                                    parseCourses(data, bannerArray);
                                    parseFreeCourses(jObject.getJSONArray("free_course"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * GET server.php with service, userid and section_id as query parameters.
     */
    private interface AllCourseDataInter {
        @GET("server.php")
        Call<String> STRING_CALL(@Query("service") String service,
                                 @Query("userid") String userid,
                                 @Query("section_id") String section_id);
    }

    /**
     * Builds the paid-course grid: the course list with repeated entries, and a two-column layout
     * in which some rows span both columns.
     */
    private void parseCourses(JSONArray jsonArray, JSONArray bannerArray) {
        CourseList.clear();

        try {
            // Every fourth course after the first is added twice
            int repeatFlag = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category_object = jsonArray.getJSONObject(i);
                Data modelSlider = new Data();

                if (i % 4 == 0) {
                    if (i % 4 == 0 && repeatFlag == 1) {
                        repeatFlag = 0;
                        modelSlider.setData1(category_object.getString("COURSE_ID"));
                        modelSlider.setData2(category_object.getString("COURSE_CODE"));
                        modelSlider.setData3(category_object.getString("COURSE_AWARD"));
                        modelSlider.setData4(category_object.getString("COURSE_DURATION"));
                        modelSlider.setData5(category_object.getString("COURSE_NAME"));
                        modelSlider.setData6(category_object.getString("COURSE_DETAILS"));
                        modelSlider.setData7(category_object.getString("COURSE_ELIGIBILITY"));
                        modelSlider.setData8(category_object.getString("COURSE_FEES"));
                        modelSlider.setData9(category_object.getString("COURSE_IMAGE"));
                        modelSlider.setData10(category_object.getString("COURSE_MRP"));
                        CourseList.add(modelSlider);
                        i--;
                        continue;
                    }
                    repeatFlag = 1;
                }

                modelSlider.setData1(category_object.getString("COURSE_ID"));
                modelSlider.setData2(category_object.getString("COURSE_CODE"));
                modelSlider.setData3(category_object.getString("COURSE_AWARD"));
                modelSlider.setData4(category_object.getString("COURSE_DURATION"));
                modelSlider.setData5(category_object.getString("COURSE_NAME"));
                modelSlider.setData6(category_object.getString("COURSE_DETAILS"));
                modelSlider.setData7(category_object.getString("COURSE_ELIGIBILITY"));
                modelSlider.setData8(category_object.getString("COURSE_FEES"));
                modelSlider.setData9(category_object.getString("COURSE_IMAGE"));
                modelSlider.setData10(category_object.getString("COURSE_MRP"));

                CourseList.add(modelSlider);
            }

            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            // The full-row positions 4, 9, 14 fall on the first copy of courses 4, 8, 12 in the
            // list built above.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every fifth item spans the full row
                    int fold = position + 1;
                    // Position 4 gives fold 5, page 1 and remainder 0, so it returns 2; position 3
                    // gives remainder 4, so it returns 1.
                    int pageNumber = fold / 5;
                    int numberOfElementsInARow = 5;
                    int x = fold % numberOfElementsInARow;
                    if ((x == 0) && (pageNumber > 0) && (bannerArray.length() >= x))
                        return 2;
                    return 1;
                }
            });
            binding.rvCourses.setLayoutManager(layoutManager);
            // The adapter receives the banner array as well as the course list, so the two must
            // come from the same response.
            binding.rvCourses.setAdapter(new CourseAdp(this, CourseList, bannerArray));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the free-course grid, which uses the two-column layout set in onCreate, with the same
     * ten course fields as the paid list.
     */
    private void parseFreeCourses(JSONArray jsonArray) {
        freeCourseList.clear();

        try {
            // A missing key in any entry throws, which skips setting the adapter, so the grid
            // keeps its earlier contents.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category_object = jsonArray.getJSONObject(i);
                Data modelSlider = new Data();
                modelSlider.setData1(category_object.getString("COURSE_ID"));
                modelSlider.setData2(category_object.getString("COURSE_CODE"));
                modelSlider.setData3(category_object.getString("COURSE_AWARD"));
                modelSlider.setData4(category_object.getString("COURSE_DURATION"));
                modelSlider.setData5(category_object.getString("COURSE_NAME"));
                modelSlider.setData6(category_object.getString("COURSE_DETAILS"));
                modelSlider.setData7(category_object.getString("COURSE_ELIGIBILITY"));
                modelSlider.setData8(category_object.getString("COURSE_FEES"));
                modelSlider.setData9(category_object.getString("COURSE_IMAGE"));
                modelSlider.setData10(category_object.getString("COURSE_MRP"));

                freeCourseList.add(modelSlider);
            }

            binding.rvFreecourses.setAdapter(new SearchAdp(this, freeCourseList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * POST server.php with service, USER_ID and PLAYER_ID as form fields.
     */
    private interface DataInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service,
                                 @Field("USER_ID") String USER_ID,
                                 @Field("PLAYER_ID") String PLAYER_ID);
    }

    /**
     * Loads the home payload: the sections, the slider images and the update flag, and it starts
     * the course load for the chosen section.
     */
    private void getSlider() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        DataInter instance = retrofit.create(DataInter.class);

        instance.STRING_CALL(AppUrl.getSlider, sID, playerID).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String result = response.body();
                                try {
                                    JSONObject jObject = new JSONObject(result);
                                    JSONArray course_section = jObject.getJSONArray("course_section");
                                    // The first section becomes the current one; with no sections
                                    // the courses load with whatever section id is already stored,
                                    // which is empty on a first launch.
                                    if (course_section.length() > 0) {
                                        sSectionId = course_section.getJSONObject(0).getString("SECTION_ID");
                                        sSectionName = course_section.getJSONObject(0).getString("SECTION_NAME");

                                        binding.heading.setText(sSectionName + " courses");
                                        getAllCourse(sSectionId);
                                        // Categories are parsed after the section fields are set,
                                        // so the adapter receives the first section as the
                                        // selected one.
                                        parseCategory(course_section);

                                    } else {
                                        getAllCourse(sSectionId);
                                    }

                                    JSONArray data = jObject.getJSONArray("result");
                                    parseSlider(data);

                                    // Saved in the session so the update dialog's Cancel button
                                    // can choose between closing the dialog and exiting.
                                    isForceUpdate = jObject.getBoolean("update_type");
                                    sessionManager.setUpdate(isForceUpdate);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // getAllCourse, which closes the dialog, is not reached
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Fills the slider with image, course id and URL for each entry, then appends one entry with
     * data1 "referImage" and empty fields, so three server slides give four pages.
     */
    public void parseSlider(JSONArray jsonArray) {
        sliderList.clear();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category_object = jsonArray.getJSONObject(i);
                Data modelSlider = new Data();
                modelSlider.setData1(category_object.getString("SLIDER_IMG"));
                modelSlider.setData2(category_object.getString("COURSE_ID"));
                modelSlider.setData3(category_object.getString("URL"));

                sliderList.add(modelSlider);
            }

            Data modelSlider = new Data();
            modelSlider.setData1("referImage");
            modelSlider.setData2("");
            modelSlider.setData3("");

            sliderList.add(modelSlider);

            binding.viewPager.setSliderAdapter(new SliderAdp(this, sliderList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the horizontal section row and marks only the first entry's status true; the adapter
     * also receives the current section id and name.
     */
    public void parseCategory(JSONArray jsonArray) {
        categoryList.clear();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject category_object = jsonArray.getJSONObject(i);
                Data modelSlider = new Data();
                modelSlider.setData1(category_object.getString("SECTION_ID"));
                modelSlider.setData2(category_object.getString("SECTION_NAME"));
                modelSlider.setData3(category_object.getString("SECTION_IMG"));
                modelSlider.setStatus(i == 0);
                categoryList.add(modelSlider);
            }

            binding.rvCategories.setAdapter(new HomeCatAdp(this, categoryList, sSectionId, sSectionName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Play Store whether an update is available; when one is, the intro video is
     * suppressed and the update dialog is shown unless the session flag says it was already shown.
     */
    void checkPSUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                isShow=false;
                if (!sessionManager.getFlag()) {
                    showUpdateDialog();
                    // Set after the dialog is shown, so later checks skip the dialog while the
                    // flag stays set.
                    sessionManager.setFlag(true);
                }
            }
        });
    }

    /**
     * A non-cancelable dialog: Update opens the store page, and Cancel either dismisses it or
     * exits the app when the saved force-update flag is true.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Update Available");
        builder.setCancelable(false);

        builder.setPositiveButton("Update", (dialog, which) -> {
            try {
                // The market: scheme needs a store app; when no activity handles it, the catch
                // opens the same listing over https.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Reads the flag saved by the latest getSlider reply; when it is true, the whole
                // task is finished and the process ends.
                if (sessionManager.getUpdate()) {
                    finishAffinity();
                    System.exit(0);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * POST server.php with service and userid as form fields.
     */
    private interface studentLogoutInter {
        @FormUrlEncoded
        @POST("server.php")
        Call<String> STRING_CALL(@Field("service") String service,
                                 @Field("userid") String userid);
    }

    /**
     * Logs out on the server; only a successful reply clears the local session and rebuilds the
     * screen as a guest.
     */
    private void studentLogout(String sStudentId) {
        // A local dialog that hides the field, so this request never closes the course-loading
        // dialog.
        final ProgressDialog progressDialog = StaticMethod.displayDialog(this, getString(R.string.processing));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUrl.URL_Main)
                .client(RestAdapter.getOkHttpClient().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        studentLogoutInter instance = retrofit.create(studentLogoutInter.class);
        instance.STRING_CALL(AppUrl.studentLogout, sStudentId).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull retrofit2.Response<String> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            String result = response.body();
                            try {
                                Log.d("result", "" + result);
                                JSONObject jObject = new JSONObject(result);
                                boolean isSuccess = jObject.getBoolean("success");
                                String sMsg = jObject.getString("message");
                                if (isSuccess) {
                                    sessionManager.clearSession();
                                    sessionManager.setLogin(false);
                                    // The rebuild runs onCreate and onResume again, which now show
                                    // the guest drawer and skip the wallet.
                                    recreate();
                                } else {
                                    // On refusal the server's message is shown and the session
                                    // stays as it was.
                                    StaticMethod.errorAlert(Home.this, sMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("log5", "" + e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        // An IOException means the request never completed, as with no network,
                        // and gets the no-internet message; any other failure gets the generic
                        // one.
                        if (t instanceof IOException) {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
