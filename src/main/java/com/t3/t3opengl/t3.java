/*
 * Static hub that builds the shared managers once, when the class is first loaded, and offers
 * shortcuts for image lookup, messaging and rectangle building.
 */
package com.t3.t3opengl;

import com.t3.MsgHandler;
import com.t3.action.ComboActionMgr;
import com.t3.t3window.SceneMgr;
import com.t3.t3window.WindowMgr;
import com.cymevo.template.Scene.noviciateManager;

public class t3 {
	static MsgHandler handler;
	public static ImageMgr imgMgr;
	public static TimerMgr timerMgr;
	public static WindowMgr winMgr;
	public static SceneMgr sceneMgr;
	public static ComboActionMgr cactMgr;
	public static MainGame mainGame;
	public static TextMgr textMgr;
	public static GameAudio gameAudio;
	public static noviciateManager novMgr;
	public static promptManager promptMgr;
	
	static{
		imgMgr = new ImageMgr();
		timerMgr = new TimerMgr();
		winMgr = new WindowMgr();
		// The scene manager is added to the window manager, and the handle that addWindow returns
		// is used to fetch it back.
		sceneMgr = (SceneMgr) winMgr.getWindow( winMgr.addWindow( new SceneMgr() ) );
		cactMgr = new ComboActionMgr();
		// These three stay null here and are assigned elsewhere; Button calls gameAudio when it
		// plays a sound, so gameAudio must be set before then.
		mainGame = null;
		textMgr = null;
		gameAudio = null;
		novMgr = new noviciateManager(); 
		promptMgr = new promptManager();
		handler = new MsgHandler();
	}
	
	public static Image image( String name ) {
		return imgMgr.getImage(name);
	}
	
	public static void message( String msg ){
		handler.sendMessage(msg);
	}
	
	public static Rect rect( float x, float y, float width, float height ){
		// Turns a position and size into corners, e.g. rect(10,20,30,40) gives 10,20,40,60.
		return new Rect( x, y, x+width, y+height);
	}
	
	public static Rect imRect(Image im, float width, float height, float row, float line) {
		return new Rect( row*width, line*height, (row+1)*width, (1+line)*height );
	}
}
