// Stand-in for the app's back end (server.php), which can't be had here: every service the app calls, computed from seed.json and the state of one run.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One method per service. Every value sent is a JSON string except "success" and "update_type"
 * (booleans). Exam and certificate progress is kept per student and course; exam sessions by id.
 */
final class Services {
    private static final String[] COURSE = {"COURSE_ID", "COURSE_CODE", "COURSE_AWARD", "COURSE_DURATION",
            "COURSE_NAME", "COURSE_DETAILS", "COURSE_ELIGIBILITY", "COURSE_FEES", "COURSE_IMAGE", "COURSE_MRP"};
    private static final String[] TRANSACTION = {"TRANSACTION_NO", "PAYMENT_AMOUNT", "TRANSACTION_TYPE",
            "PAYMENT_DATE", "PAYMENT_STATUS", "COURSE_NAME", "COURSE_CODE"};
    private static final String[] RESULT = {"EXAM_RESULT_ID", "APPLY_FOR_CERTIFICATE", "RESULT_STATUS",
            "CERTIFICATE_APPLY_ID", "ORDER_FOR_CERTIFICATE", "EXAM_TOTAL_QUE", "CORRECT_ANSWER",
            "INCORRECT_ANSWER", "MARKS_OBTAINED"};
    private static final String[] DISPATCH = {"RECIEPT_NO", "DISPATCH_DATE", "DISPATCH_MODE", "COMPANY_NAME", "COURIER_LINK"};
    private static final String[] OPTIONS = {"option_a", "option_b", "option_c", "option_d"};

