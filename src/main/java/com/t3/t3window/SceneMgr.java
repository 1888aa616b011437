/*
 * Root window that registers scenes under their names and holds them as children. It maps each
 * name to a window handle in t3.winMgr. Every added scene starts hidden, stopped and not rendered,
 * and is initialised only when asked. It paints and updates the prompt manager after the scenes
 * and claims every touch event.
 */
package com.t3.t3window;

import android.util.Log;
import android.view.KeyEvent;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;

import java.util.HashMap;

public class SceneMgr extends Window {
    boolean d_isRun;
    /**
     * Handles of the previous and current scene; -1 means none.
     */
    int d_oldScene;
    int d_currentScene;
    HashMap<String, Integer> d_scene;
    public void pause() {}
    public void resume() {}
    public SceneMgr() {
        d_isRun = true;
        d_oldScene = -1;
        d_currentScene = -1;
        // Maps scene name to window handle, with an initial capacity of 50. Adding a second scene
        // with the same name replaces the mapping, but the earlier scene stays a child.
        d_scene = new HashMap<String, Integer>(50);
        this.setSize(MainGame.d_bufWidth, MainGame.d_bufHeight);
    }
    public void paint(Graphics g) {
    }
    public void paintOver(Graphics g) {
    	t3.promptMgr.paint(g);
    }
    public void upDate() {
    	t3.promptMgr.upDate();
    }
    public void this_event(int event) {
        
    }
    public void child_event(int event, int handle) {}
    public void action_end(int id) {}
    public void father_event(int event)
    {}
    public boolean KeyPressed(int keyCode, KeyEvent event){return false;}
    public boolean KeyReleased(int keyCode, KeyEvent event){return false;}
    public boolean OnTouchPressed(int id,float x,float y){return true;}//占用所有事件
    public boolean OnTouchMoved(int id,float x,float y){return true;}//占用所有事件
    public boolean OnTouchReleased(int id,float x,float y){return true;}//占用所有事件
    public int getCount() {return d_scene.size();}
    /**
     * Returns null and logs a warning while no current scene handle is set.
     */
    public Scene getCurrentScene() {
        Scene window = null;
        if(d_currentScene!=-1) {
            window = (Scene)t3.winMgr.getWindow(d_currentScene);
        }else{
            Log.w("debug", "currentState get Failed ,notFind \ufffd\ufffdMaybe delete");
        }
        return window;
    }
    /**
     * Registers a scene that is already in t3.winMgr under handle. A handle that is not found is
     * ignored.
     */
    public void addScene(int handle,boolean isInit){
        Scene scene = (Scene)t3.winMgr.getWindow(handle);
        if(scene!=null) {
            // New scenes start hidden, stopped and not rendered until show is called.
            scene.d_show = false;
            scene.d_stop = true;
            scene.d_render = false;
            d_scene.put(scene.getName(),handle);
            addChild(handle);
            
            if(isInit) scene.init();
        }
    }
    public void addScene(Scene scene, boolean isInit){
        // Accepts only scenes not yet registered (d_handle == -1): it adds them to t3.winMgr
        // first, then records them by the handle returned.
        if(scene != null && scene.d_handle==-1) {
        	int handle = t3.winMgr.addWindow(scene);
            scene.d_show = false;
            scene.d_stop = true;
            scene.d_render = false;
            d_scene.put(scene.getName(),handle);
            addChild(handle);
            if(isInit) scene.init();
        }
    }
    /**
     * Returns null for a name that was never added.
     */
    public Scene getScene(String name) {
        if(d_scene.containsKey(name)) {
            return (Scene)t3.winMgr.getWindow(d_scene.get(name));
        }
        return null;
    }
}
