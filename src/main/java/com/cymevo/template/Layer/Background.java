/*
 * Scrolling background layer that holds up to five image records and fills the first two slots for
 * a scene type in create. upDate moves each record down by its speed times tt.bg_jiaSu, then wraps
 * or clamps it and sets its x from the player's position. paint draws what upDate computed, and
 * clear empties every slot. Both loops stop at the first null slot, so records must fill the array
 * from index 0 with no gaps.
 */
package com.cymevo.template.Layer;

import android.util.Log;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.bkg.BgVo;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

/**
 * 背景图层
 */
public class Background extends Layer {

	/**背景图片集合*/
	private BgVo[] bgs = new BgVo[5];


	/**
	 * 构造函数
	 */
	public Background(){
		super(0, 0, 480, 854,0, 0);
	}
	
	/**
	 * 绘图函数
	 * @param g
	 */
	public void paint(Graphics g) {
		for (int i = 0; i < bgs.length; i++) {
			BgVo bgVo = bgs[i];
			if (bgVo==null) {
				break;
			}
			g.drawImagef(bgVo.im, bgVo.x, bgVo.y, 0, 0, 1, 1, 0, -1);
			// A looping layer that has moved down leaves a gap above it, so a second copy is drawn
			// one image height higher, overlapping by 3 pixels to hide the seam.
			if (bgVo.isLoop&&bgVo.y>0) {
				g.drawImagef(bgVo.im, bgVo.x, bgVo.y-bgVo.im.height()+3, 0, 0, 1, 1, 0, -1);
			}
		}
	}
	
	/**
	 * 进行背景游戏计算
	 */
	public void upDate(){
		if (Game.getInstance().isPaused()) return;
		for (int i = 0; i < bgs.length; i++) {
			BgVo bgVo = bgs[i];
			if (bgVo==null) {
				break;
			}
			bgVo.y=bgVo.y+bgVo.speed*tt.bg_jiaSu;
			
			if (bgVo.isLoop) {
				// Once the top passes the screen bottom (854), the layer steps back up one image
				// height; for example, with height 1000, y 860 becomes -140.
				if (bgVo.y>854) {
					bgVo.y = bgVo.y - bgVo.im.height();
				}
			} else {
				// Non-looping layers stop when their top edge reaches the screen top.
				if (bgVo.y>0) {
					bgVo.y = 0;
				}
			}
			if (Player.currentPlayer!=null) {
				// Parallax: player x 240 gives 0.5, so a 600-wide image sits at (480-600)*0.5 =
				// -60.
				float screenPrecent = Player.currentPlayer.getX()/480;
				bgVo.x = (480-bgVo.im.width())*screenPrecent;
			}
			
		}
	}
	
	public void create(int sceceneType) {
		Log.d("worrysprite", "create bg type="+sceceneType);
		// Only the slots a case sets are overwritten, so clear is what removes layers left by an
		// earlier call.
		switch(sceceneType){
		case 1:
			bgs[0] = new BgVo(0.5f, t3.image("bg1"));
			bgs[1] = new BgVo(4, t3.image("bg3_1"));
			break;
		case 2:
			bgs[0] = new BgVo(0.5f, t3.image("bg2"));
			bgs[1] = new BgVo(4, t3.image("bg5_1"));
			break;
		case 3:
			bgs[0] = new BgVo(0.5f, t3.image("bg3"),false);
			bgs[1] = new BgVo(4, t3.image("bg3_1"));
			break;
		case 4:
			bgs[0] = new BgVo(0.5f, t3.image("bg4"),false);
			bgs[1] = new BgVo(4, t3.image("bg4_1"));
			break;
		case 5:
			bgs[0] = new BgVo(0.5f, t3.image("bg5"),false);
			bgs[1] = new BgVo(4, t3.image("bg5_1"));
			break;
		case 6:
			bgs[0] = new BgVo(0.5f, t3.image("bg6"));
			break;
		}
	}
	
	public void clear() {
		for (int i = 0; i < bgs.length; i++) {
			bgs[i] = null;
		}
	}
	
}
