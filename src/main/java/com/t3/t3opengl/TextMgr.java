package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Renders strings into rows of one texture, each row nameLength * height wide. c, im, tex and
 * imset must be assigned before add().
 */
public class TextMgr {
  Paint paint;
  float textSize ,height,ascent,descent,top,bottom;
  ArrayList<String>name;
  ArrayList<Integer> del;
  int  nameLength;
  Imageset imset =null;
  int length;
  Canvas c;
  Bitmap im;
  Texture tex;
  Size size = new Size(); 
  
  public TextMgr() {
	  paint = new Paint();
	  name = new ArrayList<String>(20);
	  del = new ArrayList<Integer>(20);
	  paint.setAntiAlias(true);
	  paint.setFakeBoldText(true);
	  
	  nameLength= 4;
	  length = 10;
  }
  
  /**
   * Adding a string that is already present does nothing.
   */
  public void add(String str) {
	  for(int i = 0; i< name.size(); i++)   //如果改英文存在
	  {
		  if(name.get(i).equals(str))
		  {
			  return ;
		  }
	  }
	  addTexture(str);
	  if(imset.getImage(str) != null)
		  name.add(str);
  }
  public void del(String str){
	  for(int i = 0; i< name.size(); i++)
	  {
		  if(name.get(i).equals(str))
		  {
			  // The freed row, read from the image's place, is queued in del, and the next
			  // addTexture reuses it first.
			  del.add(Math.round(imset.getImage(str).d_position.d_y / height));
			  name.remove(i);
			  imset.deleteImage(str);
			  break;              //一次只能删一个
		  }
	  }

  }
  public void addTexture(String str){
	  c.drawText(str, 0, textSize, paint);

	  int num =-1;
	  
	 // With height 20 and three names, the next row starts at y 60.
	 if(size.d_height -name.size()* height >=height){
		 if(del.size() == 0)
		 {
			 tex.setTexture(im,0,(int)( name.size()* height));
			 num =name.size();
			 
		 }
		 else {
			 tex.setTexture(im,0,(int)( (del.get(0))* height));
			 num = del.get(0);
			 del.remove(0);
		 }
	 }
	 
	 // With no row free, nothing is mapped and the string is not added.
	 if(num >= 0)
		 imset.createImage(str, 0, num* height, nameLength*height, height );
	 // Clears the bitmap so the next string is drawn on a blank canvas.
	 im.eraseColor(0x00FFFFFF);    // transparent white
  }
  
  public Imageset getImageset() {
      return imset;
  }

  /**
   * @brief return an Image object from the TextMgr's imageset.
   */
  public Image getImage() {
      return getImage("NameImageset");
  }
  public Image getImage(String image_name) {
      return imset != null ? imset.getImage(image_name) : null;
  }

  public void setColor(int color) {
	  paint.setColor(color);
  }
  
  public void setSize(float size) {
      paint.setTextSize(size);
      Paint.FontMetrics fm =   paint.getFontMetrics();
    top =   fm.top;
    ascent =  fm.ascent;
    descent =   fm.descent;
    bottom =   fm.bottom;
      // The text size also serves as the baseline y in addTexture. The row height covers font
      // top to bottom.
      textSize = size;
      height = fm.bottom - fm.top;
  }
}
