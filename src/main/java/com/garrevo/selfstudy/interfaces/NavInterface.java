package com.garrevo.selfstudy.interfaces;

/** Lets the question pages ask the exam screen to refresh its question palette. */
public interface NavInterface {
    void getData();
}
