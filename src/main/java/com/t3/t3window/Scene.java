/*
 * Base class for full-screen scenes, each a Window that is sized to the buffer, centred with a 0.5
 * anchor, and given the standard show and hide actions. It maps window events to the lifecycle
 * hooks and offers helpers to switch, overlay, hide and return to scenes looked up by name through
 * t3.sceneMgr.
 */
package com.t3.t3window;

import com.t3.ControlAction;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.zalbenia.star2015.tt;

public abstract class Scene extends Window{
    String d_name;
    public abstract void init();
    public abstract void enter();
    public abstract void exit();
    public abstract void pause();
    public abstract void resume();
    public void event(int event) {}
    public Scene(String name) {
        super();
        d_name = name;
        this.setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
        this.setPosition(MainGame.d_bufWidth / 2.0f, MainGame.d_bufHeight / 2.0f);
        this.setAnchorf(0.5f, 0.5f);
        this.set_hide_action(ControlAction.control_hide);
        this.set_show_action(ControlAction.control_show);
    }
    public void show(boolean is_play_action) {
        super.show(is_play_action);
        // Marks the scene with state 1 after the base show.
        this.set_state(1);
    }
    public String getName() {
        return d_name;
    }
    /**
     * Passes every event to the event hook first; event 9 then calls exit and event 10 calls
     * enter.
     */
    public void this_event(int event) {
    	event(event);
        switch(event) {
            case 9:
                exit();
                break;
            case 10:
                enter();
                break;
        }
    }
    public void child_event(int event, int handle) {}
    /**
     * A parent's event 9 pauses this scene. Event 10 resumes it only while tt.inGamePaying is
     * false.
     */
    public void father_event(int event) {
        switch(event) {
            case 9:
                pause();
                break;
            case 10:
            	if(!tt.inGamePaying)
                    resume();
                break;
        }
    }
    /**
     * Hides this scene and shows the named one. An unknown name gives a null scene, which throws a
     * NullPointerException.
     */
    public void gotoScene(String name, boolean play) {
        hide(false);
        t3.sceneMgr.getScene(name).show(play);
    }
    /**
     * Pauses this scene, both its hook and its window state, before showing the named scene over
     * it.
     */
    public void showScene(String name, boolean play) {
        pause();
    	setPause();
    	t3.sceneMgr.getScene(name).show(play);
    }
    public void hideScene(String name, boolean play) {
    	resume();
    	setResume();
        t3.sceneMgr.getScene(name).hide(play);
    }
    /**
     * Hides this scene, then resumes the named one underneath it.
     */
    public void back2Scene(String name) {
        hide(false);
        t3.sceneMgr.getScene(name).setResume();
        t3.sceneMgr.getScene(name).resume();
    }
}
