/*
 * A lock-on marker that plays the PLAYERBT_LIANSUO frame sequence, stops drawing when the sequence
 * completes, and flags itself destroyed from the end callback. Each update moves it onto the
 * locked npc and scales it to that npc's size.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.FrameAnimation;
import com.t3.t3window.Graphics;
import com.cymevo.template.game.Npc.NpcBase;
import com.zalbenia.model.CallbackVo;

//锁定特效，跟随被锁定的敌机
public class effect10_playerBtLianSuo extends effectBase{
	private float size=  0.0f;
	public NpcBase npc = null; //被锁定的敌机
	public effect10_playerBtLianSuo()
	{
		fa = new FrameAnimation(effectManager.getEffectByType(
				effectManager.FrameSequenceType.PLAYERBT_LIANSUO), 100, 0);
		// Without this the last frame would keep being drawn until destruction is handled.
		fa.stopRenderOnComplete = true;
		fa.onPlayEnd = new CallbackVo() {
			@Override
			public void execute(Object... params) {
				effect10_playerBtLianSuo.this.isDestroy = true; // 动画结束，销毁这个特效
			}
		};
	}	
	
	@Override
	public void paint(Graphics g) {
		 g.setBlend(Graphics.BM_PARTICLE);
		 fa.paintf(g, _x, _y, 0.5f, 0.5f, size, size, 0.0f, -1);	 
		 g.setBlend(Graphics.BM_NORMAL);
	}
	
	@Override
	public  void update()
	{		
		if(npc!=null)
		{
			_x = npc.getX();
			_y = npc.getY();
			// The smaller of width/125 and height/106 keeps the marker inside the npc, e.g. a
			// 250x106 npc gives min(2, 1) = 1. Until an update runs with an npc set, size stays 0.
			size = Math.min(npc.getWidth()/125.0f, npc.getHeight()/106.0f);
		}
	}
	
	@Override
	public void cleanup()
	{
		super.cleanup();
		// Drops the npc reference so the effect no longer follows it.
		npc = null;
	}
}
