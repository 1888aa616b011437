/*
 * Shows the menu screen: a background, a five-frame animated title and a start prompt whose alpha
 * pulses, while menu music plays. init builds two colour combo actions and registers them as the
 * scene's show and hide actions. enter and exit set and clear tt.inCaiDanScene, and pause and
 * resume stop and restart the music. Any touch press leaves for the "ServerNotice" scene, and
 * dragging spawns trail effects under the finger.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.game.effect.effectManager;
import com.zalbenia.star2015.tt;

public class CaiDan extends Scene
{
	/**
	 * Title frame index, kept in 1..5 and appended to the image name "New_menu_gameName".
	 */
	private int statusOfTitle = 1;
	private int statusOfTitleTime;
	private ComboAction showAct;
	private ComboAction hideAct;
	private Colour color;
	/**
	 * 0 means the prompt alpha is falling and 1 means it is rising; it starts at 0, so the first
	 * pulse fades out.
	 */
	private int colorStatus;

    public CaiDan(String name)
    {
		super(name);
	}

	public void init()
	{
		// The show action interpolates from opaque black to opaque white, and the hide action does
		// the reverse.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 1000, 0));
		set_show_action(showAct.getID());
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xFFFFFFFF), new Colour(0xFF000000), 1000, 0));
		set_hide_action(hideAct.getID());
		statusOfTitle = 1;
		statusOfTitleTime = 0;
		// Fresh colour for the start prompt; after this, only paint changes its alpha.
		color = new Colour();
	}

    public void enter()
    {
    	tt.inCaiDanScene = true;
    	t3.gameAudio.playSound("menuMusic");
	}

    public void exit()
    {
    	tt.inCaiDanScene = false;
    }

    public void pause()
    {
    	t3.gameAudio.pauseSound("menuMusic");
	}
    
    public void resume()
    {
    	t3.gameAudio.playSound("menuMusic");
	}

    public void paint(Graphics g)
    {
    	g.drawImagef(t3.image("New_menu_bg"), 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);

    	// cycle through the five title frames, one step every 10 paints
    	statusOfTitleTime++;
    	if(statusOfTitleTime % 10 == 0){
    		statusOfTitle++;
    		// Example: the counter reaches 50 on the fifth step and the frame would become 6, so
    		// both are reset and frame 1 shows for the next 10 paints; the reset also keeps the
    		// counter from growing without bound.
    		if(statusOfTitle == 6)
    		{
    			statusOfTitle = 1;
    			statusOfTitleTime = 0;
    		}
    	}
    	g.drawImagef((t3.image("New_menu_gameName" + statusOfTitle)), 240.19202f, 720.57605f, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xFFFFFFFF);
    	
    	g.drawImagef(t3.image("New_menu_kaiShi"), 240.19202f, 633.84f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, color.d_argb);
		// fade the start prompt out and back in
		if(colorStatus == 0){
			// The step scales with MainGame.lastTime(), so the fade speed follows elapsed frame
			// time rather than paint count; a full swing from 1 to 0 needs lastTime values summing
			// to 1000.
			float alpha = color.getAlpha() - 0.001f * MainGame.lastTime();
			// The overshooting value is still stored below; the direction flips, and the next
			// paint moves it back toward range.
			if(alpha <= 0){
				colorStatus = 1;
			}
			color.setAlpha(alpha);
		}else if(colorStatus == 1){
			float alpha = color.getAlpha() + 0.001f * MainGame.lastTime();
			if(alpha >= 1){
				colorStatus = 0;
			}
			color.setAlpha(alpha);
		}
    }

    public void upDate()
    {
	}

    public boolean OnTouchPressed(int id, float fx, float fy)
    {
    	// A press anywhere on the screen switches to "ServerNotice".
    	gotoScene("ServerNotice", true);
        return false;
    }

    public boolean OnTouchMoved(int id, float fx, float fy)
    {
    	// Two effects per move event, offset by (-1,-3) and (+1,+3) from the touch point.
    	effectManager.create(effectManager.EffectType.TYPE11, fx - 1, fy - 3);
    	effectManager.create(effectManager.EffectType.TYPE11, fx + 1, fy + 3);
    	return false;
    }

    public boolean OnTouchReleased(int id, float fx, float fy)
    {
        return false;
    }

    public void action_end(int act_id)
    {
    }

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
