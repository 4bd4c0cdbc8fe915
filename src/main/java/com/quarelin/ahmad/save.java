package com.quarelin.ahmad;

/** A module of the app that this part only names. */
public class save {
}
