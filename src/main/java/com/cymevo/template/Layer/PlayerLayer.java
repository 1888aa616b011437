/*
 * Owns the active player and mirrors it into the static Player.currentPlayer. Each unpaused update
 * either runs the player, or clears a destroyed one and starts a 120-update countdown whose end
 * spends a life or opens the revive scene. A pause freezes the countdown, since the whole update
 * is skipped.
 */
package com.cymevo.template.Layer;

import android.util.Log;

import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.noviciateManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.player.Player;
import com.cymevo.template.game.player.Player1;
import com.cymevo.template.game.player.Player2;
import com.cymevo.template.game.player.Player3;
import com.cymevo.template.game.player.Player4;
import com.cymevo.template.game.prop.propManager;
import com.zalbenia.star2015.tt;

/**
 * 玩家活动曾
 */
public class PlayerLayer extends Layer{
    public Player currentPlayer;
    /**
     * Updates left before a loss is settled; it only counts while no player exists.
     */
    private int countdown;

    public PlayerLayer(){
        super(0, 0, 480, 854, 0, 0);
    }

    public void paint(Graphics g) {
        if(currentPlayer != null && !currentPlayer.isDestroy){
            currentPlayer.paint(g);
        }
    }

    public void upDate() {
        if(!Game.getInstance().isPaused()){
            if(currentPlayer != null){
                if(currentPlayer.isDestroy){
                    if(tt.playerLifes <= 0){
                        // This must run before clearPlayer, which nulls the Player.currentPlayer
                        // these position reads use.
                        for(int i = 0; i < 49; i++){
                            propManager.create(propManager.PropType.CRYSTAL2, Player.currentPlayer.getX(), Player.currentPlayer.getY());
                        }
                    }
                    countdown = 120;
                    clearPlayer();
                }else if(npcBulletManager.hitCheck(currentPlayer) && currentPlayer.onHit()){
                	// hit this frame: skip update and shooting
                } else{
                    // Reached on no hit, or when onHit returns false (onHit runs only after
                    // hitCheck reports a hit).
                    currentPlayer.update();
                    if(currentPlayer.getStatus() == Player.STATUS_NORMAL){
                        currentPlayer.shoot();
                    }
                }
            }else {
                // The pre-decrement fires once, on the update taking countdown from 1 to 0; at 0
                // nothing happens.
                if(countdown > 0 && --countdown == 0){
                    if(tt.playerLifes > 0){
                    	t3.novMgr.setStatus(noviciateManager.type_fly_select, noviciateManager.unshow);
                        tt.playerLifes--;
                        // playerType indexes flyLife from 1, e.g. playerType 2 spends flyLife[1].
                        tt.flyLife[tt.playerType - 1]--;
                    }else{
                        t3.sceneMgr.getScene("game").showScene("revive", false);
                    }
                }
            }
        }
    }

    /**
     * Types 1-4 build Player1-Player4; any other type keeps the previous currentPlayer, possibly
     * null, and still publishes and returns it.
     */
    public Player create(int type){
    	Log.d("gamedev","create player:"+type);
        switch(type){
            case 1:{
                currentPlayer = new Player1();
                break;
            }
            case 2:{
                currentPlayer = new Player2();
                break;
            }
            case 3:{
                currentPlayer = new Player3();
                break;
            }
            case 4:{
                currentPlayer = new Player4();
                break;
            }
            default:break;
        }
        Player.currentPlayer = currentPlayer;
        return currentPlayer;
    }

    public void clearPlayer(){
        currentPlayer = null;
        Player.currentPlayer = null;
    }
}
