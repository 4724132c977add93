package com.garrevo.selfstudy.model;

/** An id and name pair shown in a spinner; the spinner shows the name. */
public class SpinnerData {
    private String ID;
    private String name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
