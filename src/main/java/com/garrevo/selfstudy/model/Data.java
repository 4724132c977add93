/*
 * Plain holder for one list row with private fields and plain accessors. A new instance starts
 * with every String null and status false. Setters store the given reference without checks, and
 * getters return it as stored.
 */
package com.garrevo.selfstudy.model;

/**
 * One row of a list. The screens keep server values in data1..data15; qid, answer and correct_ans
 * are the keys of an exam answer sent back to the server (Gson writes the field names).
 */
public class Data {
    /**
     * data1 to data15 carry whatever the screen that fills the row puts there. Each screen decides
     * what every slot means.
     */
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    private String data5;
    private String data6;
    private String data7;
    private String data8;
    private String data9;
    private String data10;
    private String data11;
    private String data12;
    private String data14;
    private String data15;
    /**
     * Defaults to false until setStatus is called, so a row built without it reads as false.
     */
    private boolean status;
    /**
     * qid, answer and correct_ans have setters and no getters here, so this class never reads them
     * back.
     */
    private String qid;
    private String answer;
    private String correct_ans;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    public String getData9() {
        return data9;
    }

    public void setData9(String data9) {
        this.data9 = data9;
    }

    public String getData10() {
        return data10;
    }

    public void setData10(String data10) {
        this.data10 = data10;
    }

    public String getData11() {
        return data11;
    }

    public void setData11(String data11) {
        this.data11 = data11;
    }

    public String getData12() {
        return data12;
    }

    public void setData12(String data12) {
        this.data12 = data12;
    }

    public void setData14(String data14) {
        this.data14 = data14;
    }

    public String getData15() {
        return data15;
    }

    public void setData15(String data15) {
        this.data15 = data15;
    }

    /**
     * The boolean getter uses the is prefix, so the pair is isStatus and setStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrect_ans(String correct_ans) {
        this.correct_ans = correct_ans;
    }
}