    private final JsonObject db;
    /** "userid|courseid" → DEMO_ATTEMPT, DEMO_PASSED, FINAL_EXAM_STATUS, RESULT (with DISPATCH once ordered). */
    private final Map<String, JsonObject> progress = new HashMap<>();
    /** session_id → USER_ID, EXAM_ID, COURSE_ID, TYPE, LANG, SUBMITTED. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int seq = 100000;

    Services(JsonObject seed) {
        db = seed;
        // Each exam takes the settings of its type ("demo"/"final") that it does not set itself.
        JsonObject defaults = db.getAsJsonObject("exam_defaults");
        for (JsonObject exam : rows("exams"))
            for (Map.Entry<String, JsonElement> d : defaults.getAsJsonObject(str(exam, "TYPE")).entrySet())
                if (!exam.has(d.getKey())) exam.add(d.getKey(), d.getValue());
        if (!db.has("enquiries")) db.add("enquiries", new JsonArray());
    }

    synchronized JsonElement call(Map<String, String> p) {
        String service = p.getOrDefault("service", "");
        return switch (service) {
            case "studentLogin" -> studentLogin(p);
            case "studentRegister" -> studentRegister(p);
            case "studentLogout" -> reply(true, "You have been logged out");
            case "forgotPassword" -> forgotPassword(p);
            case "getStateList" -> array(rows("states"), "STATE_ID", "STATE_NAME");
            case "getCityList" -> array(rows("cities", "STATE_ID", get(p, "stateid")), "CITY_ID", "CITY_NAME");
            case "getSlider" -> getSlider();
            case "getAllCourses", "getAllCoursesAfterLogin" -> getAllCourses(p);
            case "getAllCoursesSearch", "getAllCoursesAfterLoginSearch" -> search(p);
            case "getCoursesById" -> getCoursesById(p);
            case "CourseTestimonials" -> files("testimonials", p, "No testimonials for this course", "VIDEO_LINK");
            case "getCoursesVideos" -> files("videos", p, "No videos for this course", "VIDEO_LINK");
            case "getCoursesPDF" -> files("notes", p, "No notes for this course", "FILE_NAME");
            case "Notification" -> list(array(rows("notifications"), "NOTIFICATION_ID", "NOTIFICATION_NAME", "NOTIFICATION_DESC"), "No notifications");
            case "getInstituteDetails" -> getInstituteDetails(p);
            case "getAchievers" -> getAchievers();
            case "getWallet" -> getWallet(p);
            case "OnlineTrasactionList" -> list(transactions(student(p)), "No transactions yet");
            case "applyCoupon" -> applyCoupon(p);
            case "buyCourseWallet" -> buyCourseWallet(p);
            case "CoursePurchaseList" -> coursePurchaseList(p);
            case "CourseEnquiryByStudent" -> courseEnquiry(p);
            case "DemoExamList" -> examList(p, "demo");
            case "FinalExamList" -> examList(p, "final");
            case "GetExamInstruction" -> examInstruction(p);
            case "StartDemoExam" -> startExam(p, "demo");
            case "StartFinalExam" -> startExam(p, "final");
            case "GetDemoExam" -> getExam(p, "demo");
            case "GetFinalExam" -> getExam(p, "final");
            case "SaveDemoExam" -> saveExam(p, "demo");
            case "SaveFinalExam" -> saveExam(p, "final");
            case "GetFinalExamResult" -> finalExamResult(p);
            case "ResetFinalExam" -> resetFinalExam(p);
            case "ApproveFinalCertificate" -> approveCertificate(p);
            case "ShowCertificate" -> showFile(p, "CERTIFICATE_FILE", "files/certificate.png");
            case "ShowMarksheet" -> showFile(p, "MARKSHEET_FILE", "files/marksheet.png");
            case "OrderFinalCertificate" -> orderCertificate(p);
            case "getParcelDetails" -> parcelDetails(p);
            default -> reply(false, "Unknown service");
        };
    }

    // ---- account

    private JsonObject studentLogin(Map<String, String> p) {
        String uname = get(p, "uname").trim(), pword = get(p, "pword").trim();
        for (JsonObject s : rows("students"))
            if (!uname.isEmpty() && (uname.equals(str(s, "STUDENT_MOBILE")) || uname.equalsIgnoreCase(str(s, "STUDENT_EMAIL"))
                    || uname.equalsIgnoreCase(str(s, "STUDENT_CODE"))) && pword.equals(str(s, "PASSWORD")))
                return copy(reply(true, "Login successful"), s, "STUDENT_ID", "STUDENT_FNAME", "STUDENT_CODE", "STUDENT_MOBILE", "STUDENT_EMAIL");
        return reply(false, "Invalid username or password");
    }

    private JsonObject studentRegister(Map<String, String> p) {
        String name = get(p, "name").trim(), mobile = get(p, "mobile").trim(), email = get(p, "email").trim();
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty() || get(p, "conf_pass").isEmpty())
            return reply(false, "Please fill in all required fields");
        if (row("students", "STUDENT_MOBILE", mobile) != null) return reply(false, "This mobile number is already registered");
        for (JsonObject s : rows("students"))
            if (email.equalsIgnoreCase(str(s, "STUDENT_EMAIL"))) return reply(false, "This e-mail is already registered");
        int id = 0;
        for (JsonObject s : rows("students")) id = Math.max(id, Integer.parseInt(str(s, "STUDENT_ID")));
        id++;
        JsonObject s = new JsonObject();
        s.addProperty("STUDENT_ID", String.valueOf(id));
        s.addProperty("STUDENT_CODE", "GSS" + (1000 + id));
        s.addProperty("STUDENT_FNAME", name);
        s.addProperty("STUDENT_SURNAME", get(p, "surname").trim());
        s.addProperty("FATHER_NAME", get(p, "fathername").trim());
        s.addProperty("MOTHER_NAME", get(p, "mothername").trim());
        s.addProperty("STUDENT_MOBILE", mobile);
        s.addProperty("STUDENT_EMAIL", email);
        s.addProperty("PASSWORD", get(p, "conf_pass"));
        s.addProperty("STUDENT_DOB", get(p, "dob"));
        s.addProperty("STUDENT_GENDER", get(p, "gender"));
        s.addProperty("AADHAR", get(p, "aadhar"));
        s.addProperty("ADDRESS", get(p, "address"));
        s.addProperty("STATE_ID", get(p, "state"));
        s.addProperty("CITY_ID", get(p, "city"));
        s.addProperty("PINCODE", get(p, "pincode"));
        s.addProperty("HAS_PHOTO", p.containsKey("photo") ? "1" : "0");
        s.addProperty("INSTITUTE_ID", str(rows("institutes").get(0), "INSTITUTE_ID"));
        s.add("COURSES", new JsonArray());
        s.add("TRANSACTIONS", new JsonArray());
        db.getAsJsonArray("students").add(s);
        return copy(reply(true, "Registration successful"), s, "STUDENT_ID", "STUDENT_FNAME", "STUDENT_CODE", "STUDENT_MOBILE", "STUDENT_EMAIL");
    }

    private JsonObject forgotPassword(Map<String, String> p) {
        return row("students", "STUDENT_MOBILE", get(p, "mobile").trim()) != null
                ? reply(true, "Your password has been sent to your registered mobile number")
                : reply(false, "This mobile number is not registered");
    }

    // ---- home and catalogue

    private JsonObject getSlider() {
        JsonObject o = new JsonObject();
        o.add("course_section", array(rows("sections"), "SECTION_ID", "SECTION_NAME", "SECTION_IMG"));
        o.add("result", array(rows("sliders"), "SLIDER_IMG", "COURSE_ID", "URL"));
        o.addProperty("update_type", false);
        return o;
    }

    private JsonObject getAllCourses(Map<String, String> p) {
        String section = get(p, "section_id");
        if (section.isEmpty() && !rows("sections").isEmpty()) section = str(rows("sections").get(0), "SECTION_ID");
        JsonArray courses = array(rows("courses", "SECTION_ID", section), COURSE);
        JsonObject o = courses.isEmpty() ? reply(false, "No courses found") : reply(true, "");
        o.add("result", courses);
        o.add("course_banner", array(rows("banners"), "SLIDER_IMG", "COURSE_ID", "URL"));
        o.add("free_course", array(rows("courses", "COURSE_FEES", "0.00"), COURSE));
        return o;
    }

    private JsonObject search(Map<String, String> p) {
        String keyword = get(p, "keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows("courses"))
            if (plain(str(c, "COURSE_NAME")).toLowerCase(Locale.ROOT).contains(keyword)) found.add(c);
        return list(array(found, COURSE), "No course found for \"" + get(p, "keyword").trim() + "\"");
    }

    private JsonObject getCoursesById(Map<String, String> p) {
        JsonObject c = row("courses", "COURSE_ID", get(p, "courseid"));
        List<JsonObject> one = c == null ? List.of() : List.of(c);
        JsonArray result = array(one, COURSE);
        for (JsonElement e : result) copy(e.getAsJsonObject(), c, "SUBJECT", "MARKSHEET_IMAGE", "CERTIFIACTE_IMAGE");
        return list(result, "Course not found");
    }

    /** Testimonials, videos and notes: rows of the course with FILE_ID, COURSE_ID, FILE_LABEL and one more key. */
    private JsonObject files(String table, Map<String, String> p, String none, String key) {
        return list(array(rows(table, "COURSE_ID", get(p, "courseid")), "FILE_ID", "COURSE_ID", "FILE_LABEL", key), none);
    }

