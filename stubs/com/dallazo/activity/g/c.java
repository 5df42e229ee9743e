// Stands in for the embedded ad SDK's class g.c: gives its string back unchanged.
package com.dallazo.activity.g;

public class c {
	public static String a(String s) {
		return s;
	}
}
