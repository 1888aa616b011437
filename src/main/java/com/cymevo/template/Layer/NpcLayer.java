/*
 * Draws all NPCs through NpcManager each paint; they advance only when unpaused and while the
 * fly-select tutorial step's status is not showing.
 */
package com.cymevo.template.Layer;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.noviciateManager;
import com.cymevo.template.game.Npc.NpcManager;

public class NpcLayer extends Layer {
	public NpcLayer(){
		super(0, 0, 480, 854, 0, 0);
	}
	public void paint(Graphics g){
		NpcManager.paint(g);
	}
	public void upDate(){
		if(!Game.getInstance().isPaused() && noviciateManager.showing != t3.novMgr.getStatus(noviciateManager.type_fly_select)){
			NpcManager.update();
		}
	}

}
