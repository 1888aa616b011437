/*
 * Full-screen layer drawing all player bullets through playerBulletManager each paint, advancing
 * them only while the game is unpaused.
 */
package com.cymevo.template.Layer;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.playerBullet.playerBulletManager;

public class PlayerBulletLayer extends Layer{
	public PlayerBulletLayer()
	{
		super(0, 0, 480, 854, 0, 0);
	}
	public void paint(Graphics g){
		playerBulletManager.paint(g);
	}
	public void upDate(){
		if(!Game.getInstance().isPaused()){
			playerBulletManager.update();
		}
	}

}
