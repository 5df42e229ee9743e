/*
 * Copies bundled assets to external storage under a root path fixed at construction. createFonts
 * builds three font files in a myfonts folder, each joined from the pieces in the asset folder of
 * the same name, and does this only when that folder is missing. Every path helper prefixes the
 * root. Errors are printed, not thrown.
 */
package com.dallazo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	private String SDPATH;
	private Context context;

	public String getSdpath() {
		return SDPATH;
	}

	public FileUtils(Context context) {
		SDPATH = Environment.getExternalStorageDirectory() + "/";
		this.context = context;
	}

	/**
	 * create fonts
	 */
	public void createFonts() {
		try {
			// Only the folder is checked, so an existing myfonts folder with missing fonts is left
			// as it is.
			if (!isFileExits("myfonts")) {
				writeToSDFile("myfonts", "ygyjfcs.ttf", "ygyjfcs", context.getResources()
						.getAssets().list("ygyjfcs"));
				writeToSDFile("myfonts", "qianmingti.ttf", "qianmingti", context.getResources()
						.getAssets().list("qianmingti"));
				writeToSDFile("myfonts", "katong.ttf", "katong", context.getResources()
						.getAssets().list("katong"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在SD卡上创建文件
	 */
	public File createSDFile(String fileName) {
		File file = new File(SDPATH + fileName);
		try {
			// If the file already exists, createNewFile leaves it alone and the same File is
			// returned; failures are only printed.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}
	
	/**
	 * 删除SD卡上的文件
	 */
	public File deleteSDFile(String fileName) {
		File file = new File(SDPATH + fileName);
		try {
			file.delete();
		} catch (Exception e) {
			  e.printStackTrace();
		}
		return file;
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 */
	public File createSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		// mkdir creates one level only, so the parent of dirName must already exist.
		dir.mkdir();
		return dir;
	}

	/**
	 * 判断SD卡上的文件夹是否存在
	 */
	public boolean isFileExits(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.exists();
	}

	/**
	 * 将assets中某目录下的文件依次合并写入到SD卡中
	 */
	public File writeToSDFile(String path, String fileName ,String packname ,String[] filenames ) {
		File file = null;
		OutputStream output = null;
		InputStream input = null;
		try {
			createSDDir(path);
			file = createSDFile(path + "/" + fileName);
			
			output = new FileOutputStream(file);
			byte buffer[] = new byte[20 * 1024];
			int temp;
			// Pieces are appended in the order in which list() returned them, so parts a and b are
			// written as a followed by b.
			for (String st_filename : filenames) {
				input = context.getAssets().open(packname + "/"+st_filename);
				while ((temp = input.read(buffer)) != -1) {
					output.write(buffer, 0, temp);
				}
				// Each piece is closed before the next one is opened; if a read fails partway
				// through a piece, the finally block closes that piece.
				input.close();
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// a partly written file is not handed on as if it were whole
			if (file != null) {
				file.delete();
			}
			file = null;
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
	
	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public File writeToSDFile(String path, String fileName ,InputStream input ) {
		File file = null;
		OutputStream output = null;
		try {
			createSDDir(path);
			System.out.println(path + "/" + fileName);
			file = createSDFile(path + "/" + fileName);
			
			// FileOutputStream truncates an existing file, so running this again overwrites the
			// file rather than appending to it.
			output = new FileOutputStream(file);
			byte buffer[] = new byte[20 * 1024];
			int temp;
			while ((temp = input.read(buffer)) != -1) {
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				if (input != null) {
					// The caller's stream is closed here in every case, so the caller cannot reuse
					// it.
					input.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}


}