    private JsonObject getInstituteDetails(Map<String, String> p) {
        JsonObject s = student(p);
        JsonObject inst = s == null ? null : row("institutes", "INSTITUTE_ID", str(s, "INSTITUTE_ID"));
        JsonArray result = new JsonArray();
        if (inst != null) result.add(withPlace(copy(new JsonObject(), inst, "INSTITUTE_NAME", "INSTITUTE_CODE",
                "INSTITUTE_OWNER_NAME", "ADDRESS_LINE1", "ADDRESS_LINE2", "MOBILE", "EMAIL"), str(inst, "CITY_ID")));
        return list(result, "No institute details found");
    }

    private JsonObject getAchievers() {
        JsonArray result = new JsonArray();
        for (JsonObject a : rows("achievers"))
            result.add(withPlace(copy(new JsonObject(), a, "ACHIEVER_ID", "ACHIEVER_IMAGE", "ACHIEVER_NAME"), str(a, "CITY_ID")));
        return list(result, "No achievers yet");
    }

    /** Adds CITY_NAME and STATE_NAME of a city id. */
    private JsonObject withPlace(JsonObject o, String cityId) {
        JsonObject city = row("cities", "CITY_ID", cityId);
        o.addProperty("CITY_NAME", str(city, "CITY_NAME"));
        o.addProperty("STATE_NAME", str(city == null ? null : row("states", "STATE_ID", str(city, "STATE_ID")), "STATE_NAME"));
        return o;
    }

