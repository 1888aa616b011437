/*
 * Round on-screen button for either the bomb or the shield, chosen by the constructor's type,
 * which also picks the images. A touch calls attack when a player exists. attack checks pause and
 * win state, the counts in tt and a 3000 cooldown in time. It then either uses the item on the
 * player and logs it through TDGAItem, or opens the gift dialog when the count is used up. upDate
 * counts the cooldown down by MainGame.lastTime and animates rotation and a pulsing scale that
 * paint uses to draw the background, decoration, count and icon.
 */
package com.cymevo.template.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.game.player.Player;
import com.tendcloud.tenddata.TDGAItem;
import com.zalbenia.star2015.tt;

public class DaZhaoButton extends Button{
	
	public static final int TYPE_BOMB=1;
	public static final int TYPE_SHIELD=2;
	
	private float centerX = 0;
	private float centerY = 0;
	
	private float rotation = 0;
	private float scale = 1f;
	private float scaleChange = 0.02f;
	
	//按钮类型（大招，盾牌）
	private int _type;
	
	private Image icon ;
	private Image bg;
	private Image decoration;
	private Image number;
	
	private int time;
	
	public DaZhaoButton(int type){
		_type = type;
		// A type other than the two constants leaves bg null, so setSize below would throw.
		switch(_type){
		case TYPE_BOMB:
			bg = t3.image("bomb_bg");
			icon = t3.image("bomb_icon");
			decoration= t3.image("bomb_decoration");
			number= t3.image("number_blueN");
			break;
		case TYPE_SHIELD:
			bg = t3.image("shield_bg");
			icon = t3.image("shield_icon");
			decoration= t3.image("shield_decoration");
			number= t3.image("number_orange_bigN");
			break;
		}
		im = bg;// 图标图片
		setSize(bg.width(),bg.height()); // 图标宽高
		setAnchorf(0.5f, 0.5f);// 锚点

		// Centre in the button's own coordinates, used by paint(Graphics) as its draw origin.
		centerX= width()/2;
		centerY= height()/2;
	}
	
	public void attack(){
		if(_type==TYPE_BOMB){
			if(!Game.getInstance().isPaused() && !Win.onWinScene && !tt.player1DaZhao1){
				// While the count is positive but the cooldown is running, nothing happens; the
				// gift dialog opens only when the count is zero or below.
				if(tt.numOfDaZhaoLeft>0 && time<=0){
					time=3000;
					Player.currentPlayer.useBomb();
					//记录使用道具
					TDGAItem.onUse("使用炸弹劵", 1);
				}else if(tt.numOfDaZhaoLeft<=0){
					Game.getInstance().showGiftBoom();
				}
			}
		}else if(_type==TYPE_SHIELD){
			if(!Game.getInstance().isPaused() && !Win.onWinScene){
				if(tt.numOfDaZhaoRight>=1 && time<=0){
					time=3000;
					Player.currentPlayer.useShield();
					//记录使用道具
					TDGAItem.onUse("使用护盾券", 1);
				}else if(tt.numOfDaZhaoRight<=0){
					Game.getInstance().showGiftShield();
				}
			}
		}
	}
	
	@Override
	public void down(int x) {
		if(Player.currentPlayer!=null){
			attack();
		}
	};
	
	public void upDate() {
		super.upDate();
		
		// time can drop below zero on the last step and is reset to 0 on the next update.
		if(time > 0) {
			time -= MainGame.lastTime();
		}else{
			time=0;
		}

		//旋转
		rotation += 1.2;
		// Spins 1.2 degrees per update and wraps at 360.
		if (rotation >= 360)
			rotation = 0;
		
		//缩放
		scale += scaleChange;
		// Scale bounces between 1 and 1.3 at 0.02 per update, about 15 updates each way, by
		// flipping the sign of scaleChange at either bound.
		if(scale<1f){
			scale = 1;
			scaleChange=-scaleChange;
		}else if(scale>1.3f){
			scale = 1.3f;
			scaleChange=-scaleChange;
		}
	}
	
	public void paint(Graphics g) {
		g.drawImagef(bg, centerX, centerY, 0.5f, 0.5f, scale, scale, rotation, -1);

		// Bomb decoration and count sit left of centre and shield ones right of centre.
		if(_type==TYPE_BOMB){
			g.drawImagef(decoration, centerX-13, centerY-57, 0.5f, 0.5f, 1,1,0, -1);
			g.drawNumber(number, centerX-10, centerY-77, 0.5f, 0.5f, 1,1,0, tt.numOfDaZhaoLeft, 0, -1);
		}else if(_type==TYPE_SHIELD){
			g.drawImagef(decoration, centerX+13, centerY-57,0.5f, 0.5f, 1,1,0, -1);
			g.drawNumber(number, centerX+20, centerY-77, 0.5f, 0.5f, 1,1,0, tt.numOfDaZhaoRight, 0, -1);
		}

		g.drawImagef(icon,centerX,centerY, 0.5f, 0.5f, 1,1,0, -1);
	}
	
	/**
	 * Same drawing as paint(Graphics) but centred at the given x and y instead of the button's own
	 * centre.
	 */
	public void paint(Graphics g, float x, float y) {
		g.drawImagef(bg,x,y, 0.5f, 0.5f, scale, scale, rotation, -1);

		if(_type==TYPE_BOMB){
			g.drawImagef(decoration, x-13,y-57, 0.5f, 0.5f, 1,1,0,-1);
			g.drawNumber(number, x-10, y-77, 0.5f, 0.5f, 1, 1, 0, tt.numOfDaZhaoLeft, 0, -1);
		}else if(_type==TYPE_SHIELD){
			g.drawImagef(decoration,x+13,y-57, 0.5f, 0.5f, 1,1,0,-1);
			g.drawNumber(number, x+20, y-77, 0.5f, 0.5f, 1,1,0,tt.numOfDaZhaoRight,0, -1);
		}

		g.drawImagef(icon,x,y, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public int getType(){
		return _type;
	}
	
}
