/*
 * Loading scene that draws a background, rotating frames, a dot animation, a progress bar and a
 * text line while assets load. Each upDate turns pending bitmaps into images. Once the loading
 * thread reports it is done and textures are ready, it starts the game and hides itself.
 */
package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.zalbenia.star2015.Main;

public class Loading extends Scene{
	float angle1;
	float angle2;
	float angle3;
	float angle4;
	float angle5;
	float angle6;
	float angle7;
	/**
	 * Frame counter for the dots: it grows by 0.2 per update and wraps at 6, so 0 to 5 dots are
	 * shown and each count lasts five updates.
	 */
	float dotTime;
	public Loading() {
		super("loading");
		// Requests the images of the "loading" directory so that paint can look them up by name.
		t3.imgMgr.loadImageForDir("loading");
		dotTime = 0;
	}
	
	@Override
	public void init() {
		angle1 = 0;
		angle2 = 0;
		angle3 = 0;
		angle4 = 0;
		angle5 = 0;
		angle6 = 0;
		angle7 = 0;
	}

	@Override
	public void enter() {}

	@Override
	public void exit() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void paint(Graphics g) {
		Image bgImg = t3.imgMgr.getImage("loadingBg");
		g.drawImagef(bgImg, 0, 0, 0, 0, 1, 1, 0, -1);
		Image frame1 = t3.imgMgr.getImage("frame1");
		g.drawImagef(frame1, 240.8592f, 325.59363f, 0.552f, 0.5f, 1f, 1, angle1, -1);
		Image frame2 = t3.imgMgr.getImage("frame2");
		g.drawImagef(frame2, 240.8592f, 326.928f, 0.5f, 0.5f, 1f, 1, angle2, -1);
		Image frame3 = t3.imgMgr.getImage("frame3");
		g.drawImagef(frame3, 240.8592f, 326.928f, 0.5f, 0.5f, 1f, 1, angle3, -1);
		Image frame4 = t3.imgMgr.getImage("frame4");
		g.drawImagef(frame4, 240.8592f, 328.26242f, 0.5f, 0.5f, 1f, 1, angle4, -1);
		Image frame5 = t3.imgMgr.getImage("frame5");
		g.drawImagef(frame5, 54.710403f, 445.02243f, 0.5f, 0.5f, 1f, 1, angle5, -1);
		g.drawImagef(frame5, 380.30402f, 484.3872f, 0.5f, 0.5f, 1f, 1, angle6, -1);
		g.drawImagef(frame5, 368.9616f, 110.7552f, 0.5f, 0.5f, 1f, 1, angle7, -1);
		
		Image fontImg = t3.imgMgr.getImage("loadingFont");
		g.drawImagef(fontImg, 222.8448f, 593.1408f, 0.5f, 0.5f, 1f, 1, 0, -1);

		// Draws one dot for each whole unit of dotTime, 27 units apart, with the same 0.6672
		// factor used on the bar.
		for(int i = 0; i < (int)dotTime; i++) {
			Image dotImg = t3.imgMgr.getImage("loadingDot");
			g.drawImagef(dotImg, 0.6672f * (i * 27 + 498), 603.81604f, 0.5f, 0.5f, 1f, 1, 0, -1);
		}

		Image barBgImg = t3.imgMgr.getImage("loadingBar1");
		g.drawImagef(barBgImg, 246.19681f, 643.848f, 0.5f, 0.5f, 1f, 1, 0, -1);
		// Clips the bar content to the loaded fraction: when half is loaded, 596/2*0.6672 ≈ 198.8,
		// which truncates to 198 wide.
		g.Scissor(46, 631, (int)(Main.instance.currentLoading * 596 /Main.instance.totalLoading*0.6672f), 24);
		Image barContentImg = t3.imgMgr.getImage("loadingBar2");
		g.drawImagef(barContentImg, 244.86241f, 644.5152f, 0.5f, 0.5f, 1f, 1, 0, -1);
		// The clip must be turned off after the bar so that the text below is drawn in full.
		g.DisableScissor();
		
		String string = "\u672c\u6b21\u52a0\u8f7d\u4e0d\u6d88\u8017\u6d41\u91cf\uff0c\u8bf7\u653e\u5fc3\u52a0\u8f7d\uff01";
		g.drawText(string, 115.0f, 712, 
				480, 100, 20, 0xFF44F8FF);
	}

	@Override
	public void upDate() {
		// Turns loaded bitmaps into images on every update, so that isTextureInitFinished can
		// eventually become true.
		t3.imgMgr.createImageByBitmap();
		if (Main.instance.loadingThreadOver && t3.imgMgr.isTextureInitFinished()) {
			Main.instance.initGame();
			hide(false);
		}
		// Each frame turns by a fixed number of degrees per update, with alternating directions.
		angle1 += 2;
		angle2 -= 1;
		angle3 += 1;
		angle4 -= 1;
		angle5 += 1;
		angle6 -= 1;
		angle7 += 1;
		dotTime += .2;
		if (dotTime >= 6)
			dotTime = 0;
	}

	@Override
	public void action_end(int id) {}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {return false;}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {return false;}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {return false;}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {return false;}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {return false;}

}
