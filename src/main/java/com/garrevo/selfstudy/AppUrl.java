/*
 * Holds the app-wide settings and the service names that screens send as the "service" field of
 * requests to server.php under URL_Main. Every field is static and not final, so any code can
 * change it at run time. The three page addresses are built from URL_Main once, when the class is
 * first loaded, and would not follow a later change of URL_Main. Screens read isDisableCapture in
 * onCreate to decide whether to mark their window secure.
 */
package com.garrevo.selfstudy;

/**
 * The back end's address and the names of its services. Every call goes to URL_Main + "server.php"
 * with one of the service names below as the "service" parameter.
 */
public class AppUrl {
    /** Base address of the back end; ends in "/". Points at the stub server on this machine. */
    public static String URL_Main = "http://127.0.0.1:8080/";

    /**
     * When true, each screen that checks it sets FLAG_SECURE on its window, which keeps the
     * content out of screenshots and screen recordings.
     */
    public static boolean isDisableCapture = true;
    public static String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String terms = URL_Main + "files/terms.html";
    public static String privacy = URL_Main + "files/privacy.html";
    public static String verifyCertificate = URL_Main + "files/verify.html";

    public static String CONST_QUIZ_DEMO_TEST = "demoTest";
    public static String CONST_QUIZ_LIVE_TEST = "liveTest";
    public static String CONST_DUMMY_SEC = "General";

    /**
     * Each value is the literal string sent as "service", so it must match the name the server
     * expects, exact case and spelling included.
     */
    public static String studentLogin = "studentLogin";
    public static String studentRegister = "studentRegister";
    public static String studentLogout = "studentLogout";
    public static String forgotPassword = "forgotPassword";
    public static String getStateList = "getStateList";
    public static String getCityList = "getCityList";

    public static String getSlider = "getSlider";
    public static String getWallet = "getWallet";
    public static String getAllCourses = "getAllCourses";
    public static String getAllCoursesAfterLogin = "getAllCoursesAfterLogin";
    public static String getAllCoursesSearch = "getAllCoursesSearch";
    public static String getAllCoursesAfterLoginSearch = "getAllCoursesAfterLoginSearch";
    public static String getCoursesById = "getCoursesById";
    public static String CourseTestimonials = "CourseTestimonials";
    public static String CoursePurchaseList = "CoursePurchaseList";
    public static String getCoursesVideos = "getCoursesVideos";
    public static String getCoursesPDF = "getCoursesPDF";
    public static String getAchievers = "getAchievers";

    public static String applyCoupon = "applyCoupon";
    public static String buyCourseWallet = "buyCourseWallet";
    public static String OnlineTrasactionList = "OnlineTrasactionList";

    public static String CourseEnquiryByStudent = "CourseEnquiryByStudent";
    public static String Notification = "Notification";
    public static String getInstituteDetails = "getInstituteDetails";

    /**
     * Most exam services come in Demo/Final pairs for the list, start, get and save steps. Only
     * the final exam has result and reset services.
     */
    public static String DemoExamList = "DemoExamList";
    public static String FinalExamList = "FinalExamList";
    public static String GetExamInstruction = "GetExamInstruction";
    public static String StartDemoExam = "StartDemoExam";
    public static String StartFinalExam = "StartFinalExam";
    public static String GetDemoExam = "GetDemoExam";
    public static String GetFinalExam = "GetFinalExam";
    public static String SaveDemoExam = "SaveDemoExam";
    public static String SaveFinalExam = "SaveFinalExam";
    public static String GetFinalExamResult = "GetFinalExamResult";
    public static String ResetFinalExam = "ResetFinalExam";

    public static String ApproveFinalCertificate = "ApproveFinalCertificate";
    public static String OrderFinalCertificate = "OrderFinalCertificate";
    public static String ShowCertificate = "ShowCertificate";
    public static String ShowMarksheet = "ShowMarksheet";
    public static String getParcelDetails = "getParcelDetails";
}
