/*
 * Runs one boss enemy that, after the inherited warning phase, moves with a state machine and
 * loops through three bullet patterns. paint() draws the body and three barrels and stores the
 * side-barrel positions, which the next update() reads to aim those barrels at the player.
 * update() advances movement through status (and moveStatus for side-to-side or sweeping), then
 * calls createBt() and shake(). createBt() counts frames per enabled pattern in btTime; bt1, bt2
 * and bt3 each hand off to the next, giving the cycle 1→2→3→1. setupBossDieEffect() passes the
 * barrel images and offsets to the death effect.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.T3Math;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.effect.BossDieEffect;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.npcBullet.npcBulletManager.NpcBulletType;
import com.zalbenia.star2015.tt;

public class boss1007 extends BossBase{

//  武器偏移
	private float barrelOffsetX[] = { -86.0f, 86.0f, 3f };	// 两个侧炮台，第三个是中间炮台
	/**
	 * Indexes match barrelOffsetX: 0 and 1 are the side barrels, 2 is the middle one.
	 */
	private float barrelOffsetY[] = { -11.0f, -11.0f, 3f };	
	private float New_warningX[];
	/**
	 * 0 means entering; side-to-side mode uses 1 (right and down) and 2 (left and up); sweep mode
	 * uses 1 to 4 as quarter phases.
	 */
	private int status ;
	private Image im_barrel1, im_barrel2;
	/**
	 * Only sweep mode uses this, as a speed factor that falls from 1 to 0 before each turn and
	 * climbs back.
	 */
	private float swingSpeed;  //  左右移动速度
	private float changeY , changeX;   //  修改y坐标,x坐标
	private float speedScale;
	/**
	 * Sized 10, but only indices 0 to 7 are looped over, and 1 to 3 choose the active pattern.
	 */
	private boolean beginCreateBt[];  //  保存是否开始发射子弹
	/**
	 * Frames a pattern has been active; createBt resets it to 0 while its flag is off, so each
	 * pattern restarts its timeline at 1.
	 */
	private int btTime[]; //  子弹发射计时
	private int moveStatus; //  0代表左右运动，1代表扇形运动
	private float angleMid, angleLeft, angleRight;  //炮台角度
	private float leftX, leftY;    //  左炮台坐标
	private float rightX, rightY;  //  右炮台坐标
	private boolean shake;  //  是否抖动

	public boss1007() {
		super();

		coinCount = 30;

		if (tt.guankaNumNow < 13)
			coinValue = 11;
		else
			coinValue = 18;

		New_warningX = new float[3];
		for ( int i = 0; i < 3; i ++ )
			New_warningX[i] = i * 480 * 1.0f;
		tt.bossExist = true;
		/// 告警中
		warning = true;
		/// 告警坐标1
		warningX1 = -300f;
		/// 告警
		warningTime = 0;
		warningStatus = 0;
		
		// Example with hpOfNpc = 1: stage 1 gives 3000 * 1.05 = 3150; stage 3 gives 5000 * 1.15 =
		// 5750.
		hp = hpTotal = tt.hpOfNpc * ((tt.guankaNumNow - 1) * 1000 + 3000) * ((tt.guankaNumNow - 1) * 0.05f + 1.05f);
		im = t3.image("boss7");
		status = 0;
		//  设置位置
		_x = -1 * (im.getWidth() / 2f);
		_y = 834f + 20f + im.getHeight() / 2f;
		angle = -90.0f;
		imHeight = im.getHeight() *0.4f;  //  碰撞检测高度
		imWidth = im.getWidth() *0.8f;  //  碰撞检测宽度
		//  左右炮台
		im_barrel1 = t3.image("boss72");
		//  中间炮台
		im_barrel2 = t3.image("boss71");
		//  设置速度
		swingSpeed = 1f;
		// 设置y坐标变化量
		changeY = 0.0f;
		changeX = 0.0f;
		speedScale = 1.0f;
		//  设置是否开始生成子弹 
		beginCreateBt = new boolean[10];
		for ( int i = 0; i < 8; i ++ )
			beginCreateBt[i] = false;
		// Pattern 1 runs first.
		beginCreateBt[1] = true;

		btTime = new int[8];
		for ( int i = 0; i < 8; i ++ )
			btTime[i] = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(im, _x, _y, 0.5f, 0.5f, 1f, 1f, 0f, color);
		//  绘制左侧炮台
		leftX = _x + barrelOffsetX[0];
		leftY = _y + barrelOffsetY[0];
		rightX = _x + barrelOffsetX[1];
		rightY = _y + barrelOffsetY[1];

		g.drawImagef(im_barrel1, leftX, leftY, 0.5f, 0.5f, 1f, 1f, angleLeft, color);
		//  绘制右侧炮台
		g.drawImagef(im_barrel1, rightX, rightY, 0.5f, 0.5f, 1f, 1f, angleRight, color);
		//  绘制中间炮台
		g.drawImagef(im_barrel2, _x + barrelOffsetX[2], _y + barrelOffsetY[2], 0.5f, 0.5f, 1f, 1f, angleMid, color);
		if (warning)	        // 告警
			showWarning(g);
		super.showHP(g);
	}

	@Override
	public void update() {
		
		// Uses the positions from the previous paint; before the first paint they are still 0.
		angleLeft = tt.angleToPlayer(leftX, leftY);
		angleRight = tt.angleToPlayer(rightX, rightY);
		super.update();
		if (!warning) {					// 告警后
			if (t3.gameAudio.get("gameMusic5").isPlaying())
				t3.gameAudio.stopSound("gameMusic5");
			//  移动boss
			if ( status == 0 ) {
				this._y += 0.4f *MainGame.lastTime();
				// Entry ends as soon as _y is at least half the image height plus 40.
				if ( _y >= im.getHeight()/2f + 40f ){
					status = 1;  //  开始游动
				}
			}
				//  开始游动
				if ( moveStatus == 0 ){  //  左右游动
					if ( status == 1 ){
						// At speedScale 2, x changes 0.1 and y 0.04 per unit of lastTime, bouncing
						// between 140 and 340.
						_x += MainGame.lastTime() * 0.05 * speedScale;
						_y += 0.02f *MainGame.lastTime() * speedScale;
						if ( _x >= 340f ){
							status = 2;
						}
					}else if ( status == 2 ){
						_x -= MainGame.lastTime() * 0.05 * speedScale;
						_y -= 0.02f *MainGame.lastTime() * speedScale;
						if ( _x <= 140f ){
							status = 1;
						}
					}
				}else  if ( moveStatus == 1 ){  //  扇形游动
					if ( status == 1 ){  //  扇形右边
						_x += MainGame.lastTime() * 0.05 * speedScale * swingSpeed;
						// Falling by 0.003 per unit, swingSpeed goes from 1 to 0 after about 333
						// units, so the boss slows before reversing; phases 3 and 4 mirror 1 and 2
						// toward the left.
						swingSpeed -= MainGame.lastTime() * 0.003f;
						if ( swingSpeed <= 0 ){
							status = 2;  //  切换到左边游动
						}
					}else if ( status == 2 ){  //  扇形左边
						_x -= MainGame.lastTime() * 0.05 * speedScale * swingSpeed;
						swingSpeed += MainGame.lastTime() * 0.003f;
						if ( swingSpeed >= 1){
							status = 3;  //  切换到扇形游动
						}
					}else if ( status == 3 ){ //  扇形左边

						_x -= MainGame.lastTime() * 0.05 * speedScale * swingSpeed;
						swingSpeed -= MainGame.lastTime() * 0.003f;
						if ( swingSpeed <= 0 ){
							status = 4;  //  切换到右边游动
						}
					}else if ( status == 4 ){  //  扇形右边
						_x += MainGame.lastTime() * 0.05 * speedScale * swingSpeed;
						swingSpeed += MainGame.lastTime() * 0.003f;
						if ( swingSpeed >= 1){
							status = 1;  //  切换到扇形右边
						}
					}
				}
			// No bullets during entry.
			if ( status > 0 ){
				//  生成子弹
				createBt();
			}
			//  抖动boss
		    shake();
		}
	}

	//  抖动boss
	public void shake(){
		// One trigger sets the offsets; each call then subtracts 2, e.g. changeY 5, 3, 1, -1, then
		// 0.
		if ( shake ){
			shake = false;
			changeX = 2f;
			changeY = 5f;
		}
		if ( changeX > 0 ){
			changeX -= 2f;
		}else {
			changeX = 0f;
		}
		if ( changeY > 0 ){
			changeY -= 2f;
		}else {
			changeY = 0f;
		}
		
	}

	/*
	 * 生成子弹
	 */
	public void createBt() {
		for ( int j = 0; j < 8; j ++ ){
			if ( beginCreateBt[j] == true ){
				btTime[j] ++;
			}else {
				btTime[j] = 0;
			}
		}
		//  发射第一种子弹
		if ( beginCreateBt[1] ){
			bt1();
		}
		//  发射第二种子弹
		if ( beginCreateBt[2] ){
			bt2();
		}
		//  发射第三种子弹
		if ( beginCreateBt[3] ){
			bt3();
		}
	}

	//  发射第一种子弹  扇形移动中三个炮台向前发射
	public void bt1(){
		speedScale = 2f;
		
		// Timeline: 100 starts sweeping; ticks 105 to 245, every 5th, fire three forward shots;
		// 250 returns to side-to-side; 300 to 450 repeats; 500 hands off to pattern 2.
		if ( btTime[1] == 100 ){
			moveStatus = 1;
			speedScale = 3f;
		}
		if ( btTime[1] > 100 && btTime[1] < 250 && btTime[1] % 5 == 0 ){
			//  左炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x - 145, _y - 12,0f);
			//  右炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x + 145, _y - 12, 0f);
			//  主炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x, _y - 74, 0f);
		}
		if ( btTime[1] == 250 ){
			moveStatus = 0;
			speedScale = 2f;
			// Side-to-side knows only 1 and 2, so status 4 (moving right) maps to 1 and 3 (moving
			// left) to 2.
			if ( status == 1 || status == 4){
				status = 1;
			}else if ( status == 2 || status == 3){
				status = 2;
			}
		}
		if ( btTime[1] == 300 ){
			moveStatus = 1;
			speedScale = 3f;
		}
		if ( btTime[1] > 300 && btTime[1] < 450 && btTime[1] % 5 == 0){
			//  左炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x - 145, _y - 12, 0);
			//  右炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x + 145, _y - 12, 0);
			//  主炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE1, _x, _y - 74, 0.0f);
		}
		if ( btTime[1] == 450 ){
			moveStatus = 0;
			speedScale = 2f;
			if ( status == 1 || status == 4){
				status = 1;
			}else if ( status == 2 || status == 3){
				status = 2;
			}
		}
		if ( btTime[1] == 500 ){
			beginCreateBt[1] = false;
			beginCreateBt[2] = true;
			speedScale = 2f;
		}
	}
	//  发射第二种子弹  侧炮台对准玩家发射,主炮台扇形发射
	public void bt2(){
		speedScale = 2f;
		//  发射子弹
		if ( (btTime[2] % 120 < 22) && btTime[2] % 5 == 1 ){
			npcBulletManager.create(NpcBulletType.TYPE15, leftX + (float) Math.cos(T3Math.DegToRad(angleLeft + 90)) *60f, leftY + (float) Math.sin(T3Math.DegToRad(angleLeft + 90)) *60f, -angleLeft - 90 );
			npcBulletManager.create(NpcBulletType.TYPE15, rightX + (float) Math.cos(T3Math.DegToRad(angleRight + 90)) *60f, rightY + (float) Math.sin(T3Math.DegToRad(angleRight + 90)) *60f, -angleRight - 90);
		}
		//  扇形发射
		if ( btTime[2] > 200 && (btTime[2] % 180 < 50) && btTime[2] % 5 == 1 ){
			//  主炮台发射子弹
			npcBulletManager.create(NpcBulletType.TYPE15, _x, _y - 74, -90.0f);
			npcBulletManager.create(NpcBulletType.TYPE15, _x, _y - 74, -75.0f);
			npcBulletManager.create(NpcBulletType.TYPE15, _x, _y - 74, -105.0f);
		}
		// Hands off to pattern 3, whose counter was held at 0 until now.
		if ( btTime[2] >= 600 ){
			beginCreateBt[2] = false;
			beginCreateBt[3] = true;
		}
	}
	//  发射第三种子弹
	public void bt3(){
		speedScale = 0.5f;
		
		// Skips ticks 100 to 200 of each 300-frame cycle; otherwise ticks 10, 13 … 37 of each
		// hundred fire, with k from 0 to 9 and k+1 as the last argument.
		if ( (btTime[3] % 300 < 100) || (btTime[3] % 300 > 200) ){
			for ( int k = 0; k < 10; k ++ ){
				if ( btTime[3] % 100 == (k * 3 + 10) ){
					//  三炮合一
					npcBulletManager.create(NpcBulletType.TYPE19, _x - 145, _y - 12, k + 1);
					npcBulletManager.create(NpcBulletType.TYPE19, _x + 145, _y - 12, k + 1);
					npcBulletManager.create(NpcBulletType.TYPE19, _x, _y - 74, k + 1);
				}
			}
		}
		// Closes the loop back to pattern 1.
		if ( btTime[3] >= 600 ){
			beginCreateBt[3] = false;
			beginCreateBt[1] = true;
		}
	}

	@Override
	protected void setupBossDieEffect(BossDieEffect effect) {
		super.setupBossDieEffect(effect);
		// Both side barrels use the same image.
		effect.imgBarrel[0] = im_barrel1;
		effect.imgBarrel[1] = im_barrel1;
		effect.imgBarrel[2] = im_barrel2;
		for (int i = 0; i < barrelOffsetX.length; i++) {
			effect.barrelOffsetX[i] = barrelOffsetX[i];
			effect.barrelOffsetY[i] = barrelOffsetY[i];
		}
	}
}
