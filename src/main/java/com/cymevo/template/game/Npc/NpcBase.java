/*
 * Base for enemies: it keeps hp, the drop value and count, and the sprite size used for width and
 * height. Hits lower hp, and at 0 or below the NPC is flagged destroyed and onDestroy plays the
 * effects and drops coinCount crystals of coinValue each. A bullet hit tints color red. update
 * restores white after 3 frames and resets both counters at 5, and until that reset no new hit
 * re-tints. update also flags any NPC outside x -300..780 or y -300..1154 as destroyed.
 */
package com.cymevo.template.game.Npc;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.noviciateManager;
import com.cymevo.template.game.GameObject;
import com.cymevo.template.game.Npc.NpcManager.NpcType;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.effect.effectManager.EffectType;
import com.cymevo.template.game.playerBullet.playerBulletBase;
import com.cymevo.template.game.prop.Crystal;
import com.cymevo.template.game.prop.propManager;
import com.cymevo.template.game.prop.propManager.PropType;
import com.zalbenia.star2015.tt;

public abstract class NpcBase extends GameObject {

	protected Image im;
	protected float imWidth, imHeight;
	public float hp, hpTotal;
	protected float angle;
	protected int coinValue;
	protected int coinCount;
	
	/**
	 * 2 picks the TYPE1 explosion, 1 picks TYPE3, and any other value plays none.
	 */
	public int bigOrSmall;
	
	public NpcType  type;
	
	protected Image im_hp1 = t3.image("UI_npcHpSolt") ;
	protected Image im_hp2 = t3.image("UI_npcHpTiao") ;
	/**
	 * Lifts the HP bar this far above the sprite's top edge.
	 */
	protected int hpOffset=0;
	
	protected int color=0xffffffff;
	protected int colorTime=0;
	protected int changeTime=0;

	public boolean hitCheck(playerBulletBase bullet ){
		return bullet.getRect().constrain(this.getRect());
	}
	public void onHit(playerBulletBase bullet){	
		// While the fly-select hint is showing, bullet hits do nothing.
		if (t3.novMgr.getStatus(noviciateManager.type_fly_select) == noviciateManager.showing) {
			return;		
		}
		// Re-tints only after changeTime is back at 0, so hits in the 5-frame window keep the
		// current colour.
		if(color!=0xffff6666 && changeTime <=0){
			color=0xffff6666;
		}
		// Bullet damage 10 with getDamageByPower 0.5 removes 15 hp.
		hp-=bullet.damage * (1 + tt.getDamageByPower());
		if(hp<=0){
			isDestroy = true;
			onDestroy();
		}
	}
	/**
	 * Direct damage: no tutorial check, no flash and no power scaling.
	 */
	public void onHit(float damage){
		hp -= damage;
		if(hp<=0){
			isDestroy = true;
			onDestroy();
		}
	}
	
	@Override
	public void update() {
		
		if(color!=0xffffffff){
			colorTime++;
			if(colorTime>=3){
				color=0xffffffff;
			}
		}
		if(colorTime>0){
			changeTime++;
			if(changeTime>=5){
				changeTime=0;
				colorTime=0;
			}
		}
			
		if(_x < -300 || _y < -300 || _x > 780 || _y > 1154){
			isDestroy = true;
		}
	}
	
	@Override
	public float getWidth() {
		return imWidth;
	}
	
	@Override
	public float getHeight() {
		return imHeight;
	}

	@Override
	public void cleanup() {
		
	}
	
	protected void onDestroy() {

		// These six types, also the ones clamped in NpcManager.create, die without a screen shake.
		if (type != NpcType.NPC100  && type != NpcType.NPC103 && type != NpcType.NPC104 && type != NpcType.NPC105 && type != NpcType.NPC106 && type != NpcType.NPC107) {
			Game.getInstance().startShake(6);
		}
        
		t3.gameAudio.playSfx("bomb");
		if (bigOrSmall==2) {
			effectManager.create(EffectType.TYPE1, _x, _y);		
		}else if (bigOrSmall==1) {
			effectManager.create(EffectType.TYPE3, _x, _y);			
		}
	
		
		for(int i = 0; i < coinCount ; i++ ){
			Crystal crystal = (Crystal)propManager.create(PropType.CRYSTAL,this._x, this._y);
			crystal.coinValue=coinValue;
		}
	}

	protected void showHP(Graphics g){
		// The bar is clipped to 110*fraction pixels from _x-54, so 30 of 60 hp shows 55 pixels.
		float realHp_y = _y - imHeight/2 - hpOffset;
		float sizeOfHp = hp/ hpTotal;		
		g.drawImagef(im_hp1 , _x , realHp_y , 0.5f, 0.5f, 1.0f, 1.0f , 0, 0xffffffff);
		g.Scissor((int) (_x - 54), (int) (realHp_y - 9), (int) (110 * sizeOfHp), 18);
		g.drawImagef(im_hp2 , _x , realHp_y , 0.5f, 0.5f, 1.0f, 1.0f , 0, 0xffffffff);
		g.DisableScissor();
	}
	
}
