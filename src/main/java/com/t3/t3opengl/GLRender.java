/*
 * Issues OpenGL ES 1.x calls for 2D sprites, lines and shapes through one shared instance whose
 * draw methods need a non-null gl. glCreated sets the fixed state (texturing, premultiplied-alpha
 * blending, alpha test, no depth test), and Changed maps logical screen units onto the viewport.
 * Each draw method resets the modelview matrix, sets a colour and draws six vertices as two
 * triangles, or draws a line. setBlend and Scissor change shared state that persists for later
 * draws.
 */
package com.t3.t3opengl;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLRender {
	/////////////////////////////////////////////  开放式GL方法  ///////////////////////////////////
	private static GLRender glrender  = null;
	public  static GLRender getSingleton() {
		if(glrender==null) glrender=new GLRender();
		return glrender;
	}
	
	public static final int BM_NONE           = 0;
	public static final int BM_NORMAL  		 = 1;
	public static final int BM_PARTICLE      = 2;
	public static final int BM_COPY          = 3;

	Colour d_colour    = new Colour();
	
	GL10  gl  = null;
	
	public void glCreated(){
		if(gl != null){
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glShadeModel(GL10.GL_SMOOTH);
			gl.glClearColor(0.0f,0.0f,0.0f,1.0f);
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);
			// Source factor ONE expects colours already multiplied by alpha, which is why the
			// image draws scale RGB by alpha in glColor4f.
			gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnable( GL10.GL_BLEND );
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glDisable(GL10.GL_DITHER);
			gl.glEnable(GL10.GL_ALPHA_TEST);
			// Fragments with alpha at or below 0.004 are discarded.
			gl.glAlphaFunc(GL10.GL_GREATER,0.004f);
		}

	}


	public void Changed(int width, int height, int r_width, int r_height){
		if(gl != null){
			gl.glViewport(0, 0, width,height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity(); 
			GLU.gluLookAt(gl, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f,0.0f, -1.0f, -1.0f);
			// The viewport covers the physical width and height while the ortho box spans r_width
			// by r_height. Drawing coordinates are therefore in logical units that are scaled to
			// the screen.
			gl.glOrthof(0, r_width, 0,r_height,-2000, 2000);     
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}
	}
	



	public void drawImage(Image im,Matrix matrix,int colour){
		if(im!=null){
			d_colour.setARGB(colour);
			gl.glLoadIdentity();
          
			Vector2 bmpVec = new Vector2();
			float[] bmp=new float[18];
			// The vertex buffer holds six vertices of x, y, z. Only x and y go through the matrix,
			// and z stays 0 in the new array.
			for(int i=0;i<18;i+=3){
				matrix.Multiply(matrix, new Vector2(im.d_triggerBuffer.get(i),im.d_triggerBuffer.get(i+1)), bmpVec);
				bmp[i]=bmpVec.d_x;
				bmp[i+1]=bmpVec.d_y;
			}
          
			FloatBuffer bmpbuffer = Tools.floatToBuffer(bmp);
            
			gl.glColor4f(d_colour.d_red*d_colour.d_alpha,d_colour.d_green*d_colour.d_alpha,d_colour.d_blue*d_colour.d_alpha,d_colour.d_alpha );
          
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, bmpbuffer);
          
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.d_texCoords);
          
			gl.glBindTexture ( GL10.GL_TEXTURE_2D, im.getTexture().d_texture);
          
			gl.glDrawArrays(GL10.GL_TRIANGLES,0,6);
          
			bmpbuffer.clear();
		}
	}

	public void drawImage(Image im,float x,float y,float anchor_x,float anchor_y,float ratio_x,float ratio_y,float rotate,int colour){
		d_colour.setARGB(colour);
		gl.glLoadIdentity();
		// These transforms apply to vertices in reverse order: shift by the anchor, scale, rotate
		// in degrees, then move to (x, y). With anchor (16,16), scale 2 and no rotation, image
		// point (16,16) lands on (x, y) and (0,0) lands on (x-32, y-32).
		gl.glTranslatef(x,y, 0);//the depth is 0     
		gl.glRotatef(rotate,0, 0, 1);
		gl.glScalef(ratio_x, ratio_y,0);
		gl.glTranslatef(-anchor_x,-anchor_y, 0);
		gl.glColor4f(d_colour.d_red*d_colour.d_alpha,d_colour.d_green*d_colour.d_alpha,d_colour.d_blue*d_colour.d_alpha,d_colour.d_alpha );
          
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, im.d_triggerBuffer);
          
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.d_texCoords);
          
     
		gl.glBindTexture ( GL10.GL_TEXTURE_2D, im.getTexture().d_texture);
          
		gl.glDrawArrays(GL10.GL_TRIANGLES,0,6);
	}
  
	public void drawImage(Image im,Rect rec,float x,float y,float anchor_x,float anchor_y,float ratio_x,float ratio_y,float rotate,int colour){
		d_colour.setARGB(colour);
		gl.glLoadIdentity();
		gl.glTranslatef(x,y, 0);//the depth is 0     
		gl.glRotatef(rotate,0, 0, 1);
		gl.glScalef(ratio_x, ratio_y,0);
		gl.glTranslatef(-anchor_x,-anchor_y, 0);
		Size size = new Size(rec.d_right-rec.d_left,rec.d_bottom-rec.d_top);
		FloatBuffer d_triggerBuffer = Tools.floatToBuffer(
				new float[]{
						0,size.d_height,0  ,0,0,0   ,size.d_width  ,size.d_height,0  ,size.d_width  ,size.d_height,0,
						0,0,           0  ,size.d_width  ,0,0
				}
				);
          
		Texture texture = im.getTexture();
		// Texture coordinates come from the image's atlas position plus the rect offset, times the
		// texel scale. With scale 1/256, position (0,0) and a rect spanning 32..64 by 0..32, u
		// runs from 0.125 to 0.25 and v from 0 to 0.125.
		float zero_x =  texture.d_texelScaling.d_x *  (im.d_position.d_x+rec.d_left);
		float zero_y =  texture.d_texelScaling.d_y *  (im.d_position.d_y+rec.d_top);
		float one_x = zero_x+texture.d_texelScaling.d_x *size.d_width;
		float one_y = zero_y+texture.d_texelScaling.d_y *size.d_height;
          
		FloatBuffer d_texCoords = Tools.floatToBuffer(
				new float[]{
						zero_x,one_y , zero_x,zero_y,one_x ,one_y,
						one_x ,one_y ,zero_x,zero_y ,one_x ,zero_y
				}
				);
          
		gl.glColor4f(d_colour.d_red*d_colour.d_alpha,d_colour.d_green*d_colour.d_alpha,d_colour.d_blue*d_colour.d_alpha,d_colour.d_alpha );
          
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, d_triggerBuffer);
          
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, d_texCoords);
          
     
		gl.glBindTexture ( GL10.GL_TEXTURE_2D, texture.d_texture);
          
		gl.glDrawArrays(GL10.GL_TRIANGLES,0,6);
	}

	  public void drawLine(float x1,float y1  , float x2,float y2  ,float width , int colour)
	  {
		  d_colour.setARGB(colour);
		  // Texturing is switched off so the flat colour shows, and it is turned back on
		  // afterwards because the other draws assume it is enabled.
		  gl.glDisable(GL10.GL_TEXTURE_2D);  
		  gl.glLoadIdentity();
		  FloatBuffer d_triggerBuffer = Tools.floatToBuffer(new float[]{x1,y1,0 ,x2,y2,0});
		  
		  gl.glColor4f(d_colour.d_red,d_colour.d_green,d_colour.d_blue,d_colour.d_alpha );
		  gl.glLineWidth(width);
		  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, d_triggerBuffer); 	    		  
		  gl.glDrawArrays(GL10.GL_LINE_STRIP  ,0,2);  
		  gl.glEnable(GL10.GL_TEXTURE_2D);  
	  }
	
	  public void drawRect(float a_x,float a_y  , float b_x,float b_y  , float c_x  , float c_y  , float d_x,float d_y,int colour)
	  {
		  d_colour.setARGB(colour);
		  	
		  gl.glLoadIdentity();   
		 
		  gl.glDisable(GL10.GL_TEXTURE_2D);  
		 
		  gl.glColor4f(d_colour.d_red,d_colour.d_green,d_colour.d_blue,d_colour.d_alpha );
  
		  // The quad is drawn as triangles a,b,c and c,b,d, so a and d must be opposite corners.
		  FloatBuffer d_triggerBuffer = Tools.floatToBuffer(new float[]{a_x,a_y,0 ,b_x,b_y ,0 ,c_x,c_y ,0, c_x,c_y ,0 ,b_x,b_y ,0,d_x,d_y,0 });
		
		  gl.glVertexPointer(3, GL10.GL_FLOAT, 0, d_triggerBuffer); 	    		  
		  gl.glDrawArrays(GL10.GL_TRIANGLES ,0,6);  
			
		  gl.glEnable(GL10.GL_TEXTURE_2D);  
	  }
	  
	  public void drawCircle(float x, float y, float radius, int section, float width , int blend){
		  // Draws section straight segments, each spanning 360/section degrees, with y negated;
		  // section 4 gives a diamond through the four axis points. blend is passed on as the line
		  // colour.
		  float degStep = 360.0f/section;
		  float deg = 0;
		  for(int i=0;i<section;i++){
			GLRender r = GLRender.getSingleton();
			float x1 = (float)(Math.cos(T3Math.DegToRad(deg)))*radius+x;
			float y1 = (float)(-Math.sin(T3Math.DegToRad(deg)))*radius+y;
			deg += degStep;
			float x2 = (float)(Math.cos(T3Math.DegToRad(deg)))*radius+x;
			float y2 = (float)(-Math.sin(T3Math.DegToRad(deg)))*radius+y;
		    r.drawLine(x1, y1, x2, y2, width, blend);
		  }
	  }

	
	  public void Scissor(int x, int y, int w, int h){
		int width  = (int) (w*MainGame.d_WidthScale);
		int height = (int) (h*MainGame.d_HeightScale);
		// Converts a top-left logical rectangle to pixels with a bottom-left origin. With height
		// scale 2, screen height 1280, y 100 and h 50, this gives height 100 and bottom 980.
		int bottom = (int) (MainGame.d_scrnHeight-y*MainGame.d_HeightScale-height);
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glScissor((int)(x*MainGame.d_WidthScale), bottom, width, height);
	}
	
	public void DisableScissor(){
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}
	
	public void setBlend(int bm){
		switch( bm ) {
	    // A value that matches no mode leaves the current blend function unchanged. BM_NORMAL
	    // restores the blend function set in glCreated.
	    case GLRender.BM_NONE:
	    	gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
	        break;
	    case GLRender.BM_COPY: 
	    	gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
	        break;
	    case GLRender.BM_PARTICLE:
	    	gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
	        break;
	    case GLRender.BM_NORMAL:
	    	gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
	        break;
		}
	}
}
