/*
 * Shared request codes for startActivityForResult. Each name gives the decimal value of its hex
 * literal.
 */
package com.cytadex.android.views;

public interface RequestCodes {


    static final int CODE_513 = 0x201;

    static final int CODE_512 = 0x200;


    static final int CODE_256 = 0x100;

    static final int CODE_257 = 0x101;

    static final int CODE_258 = 0x102;


    static final int CODE_259 = 0x103;


    static final int CODE_260 = 0x104;


    static final int CODE_261 = 0x105;

    /**
     * MainActivity matches this code to read the chosen Area.
     */
    static final int CODE_262 = 0x106;   //选择地区

    static final int CODE_263 = 0x107;


    static final int CODE_264 = 0x108;


    static final int CODE_265 = 0x109;


    static final int CODE_272 = 0x110;

    static final int CODE_768 = 0x300;
    static final int CODE_769 = 0x301;



    static final int CODE_516 = 0x204;

    /**
     * Same value as CODE_516, so a result handler cannot tell the two apart.
     */
    static final int CODE_516_ALT = 0x204;


    static final int CODE_514 = 0x202;


    static final int CODE_515 = 0x203;


    static final int CODE_517 = 0x205;

    static final int CODE_518 = 0x206;

    static final int CODE_519 = 0x207;
}
