/*
 * Holds two integer constants, 0 and 1, under the names _all and item.
 */
package com.example.sbs;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
