/*
 * Full-screen layer drawing all props through propManager each paint, advancing them only while
 * the game is unpaused.
 */
package com.cymevo.template.Layer;

import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.game.prop.propManager;

public class PropLayer extends Layer{
	public PropLayer()
	{
		super(0, 0, 480, 854, 0, 0);
	}
	@Override
	public void paint(Graphics g){
		propManager.paint(g);
	}
	@Override
	public void upDate(){
		if(!Game.getInstance().isPaused()){
			propManager.update();
		}
	}
	
}
