/*
 * Keeps offline test data for the app in a local SQLite database: questions for two kinds of test,
 * solutions with explanations, and saved test timers. Most methods take a string flag that picks
 * the table: "course" selects course_question and any other value selects quiz_question, while
 * "liveTest" selects live_test_duration and any other value selects course_test_duration.
 * Questions are written once by insertIntoTestQuestion and read back by section and language. The
 * answer and status columns are then rewritten by the update methods, and getNavCount, getNavData
 * and getQuizResult read those columns back. Each method gets its database from the helper, and
 * only the delete methods close it.
 */
package com.garrevo.selfstudy.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrevo.selfstudy.model.Data;

import java.util.ArrayList;

/**
 * Opens the database "garrevo_SelfStudy" at version 2. The first getReadableDatabase or
 * getWritableDatabase call runs onCreate on a new install or onUpgrade on an older version. A null
 * flag passed to any method throws NullPointerException at its flag.equals check.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table names used in every SQL string below. Renaming one only affects newly created
     * databases unless the version is also raised, so existing installs would query a missing
     * table.
     */
    String TABLE_QUIZ_QUESTION = "quiz_question";
    String TABLE_COURSE_QUESTION = "course_question";
    String TABLE_SOLUTION = "solution";
    String TABLE_COURSE_DURATION = "course_test_duration";
    String TABLE_LIVE_DURATION = "live_test_duration";

    /**
     * Raising the version number makes existing installs run onUpgrade, which drops every table
     * and its data.
     */
    public DatabaseHelper(Context context) {
        // Create a new Database with the given name.
        super(context, "garrevo_" + "SelfStudy", null, 2);

    }

    // Create new Tables inside the Database
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every column is TEXT, so numbers such as q_no and status are stored and compared as
        // strings. Because q_id is UNIQUE, an insert with CONFLICT_REPLACE deletes the old row
        // with that q_id and writes a complete new one.
        String CREATE_TABLE_QUIZ_QUESTION = "create table " + TABLE_QUIZ_QUESTION + "(t_id TEXT,q_id TEXT UNIQUE,q_no TEXT,question TEXT,option1 TEXT,option2 TEXT,option3 TEXT,option4 TEXT,section TEXT,status TEXT,answer TEXT,language TEXT,correct_ans TEXT)";
        db.execSQL(CREATE_TABLE_QUIZ_QUESTION);

        // Same layout as the quiz table plus u_id and c_id, which getTestQuestion and isInserted
        // filter on.
        String CREATE_TABLE_COURSE_QUESTION = "create table " + TABLE_COURSE_QUESTION + "(u_id TEXT,c_id TEXT,t_id TEXT,q_id TEXT UNIQUE,q_no TEXT,question TEXT,option1 TEXT,option2 TEXT,option3 TEXT,option4 TEXT,section TEXT,status TEXT,answer TEXT,language TEXT,correct_ans TEXT)";
        db.execSQL(CREATE_TABLE_COURSE_QUESTION);

        // Has no t_id column, so solutions are keyed only by q_id and read back by q_no and
        // language across all tests.
        String CREATE_TABLE_COURSE_OFFLINE_QUESTION = "create table " + TABLE_SOLUTION + "(q_id TEXT UNIQUE,q_no TEXT,question TEXT,option1 TEXT,option2 TEXT,option3 TEXT,option4 TEXT,correct_ans TEXT,explanation TEXT,language TEXT,section TEXT,status TEXT,answer TEXT)";
        db.execSQL(CREATE_TABLE_COURSE_OFFLINE_QUESTION);

        // t_id alone is UNIQUE, so writing the same t_id under another c_id replaces the earlier
        // row instead of adding a second one.
        String CREATE_TABLE_COURSE_DURATION = "create table " + TABLE_COURSE_DURATION + "(c_id TEXT,t_id TEXT UNIQUE,duration TEXT)";
        db.execSQL(CREATE_TABLE_COURSE_DURATION);

        String CREATE_TABLE_LIVE_DURATION = "create table " + TABLE_LIVE_DURATION + "(c_id TEXT,t_id TEXT UNIQUE,duration TEXT)";
        db.execSQL(CREATE_TABLE_LIVE_DURATION);
    }

    /**
     * Ignores oldVersion and newVersion. It drops all five tables and rebuilds them, so every
     * saved question, answer and duration is lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if it exists
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ_QUESTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOLUTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COURSE_QUESTION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COURSE_DURATION);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVE_DURATION);

        // Create tables again
        onCreate(db);

    }

    /**
     * The status argument is an int but is stored as a string code. The answer always starts as
     * "0", so reinserting an existing q_id resets any answer the user had saved for it.
     */
    public void insertIntoTestQuestion(String flag, String u_id, String c_id, String t_id, String q_id, String q_no, String question, String option1, String option2, String option3, String option4, String section, String language, int status, String correct_ans) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("t_id", t_id);
        contentValues.put("q_id", q_id);
        contentValues.put("q_no", q_no);
        contentValues.put("question", question);
        contentValues.put("option1", option1);
        contentValues.put("option2", option2);
        contentValues.put("option3", option3);
        contentValues.put("option4", option4);
        contentValues.put("section", section);
        contentValues.put("answer", "0");
        contentValues.put("language", language);
        contentValues.put("correct_ans", correct_ans);
        // Any nonzero status stores "0" and zero stores "2". For example, status 1 gives "0" and
        // status 0 gives "2", the same code that clearResponse and notAnswer write later.
        if (status == 0)
            contentValues.put("status", "2");
        else
            contentValues.put("status", "0");

        // u_id and c_id are added only for course rows because the quiz table has no such columns,
        // and an insert naming them would fail there.
        if (flag.equals("course")) {
            contentValues.put("u_id", u_id);
            contentValues.put("c_id", c_id);
            // REPLACE on the UNIQUE q_id makes repeated downloads of the same question overwrite
            // it rather than fail.
            db.insertWithOnConflict(TABLE_COURSE_QUESTION, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            db.insertWithOnConflict(TABLE_QUIZ_QUESTION, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Stores the answer exactly as given. The status column is never written here, so it stays
     * null for solution rows.
     */
    public void insertIntoTestSolution(String q_id, String q_no, String question, String option1, String option2, String option3, String option4, String correct_ans, String explanation, String section, String answer, String language) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("q_id", q_id);
        contentValues.put("q_no", q_no);
        contentValues.put("question", question);
        contentValues.put("option1", option1);
        contentValues.put("option2", option2);
        contentValues.put("option3", option3);
        contentValues.put("option4", option4);
        contentValues.put("correct_ans", correct_ans);
        contentValues.put("explanation", explanation);
        contentValues.put("section", section);
        contentValues.put("answer", answer);
        contentValues.put("language", language);

        db.insertWithOnConflict(TABLE_SOLUTION, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Replaces on t_id, so this works as an upsert. That makes the isDurationInserted check before
     * updateDuration optional for callers that only need the latest value stored.
     */
    public void insertIntoDuration(String c_id, String t_id, String duration, String flag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("c_id", c_id);
        contentValues.put("t_id", t_id);
        contentValues.put("duration", duration);
        if (flag.equals("liveTest"))
            db.insertWithOnConflict(TABLE_LIVE_DURATION, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        else
            db.insertWithOnConflict(TABLE_COURSE_DURATION, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the stored duration text for the pair, or "" when no row matches. A null id is
     * passed through String.valueOf as the text "null", so it matches nothing.
     */
    public String getDuration(String c_id, String t_id, String flag) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        if (flag.equals("liveTest"))
            cursor = db.rawQuery("select duration" + " from " + TABLE_LIVE_DURATION + " WHERE c_id = ? AND t_id = ?", new String[]{String.valueOf(c_id), String.valueOf(t_id)});
        else
            cursor = db.rawQuery("select duration" + " from " + TABLE_COURSE_DURATION + " WHERE c_id = ? AND t_id = ?", new String[]{String.valueOf(c_id), String.valueOf(t_id)});

        // t_id is UNIQUE, so there is at most one row and reading the first row is enough.
        if (cursor.moveToFirst()) {
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            cursor.close();
            return duration;
        }
        cursor.close();
        return "";
    }

    /**
     * True when at least one row matches both c_id and t_id. A row stored for the same t_id under
     * a different c_id gives false.
     */
    public boolean isDurationInserted(String c_id, String t_id, String flag) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        if (flag.equals("liveTest"))
            cursor = db.rawQuery("select * from " + TABLE_LIVE_DURATION + " WHERE c_id = ? AND t_id = ?", new String[]{String.valueOf(c_id), String.valueOf(t_id)});
        else
            cursor = db.rawQuery("select * from " + TABLE_COURSE_DURATION + " WHERE c_id = ? AND t_id = ?", new String[]{String.valueOf(c_id), String.valueOf(t_id)});

        if (cursor.getCount() > 0) {
            // you already have rows in the result set
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Changes only an existing row. When nothing matches the c_id and t_id pair, no row is added,
     * so the duration is silently not saved.
     */
    public void updateDuration(String c_id, String t_id, String duration, String flag) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (flag.equals("liveTest"))
            db.execSQL("UPDATE " + TABLE_LIVE_DURATION + " SET duration = ? WHERE c_id = ? AND t_id = ?", new Object[]{String.valueOf(duration), String.valueOf(c_id), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_COURSE_DURATION + " SET duration = ? WHERE c_id = ? AND t_id = ?", new Object[]{String.valueOf(duration), String.valueOf(c_id), String.valueOf(t_id)});
    }

    // Return the Question Data
    public ArrayList<Data> getTestQuestion(String flag, String u_id, String t_id, String section, String language) {
        // Course questions are filtered by u_id as well, while quiz rows have no u_id and match on
        // t_id, section and language only. Each row becomes a Data holder with q_id in data2, q_no
        // in data3, question text in data4, the four options in data5 to data8 and section in
        // data14. correct_ans is not copied.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Data> lstData = new ArrayList<Data>();
        Cursor cursor;

        if (flag.equals("course"))
            cursor = db.rawQuery("select * from " + TABLE_COURSE_QUESTION + " WHERE u_id = ? AND t_id = ? AND section = ? AND language = ?", new String[]{String.valueOf(u_id), String.valueOf(t_id), String.valueOf(section), String.valueOf(language)});
        else
            cursor = db.rawQuery("select * from " + TABLE_QUIZ_QUESTION + " WHERE t_id = ? AND section = ?  AND language = ?", new String[]{String.valueOf(t_id), String.valueOf(section), String.valueOf(language)});

        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Data holder = new Data();
            holder.setData2(cursor.getString(cursor.getColumnIndex("q_id")));
            holder.setData3(cursor.getString(cursor.getColumnIndex("q_no")));
            holder.setData4(cursor.getString(cursor.getColumnIndex("question")));
            holder.setData5(cursor.getString(cursor.getColumnIndex("option1")));
            holder.setData6(cursor.getString(cursor.getColumnIndex("option2")));
            holder.setData7(cursor.getString(cursor.getColumnIndex("option3")));
            holder.setData8(cursor.getString(cursor.getColumnIndex("option4")));
            holder.setData14(cursor.getString(cursor.getColumnIndex("section")));
            lstData.add(holder);
            cursor.moveToNext();
        }
        cursor.close();
        return lstData;
    }

    // Return the Solution Data
    public ArrayList<Data> getTestSolution(String q_no, String language) {
        // Each row is copied into the same Data slots as getTestQuestion, plus correct_ans in
        // data9, explanation in data10 and the stored answer in data15.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Data> lstData = new ArrayList<Data>();
        Cursor cursor;

        cursor = db.rawQuery("select * from " + TABLE_SOLUTION + " WHERE q_no = ? AND language = ?", new String[]{String.valueOf(q_no), String.valueOf(language)});

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Data holder = new Data();
            holder.setData2(cursor.getString(cursor.getColumnIndex("q_id")));
            holder.setData3(cursor.getString(cursor.getColumnIndex("q_no")));
            holder.setData4(cursor.getString(cursor.getColumnIndex("question")));
            holder.setData5(cursor.getString(cursor.getColumnIndex("option1")));
            holder.setData6(cursor.getString(cursor.getColumnIndex("option2")));
            holder.setData7(cursor.getString(cursor.getColumnIndex("option3")));
            holder.setData8(cursor.getString(cursor.getColumnIndex("option4")));
            holder.setData9(cursor.getString(cursor.getColumnIndex("correct_ans")));
            holder.setData10(cursor.getString(cursor.getColumnIndex("explanation")));
            holder.setData14(cursor.getString(cursor.getColumnIndex("section")));
            holder.setData15(cursor.getString(cursor.getColumnIndex("answer")));
            lstData.add(holder);
            cursor.moveToNext();
        }
        cursor.close();
        return lstData;
    }

    /**
     * Checks only the course table. True when any question was stored for this user, course and
     * test, so a caller can skip downloading it again.
     */
    public boolean isInserted(String u_id, String c_id, String t_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        cursor = db.rawQuery("select * from " + TABLE_COURSE_QUESTION + " WHERE u_id = ? AND c_id = ? AND t_id = ?", new String[]{String.valueOf(u_id), String.valueOf(c_id), String.valueOf(t_id)});

        if (cursor.getCount() > 0) {
            // you already have rows in the result set
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    // Return the distinct sections of a test
    public ArrayList<Data> getSection(String flag, String t_id, String language) {
        // GROUP BY section yields one row per distinct section of the test. Each section name goes
        // into data1 of its own Data holder.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Data> lstData = new ArrayList<Data>();
        Cursor cursor;
        if (flag.equals("course")) {
            cursor = db.rawQuery("select section from " + TABLE_COURSE_QUESTION + " WHERE t_id =? group by section", new String[]{String.valueOf(t_id)});
        } else {
            cursor = db.rawQuery("select section from " + TABLE_QUIZ_QUESTION + " WHERE t_id =? group by section", new String[]{String.valueOf(t_id)});
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Data holder = new Data();
            holder.setData1(cursor.getString(cursor.getColumnIndex("section")));
            lstData.add(holder);
            cursor.moveToNext();
        }
        cursor.close();
        return lstData;
    }

    // Return the stored answer of a question
    public String getAnswer(String flag, String t_id, String q_no, String language) {
        // Matches on t_id and q_no and returns the answer of the first matching row. Returns "0"
        // for a question never answered, since inserts start it there, and "" when no row matches.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if (flag.equals("course")) {
            cursor = db.rawQuery("select answer from " + TABLE_COURSE_QUESTION + " WHERE t_id=? AND q_no =?", new String[]{String.valueOf(t_id), String.valueOf(q_no)});
        } else {
            cursor = db.rawQuery("select answer from " + TABLE_QUIZ_QUESTION + " WHERE t_id=? AND q_no =?", new String[]{String.valueOf(t_id), String.valueOf(q_no)});
        }
        if (cursor.moveToFirst()) {
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            cursor.close();
            return answer;
        }
        cursor.close();
        return "";
    }

    // Return question numbers and statuses of a section
    public ArrayList<Data> getNavData(String flag, String t_id, String section, String language) {
        // Builds the question navigator list. Each holder carries q_no in data3 and the status
        // code in data15, so callers read the status from the same slot that getTestSolution uses
        // for the answer.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Data> lstData = new ArrayList<Data>();
        Cursor cursor;
        if (flag.equals("course"))
            cursor = db.rawQuery("select * from " + TABLE_COURSE_QUESTION + " WHERE t_id = ? AND section = ? AND language = ?", new String[]{String.valueOf(t_id), String.valueOf(section), String.valueOf(language)});
        else
            cursor = db.rawQuery("select * from " + TABLE_QUIZ_QUESTION + " WHERE t_id = ? AND section = ? AND language = ?", new String[]{String.valueOf(t_id), String.valueOf(section), String.valueOf(language)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Data holder = new Data();
            holder.setData3(cursor.getString(cursor.getColumnIndex("q_no")));
            holder.setData15(cursor.getString(cursor.getColumnIndex("status")));
            lstData.add(holder);
            cursor.moveToNext();
        }
        cursor.close();
        return lstData;
    }

    /**
     * Reads every row of the test, whatever its section, as q_id, answer and correct_ans. The
     * caller can then compare the two string values per question to score the attempt.
     */
    public ArrayList<Data> getQuizResult(String flag, String t_id, String language) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Data> lstData = new ArrayList<Data>();
        Cursor cursor;
        if (flag.equals("course"))
            cursor = db.rawQuery("select * from " + TABLE_COURSE_QUESTION + " WHERE t_id = ?", new String[]{String.valueOf(t_id)});
        else
            cursor = db.rawQuery("select * from " + TABLE_QUIZ_QUESTION + " WHERE t_id = ?", new String[]{String.valueOf(t_id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Data holder = new Data();
            holder.setQid(cursor.getString(cursor.getColumnIndex("q_id")));
            holder.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
            holder.setCorrect_ans(cursor.getString(cursor.getColumnIndex("correct_ans")));
            lstData.add(holder);
            cursor.moveToNext();
        }
        cursor.close();
        return lstData;
    }

    // Return the number of questions with the given status
    public int getNavCount(String flag, String t_id, String status, String language) {
        // Counts the rows of the test and language whose status equals the given code. For
        // example, "1" counts rows last written by submitAnswer and "3" counts rows last written
        // by markAnswer.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if (flag.equals("course"))
            cursor = db.rawQuery("select COUNT(status) from " + TABLE_COURSE_QUESTION + " WHERE t_id = ? AND status =? AND language = ?", new String[]{String.valueOf(t_id), String.valueOf(status), String.valueOf(language)});
        else
            cursor = db.rawQuery("select COUNT(status) from " + TABLE_QUIZ_QUESTION + " WHERE t_id = ? AND status =? AND language = ?", new String[]{String.valueOf(t_id), String.valueOf(status), String.valueOf(language)});
        // An aggregate COUNT always returns one row, so the fallback of 0 is reached only if the
        // query yields nothing at all.
        if (cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        }
        cursor.close();
        return 0;
    }

    // Return the status of a question
    public String getAnswerStatus(String flag, String t_id, String q_no, String language) {
        // Returns the status code of the first row matching t_id and q_no, or "" when no row
        // exists.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        if (flag.equals("course"))
            cursor = db.rawQuery("select status from " + TABLE_COURSE_QUESTION + " WHERE t_id=? AND q_no =?", new String[]{String.valueOf(t_id), String.valueOf(q_no)});
        else
            cursor = db.rawQuery("select status from " + TABLE_QUIZ_QUESTION + " WHERE t_id=? AND q_no =?", new String[]{String.valueOf(t_id), String.valueOf(q_no)});
        if (cursor.moveToFirst()) {
            String status = cursor.getString(cursor.getColumnIndex("status"));
            cursor.close();
            return status;
        }
        cursor.close();
        return "";
    }

    /**
     * Stores the given answer and hard-codes status '2' in the SQL. The update matches on q_no and
     * t_id, so rows of every language with that number change together.
     */
    public void clearResponse(String flag, String t_id, String q_no, String answer, String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (flag.equals("course"))
            db.execSQL("UPDATE " + TABLE_COURSE_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_QUIZ_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
    }

    /**
     * Same row matching as clearResponse, but writes status '1'. That is the code getNavCount
     * counts for answered questions.
     */
    public void submitAnswer(String flag, String t_id, String q_no, String answer, String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (flag.equals("course"))
            db.execSQL("UPDATE " + TABLE_COURSE_QUESTION + " SET answer = ?,status='1' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_QUIZ_QUESTION + " SET answer = ?,status='1' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
    }

    /**
     * Writes status '2' with the given answer, the same statement clearResponse runs.
     */
    public void notAnswer(String flag, String t_id, String q_no, String answer, String status) {
        SQLiteDatabase db = this.getReadableDatabase();

        if (flag.equals("course"))
            db.execSQL("UPDATE " + TABLE_COURSE_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_QUIZ_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
    }

    /**
     * Writes status '2' with the given answer for the q_no and t_id pair, like notAnswer.
     */
    public void submitNotAnswer(String flag, String t_id, String q_no, String answer, String status) {
        SQLiteDatabase db = this.getReadableDatabase();

        if (flag.equals("course"))
            db.execSQL("UPDATE " + TABLE_COURSE_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_QUIZ_QUESTION + " SET answer = ?,status='2' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
    }

    /**
     * Writes status '3' with the given answer. That code is not written by any other method here.
     */
    public void markAnswer(String flag, String t_id, String q_no, String answer, String status) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (flag.equals("course"))
            db.execSQL("UPDATE " + TABLE_COURSE_QUESTION + " SET answer = ?,status='3' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
        else
            db.execSQL("UPDATE " + TABLE_QUIZ_QUESTION + " SET answer = ?,status='3' WHERE q_no =? AND t_id=?", new Object[]{String.valueOf(answer), String.valueOf(q_no), String.valueOf(t_id)});
    }

    /**
     * Refreshes question text, options, section and language in place for the row keyed by u_id,
     * t_id and q_id. The answer, status and correct_ans are left as they are, so progress
     * survives. When no row matches, nothing is inserted.
     */
    public void updateCourse(String u_id, String t_id, String q_id, String q_no, String question, String option1, String option2, String option3, String option4, String section, String language) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("t_id", t_id);
        contentValues.put("q_no", q_no);
        contentValues.put("question", question);
        contentValues.put("option1", option1);
        contentValues.put("option2", option2);
        contentValues.put("option3", option3);
        contentValues.put("option4", option4);
        contentValues.put("section", section);
        contentValues.put("language", language);

        // updating row
        db.update(TABLE_COURSE_QUESTION, contentValues, "u_id=? AND t_id=? AND q_id=?", new String[]{String.valueOf(u_id), String.valueOf(t_id), String.valueOf(q_id)});
    }

    /**
     * Empties one question table entirely for every user and test. The duration tables are left
     * untouched.
     */
    public void deleteAll(String flag) {
        SQLiteDatabase db = this.getWritableDatabase();

        if (flag.equals("course"))
            db.execSQL("delete from " + TABLE_COURSE_QUESTION);
        else
            db.execSQL("delete from " + TABLE_QUIZ_QUESTION);

        // Closing is allowed because the next getWritableDatabase or getReadableDatabase call on
        // the helper reopens the database.
        db.close();
    }

    /**
     * Removes every stored solution, for all tests and languages, then closes the database.
     */
    public void deleteAllSolution() {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("delete from " + TABLE_SOLUTION);

        db.close();
    }

    /**
     * The id is compared with the t_id column in all three tables. It removes both saved durations
     * and the course questions of that test, while quiz questions and solutions stay.
     */
    public void deleteCourseData(String CId) {
        SQLiteDatabase db = this.getWritableDatabase();

            db.execSQL("DELETE FROM " + TABLE_COURSE_DURATION + " WHERE t_id" + "=?", new Object[]{String.valueOf(CId)});
            db.execSQL("DELETE FROM " + TABLE_LIVE_DURATION + " WHERE t_id" + "=?", new Object[]{String.valueOf(CId)});
            db.execSQL("DELETE FROM " + TABLE_COURSE_QUESTION + " WHERE t_id" + "=?", new Object[]{String.valueOf(CId)});

        db.close();
    }
}
