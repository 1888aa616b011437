/*
 * Describes one named rectangle of a texture, ready to draw. Each image keeps a vertex buffer for
 * a width-by-height quad with one corner at the origin, and a matching buffer of texture
 * coordinates. The three constructors differ only in how those coordinates are derived and where
 * the texture comes from. The grid helpers at the end register equal sub-cells in the owning
 * imageset under prefixed names, then look them up again.
 */
package com.t3.t3opengl;

import java.nio.FloatBuffer;

public class Image {
	String d_name;
	Vector2 d_position;
	Size d_size;
	Rect d_area;
	FloatBuffer d_triggerBuffer;
	Texture d_texture;
	FloatBuffer d_texCoords;
	Imageset d_Imageset;
	
	public Image(String name, Vector2 position, Size size, Imageset imageset){
		d_name = name;
		d_position = new Vector2(position);
		d_size = new Size(size);
		d_area = new Rect(d_position, d_size);
		// Two triangles, (0,h)(0,0)(w,h) and (w,h)(0,0)(w,0), with z at 0; they are drawn relative
		// to the image's own corner, not to its position in the texture.
		float vertices[] = {
				0.0f,		size.d_height,	0,
				0.0f,		0.0f,			0,
				size.d_width,     size.d_height,	0,
				size.d_width,     size.d_height,	0,
				0.0f,		0.0f,			0,
				size.d_width,     0.0f,			0
		};
		d_triggerBuffer = Tools.floatToBuffer(vertices);
		d_texture = imageset.getTexture();
		
		// Derived from the texture's pixel size; a 32x32 region at (64,0) on a 256x256 texture
		// gives u0 0.25, u1 0.375, v0 0 and v1 0.125, and the results are clamped to 0..1.
		float u0 = position.d_x/d_texture.d_texSize.d_width;
		float v0 = position.d_y/d_texture.d_texSize.d_height;
		float u1 = u0+size.d_width/d_texture.d_texSize.d_width;
		float v1 = v0+size.d_height/d_texture.d_texSize.d_height;
		if (u0<0) u0 = 0;
		if (v0<0) v0 = 0;
		if (u1>1.0f) u1 = 1.0f;
		if (v1>1.0f) v1 = 1.0f;
		
		// Each entry follows the vertex above in order, so the vertex at y = height gets v1 and
		// the vertex at y = 0 gets v0.
		float texCoors[] = {
				  u0, v1,
				  u0, v0,
				  u1, v1,
				  u1, v1,
				  u0, v0,
				  u1, v0
		};
        d_texCoords = Tools.floatToBuffer(texCoors);
        d_Imageset = imageset;
	}
	
	public Image(String name, float x, float y, float width, float height, Imageset imageset){
		d_name = name;
		d_position = new Vector2(x, y);
		d_size = new Size(width, height);
		d_area = new Rect(d_position, d_size);
		float vertices[] = {
				0.0f,		height,	0,
				0.0f,		0.0f,	0,
				width,     height,	0,
				width,     height,	0,
				0.0f,		0.0f,	0,
				width,     0.0f,	0
		};
		d_triggerBuffer = Tools.floatToBuffer(vertices);
		d_texture = imageset.getTexture();
		
		// Pixel coordinates are multiplied by the texture's per-axis texelScaling rather than
		// divided by its size, and the result is not clamped.
		float u0 = x*d_texture.d_texelScaling.d_x;
		float v0 = y*d_texture.d_texelScaling.d_y;
		float u1 = u0 + width*d_texture.d_texelScaling.d_x;
		float v1 = v0 + height*d_texture.d_texelScaling.d_y;
		
		float texCoors[] = {
				  u0, v1,
				  u0, v0,
				  u1, v1,
				  u1, v1,
				  u0, v0,
				  u1, v0
		};
        d_texCoords = Tools.floatToBuffer(texCoors);
        d_Imageset = imageset;
	}
	
	public Image(String name, float x, float y, float width, float height, Texture tex){
		d_name = name;
		d_position = new Vector2(x, y);
		d_size = new Size(width, height);
		d_area = new Rect(d_position, d_size);
		float vertices[] = {
				0.0f,		height,	0,
				0.0f,		0.0f,	0,
				width,     height,	0,
				width,     height,	0,
				0.0f,		0.0f,	0,
				width,     0.0f,	0
		};
		d_triggerBuffer = Tools.floatToBuffer(vertices);
		// The texture is given directly, so d_Imageset is left null and the grid helpers below
		// have no imageset to register in.
		d_texture = tex;
		
		float u0 = x*d_texture.d_texelScaling.d_x;
		float v0 = y*d_texture.d_texelScaling.d_y;
		float u1 = u0 + width*d_texture.d_texelScaling.d_x;
		float v1 = v0 + height*d_texture.d_texelScaling.d_y;
		
		float texCoors[] = {
				  u0, v1,
				  u0, v0,
				  u1, v1,
				  u1, v1,
				  u0, v0,
				  u1, v0
		};
        d_texCoords = Tools.floatToBuffer(texCoors);
        d_Imageset = null;
	}
	
	public String getName() { return d_name; }
	
	public Texture getTexture() { return d_texture; }
	
	public Imageset getImageset() { return d_Imageset; }
	
	public float getWidth() {
		return d_size.d_width;
	}

	public float getHeight() {
		return d_size.d_height;
	}
	
	public float width() {
		return d_size.d_width;
	}

	public float height() {
		return d_size.d_height;
	}
	
	/**
	 * Splits this image into row x line equal cells, registered in the imageset
	 * as "<image name>_<name><index>".
	 */
	public void createImage(String name, int row, int line) {
		// For an image "btn" at (100,50) sized 200x40, createImage("s",2,4) makes 50x20 cells;
		// "btn_s5" is row 1, column 1, placed at (150,70) in texture pixels.
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < line; ++j)
				getImageset().createImage(d_name + "_" + name + (i * line + j), d_position.d_x + (j * (width() / line)), d_position.d_y + (i * (height() / row)), 
						width()/line, height()/row);
	}
	
	/**
	 * Looks up a sub-image created by {@link #createImage(String, int, int)}.
	 */
	public Image getImage(String name) {
		// The name passed here is the suffix only, such as "s5", without the image's own prefix.
		return getImageset().getImage(d_name + "_"  + name);
	}

}
