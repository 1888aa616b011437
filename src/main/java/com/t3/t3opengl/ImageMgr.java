/*
 * Loads image assets in two phases. First, files are decoded into Bitmaps and queued under a
 * mutex. Then createImageByBitmap takes one queued bitmap per call and turns it into a Texture and
 * an Imageset keyed by the file's base name. Plain png and jpg files give one bitmap each. A "jng"
 * file is a deflate-compressed bundle of several images, each stored as encoded colour data plus a
 * separate alpha plane. Imagesets whose asset path contains "once" are also tracked so that
 * cleanupOnce can free them together.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalbenia.utils.DataTool;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.zip.InflaterInputStream;

public class ImageMgr {

	// decoded bitmaps waiting to be turned into textures
	private LinkedList<BitmapVO> d_bitmap = new LinkedList<BitmapVO>();
	/**
	 * Guards d_bitmap between realLoad, which appends, and createImageByBitmap, which removes.
	 */
	private Mutex m_mutex = new Mutex();

	/**
	 * Set to null by cleanupOnce, which therefore only acts the first time it is called.
	 */
	private LinkedList<Imageset> imageOnce = new LinkedList<Imageset>();

	/**
	 * Every entry that the asset listing returns is passed to realLoad.
	 */
	public void loadImageForDir(String path){
		String[] fileNames = null;
		try {fileNames = MainGame.d_activity.getAssets().list(path);} catch (IOException e) {e.printStackTrace();}
		for(int i=0; i<fileNames.length; ++i){
			realLoad(path, fileNames[i]);
		}
	}

	private void realLoad(String path, String fileName){
		// Names with no dot are skipped; "bg.png" is keyed as "bg", and the check only looks at
		// imagesets already built, not at bitmaps still queued.
		int dotIndex = fileName.lastIndexOf(".");
		if(dotIndex != -1){
			String name = fileName.substring(0, dotIndex);
			if (!d_imageset.containsKey(name)) {
				String ext = fileName.substring(dotIndex + 1).toLowerCase();
				String fullPath = path + "/" + fileName;
				if(ext.equals("png") || ext.equals("jpg")){
					Log.v("worrysprite","create bitmap:" + fullPath);
					Bitmap bmp = createBitmap(fullPath);
					if(bmp != null){
						BitmapVO bitmapVo = new BitmapVO(name, fullPath, bmp);
						m_mutex.lock();
						d_bitmap.add(bitmapVo);
						m_mutex.unlock();
					}
				} else if(ext.equals("jng")){ 
					Log.v("worrysprite","unzip bitmaps:" + fullPath);
					LinkedList<BitmapVO> bmpList = createBitmapset(fullPath);
					if(bmpList != null){
						m_mutex.lock();
						d_bitmap.addAll(bmpList);
						m_mutex.unlock();
					}
				}
			}
		}
	}

	/**
	 * Reads, after inflating, a 32-bit version and a 16-bit count, then for each entry: a 16-bit
	 * name length, the name bytes, a 16-bit width and height, a 32-bit data length, the data
	 * bytes, and width*height alpha bytes. Every number goes through DataTool's endian switch.
	 */
	private LinkedList<BitmapVO> createBitmapset(String fullPath) {
		InputStream jngStream = null;
		try {
			jngStream = MainGame.d_activity.getAssets().open(fullPath);
			if(jngStream == null)
				return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			Log.e("worrysprite","read jng IOError. path=" + fullPath);
			return null;
		}
		// Entry paths are built from the bundle's folder: entry "btn.png" in "img/ui.jng" becomes
		// "img/btn.png", with the key "btn".
		String path = fullPath.substring(0, fullPath.lastIndexOf("/"));
		LinkedList<BitmapVO> bmpList = new LinkedList<BitmapVO>();
		DataInputStream dataStream = new DataInputStream(new InflaterInputStream(jngStream));
		try {
			int version =DataTool.endianSwitch32(dataStream.readInt());
			int length = DataTool.endianSwitch16(dataStream.readUnsignedShort());
			Log.v("worrysprite", "jng version: 0x" + Integer.toHexString(version) + ", bitmap count: " + length);
			for(int i=0; i<length; ++i){
				int nameLength = DataTool.endianSwitch16(dataStream.readUnsignedShort());
				byte[] nameBytes =new byte[nameLength];
				int readLength = 0;
				// read may return fewer bytes than asked for, so it loops until the whole field is
				// filled.
				while(readLength < nameLength){
					readLength += dataStream.read(nameBytes, readLength, nameLength - readLength);
				}
				String fileName = new String(nameBytes);
				Log.v("worrysprite", "============file name="+fileName);
				String name = fileName.substring(0, fileName.lastIndexOf("."));

				int width = DataTool.endianSwitch16(dataStream.readUnsignedShort());
				int height = DataTool.endianSwitch16(dataStream.readUnsignedShort());
				int jpgLength = DataTool.endianSwitch32(dataStream.readInt());
				byte[] buffer = new byte[jpgLength];
				readLength = 0;
				while(readLength < jpgLength){
					readLength += dataStream.read(buffer, readLength, jpgLength - readLength);
				}
				Bitmap srcBmp = readBitmap(buffer);
				// A copy is taken because setPixels needs a mutable bitmap, while decodeByteArray
				// gives back an immutable one.
				Bitmap bmp = srcBmp.copy(srcBmp.getConfig(), true);
				int size = width * height;
				int[] pixels = new int[size];
				srcBmp.getPixels(pixels, 0, width, 0, 0, width, height);
				srcBmp.recycle();
				byte[] alphas = new byte[size];
				readLength = 0;
				while(readLength < size){
					readLength += dataStream.read(alphas, readLength, size - readLength);
				}
				for(int p=0; p<size; ++p){
					// Keeps the RGB and takes alpha from the plane: pixel 0xFF336699 with alpha
					// byte 0x80 becomes 0x80336699. Sign extension of the byte is shifted out
					// above bit 31.
					pixels[p] = (pixels[p] & 0x00FFFFFF)
							|(alphas[p]<<24);
				}
				bmp.setPixels(pixels, 0, width, 0, 0, width, height);

				BitmapVO bitmapVo = new BitmapVO(name, path + "/" + fileName, bmp);
				bmpList.add(bitmapVo);
			}
		} catch (IOException e) {
			// Entries read before the error are still returned.
			Log.e("worrysprite","read jng error");
		} finally {
			try { dataStream.close(); } catch (IOException e) {}
		}

		return bmpList;
	}
	
	/**
	 * Handles at most one queued bitmap per call, so a caller repeats it until
	 * isTextureInitFinished is true. Each Imageset starts with one base image covering the whole
	 * bitmap, named after the file.
	 */
	public void createImageByBitmap() {
		BitmapVO bitmapVo = null;
		m_mutex.lock();
		if (!d_bitmap.isEmpty()) {
			bitmapVo = d_bitmap.removeFirst();
		}
		m_mutex.unlock();
		if (bitmapVo != null) {
			Imageset imageset = new Imageset(bitmapVo.d_name, bitmapVo.d_path, new Texture(bitmapVo.d_im), 0, 0, bitmapVo.d_im.getWidth(), bitmapVo.d_im.getHeight(), this);
			d_imageset.put(bitmapVo.d_name, imageset);
			// Matches "once" anywhere in the path, including folder names.
			if(bitmapVo.d_path.contains("once")){
				imageOnce.add(imageset);
			}
			// A key ending in "N" is split into one row of ten cells: "scoreN" at 200x30 gives
			// "scoreN0" to "scoreN9", each 20x30.
			String lastChar=bitmapVo.d_name.substring((bitmapVo.d_name.length() - 1), bitmapVo.d_name.length());
			if (lastChar.equals("N")){
				imageset.createImage(bitmapVo.d_name, 1, 10);
			}			
		}
	}
	
	public boolean isTextureInitFinished() {
		// Also true before anything has been loaded; it only reports that the queue is empty.
		return d_bitmap.isEmpty();
	}

	/**
	 * Keyed by file base name, with an initial capacity of 600.
	 */
	private HashMap<String, Imageset> d_imageset = new HashMap<String, Imageset>(600);

	public Bitmap createBitmap(String path){
		InputStream bis = null;
		try { bis = MainGame.d_activity.getAssets().open(path); } catch (IOException e1) {
			e1.printStackTrace();
			Log.e("worrysprite","create bitmap IOError. path=" + path);
			return null;
		}
		Bitmap bitmap = readBitmap(bis);
		try { bis.close(); } catch (IOException e) {}
		return bitmap;
	}

	private Bitmap readBitmap(InputStream bis){
		Bitmap bitmap = null;
		if (null != bis) {
			// 获取资源图片
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Asks for 32-bit ARGB output so that decoded images keep their alpha.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(bis, null, options);
		}
		return bitmap;
	}

	private Bitmap readBitmap(byte[] data){
		return (data == null)?
				null:BitmapFactory.decodeByteArray(data,0,data.length);
	}

	public Imageset getImageset(String name) {
		return d_imageset.get(name);
	}

	public Image getImage(String name) {
		Imageset imageset = d_imageset.get(name);
		// Returns the base image, whose name matches its imageset; grid cells have to be fetched
		// through getImageset.
		return imageset != null? imageset.getImage(name): null;
	}
	
	public void deleteImageset(String name){
		Imageset imageset = d_imageset.get(name);
		if(imageset != null){
			imageset.destroy();
			// The texture is destroyed before the entry is removed, so a later realLoad of the
			// same name loads it again.
			d_imageset.remove(name);
		}
	}

	public void cleanupOnce() {
		if(imageOnce != null){
			for(Imageset imgset : imageOnce){
				imgset.destroy();
				d_imageset.remove(imgset.d_name);
			}
			imageOnce.clear();
			imageOnce = null;
			// Runs only when imageOnce is still set, so a repeat call does nothing.
			System.gc();
		}
	}
}
