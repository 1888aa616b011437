/*
 * Draws the in-game heads-up layer: border strips at the top and bottom, a pause button, and bomb
 * and shield skill buttons in the lower corners. In normal levels `paint` shows coins and one icon
 * per life. In the loop copy level list it shows the jewels and chips gained since the counts were
 * saved. `upDate` speeds up map scrolling while a boss exists. `setDazhaoButtonVisible` detaches
 * the two skill buttons or builds fresh ones. The static fields are shared by all instances and
 * are reset by each new instance.
 */
package com.cymevo.template.Layer;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.player.Player;
import com.zalbenia.star2015.tt;

/**
 * 顶层UI层
 * 
 */
public class UILayer extends Layer{
	
	// 顶层边界条
	private Image topBorder = t3.image("topBorder");
	
	// 暂停按钮
	private StateButton pauseBtn;
	
	/**
	 * Static, so it is shared; each new `UILayer` resets it to false.
	 */
	public static boolean hadToRevive;
	
	/**
	 * Static counter that the constructor resets to 0; nothing in this class advances it.
	 */
	public static int time;
	
	private DaZhaoButton btnBomb;//轰炸按钮
	private DaZhaoButton btnShield;//护盾按钮
	
	// 初始化
	public UILayer(){
		super(0, 0, 480, 854, 0, 0);
		hadToRevive = false;
		
		// 暂停按钮
		pauseBtn = new StateButton(447,37, t3.image("pauseButton")){
			@Override
			public void state_change(int handle) {
				// Pausing is ignored while the win scene is showing.
				if(Win.onWinScene){
					return;
				}
				Game.getInstance().pause(true);
				
				// No player may exist at the moment of pausing, hence the null check.
				if(Player.currentPlayer != null){
					Player.currentPlayer.stopShoot();
				}
			}
		};
		this.addChild(pauseBtn);
		
		//轰炸按钮
		btnBomb = new DaZhaoButton(DaZhaoButton.TYPE_BOMB);
		// The centre is placed so the button sits 10 px from the left edge, with its bottom 50 px
		// above the screen bottom.
		btnBomb.setPosition(btnBomb.width()/2.0f + 10, 854 - btnBomb.height()/2.0f - 50);
		this.addChild(btnBomb);
		
		//护盾按钮
		btnShield = new DaZhaoButton(DaZhaoButton.TYPE_SHIELD);
		// Mirrors the bomb button: 10 px from the right edge, 50 px above the bottom.
		btnShield.setPosition(480 - btnShield.width()/2.0f - 10, 854 - btnShield.height()/2.0f - 50);
		this.addChild(btnShield);
		
		time = 0;
	}	
	
	public void paint(Graphics g) {
		g.drawImagef(topBorder, 0,0, 0, 0, 1, 1,0, -1);
		// The same strip is drawn flush with the bottom edge by offsetting by its height.
		g.drawImagef(topBorder, 0,854-topBorder.height(), 0, 0, 1, 1,0, -1);
		
		// 如果不是循环副本关卡，绘制金币和生命，否则绘制宝石和碎片
		if(LevelControl.currLevelList != LevelControl.copyLoopLevelList){
			g.drawImagef(t3.image("diamondBorder"), 0,t3.image("topBorder").getHeight(), 0, 0, 1, 1,0, -1);
			
			g.drawNumber(t3.image("number_orange_smallN"), 40, 27, 0, 0.5f, 1, 1,0, tt.coinNum, -3, -1);
			
			// 绘制生命
			int lifes = tt.playerLifes;
			// One icon per life, 40 px apart from x = 5; three lives draw at x 5, 45 and 85.
			for (int i=0; i<lifes; i++) {
				g.drawImagef(t3.image("lifeIcon"), 5+40*i,66.7f, 0, 0.5f, 1, 1,0, -1);
			}
		}else{
			// 绘制关底奖励
			g.drawImagef(t3.image("chipBg"), 2, 29, 0, 0.5f, 1, 1,0, -1);
			g.drawImagef(t3.image("jewelIcon"), 6, 29, 0, 0.5f, 1, 1,0, -1);
			// Shows only jewels gained in this run, as current coins minus the count saved in
			// `coinNum_before`; chips below work the same way.
			g.drawNumber(t3.image("number_orange_smallN"), 150, 29, 1, 0.5f, 1, 1,0, tt.coinNum-tt.coinNum_before, 0, -1);

			g.drawImagef(t3.image("chipBg"), 2, 63, 0, 0.5f, 1, 1,0, -1);
			g.drawImagef(t3.image("chip_mini"), 10, 63, 0, 0.5f, 1, 1,0, -1);
			g.drawNumber(t3.image("number_orange_smallN"), 150, 63, 1, 0.5f, 1, 1,0, tt.chipNum-tt.chipNum_before, 0, -1);
		}		
	}
	
	// Boss出现时地图加速
	public void upDate() {
		if(tt.bossExist){
			// The check comes before the add, so the speed can end slightly above 6.0; for
			// example, 5.95 plus a step of 16 × 0.01 gives 6.11.
			if (tt.bg_jiaSu < 6.0f){
				tt.bg_jiaSu += MainGame.lastTime()*0.01f;// 地图加速
			}
		}
	}
	
	public boolean OnTouchPressed(int id,float x,float y){
		return super.OnTouchPressed(id, x, y);
	}
	
	/**
	 * 获得轰炸按钮
	 */
	public DaZhaoButton getBoom(){
		return btnBomb;
	}
	
	/**
	 * 获得护盾按钮
	 */
	public DaZhaoButton getShield(){
		return btnShield;
	}
	
	public void setDazhaoButtonVisible(boolean isTrue){
		if(isTrue){
			// A detached button is replaced by a new instance rather than re-added, so
			// `getBoom`/`getShield` return the new object afterwards.
			if(btnBomb.father()==null){
				btnBomb = new DaZhaoButton(DaZhaoButton.TYPE_BOMB);
				btnBomb.setPosition(btnBomb.width()/2.0f + 10, 854 - btnBomb.height()/2.0f - 50);
				this.addChild(btnBomb);
			}
			if(btnShield.father()==null){
				btnShield = new DaZhaoButton(DaZhaoButton.TYPE_SHIELD);
				btnShield.setPosition(480 - btnShield.width()/2.0f - 10, 854 - btnShield.height()/2.0f - 50);
				this.addChild(btnShield);
			}
		}else{
			if(btnBomb.father()!=null){
				// Buttons are removed by handle; the fields keep referring to the removed objects.
				this.removeChild(btnBomb.getHandle());
			}
			if(btnShield.father()!=null){
				this.removeChild(btnShield.getHandle());
			}
		}		
	}
}