    // ---- money

    private JsonObject getWallet(Map<String, String> p) {
        JsonObject s = student(p);
        JsonObject o = s == null ? reply(false, "Unknown student") : reply(true, "");
        o.addProperty("TOTAL_BALANCE", money(balance(s)));
        o.add("result", transactions(s));
        return o;
    }

    private BigDecimal balance(JsonObject s) {
        BigDecimal total = BigDecimal.ZERO;
        if (s != null)
            for (JsonElement e : s.getAsJsonArray("TRANSACTIONS")) {
                BigDecimal amount = new BigDecimal(str(e.getAsJsonObject(), "PAYMENT_AMOUNT"));
                total = "CREDIT".equals(str(e.getAsJsonObject(), "TRANSACTION_TYPE")) ? total.add(amount) : total.subtract(amount);
            }
        return total;
    }

    /** The student's transactions, newest first. */
    private JsonArray transactions(JsonObject s) {
        List<JsonObject> list = new ArrayList<>();
        if (s != null) for (JsonElement e : s.getAsJsonArray("TRANSACTIONS")) list.add(e.getAsJsonObject());
        Collections.reverse(list);
        return array(list, TRANSACTION);
    }

    private JsonObject applyCoupon(Map<String, String> p) {
        String code = get(p, "couponcode").trim();
        for (JsonObject c : rows("coupons"))
            if (!code.isEmpty() && code.equalsIgnoreCase(str(c, "COUPON_CODE"))) {
                JsonObject o = reply(true, "Coupon applied: ₹ " + str(c, "DISCOUNT_PRICE") + " off");
                o.addProperty("DISCOUNT_PRICE", str(c, "DISCOUNT_PRICE"));
                return o;
            }
        return reply(false, "Invalid coupon code");
    }

