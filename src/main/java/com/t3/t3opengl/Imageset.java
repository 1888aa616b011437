/*
 * Groups the images cut from one texture: a map finds them by name and a vector keeps them in
 * creation order so they can also be found by index. The constructor registers a base image named
 * after the set. destroy empties both collections and deletes the texture through MainGame.gl.
 */
package com.t3.t3opengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

public class Imageset{
	String d_name;
	String d_path;
	Texture d_texture;
	HashMap<String, Image> d_image = new HashMap<String, Image>();
	// images in creation order, for lookup by index
	Vector<Image> d_image_index = new Vector<Image>();
	
	public Imageset(String name, String path, Texture texture, float x, float y, float width, float height, ImageMgr imMgr){
		d_texture = texture;
		d_path = path;
		d_name = name;
		createImage(name, x, y, width, height);
	}
	
	public Image createImage(String name, float x, float y, float width, float height){
		Image image = null;
		// A duplicate name creates nothing and returns null, and the first image is kept.
		if (!d_image.containsKey(name)) {	
			image = new Image(name, x, y, width, height, this);
			d_image.put(name, image);
			d_image_index.add(image);
			return image;
		}else{
			return null;
		}
	}
	
	/**
	 * Splits the base image into row x line equal cells named name + index.
	 */
	public void createImage(String name, int row, int line) {
		// Cells are placed from texture pixel (0,0) using the base image's size, so a 100x20 base
		// split 1x5 gives 20x20 cells at x 0, 20, 40, 60 and 80.
		Image im = getImage(d_name);
		for (int i = 0; i < row; ++i)
			for (int j = 0; j < line; ++j)
				createImage(name + (i * line + j), j * (im.width() / line), i * (im.height() / row), 
						im.width()/line, im.height()/row);
	}
	
	public Image getImage(String name) {
		return d_image.get(name);
	}
	
	public Image getImage(int id) {
		// Index order is creation order, and the base image is 0.
		return id < d_image_index.size() ? d_image_index.get(id) : null;
	}
	
	public void deleteImage(String name) {
		Image im = d_image.remove(name);
		// Removes the image from both collections so name lookups and index lookups stay
		// consistent.
		if (im != null)
			d_image_index.remove(im);
	}
	
	public void destroy(){
		d_image.clear();
		d_image_index.clear();
		MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(new int[]{d_texture.d_texture}));
		// After this, getTexture returns null.
		d_texture = null;
	}
	
	public String getName() { return d_name; }
	
	public Texture getTexture() { return d_texture; }
}
