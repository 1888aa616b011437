/*
 * Runs one boss enemy: the constructor sets its coin reward, level-scaled hit points, images and a
 * looping link animation. Each update first runs the base update and then, once `warning` is
 * false, moves the boss down from its spawn point and sways it between yuanX-100 and yuanX+100.
 * While it sways, a frame counter runs an attack timeline that `type_` selects, spawning bullets
 * through npcBulletManager. `paint` reads the barrel angles that `update` writes, and draws the
 * body, two aimed barrels, six copies of one animation, the warning and the HP bar. On death the
 * barrel image and offsets are copied into the BossDieEffect so it can redraw the barrels.
 */
package com.cymevo.template.game.Npc;

import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE10;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE20;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE21;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE22;
import static com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType.TYPE5;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.zalbenia.star2015.GameConst;
import com.zalbenia.star2015.tt;

import java.util.Random;

/**
 * Relies on BossBase for update, showHP, showWarning, getAngleToPlayer and the inherited fields
 * hp, angle, warning and color; this subclass adds the movement and the frame-counted attack
 * script.
 */
public class boss2 extends BossBase{
	/**
	 * One image serves both barrels and is also handed to the death effect.
	 */
	private Image im_barrel;
	/**
	 * A single animation instance is painted at six places each frame, so all six spots show the
	 * same frame; it is stopped in cleanup.
	 */
	private FrameAnimation fa;
	/**
	 * Incremented in the same block as npcBtTime, so it holds the same count; its value modulo 10
	 * gates the fan volleys.
	 */
	private int btTime;
	/**
	 * Counts update calls made while the boss sways (status 1 or 2) with the warning off. Every
	 * attack window is measured in these calls, not in elapsed time.
	 */
	private int npcBtTime;
	/**
	 * Spawn point: the descent ends 213.5 below yuanY, and the sway turns at yuanX plus or minus
	 * 100.
	 */
	private float yuanX;
	private float yuanY;
	/**
	 * Aim angles of the left and right barrels. `update` writes them each frame and `paint` reads
	 * them; both start at -90, so the barrels are drawn at rotation 180 until the first aiming
	 * update.
	 */
	private float angle1,angle2;
	/**
	 * Movement phase: 0 descends, 1 drifts right and down, 2 drifts left and up. Only the
	 * constructor sets 0, so after the descent the boss alternates between 1 and 2 for good.
	 */
	private int status;
	/**
	 * Sweep angle of the fan pattern; it starts at 0 and moves back and forth between roughly -90
	 * and 90, overshooting by at most one step.
	 */
	private float angleZengJia;
	/**
	 * Sweep direction for angleZengJia: 0 increases it, 1 decreases it.
	 */
	private int btType;
	
	/**
	 * Barrel pivots relative to the body centre. `update` uses the same 110 and -60 as literals
	 * for aiming and muzzle points, so editing these arrays moves only the drawn barrels and the
	 * death-effect barrels.
	 */
	private float[] barrelOffsetX = {-110.0f, 110.0f};
	private float[] barrelOffsetY = {-60*1.0f, -60*1.0f};
	
	/**
	 * Filled with 0, 480 and 960 by the constructor.
	 */
	private float[] New_warningX;
	/**
	 * Chooses the attack script: 1 and 3 share one timeline and 2 has its own. Any other value
	 * still moves the boss but fires nothing.
	 */
	private float type_;
	
	public boss2(float _x, float _y,float _type){
		// The coin value steps up from 14 to 22 once the stage number reaches 13.
		coinCount = 30;
		if (tt.guankaNumNow < 13) {
			coinValue = 14;
		}else{
			coinValue = 22;
		}
		this._x = _x;
		this._y = _y;
		New_warningX = new float[3];
		for(int i=0; i<3; i++)
			New_warningX[i] = (i * 480 * 1.0f);
		type_ = _type;
		tt.bossExist = true;
		// Hit points grow with stage n as ((n-1)*1000+3000)*((n-1)*0.05+1.05), times tt.hpOfNpc.
		// At n=1 that is 3000*1.05=3150 per unit of hpOfNpc; at n=3 it is 5000*1.15=5750.
		hp = hpTotal = (tt.hpOfNpc) * ((tt.guankaNumNow-1) * 1000 + 3000) * ((tt.guankaNumNow-1) * 0.05f + 1.05f);
		im = t3.image("boss9");
		im_barrel = t3.image("boss2Barrel");
		status = 0;
		yuanX = this._x;
		yuanY = this._y;
		angle1 = -90;
		angle2 = -90;
		// The height used for the boss is only 70% of the sprite height, while the width is the
		// full image width.
		imHeight = im.getHeight()*0.7f;
		imWidth = im.getWidth();
		fa = new FrameAnimation(effectManager.getEffectByType(effectManager.FrameSequenceType.BOSS2_LINK), 200, 0xffffff);
		fa.play();
		random = new Random();
		btCreatePosition = 0;
		// While warning is true, update skips movement, barrel aiming and all firing; only the
		// base update runs.
		warning = true;
		warningX1 = -1 * 300;
		warningTime = 0;
		warningStatus = 0;
	}
	
