/*
 * Process-wide static drawing state: brush size, colour, tool, selected text index and background
 * image path.
 */
package com.dallazo.util;

import android.graphics.Color;

public class PaintHolder {
    
    public static int curSize = 3;
    public static int curColor = Color.BLACK;
    public static int curTool = 0;
    public static int curIndex = -1; //当前在哪个文本上面
    public static String curBgImagePath = ""; //当前背景图片的地址
}
