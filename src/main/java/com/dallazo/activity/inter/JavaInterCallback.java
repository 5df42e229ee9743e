package com.dallazo.activity.inter;

/**
 * The host implements these callbacks; a color is passed as a String to download but as an int to
 * updateClickState.
 */
public interface JavaInterCallback
{

	/**
	 * 退出
	 */
	public void exit();

	/**
	 * 下载
	 * 
	 * @param color
	 * @param thickness
	 * @param fontPath
	 * @param fontFamily
	 * @param text
	 * @param x
	 * @param y
	 */
	public void download(String color, int thickness, String fontPath, int fontFamily, String text, int x, int y);

	/**
	 * 分享
	 * 
	 * @param dallazoId
	 * @param text
	 */
	public void share(String dallazoId, String text);

	/**
	 * 设置当前text的index、color、thickness
	 * @param index
	 * @param color
	 * @param thickness
	 */
	public void updateClickState(int index,int color, int thickness);
}