	private Random random;
	private int btCreatePosition;
	@Override
	public void paint(Graphics g) {
		
		// Body drawn centred on (_x, _y) at scale 1.
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1, 1, 0, this.color);
		
		// Barrels pivot at (0.5, 0.3) of the image and are flipped by a vertical scale of -1.
		// Their rotation is 90 minus the aim angle, so an aim of -90 draws them at 180.
		g.drawImagef(im_barrel, _x + barrelOffsetX[0], _y + barrelOffsetY[0] , 0.5f, 0.3f, 1, -1, -angle1 + 90, this.color);
		g.drawImagef(im_barrel, _x + barrelOffsetX[1], _y + barrelOffsetY[1], 0.5f, 0.3f, 1, -1, -angle2 + 90, this.color);
		
		// The six animation spots are fixed offsets from the centre; the random single-shot
		// positions in update use five of these points and put the first one at -102 instead of
		// -80.
		fa.paintf(g, _x - 80, _y + 80, 0.5f, 0.5f, 1.2f,1.2f,0,this.color);
		fa.paintf(g, _x + 80, _y + 80, 0.5f, 0.5f, 1.2f,1.2f,0,this.color);
		fa.paintf(g, _x - 52, _y - 30, 0.5f, 0.5f, 1.2f, 1.2f,0,this.color);
		fa.paintf(g, _x + 52, _y - 30, 0.5f, 0.5f, 1.2f, 1.2f,0,this.color);
		fa.paintf(g, _x - 209, _y - 27, 0.5f, 0.5f, 1.2f, 1.2f,0,this.color);
		fa.paintf(g, _x + 209, _y - 27, 0.5f, 0.5f, 1.2f, 1.2f,0,this.color);
		
