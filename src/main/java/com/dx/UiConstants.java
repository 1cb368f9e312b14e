/*
 * Holds the two sound names buttons use: one that plays on press and one that means no sound.
 */
package com.dx;

public class UiConstants {
    /**
     * Name of the sound effect a button plays when pressed.
     */
    public static final String buttonSound = "sfxButton";
    /**
     * No sound. Buttons compare against "" by reference, so this stays the literal.
     */
    public static final String noSound = "";
}