    private JsonObject buyCourseWallet(Map<String, String> p) {
        JsonObject s = row("students", "STUDENT_ID", get(p, "user_id"));
        JsonObject c = row("courses", "COURSE_ID", get(p, "course_id"));
        if (s == null) return reply(false, "Please log in again");
        if (c == null) return reply(false, "Course not found");
        if (owns(s, str(c, "COURSE_ID"))) return reply(false, "You have already purchased this course");
        BigDecimal amount;
        try {
            amount = new BigDecimal(get(p, "amount").trim());
        } catch (NumberFormatException e) {
            amount = new BigDecimal(str(c, "COURSE_FEES"));
        }
        if (balance(s).compareTo(amount) < 0) return reply(false, "Insufficient wallet balance");
        JsonObject t = new JsonObject();
        t.addProperty("TRANSACTION_NO", "TXN" + next());
        t.addProperty("PAYMENT_AMOUNT", money(amount));
        t.addProperty("TRANSACTION_TYPE", "DEBIT");
        t.addProperty("PAYMENT_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t.addProperty("PAYMENT_STATUS", "SUCCESS");
        t.addProperty("COURSE_NAME", plain(str(c, "COURSE_NAME")));
        t.addProperty("COURSE_CODE", str(c, "COURSE_CODE"));
        s.getAsJsonArray("TRANSACTIONS").add(t);
        s.getAsJsonArray("COURSES").add(str(c, "COURSE_ID"));
        return reply(true, "Course purchased successfully");
    }

    private JsonObject coursePurchaseList(Map<String, String> p) {
        JsonObject s = student(p);
        List<JsonObject> owned = new ArrayList<>();
        if (s != null) for (JsonElement id : s.getAsJsonArray("COURSES")) owned.add(row("courses", "COURSE_ID", id.getAsString()));
        return list(array(owned, COURSE), "You have not purchased any course yet");
    }

    private JsonObject courseEnquiry(Map<String, String> p) {
        String message = get(p, "message").trim();
        if (message.isEmpty()) return reply(false, "Please enter your message");
        if (row("students", "STUDENT_ID", get(p, "user_id")) == null) return reply(false, "Please log in again");
        if (row("courses", "COURSE_ID", get(p, "course_id")) == null) return reply(false, "Course not found");
        JsonObject e = new JsonObject();
        e.addProperty("USER_ID", get(p, "user_id"));
        e.addProperty("COURSE_ID", get(p, "course_id"));
        e.addProperty("MESSAGE", message);
        db.getAsJsonArray("enquiries").add(e);
        return reply(true, "Thank you. Your enquiry has been sent to the institute");
    }

    // ---- exams

    private JsonObject exam(String courseId, String type) {
        for (JsonObject e : rows("exams", "COURSE_ID", courseId)) if (type.equals(str(e, "TYPE"))) return e;
        return null;
    }

    /** The exam's questions in a language ("1" English, "2" Hindi), in seed order. */
    private List<JsonObject> questions(JsonObject exam, String lang) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray set = db.getAsJsonObject("question_sets").getAsJsonArray(str(exam, "SET"));
        for (JsonElement e : set) {
            JsonObject q = e.getAsJsonObject();
            JsonArray text = q.getAsJsonArray("2".equals(lang) ? "hi" : "en");
            JsonObject o = new JsonObject();
            o.addProperty("id", str(q, "id"));
            o.addProperty("srno", String.valueOf(list.size() + 1));
            o.addProperty("question", text.get(0).getAsString());
            for (int i = 0; i < 4; i++) o.addProperty(OPTIONS[i], text.get(i + 1).getAsString());
            o.addProperty("correct_ans", str(q, "correct_ans"));
            list.add(o);
        }
        return list;
    }

