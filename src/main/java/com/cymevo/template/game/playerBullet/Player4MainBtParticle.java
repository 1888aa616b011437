/*
 * A short-lived star particle that drifts left or right depending on its type, sinks slowly, and
 * shrinks until it is destroyed. Its type must be set by whoever creates it.
 */
package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.cymevo.template.game.player.Player;

public class Player4MainBtParticle extends playerBulletBase {
	private Image image;
	private float size;
	private int _type;//1 左边，2右边

	public Player4MainBtParticle() {
		image = t3.image("star_yellow");
	}

	public void init(float x, float y, float angle, float vx, float vy, Player player) {
		super.init(x, y, angle, vx, vy, player);

		size = 1f;
	}

	public void paint(Graphics g) {
		g.drawImagef(image, _x, _y, 0.5f, 0.5f, size, size, 0, -1);
	}

	public void update() {
		// 根据方向移动
		if(_type == 1){
			_x -= vx ;
		} else if(_type == 2){
			_x += vx ;
		} 
		
		vx -= 0.025f * MainGame.lastTime();
		
		// vx is floored at 1, so a particle created with vx 0 moves 1 unit per update from its
		// second update on.
		if(vx <= 1){
			vx = 1;
		}
		
		size -= 0.001f*MainGame.lastTime();
		_y += 0.1f * MainGame.lastTime();
		
		// Size falls by 0.001 per unit of frame time; at 16 per frame it reaches 0 after about 63
		// updates.
		if(size <= 0){
			isDestroy = true;
		}
	}

	public int getType() {
		return _type;
	}

	public void setType(int _type) {
		this._type = _type;
	}

	public void playOnHitEffect(NpcBase npc) {
	}

}
