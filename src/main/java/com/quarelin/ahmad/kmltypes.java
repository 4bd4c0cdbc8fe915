/*
 * Defines a record type whose Initialize call marks it initialized and sets each field to an empty
 * string or zero, inside a module class that keeps one static instance, refuses getObject and
 * holds null sibling-module references.
 */
package com.quarelin.ahmad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class kmltypes {
    private static kmltypes mostCurrent = new kmltypes();
    public Common __c = null;
    /**
     * Until Initialize runs, the strings are null and IsInitialized is false, so callers should
     * initialize before reading.
     */
    public static class _previewitem {
        public boolean IsInitialized;
        public String ID;
        public String Title;
        public String Description;
        public String Type;
        public float Area;
        public float Length;
        public int PointCount;
        public int Color;
        public String RawPlacemark;

        public void Initialize() {
            IsInitialized = true;
            ID = "";
            Title = "";
            Description = "";
            Type = "";
            Area = 0f;
            Length = 0f;
            PointCount = 0;
            Color = 0;
            RawPlacemark = "";
        }

        @Override
        public String toString() {
            // Hands the whole record to the runtime helper for formatting, passing false as its
            // flag.
            return BA.TypeToString(this, false);
        }
    }

    public static Object getObject() {
        // Always throws, so this module cannot be obtained as an object this way.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        // Sets up no globals and returns an empty string.
        return "";
    }

    /**
     * These references start null and nothing in this class assigns them.
     */
    public dateutils _dateutils = null;
    public main _main = null;
    public help _help = null;
    public myapp _myapp = null;
    public new_zarinpall _new_zarinpall = null;
    public starter _starter = null;
    public zarinpal_payment _zarinpal_payment = null;
    public save _save = null;
    public login _login = null;
    public detailfile _detailfile = null;
    public film _film = null;
    public importfiles _importfiles = null;
    public playfilm _playfilm = null;
    public snack _snack = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
}