    private JsonObject progress(String userId, String courseId) {
        return progress.computeIfAbsent(userId + "|" + courseId, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("DEMO_ATTEMPT", 0);
            o.addProperty("DEMO_PASSED", 0);
            o.addProperty("FINAL_EXAM_STATUS", "0");
            return o;
        });
    }

    private boolean finalOpen(JsonObject prog, JsonObject demo) {
        return demo != null && prog.get("DEMO_PASSED").getAsInt() >= Integer.parseInt(str(demo, "PASS_REQUIRED"));
    }

    private JsonArray examList(Map<String, String> p, String type) {
        String userId = get(p, "userid"), courseId = get(p, "courseid");
        JsonObject exam = exam(courseId, type), demo = exam(courseId, "demo"), prog = progress(userId, courseId);
        JsonArray list = new JsonArray();
        if (exam == null) return list;
        JsonObject o = copy(new JsonObject(), exam, "EXAM_ID", "COURSE_ID", "EXAM_TIME", "EXAM_TITLE", "TOTAL_MARKS", "MARKS_PER_QUE", "PASSING_MARKS");
        o.addProperty("TOTAL_QUESTIONS", String.valueOf(questions(exam, "1").size()));
        o.addProperty("DEMO_COUNT", str(demo, "DEMO_COUNT"));
        o.addProperty("DEMO_ATTEMPT", str(prog, "DEMO_ATTEMPT"));
        if (type.equals("final")) {
            o.addProperty("FINAL_EXAM_STATUS", str(prog, "FINAL_EXAM_STATUS"));
            o.addProperty("SHOW_FINALEXAM_BUTTON", finalOpen(prog, demo) ? "1" : "0");
        }
        list.add(o);
        return list;
    }

    private JsonObject examInstruction(Map<String, String> p) {
        JsonObject s = student(p), exam = exam(get(p, "courseid"), "demo");
        JsonObject o = copy(new JsonObject(), s, "STUDENT_FNAME", "STUDENT_CODE", "STUDENT_DOB", "STUDENT_GENDER", "STUDENT_MOBILE");
        o.addProperty("INSTITUTE_NAME", str(s == null ? null : row("institutes", "INSTITUTE_ID", str(s, "INSTITUTE_ID")), "INSTITUTE_NAME"));
        copy(o, exam, "EXAM_TITLE", "EXAM_TIME", "TOTAL_MARKS", "PASSING_MARKS", "MARKS_PER_QUE");
        o.addProperty("TOTAL_QUESTIONS", exam == null ? "" : String.valueOf(questions(exam, "1").size()));
        return o;
    }

    private JsonObject startExam(Map<String, String> p, String type) {
        String userId = get(p, "userid"), courseId = get(p, "courseid"), lang = get(p, "langid");
        JsonObject exam = exam(courseId, type), demo = exam(courseId, "demo"), prog = progress(userId, courseId);
        if (row("students", "STUDENT_ID", userId) == null) return reply(false, "Please log in again");
        if (exam == null) return reply(false, "This course has no " + (type.equals("demo") ? "demo test" : "final exam"));
        if (!lang.equals("1") && !lang.equals("2")) return reply(false, "Please choose a language");
        if (type.equals("demo") && prog.get("DEMO_ATTEMPT").getAsInt() >= Integer.parseInt(str(exam, "DEMO_COUNT")))
            return reply(false, "You have used all " + str(exam, "DEMO_COUNT") + " attempts of this demo test");
        if (type.equals("final") && !finalOpen(prog, demo))
            return reply(false, "You have to pass the demo test " + str(demo, "PASS_REQUIRED") + " time(s) before the final exam");
        if (type.equals("final") && str(prog, "FINAL_EXAM_STATUS").equals("1")) return reply(false, "You have already passed this final exam");
        String id = String.valueOf(next());
        JsonObject session = new JsonObject();
        session.addProperty("USER_ID", userId);
        session.addProperty("EXAM_ID", str(exam, "EXAM_ID"));
        session.addProperty("COURSE_ID", courseId);
        session.addProperty("TYPE", type);
        session.addProperty("LANG", lang);
        session.addProperty("SUBMITTED", false);
        sessions.put(id, session);
        JsonObject o = reply(true, "Your exam has started");
        o.addProperty("session_id", id);
        return o;
    }

    /** The session's exam, or null when the session is not this user's or not of this type. */
    private JsonObject session(Map<String, String> p, String type) {
        JsonObject s = sessions.get(get(p, "session_id"));
        return s != null && str(s, "USER_ID").equals(get(p, "userid")) && str(s, "TYPE").equals(type) ? s : null;
    }

    private JsonArray getExam(Map<String, String> p, String type) {
        JsonObject s = session(p, type);
        JsonArray list = new JsonArray();
        if (s != null) for (JsonObject q : questions(row("exams", "EXAM_ID", str(s, "EXAM_ID")), str(s, "LANG"))) list.add(q);
        return list;
    }

    private JsonObject saveExam(Map<String, String> p, String type) {
        JsonObject s = session(p, type);
        if (s == null || !str(s, "EXAM_ID").equals(get(p, "exam_id"))) return reply(false, "Invalid exam session");
        if (s.get("SUBMITTED").getAsBoolean()) return reply(false, "This exam has already been submitted");
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(get(p, "Question_Array")).getAsJsonArray())
                answers.put(str(e.getAsJsonObject(), "qid"), str(e.getAsJsonObject(), "answer"));
        } catch (RuntimeException e) {
            return reply(false, "The answers could not be read");
        }
        JsonObject exam = row("exams", "EXAM_ID", str(s, "EXAM_ID"));
        List<JsonObject> questions = questions(exam, "1");
        int correct = 0, incorrect = 0;
        for (JsonObject q : questions) {
            String answer = answers.getOrDefault(str(q, "id"), "0");
            if (answer.equals(str(q, "correct_ans"))) correct++;
            else if (!answer.equals("0") && !answer.isEmpty()) incorrect++;
        }
        BigDecimal marks = new BigDecimal(str(exam, "MARKS_PER_QUE")).multiply(BigDecimal.valueOf(correct));
        String status = marks.compareTo(new BigDecimal(str(exam, "PASSING_MARKS"))) >= 0 ? "Passed" : "Failed";
        s.addProperty("SUBMITTED", true);
        JsonObject prog = progress(str(s, "USER_ID"), str(s, "COURSE_ID"));
        if (type.equals("demo")) {
            prog.addProperty("DEMO_ATTEMPT", prog.get("DEMO_ATTEMPT").getAsInt() + 1);
            if (status.equals("Passed")) prog.addProperty("DEMO_PASSED", prog.get("DEMO_PASSED").getAsInt() + 1);
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("EXAM_RESULT_ID", String.valueOf(next()));
            r.addProperty("APPLY_FOR_CERTIFICATE", "0");
            r.addProperty("RESULT_STATUS", status);
            r.addProperty("CERTIFICATE_APPLY_ID", "");
            r.addProperty("ORDER_FOR_CERTIFICATE", "0");
            r.addProperty("EXAM_TOTAL_QUE", String.valueOf(questions.size()));
            r.addProperty("CORRECT_ANSWER", String.valueOf(correct));
            r.addProperty("INCORRECT_ANSWER", String.valueOf(incorrect));
            r.addProperty("MARKS_OBTAINED", marks.stripTrailingZeros().toPlainString());
            prog.add("RESULT", r);
            prog.addProperty("FINAL_EXAM_STATUS", status.equals("Passed") ? "1" : "2");
        }
        JsonObject o = reply(true, "Your answers have been submitted. Marks: " + marks.stripTrailingZeros().toPlainString()
                + " out of " + str(exam, "TOTAL_MARKS"));
        o.addProperty("RESULT_STATUS", status);
        return o;
    }

    private JsonObject finalExamResult(Map<String, String> p) {
        JsonObject exam = row("exams", "EXAM_ID", get(p, "examid"));
        JsonObject prog = exam == null || !str(exam, "TYPE").equals("final") ? null : progress(get(p, "userid"), str(exam, "COURSE_ID"));
        JsonObject r = prog == null ? null : prog.getAsJsonObject("RESULT");
        if (r == null) return reply(false, "No result found for this exam");
        JsonObject o = copy(reply(true, ""), r, RESULT);
        o.addProperty("EXAM_TITLE", str(exam, "EXAM_TITLE"));
        o.addProperty("FINAL_EXAM_STATUS", str(prog, "FINAL_EXAM_STATUS"));
        return o;
    }

    private JsonObject resetFinalExam(Map<String, String> p) {
        JsonObject prog = progress(get(p, "userid"), get(p, "courseid"));
        if (!str(prog, "FINAL_EXAM_STATUS").equals("2")) return reply(false, "Only a failed final exam can be taken again");
        prog.addProperty("FINAL_EXAM_STATUS", "0");
        prog.remove("RESULT");
        return reply(true, "You can now take the final exam again");
    }

    // ---- certificates

    private JsonObject result(Map<String, String> p) {
        return progress(get(p, "userid"), get(p, "courseid")).getAsJsonObject("RESULT");
    }

    /** The result whose certificate is approved under the request's cert_apply_id, or null. */
    private JsonObject approved(Map<String, String> p) {
        JsonObject r = result(p);
        return r != null && str(r, "APPLY_FOR_CERTIFICATE").equals("2") && !get(p, "cert_apply_id").isEmpty()
                && str(r, "CERTIFICATE_APPLY_ID").equals(get(p, "cert_apply_id")) ? r : null;
    }

    private JsonObject approveCertificate(Map<String, String> p) {
        JsonObject r = result(p);
        if (r == null || !str(r, "EXAM_RESULT_ID").equals(get(p, "examresultid"))) return reply(false, "No exam result found");
        if (!str(r, "RESULT_STATUS").equals("Passed")) return reply(false, "A certificate is given only for a passed exam");
        if (!str(r, "APPLY_FOR_CERTIFICATE").equals("0")) return reply(false, "The certificate has already been requested");
        r.addProperty("CERTIFICATE_APPLY_ID", String.valueOf(next()));
        r.addProperty("APPLY_FOR_CERTIFICATE", "2");   // the institute approves at once
        return reply(true, "Your certificate request has been sent and approved by the institute");
    }

    private JsonObject showFile(Map<String, String> p, String key, String file) {
        boolean ok = approved(p) != null;
        JsonObject o = reply(ok, ok ? "" : "The certificate is not approved yet");
        o.addProperty(key, ok ? file : "");
        return o;
    }

    private JsonObject orderCertificate(Map<String, String> p) {
        JsonObject r = approved(p);
        if (r == null || !str(r, "EXAM_RESULT_ID").equals(get(p, "examresultid"))) return reply(false, "The certificate is not approved yet");
        if (!str(r, "ORDER_FOR_CERTIFICATE").equals("0")) return reply(false, "The certificate has already been ordered");
        String receipt = "EM" + (100000000 + next()) + "IN";
        JsonObject d = new JsonObject();
        d.addProperty("RECIEPT_NO", receipt);
        d.addProperty("DISPATCH_DATE", LocalDate.now().toString());
        d.addProperty("DISPATCH_MODE", "Speed Post");
        d.addProperty("COMPANY_NAME", "India Post");
        d.addProperty("COURIER_LINK", "files/track.html?no=" + receipt);
        r.add("DISPATCH", d);
        r.addProperty("ORDER_FOR_CERTIFICATE", "1");
        return reply(true, "Your certificate has been ordered and dispatched. Receipt no. " + receipt);
    }

    private JsonObject parcelDetails(Map<String, String> p) {
        JsonObject r = approved(p), d = r == null ? null : r.getAsJsonObject("DISPATCH");
        JsonObject o = reply(true, "");
        o.addProperty("DISPATCH_STATUS", d == null ? "0" : "1");
        return copy(o, d, DISPATCH);
    }

    // ---- helpers

    private int next() {
        return ++seq;
    }

    private static String get(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    /** A value as text; "" when the object or key is missing. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    private static String money(BigDecimal amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows(table)) if (str(o, key).equals(value)) list.add(o);
        return list;
    }

    private JsonObject row(String table, String key, String value) {
        List<JsonObject> list = rows(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject student(Map<String, String> p) {
        return row("students", "STUDENT_ID", get(p, "userid"));
    }

    private static boolean owns(JsonObject s, String courseId) {
        for (JsonElement e : s.getAsJsonArray("COURSES")) if (e.getAsString().equals(courseId)) return true;
        return false;
    }

    /** Copies the keys of src into o as strings ("" when missing). */
    private static JsonObject copy(JsonObject o, JsonObject src, String... keys) {
        for (String k : keys) o.addProperty(k, str(src, k));
        return o;
    }

    private static JsonArray array(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(copy(new JsonObject(), r, keys));
        return a;
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /** success = the list is not empty; result = the list. */
    private static JsonObject list(JsonArray result, String none) {
        JsonObject o = reply(!result.isEmpty(), result.isEmpty() ? none : "");
        o.add("result", result);
        return o;
    }
}
