/*
 * Boss enemies built on NpcBase get a warning intro, a screen-wide HP bar that fills in before it
 * tracks damage, and a crystal reward when they die. While warning is set, update moves the boss
 * up and out of view and steps warningStatus from 0 to 3. In stage 0 the music fades, in stage 1
 * warningX1 slides to 240, stage 2 holds for 50 frames, and in stage 3 warningX1 slides to 1080.
 * After that the intro ends, the boss sound starts and the boss is parked above the screen.
 * onDestroy acts only while tt.bossExist is set, and it clears that flag, so a second call drops
 * nothing.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.LevelControl;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.effect.effectManager.EffectType;
import com.cymevo.template.game.prop.Chip;
import com.cymevo.template.game.prop.Crystal2;
import com.cymevo.template.game.prop.CrystalBoss;
import com.cymevo.template.game.prop.propManager;
import com.cymevo.template.game.prop.propManager.PropType;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

public abstract class BossBase extends NpcBase {
	protected boolean warning;
	

	
	/**
	 * 0 while the bar grows in; 1 once the bar follows hp.
	 */
	protected int statusOfHp=0;
	/**
	 * Fraction of the bar shown. In stage 0 it can pass 1 by at most one step before it switches.
	 */
	protected float sizeOfHp=0;
	
	protected Image im_bossHpSlot = t3.image("UI_bossHpSolt");
	protected Image im_bossHpBar = t3.image("UI_bossHpTiao");
	
	/**
	 * The two strips start 50 apart, so their tiles are staggered.
	 */
	private float warningOffset1=0;
	private float warningOffset2=-50; 
	/**
	 * Intro stage 0..3. warningTime counts frames within a stage, and warningX1 grows in stages 1
	 * and 3.
	 */
	protected int warningStatus;
	protected int warningTime;
	protected float warningX1;
	protected Image im_warning = t3.image("warningW");
	protected Image im_warningFont = t3.image("warningFont");
	
	@Override
	protected void showHP(Graphics g) {
		// Fill-in grows 0.001 per unit of lastTime. With 16 per frame it is full in 63 frames, and
		// then any damage taken during fill-in is undone.
		if(statusOfHp==0){
			sizeOfHp+=0.001f *MainGame.lastTime();
			if(sizeOfHp>=1){
				statusOfHp=1;
				if(hp<hpTotal) hp=hpTotal;
			}
		}else if(statusOfHp==1){
			sizeOfHp=hp/hpTotal;
		}
		g.drawImagef(im_bossHpSlot,293,34,0.5f,0.5f,1.0f, 1.0f, 0, 0xFFFFFFFF);
		// Clips the bar to 226*sizeOfHp pixels from x 181, so half hp shows 113 pixels.
		g.Scissor(11+170,40,(int)(226*sizeOfHp), 10);
		g.drawImagef(im_bossHpBar,294,45,0.5f,0.5f,1.0f, 1.0f, 0, 0xFFFFFFFF);
		g.DisableScissor();
	}
	
	protected void showWarning(Graphics g) {
		float rx1=0,ry1=180,rw1=480,rh1=320;
		
		g.drawRect(rx1, ry1, rw1, ry1, rx1, rh1, rw1, rh1, 0xb4444443);
		// Each row is 8 tiles 140 apart. Wrapping by 420, three tiles, keeps the pattern seamless
		// and the offset within -420..0, so the tiles always span the 480-wide band.
		warningOffset1-=0.15f*MainGame.lastTime();
		if(warningOffset1<=-420){
			warningOffset1+=420;
		}
		warningOffset2-=0.15f*MainGame.lastTime();
		if(warningOffset2<=-420){
			warningOffset2+=420;
		}
		for(int i=0;i<8;i++){
			g.drawImagef(im_warning,warningOffset1+i*140,195,0, 0.5f, 1.0f, 1.0f, 0, 0xFFFFFFFF);
			g.drawImagef(im_warning,warningOffset2+i*140,305,0, 0.5f, 1.0f, 1.0f, 0, 0xFFFFFFFF);
		}
		
		g.drawImagef(im_warningFont, 240, 250, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xFFFFFFFF);
	}
	
	@Override
	protected void onDestroy() {
		
		// Clearing the flag first makes the drop happen once.
		if(tt.bossExist){
			tt.bossExist=false;
			tt.bossSoundIsPlaying=false;
			Game.getInstance().startShake(6);
			t3.gameAudio.playSfx("bomb");
			setupBossDieEffect((BossDieEffect)(effectManager.create(EffectType.BOSS_DIE, _x, _y)));
			effectManager.create(EffectType.TYPE8, _x, _y);
			
			
			// Compares list references, so only the loop list itself takes this branch.
			if(LevelControl.currLevelList==LevelControl.copyLoopLevelList){
				Chip chipEffect =(Chip)propManager.create(PropType.CRYSTAL_CHIP,this._x, this._y);
				chipEffect.coinValue=1;
				Chip chipEffect1=(Chip)propManager.create(PropType.CRYSTAL_CHIP,this._x, this._y);
				chipEffect1.coinValue=1;
				
				// Level 1 gives 10 crystals, level 25 gives 34 and level 26 gives 10 again. Java's
				// signed remainder makes level 0 give 9.
				int num=(tt.guankaNumNow-1)%25+10;
				for(int i=0;i<num;i++){
					Crystal2 crystal = (Crystal2)propManager.create(PropType.CRYSTAL2,this._x, this._y);
					crystal.coinValue=50;
				}
			}else{
				// Three copies 604 apart, all above the screen. Each call drops 53 crystals, 159
				// in all.
				creatCrystalFormation(-854);
				creatCrystalFormation(-1458);
				creatCrystalFormation(-2062);
			}
		}							
	}
	
	/**
	 * Column j maps to x 240-(3-j)*34, from 138 to 342, and row i to yPos+i*40. Each crystal is
	 * worth this boss's coinValue.
	 */
	private void creatCrystalFormation(float yPos ){
		// 1 marks a crystal in a 7-column grid, rows 40 apart and columns 34 apart
		int[][] posList=new int[][]{
				{0,0,0,1,0,0,0},
				{0,0,1,1,1,0,0},
				{0,1,1,1,1,1,0},
				{0,1,1,1,1,1,0},
				{0,0,1,1,1,0,0},
				{0,0,0,1,0,0,0},
				{0,0,0,0,0,0,0},
				{0,0,0,0,0,0,0},
				{1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1},				
				
		};
		float pX=240;
		
		for(int i=0;i<posList.length;i++){
			for(int j=0;j<posList[i].length;j++){
				if(posList[i][j]==1){
					CrystalBoss crystal = (CrystalBoss) propManager.create(PropType.CRYSTAL_BOSS,pX-(3-j)*34,yPos + i * 40 );
					crystal.coinValue=coinValue;
				}
				
			}					
		}
	}
	/**
	 * The default hands the boss sprite to the death effect; subclasses can override it.
	 */
	protected void setupBossDieEffect(BossDieEffect effect) {
		effect.imgBoss = im;
	}
	
	
	@Override
	public void update() {
		super.update();
		
		if(warning){	
			// Rises until its centre is half its height above y 0, so the sprite is out of view,
			// while drifting right.
			if(_y > -im.getHeight()/2.0f){
				_y -= GameConst.scalePosY(0.5f*MainGame.lastTime());
				_x += GameConst.scalePosX(0.3f*MainGame.lastTime());
			}
			if(warningStatus==0){
				// Music volume drops 0.01 per frame while not muted. At 0 it is restored, and the
				// warning sound replaces the stage music. Muted, the warning goes on at once.
				if(!t3.gameAudio.isMute()){
					t3.gameAudio.adjustVolume(-0.01f);
					if(t3.gameAudio.getVolume()<=0){
						t3.gameAudio.adjustVolume(1);
						warningStatus=1;
						t3.gameAudio.playSound("warning");
						t3.gameAudio.stopSound("gameMusic5");
					}
				}else{
					warningStatus=1;
				}
			}
			if(warningStatus==1){
				warningTime++;
				warningX1+=0.3f*MainGame.lastTime();
				// Clamping to 240 makes stage 2 start from exactly that value.
				if(warningX1 >=240){
					warningTime=0;
					warningX1=240;
					warningStatus=2;
				}
			}else if(warningStatus==2){
				warningTime++;
				// Counted in frames, not in lastTime.
				if(warningTime>=50){
					warningTime=0;
					warningStatus=3;
				}
			}else if(warningStatus==3){
				warningTime++;
				warningX1+=0.3f*MainGame.lastTime();
				// Resets to x 240 with its bottom edge at y 0, ready to enter from the top.
				if(warningX1 >=1080){
					warning =false;
					warningTime=0;
					t3.gameAudio.playSound("boss");
					tt.bossSoundIsPlaying=true;
					_x=240;
					_y=-im.getHeight()/2.0f;
				}
			}
		}	
		
	}

}
