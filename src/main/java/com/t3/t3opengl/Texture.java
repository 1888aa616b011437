/*
 * Wraps one OpenGL ES texture object: each constructor generates a GL texture name with linear
 * filtering and edge clamping, then optionally allocates storage or uploads a Bitmap. Backing
 * storage is rounded up to power-of-two sides, so the class tracks both the image size and the
 * backing size. It keeps d_texelScaling as the reciprocal of the backing size, so pixel positions
 * can be turned into texture coordinates. Every GL call goes through the shared MainGame.gl, which
 * must be ready before a Texture is built.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	/**
	 * GL texture name; it stays 0 until generateGLTexture stores the generated one.
	 */
	int d_texture;
	/**
	 * Reciprocal of d_texSize; it stays (1,1) until a size is known.
	 */
	Vector2 d_texelScaling;
	
	Size d_size;	// size of the image that this texture represents
	Size d_texSize;	// size of the actual backing texture
	String d_name;
	
	/**
	 * Leaves both sizes at 0 and the scaling at (1,1), and allocates no storage.
	 */
	public Texture() {
		d_size = new Size(0,0);
		d_texture = 0;
		d_texelScaling = new Vector2(1,1);
		d_texSize = new Size(0,0);
		generateGLTexture();
	}
	
	public Texture( Size size ) {
		d_size = new Size( size );
		d_texture = 0;
		d_texelScaling = new Vector2(1,1);
		d_texSize = new Size(0,0);
		generateGLTexture();
		// setTextureSize fixes the power-of-two backing size that updateTexelScaling then divides
		// by, so this order matters.
		setTextureSize( size );
		updateTexelScaling();
	}
	
	public Texture( Bitmap im ) {
		d_size = new Size(0,0);
		d_texture = 0;
		d_texelScaling = new Vector2(1,1);
		d_texSize = new Size(0,0);
		generateGLTexture();
		setTexture( im );
	}
	
	public void setTextureSize( Size size ) {
		// update texture size values
		d_texSize.d_width = getNextPowerOf2( (int)size.d_width );
		d_texSize.d_height = getNextPowerOf2( (int)size.d_height );
		
		// update OpenGL texture
		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D,d_texture);
		// Allocates empty RGBA storage for the texture bound just above; d_size and the scaling
		// are left to the caller.
		MainGame.gl.glTexImage2D( GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
							(int)d_texSize.d_width, (int)d_texSize.d_height,
							0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
							null );
	}
	
	public void setTexture( Bitmap im ) {
		if ( im != null ) {
			d_size.d_height = im.getHeight();
			d_size.d_width = im.getWidth();
			d_texSize.d_width = getNextPowerOf2( (int)d_size.d_width );
			d_texSize.d_height = getNextPowerOf2( (int)d_size.d_height );
			
			MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D,d_texture);
			// Power-of-two images upload directly; others get padded storage in a format matching
			// the bitmap config, and the pixels are then copied into its top-left corner, so a
			// 100x60 image fills only part of a 128x64 texture.
			if ( d_texSize.d_width == d_size.d_width && d_texSize.d_height == d_size.d_height ){
				GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, im, 0 );
			}else{
				if ( im.getConfig() == Bitmap.Config.RGB_565 ) {
					MainGame.gl.glTexImage2D( GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,
							(int)d_texSize.d_width, (int)d_texSize.d_height,
							0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5,
							null );
				}else if ( im.getConfig() == Bitmap.Config.ARGB_4444 ) {
					MainGame.gl.glTexImage2D( GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
							(int)d_texSize.d_width, (int)d_texSize.d_height,
							0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4,
							null );
				}else {
					MainGame.gl.glTexImage2D( GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
							(int)d_texSize.d_width, (int)d_texSize.d_height,
							0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
							null );
				}
				GLUtils.texSubImage2D( GL10.GL_TEXTURE_2D, 0, 0, 0, im );
			}
			// The bitmap is recycled after upload, so callers must not draw or reuse it
			// afterwards.
			im.recycle();
			
			updateTexelScaling();
		}
	}
	
	/**
	 * Copies a bitmap into the existing storage at (x,y) without resizing, rescaling or recycling
	 * it.
	 */
	public void setTexture( Bitmap im, int x, int y ) {
		if ( im != null ) {
			MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D,d_texture);
			GLUtils.texSubImage2D( GL10.GL_TEXTURE_2D, 0, x, y, im );
		}
	}
	
	public void generateGLTexture() {
		IntBuffer ib = IntBuffer.allocate( 1 );
		MainGame.gl.glGenTextures( 1, ib );
		
		int textureId = ib.get();
		MainGame.gl.glBindTexture( GL10.GL_TEXTURE_2D, textureId );
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Clamping keeps sampling at the image edge from wrapping to the opposite side.
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		
		MainGame.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		
		d_texture = textureId;
	}
	
	public void updateTexelScaling() {
		// E.g. a 128-wide backing texture gives 1/128 per pixel.
		d_texelScaling.d_x = 1.0f / d_texSize.d_width;
		d_texelScaling.d_y = 1.0f / d_texSize.d_height;
	}
	
	/**
	 * Returns the smallest power of two not below n; any n of 1 or less gives 1, and 128 stays
	 * 128.
	 */
	int getNextPowerOf2(int n) {
		int x = 1;
		while( x < n ) {
			x <<= 1;
		}
		return x;
	}
}
