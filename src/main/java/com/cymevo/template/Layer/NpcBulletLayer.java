/*
 * Full-screen layer drawing every NPC bullet through npcBulletManager each paint, advancing them
 * only while unpaused, so paused bullets stay frozen.
 */
package com.cymevo.template.Layer;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.npcBullet.npcBulletManager;

public class NpcBulletLayer extends Layer{
	public NpcBulletLayer()
	{
		super(0, 0, 480, 854, 0, 0);
	}
	@Override
	public void paint(Graphics g){
		npcBulletManager.paint(g);
	}
	@Override
	public void upDate(){
		if(!Game.getInstance().isPaused()){
			npcBulletManager.update();
		}
	}
	
}