		if (warning) { // 如果有警报
			showWarning(g); // 显示警报
		}
		// Drawn after the body and the warning so the HP bar sits on top.
		super.showHP(g); // 显示血条
	}
	
	@Override
	public void update() {
		// The base update runs every frame, including during the warning.
		super.update();
		if (warning == false) {
			// Checked every frame once the warning is over, so the track is stopped as soon as it
			// is found playing.
			if (t3.gameAudio.get("gameMusic5").isPlaying())
				t3.gameAudio.stopSound("gameMusic5");
			
			
			// Aim is taken from each barrel's pivot, at the same offsets the barrels are drawn
			// with.
			angle1 = getAngleToPlayer(_x - 110, _y - 60*1.0f);
			angle2 = getAngleToPlayer(_x + 110, _y - 60*1.0f);
			if (status == 0) {
				// Movement is scaled by MainGame.lastTime and then by GameConst.scalePosY, but the
				// end test compares the raw 213.5 against _y.
				_y += GameConst.scalePosY(0.4f*MainGame.lastTime());
				// Uses >=, so any overshoot from a large lastTime is kept rather than clamped.
				if (_y >= yuanY + 213.5f) {
					status = 1;
				}
			}else if (status == 1) {
				// Each leg moves x and y together, y at 0.4 times the x rate before scaling, so
				// the boss travels on a slant. The first leg starts at yuanX and covers 100 units;
				// later legs cover 200.
				_x += GameConst.scalePosX(0.05f*MainGame.lastTime());
				_y += GameConst.scalePosY(0.02f*MainGame.lastTime());
				if (_x >= yuanX + 100) {
					status = 2;
				}
			}else if (status == 2) {
				_x -= GameConst.scalePosX(0.05f*MainGame.lastTime());
				_y -= GameConst.scalePosY(0.02f*MainGame.lastTime());
				if (_x <= yuanX - 100) {
					status = 1;
				}
			
			}
			// Firing starts only after the descent, and both counters freeze during the warning
			// and the descent.
			if (status == 1||status == 2) {
				// Advances once per update call, so every window below is a count of frames.
				npcBtTime ++;
				btTime ++;
				// Timeline for types 1 and 3. 1–500: cannon only. 501–1000: random drops every 55
				// frames plus cannon. 1001–1099: cannon. 1101–1400: rings. 1401–1499: nothing.
				// 1500–2200: drops and fan. 2201–2299: nothing. From 2300: faster cannon, plus
				// drops every 40 frames from 2301.
				if (type_ == 1||type_ == 3) {
					
					// The first multiple of 55 inside the window is 550, so drops here begin at
					// frame 550.
					if (npcBtTime> 500 && npcBtTime <=1000) {
						if(npcBtTime % 55 == 0){
							
							// nextInt()%6 lies in -5..5, abs maps it to 0..5, and +1 gives 1..6.
							// For example, -13%6 is -1, which becomes position 2.
							btCreatePosition = Math.abs(random.nextInt()%6)+1;
							if (btCreatePosition == 1) {							
								npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
							}else if (btCreatePosition == 2) {
								npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
							}else if (btCreatePosition == 3) {
								npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
							}else if (btCreatePosition == 4) {
								npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
							}else if (btCreatePosition == 5) {
								npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
							}else if (btCreatePosition == 6) {
								npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
							}
							
						}
					}else if(npcBtTime > 1100 && npcBtTime <= 2200){
						
						// Ring bursts use npcBtTime%250. Within 1101–1400 they land at 1151–1211
						// in steps of 10 (the rotating pairs below) and then at 1251, 1281, 1311,
						// 1341 and 1371 (the spread rings in this chain).
						if(npcBtTime<=1400){//螺旋发射
							// Each ring is 10 TYPE5 bullets 36 degrees apart. Later cases in this
							// chain add a second ring mirrored about the centre, e.g. +100/-100 in
							// x, or (+100, -50) and (-100, +50).
							if(npcBtTime%250==1){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
							}else if(npcBtTime%250==31){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+50,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-50,_y,i*36);	
							}else if(npcBtTime%250==61){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+100,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-100,_y,i*36);	
							}else if(npcBtTime%250==91){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+100,_y-50,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-100,_y+50,i*36);	
							}else if(npcBtTime%250==121){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+50,_y-50,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-50,_y+50,i*36);	
							}
							
							// This chain is separate from the one above and never overlaps it,
							// because its residues run from 151 to 211. Every 10 frames it fires
							// two rings from the centre, turned +k and -k degrees with k growing
							// by 10: 0 at 151 (both rings on the same angles) up to 60 at 211.
							if(npcBtTime%250==151){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
							}else if(npcBtTime%250==161){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+10);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-10);	
							}else if(npcBtTime%250==171){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+20);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-20);	
							}else if(npcBtTime%250==181){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+30);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-30);	
							}else if(npcBtTime%250==191){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+40);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-40);	
							}else if(npcBtTime%250==201){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+50);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-50);	
							}else if(npcBtTime%250==211){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+60);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-60);	
							}
						}
						
						// The window runs from 1500 to 2200, since this sits inside the 1101–2200
						// branch.
						if (npcBtTime >= 1500 ) {//运动加散弹
							// Same random single-shot as the 501–1000 window, reusing
							// btCreatePosition.
							if(npcBtTime%55==0){
							btCreatePosition = Math.abs(random.nextInt()%6)+1;
							if (btCreatePosition == 1) {
								npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
							}else if (btCreatePosition == 2) {
								npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
							}else if (btCreatePosition == 3) {
								npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
							}else if (btCreatePosition == 4) {
								npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
							}else if (btCreatePosition == 5) {
								npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
							}else if (btCreatePosition == 6) {
								npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
							}
						}
							//综合扇形,条形
							if(btType == 0){//开始向左散弹
								// The sweep follows lastTime, not the frame count. With lastTime
								// 16 it moves 0.48 degrees per frame: about 188 frames from 0 to
								// 90, then about 375 frames per full swing to -90.
								angleZengJia += (0.03f)*MainGame.lastTime();
								if(angleZengJia >= 90)
									btType = 1;
								// Volleys fire on frames whose count is a multiple of 10, while
								// the angle keeps moving every frame.
								if(btTime%10 == 0){
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 90);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 90);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 180);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 360);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 270);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 270);
								}
									
							}else if(btType == 1){//开始向右散弹
								// Mirror of the branch above. On reaching -90 the direction flips
								// back to increasing, so the sweep stays within about ±90.
								angleZengJia -= (0.03f)*MainGame.lastTime();
								if(angleZengJia <= -90)
									btType = 0;
								if(btTime%10 == 0){
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 90);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 90);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 180);
									// 180+180 gives the same angle as the +360 used in the
									// increasing branch.
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 270);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 270);
								}
							}
							
						}
					
					}else if(npcBtTime > 2300 && npcBtTime % 40 == 0){
						btCreatePosition = Math.abs(random.nextInt()%6)+1;
						if (btCreatePosition == 1) {
							npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
						}else if (btCreatePosition == 2) {
							npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
						}else if (btCreatePosition == 3) {
							npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
						}else if (btCreatePosition == 4) {
							npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
						}else if (btCreatePosition == 5) {
							npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
						}else if (btCreatePosition == 6) {
							npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
						}
					}
					
					
					// Cannon bursts run on a 400-frame cycle. Left fires when npcBtTime%400 is
					// 0–100 and right when it is 200–299, each only on multiples of 20. That gives
					// left bursts at 20–100 (5) in the first cycle and 400–500 (6) later, and
					// right bursts at 200–280 (5).
					if(npcBtTime < 1100){
						if ( npcBtTime%400 <= 100 ) { // 左边开炮
							if (npcBtTime % 20 == 0 ) {
								// The inherited `angle` field holds the aim for this burst only;
								// the drawn barrels use angle1 and angle2.
								angle = getAngleToPlayer(_x - 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								// Muzzle point: x = pivot x + sin(angle+90)*72, y = pivot y + 72 -
								// cos(angle+90)*20. For angle 0 that is (pivot x + 72, pivot y +
								// 72); for angle -90 it is (pivot x, pivot y + 52). All 9 bullets
								// share this point and fan from -60 to +60 degrees in 15-degree
								// steps, alternating TYPE21 and TYPE22.
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}else if (npcBtTime%400 >= 200 && npcBtTime%400 < 300) { // 右边开炮
							if (npcBtTime%20 == 0) {
								angle = getAngleToPlayer(_x + 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}
					}
					else if(npcBtTime >= 2300){
						
						if ( npcBtTime%200 <= 100 ) { // 左边开炮
							if (npcBtTime % 20 == 0) {
								angle = getAngleToPlayer(_x - 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}else if (npcBtTime%200 >= 100) { // 右边开炮
							if (npcBtTime%20 == 0) {
								angle = getAngleToPlayer(_x + 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}
						
					}
				}else if(type_ == 2){
					// The counter is at least 1 here, so the first drop falls at 55.
					if(npcBtTime<=500){
						
						if(npcBtTime%55==0){
							btCreatePosition = Math.abs(random.nextInt()%6)+1;
							if (btCreatePosition == 1) {
								npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
							}else if (btCreatePosition == 2) {
								npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
							}else if (btCreatePosition == 3) {
								npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
							}else if (btCreatePosition == 4) {
								npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
							}else if (btCreatePosition == 5) {
								npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
							}else if (btCreatePosition == 6) {
								npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
							}
						}
					}else if(npcBtTime > 600 && npcBtTime <= 1100){
						
						// A shorter interval than the 55 frames of the opening window, so drops
						// come faster in the second phase.
						if(npcBtTime % 40 == 0){
							btCreatePosition = Math.abs(random.nextInt()%6)+1;
							if (btCreatePosition == 1) {
								npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
							}else if (btCreatePosition == 2) {
								npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
							}else if (btCreatePosition == 3) {
								npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
							}else if (btCreatePosition == 4) {
								npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
							}else if (btCreatePosition == 5) {
								npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
							}else if (btCreatePosition == 6) {
								npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
							}
						}
					}else if(npcBtTime > 1100 && npcBtTime <= 2200){
						
						// Same ring schedule as for types 1 and 3: the pairs at 1151–1211, then
						// the spread rings at 1251–1371.
						if(npcBtTime<=1400){//螺旋发射
							if(npcBtTime%250==1){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
							}else if(npcBtTime%250==31){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+50,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-50,_y,i*36);	
							}else if(npcBtTime%250==61){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+100,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-100,_y,i*36);	
							}else if(npcBtTime%250==91){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+100,_y-50,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-100,_y+50,i*36);	
							}else if(npcBtTime%250==121){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x+50,_y-50,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x-50,_y+50,i*36);	
							}
							
							if(npcBtTime%250==151){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36);	
							}else if(npcBtTime%250==161){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+10);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-10);	
							}else if(npcBtTime%250==171){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+20);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-20);	
							}else if(npcBtTime%250==181){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+30);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-30);	
							}else if(npcBtTime%250==191){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+40);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-40);	
							}else if(npcBtTime%250==201){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+50);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-50);	
							}else if(npcBtTime%250==211){
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36+60);	
								for(int i=0;i<10;i++)
									npcBulletManager.create(TYPE5,_x,_y,i*36-60);	
							}
						}
						
						if (npcBtTime >= 1500 ) {//运动加散弹
							if(npcBtTime%55==0){
							btCreatePosition = Math.abs(random.nextInt()%6)+1;
							if (btCreatePosition == 1) {
								npcBulletManager.create(TYPE10, _x - 102, _y + 80, 0);
							}else if (btCreatePosition == 2) {
								npcBulletManager.create(TYPE10, _x + 80, _y + 80, 0);
							}else if (btCreatePosition == 3) {
								npcBulletManager.create(TYPE10, _x - 52, _y - 30, 0);
							}else if (btCreatePosition == 4) {
								npcBulletManager.create(TYPE10, _x + 52, _y - 30, 0);
							}else if (btCreatePosition == 5) {
								npcBulletManager.create(TYPE10, _x - 209, _y - 27, 0);
							}else if (btCreatePosition == 6) {
								npcBulletManager.create(TYPE10, _x + 209, _y - 27, 0);
							}
						}
							//综合扇形,条形
							if(btType == 0){//开始向左散弹
								angleZengJia += (0.03f)*MainGame.lastTime();
								if(angleZengJia >= 90)
									btType = 1;
								if(btTime%10 == 0){
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 90);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 90);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 180);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 360);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 270);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 270);
								}
									
							}else if(btType == 1){//开始向右散弹
								angleZengJia -= (0.03f)*MainGame.lastTime();
								if(angleZengJia <= -90)
									btType = 0;
								if(btTime%10 == 0){
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 90);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 90);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 180);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 180);
									
									npcBulletManager.create(TYPE20,_x - 40, _y, angleZengJia + 270);
									npcBulletManager.create(TYPE20,_x + 40, _y, -angleZengJia + 180 + 270);
								}
							}
							
						}
					}
					
					// This cannon window ends at 999 instead of 1099, so for type 2 the right
					// bursts at 1020–1080 do not occur.
					if(npcBtTime < 1000){
						if ( npcBtTime%400 <= 100 ) { // 左边开炮
							if (npcBtTime % 20 == 0 ) {
								angle = getAngleToPlayer(_x - 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}else if (npcBtTime%400 >= 200 && npcBtTime%400 < 300) { // 右边开炮
							if (npcBtTime%20 == 0) {
								angle = getAngleToPlayer(_x + 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}
					}
					else if(npcBtTime >= 2300){
						
						if ( npcBtTime%200 <= 100 ) { // 左边开炮
							if (npcBtTime % 20 == 0) {
								angle = getAngleToPlayer(_x - 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x - 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}else if (npcBtTime%200 >= 100) { // 右边开炮
							if (npcBtTime%20 == 0) {
								angle = getAngleToPlayer(_x + 110, _y - 60);//子弹发出同时，炮口和子弹旋转

								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+15);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+30);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+45);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle+60);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-15);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-30);
								npcBulletManager.create(TYPE22,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-45);
								
								
								npcBulletManager.create(TYPE21,_x + 110 + (float)Math.sin(T3Math.DegToRad(angle + 90))*72,_y - 60 + 72 - (float)Math.cos(T3Math.DegToRad(angle + 90))*20,angle-60);
							}
						}

					}
				}
			}
		}
	}
	
	@Override
	public void cleanup(){
		super.cleanup();
		fa.stop(-1);
	}
	
	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		super.setupBossDieEffect(effect);
		
		effect.imgBarrel[0] = im_barrel;
		effect.imgBarrel[1] = im_barrel;
		// The loop length comes from barrelOffsetX, so barrelOffsetY must be at least as long.
		for(int i=0; i<this.barrelOffsetX.length; i++){
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}
}
