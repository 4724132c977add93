/*
 * Exercises the home screen under Robolectric: splash timing, the banner slider, category and
 * course lists, wallet refresh, bottom and drawer navigation, share and web links, the two-press
 * back exit, the floating intro video, and failure handling. Helpers build a fully loaded Home and
 * read which screen or address a tap started. They also run frames so the drawer and refresh
 * animations advance, and catch the process exit that a second back press attempts. The controller
 * field keeps the built activity's controller, so a test can fetch the activity again after Home
 * recreates itself.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeTest extends AppTest {

    /**
     * Set by home(); bottomNavigationOpensScreens reads controller.get() again after the home
     * button destroys the first instance, and relies on it returning the Home that replaced it.
     */
    private ActivityController<Home> controller;

    /** Home once the server's courses are shown, with the screens it opened by itself (overlay permission) dropped. */
    private Home home() {
        // setup() runs create, start, resume and visible, so the layout has a size and the course
        // list can lay out rows.
        controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        // Waits for the course adapter, then lets frames run so rows are laid out before tests
        // read them.
        waitUntil(() -> courses.getAdapter() != null);
        frames();
        // The empty loop drains every intent Home started on its own, such as the
        // overlay-permission request, so each test's first nextStarted sees only what its own tap
        // started.
        while (nextStarted(home) != null) {
        }
        return home;
    }

    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    private static String opened(Activity activity) {
        Intent intent = nextStarted(activity);
        // Explicit intents report the target class name. Implicit ones report action and data
        // joined by a space, e.g. "android.intent.action.VIEW " followed by the verify page's
        // address; the slider and link tests compare against that form.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    /** Runs a second of frames, drawing the screen each time, which is what moves the drawer and the refresh circle. */
    private static void animate(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Drawing needs a target as large as the decor view, so an ARGB_8888 bitmap of the root's
        // current width and height serves as a throwaway canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 steps of 50 ms give 1000 ms of main-looper time, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    /** Drags the list down and lets go, as a user pulls to refresh. */
    private static void pullDown(Activity activity, SwipeRefreshLayout refresh) throws Exception {
        // All events share the down time t, as one gesture must, and their event times advance 10
        // ms per move.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 50 px each take the finger from y=10 to y=510; the isRefreshing check
            // after release shows this is far enough to start a refresh.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 50 * i, 0));
        }
        // The up event at t+110 and y=510 ends the gesture at the last move's position.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 510, 0));
        assertTrue(refresh.isRefreshing());
        animate(activity);
        // Robolectric runs the spinner's animation without calling its view's onAnimationEnd, which is
        // where SwipeRefreshLayout calls the listener; call it as a device does when the animation ends.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is protected on View, so reflection needs setAccessible before the invoke
        // can reach it from this package.
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1));
    }

    private static void tap(Activity activity, String label) {
        withText(activity.getWindow().getDecorView(), label).performClick();
    }

    private static void tapInDrawer(Activity activity, String label) {
        // Limits the search to the navigation drawer, so a label that also appears elsewhere on
        // Home is matched in the drawer.
        withText(activity.findViewById(R.id.navigationDrawer), label).performClick();
    }

    @Test
    public void splashOpensHomeAfterTwoAndAHalfSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 2400 ms nothing has started yet; another 100 ms reaches 2500 ms, when the splash
        // starts Home and finishes, pinning the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Home.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sliderShowsServerBannersThenReferBanner() {
        Home home = home();
        // The slider's own ViewPager is the first child of the viewPager container view.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.viewPager)).getChildAt(0);
        // Four pages: three server banners followed by the refer banner, each expected to open the
        // matching entry of opens.
        assertEquals(4, pager.getAdapter().getCount());
        String[] opens = {CourseDetails.class.getName(), "android.intent.action.VIEW " + server.baseUrl() + "files/verify.html",
                CourseDetails.class.getName(), ReferEarn.class.getName()};
        for (int page = 0; page < 4; page++) {
            // Jumps straight to the page without smooth scrolling; frames() then lays it out.
            pager.setCurrentItem(page, false);
            frames();
            for (int i = 0; i < pager.getChildCount(); i++) {
                // A ViewPager keeps neighbouring pages as children too, so only the child whose
                // left edge equals the current scroll offset is the visible page. Clicking that
                // child alone gives one intent per page.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(i).performClick();
                }
            }
            assertEquals(opens[page], opened(home));
        }
    }

    @Test
    public void showsSectionsCoursesAndFreeCourses() {
        Home home = home();
        // Category names come back joined by newlines with a trailing one, e.g.
        // "Computer\nSkill\n" for two categories.
        assertEquals("Computer\nSkill\n", texts(home.findViewById(R.id.rvCategories)));
        assertEquals("Computer courses", ((TextView) home.findViewById(R.id.heading)).getText().toString());
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.rvCourses)).getAdapter().getItemCount());
        // A paid course row shows title, duration, then two prices (₹1000.00 and ₹1500.00 here)
        // and the Details label. The free row shows FREE where the prices would be.
        assertEquals("DCA Diploma in Computer Applications\n6 Months\n₹1000.00\n₹1500.00\nDetails\n",
                texts(row(home, R.id.rvCourses, 0)));
        assertEquals("Basic Computer Course\n2 Months\nFREE\nDetails\n", texts(row(home, R.id.rvFreecourses, 1)));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rvFreecourses)).getAdapter().getItemCount());

        // Adapter position 5 is the cell after the banner, and its Details button passes course id
        // "5" in EXTRA_COURSE_ID.
        row(home, R.id.rvCourses, 5).findViewById(R.id.btnDetails).performClick();
        Intent details = nextStarted(home);
        assertEquals(CourseDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("EXTRA_COURSE_ID"));
        tap(home, "See all");
        assertEquals(FreeCourses.class.getName(), opened(home));
    }

    @Test
    public void categoryTapReloadsItsCourses() {
        Home home = home();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        // Tapping the second category changes the heading at once, while the course list reloads
        // from the back end. The test therefore waits for its three items before reading rows.
        row(home, R.id.rvCategories, 1).findViewById(R.id.cardView).performClick();
        assertEquals("Skill Courses", ((TextView) home.findViewById(R.id.heading)).getText().toString());
        waitUntil(() -> courses.getAdapter().getItemCount() == 3);
        frames();
        assertTrue(texts(courses).startsWith("Spoken English\n"));
        // Selection is shown by a background on rlLayout: the chosen category has one, and the
        // previously chosen one is cleared to null.
        assertNull(row(home, R.id.rvCategories, 0).findViewById(R.id.rlLayout).getBackground());
        assertTrue(row(home, R.id.rvCategories, 1).findViewById(R.id.rlLayout).getBackground() != null);
    }

    @Test
    public void walletBalanceShowsAndPullToRefreshReloadsIt() throws Exception {
        // The balance shows for a logged-in user. Buying course "1" lowers it from ₹ 5000.00 to ₹
        // 4000.00, and the new value only appears after the pull-to-refresh reloads it.
        logIn();
        Home home = home();
        TextView balance = home.findViewById(R.id.tvBalance);
        waitUntil(() -> balance.getText().toString().equals("₹ 5000.00"));

        buyCourse("1");
        pullDown(home, home.findViewById(R.id.refresh));
        waitUntil(() -> balance.getText().toString().equals("₹ 4000.00"));

        balance.performClick();
        assertEquals(WalletHistory.class.getName(), opened(home));
    }

    @Test
    public void bottomNavigationOpensScreens() {
        Home home = home();
        View nav = home.findViewById(R.id.bottomNavigation);
        // The home button makes Home recreate itself. The old instance is destroyed, so the test
        // takes the new one from the controller and waits for its courses again.
        nav.findViewById(R.id.bn_home).performClick();
        frames();
        assertTrue(home.isDestroyed());
        home = controller.get();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        waitUntil(() -> courses.getAdapter() != null);
        nav = home.findViewById(R.id.bottomNavigation);
        // Logged out, profile leads to Login; after logIn() the same button opens Profile, so the
        // session is read at tap time rather than when Home was built.
        nav.findViewById(R.id.bn_profile).performClick();
        assertEquals(Login.class.getName(), opened(home));
        nav.findViewById(R.id.bn_refer).performClick();
        assertEquals(ReferEarn.class.getName(), opened(home));
        nav.findViewById(R.id.bn_search).performClick();
        assertEquals(Search.class.getName(), opened(home));

        logIn();
        nav.findViewById(R.id.bn_profile).performClick();
        assertEquals(Profile.class.getName(), opened(home));
    }

    @Test
    public void drawerLinksOpenTheirScreens() {
        Home home = home();
        // The drawer is opened by clicking the first view nested two levels inside its content
        // child; animate then lets it slide fully open before isDrawerOpen is checked.
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        ((ViewGroup) ((ViewGroup) drawer.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        animate(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // LinkedHashMap keeps insertion order, so links are tapped in the listed order, and each
        // assertion names its label in the failure message.
        Map<String, Class<?>> links = new LinkedHashMap<>();
        links.put("Login", Login.class);
        links.put("Register", SignUp.class);
        links.put("Free Courses", FreeCourses.class);
        links.put("Search Courses", Search.class);
        links.put("Notifications", Notifications.class);
        links.put("Refer & Earn", ReferEarn.class);
        links.put("Our Achievers", OurAchievers.class);
        links.put("About Us", AboutUs.class);
        links.put("Contact Us", ContactUs.class);
        // Signed out, each of these six guarded entries opens Login instead of its own screen.
        for (String guarded : new String[] {"My Courses", "Profile", "Institute Details", "Wallet", "Transaction History", "Volunteer"}) {
            tapInDrawer(home, guarded);
            assertEquals(guarded, Login.class.getName(), opened(home));
        }
        for (Map.Entry<String, Class<?>> link : links.entrySet()) {
            tapInDrawer(home, link.getKey());
            assertEquals(link.getKey(), link.getValue().getName(), opened(home));
        }

        logIn();
        // After logging in, the same six entries are expected to open their own screens.
        links.clear();
        links.put("My Courses", MyCourses.class);
        links.put("Profile", Profile.class);
        links.put("Institute Details", InstitiuteDetails.class);
        links.put("Wallet", WalletHistory.class);
        links.put("Transaction History", TransactionHistory.class);
        links.put("Volunteer", Volunteer.class);
        for (Map.Entry<String, Class<?>> link : links.entrySet()) {
            tapInDrawer(home, link.getKey());
            assertEquals(link.getKey(), link.getValue().getName(), opened(home));
        }
    }

    @Test
    public void shareAndWebLinks() {
        Home home = home();
        // Share App wraps an ACTION_SEND in a chooser, and the shared text ends with the app's
        // store id, "details?id=com.garrevo.selfstudy".
        tap(home, "Share App");
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.garrevo.selfstudy"));

        // Each link starts an ACTION_VIEW intent on a page under the back end's files/ path.
        tap(home, "Terms & Conditions");
        assertEquals("android.intent.action.VIEW " + server.baseUrl() + "files/terms.html", opened(home));
        tap(home, "Privacy Policy");
        assertEquals("android.intent.action.VIEW " + server.baseUrl() + "files/privacy.html", opened(home));
        tap(home, "Verify Certificate");
        assertEquals("android.intent.action.VIEW " + server.baseUrl() + "files/verify.html", opened(home));
    }

    /** Presses back; true if the app then tried to end the process (System.exit is stopped here). */
    @SuppressWarnings("removal")
    private static boolean back(Activity activity) {
        // The previous manager is kept and restored in finally, so later code runs under the same
        // setting whether the press returns, throws or attempts exit.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // checkPermission allows everything, so installing this manager blocks nothing but
            // exit.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit consults checkExit first, so throwing here turns the exit into a
                // SecurityException caught below instead of ending the test JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Returning normally means the press did not try to exit.
            activity.onBackPressed();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void backTwiceExits() {
        Home home = home();
        // The first press shows a toast and keeps Home open. The second finishes Home, starts a
        // MAIN intent with the HOME category, and attempts exit.
        assertFalse(back(home));
        assertEquals("Please click back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertTrue(back(home));
        assertTrue(home.isFinishing());
        Intent launcher = nextStarted(home);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void secondBackCountsOnlyWithinTenSeconds() {
        Home home = home();
        assertFalse(back(home));
        // After ten idle seconds the second press counts as a new first press: another toast, two
        // in all, and Home stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(back(home));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
    }

    private static View floatingWindow() {
        // Robolectric's shadow window manager records the views added as windows; the floating
        // player is recognised as the one holding a btn_close view.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.btn_close) != null) {
                return view;
            }
        }
        // null means no floating window is attached.
        return null;
    }

    @Test
    public void introVideoFloatsAndOpensFullScreen() {
        // start() rather than home() leaves the overlay-permission request queued so it can be
        // checked, and it asks for the app's own package.
        Home home = start(Home.class);
        Intent ask = nextStarted(home);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:com.garrevo.selfstudy", ask.getDataString());
        assertNull(floatingWindow());

        // Once overlays are allowed, the intro video floats. Close removes the window; fullscreen
        // removes it too and starts YoutubeFullScreen with the video id in the "string" extra.
        ShadowSettings.setCanDrawOverlays(true);
        tap(home, "▶ Intro video");
        floatingWindow().findViewById(R.id.btn_close).performClick();
        assertNull(floatingWindow());
        tap(home, "▶ Intro video");
        floatingWindow().findViewById(R.id.btn_fullscreen).performClick();
        assertNull(floatingWindow());
        Intent full = nextStarted(home);
        assertEquals(YoutubeFullScreen.class.getName(), full.getComponent().getClassName());
        assertEquals("_AxCePI4-kc", full.getStringExtra("string"));

        ((ViewGroup) home.findViewById(R.id.llMVideo)).getChildAt(1).performClick();
        // The second child of llMVideo opens the same video id directly, without the floating
        // window.
        assertEquals("_AxCePI4-kc", nextStarted(home).getStringExtra("string"));
    }

    @Test
    public void everyFifthCourseCellIsABannerThatOpensItsCourse() {
        Home home = home();
        RecyclerView courses = home.findViewById(R.id.rvCourses);
        GridLayoutManager grid = (GridLayoutManager) courses.getLayoutManager();
        // Eight cells with the banner at position 4: view type 2 and span 2 for the banner, type 0
        // and span 1 for courses. Only the banner cell has imageViewBanner.
        for (int position = 0; position < 8; position++) {
            boolean banner = position == 4;
            assertEquals(banner ? 2 : 0, courses.getAdapter().getItemViewType(position));
            assertEquals(banner ? 2 : 1, grid.getSpanSizeLookup().getSpanSize(position));
            assertEquals(banner, row(home, R.id.rvCourses, position).findViewById(R.id.imageViewBanner) != null);
        }
        // The cell after the banner is a regular course, and the banner itself opens course "5".
        assertTrue(texts(row(home, R.id.rvCourses, 5)).startsWith("ADCA Advanced Diploma"));
        row(home, R.id.rvCourses, 4).findViewById(R.id.imageViewBanner).performClick();
        Intent banner = nextStarted(home);
        assertEquals(CourseDetails.class.getName(), banner.getComponent().getClassName());
        assertEquals("5", banner.getStringExtra("EXTRA_COURSE_ID"));
    }

    /** A category's courses that answer with an error, then a start with no server: the loading dialog closes. */
    @Test
    public void failedRepliesCloseTheDialog() {
        Home home = home();
        // The error reply is set after home(), so the first load succeeds and only the category
        // tap gets the 500; a later start with the server down covers the start-up path.
        serverAnswers(500, "");
        row(home, R.id.rvCategories, 1).findViewById(R.id.cardView).performClick();
        waitUntilUnblocked();
        serverDown();
        start(Home.class);
        waitUntilUnblocked();
    }
}
