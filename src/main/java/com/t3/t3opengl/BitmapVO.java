/*
 * Pairs a bitmap name with its path and the loaded Android Bitmap, all public and set by the
 * constructor.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;

public class BitmapVO {
  
	public String d_name = null;                      ////  bmp名称
  
	public String d_path   = null;
	
	public Bitmap             d_im = null;
  
	public BitmapVO(String name, String path, Bitmap im){
		d_name=name;
		d_path=path;
		d_im  =im;
	}

}
