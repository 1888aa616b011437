/*
 * Keeps one shared audio object that loads two kinds of asset audio: files under "sound/" each get
 * their own prepared MediaPlayer, and files under "sfx/" are loaded into a single SoundPool. Both
 * are keyed by file name without its extension. initialize must run before any play or volume
 * call, because it creates the pool and fills both maps. Volumes are clamped to 0..1. Mute saves
 * both volumes and restores them later. Recent sfx stream ids are kept so that a volume change
 * also reaches clips that are already playing.
 */
package com.t3.t3opengl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class GameAudio {
	/**
	 * Created by the first getInstance call and reused after that.
	 */
	private static GameAudio instance = null;
	/**
	 * Holds one player per entry that am.list returned for the sound folder, in listing order;
	 * release uses it to free the players.
	 */
	private MediaPlayer[] sndPlayer = null;
	private HashMap<String, MediaPlayer> sndPlayerMap = new HashMap<String, MediaPlayer>();
	private SoundPool sfxPool = null;
	private HashMap<String, Integer> sfxPoolMap = new HashMap<String, Integer>();
	/**
	 * Newest id first; trimmed to maxStreams entries so setSfxVolume only touches recent streams.
	 */
	private LinkedList<Integer> streamIDList = new LinkedList<Integer>();
	/**
	 * Also given to the SoundPool as its limit on streams playing at once, so the id list never
	 * tracks more ids than the pool can play.
	 */
	private int maxStreams = 20;
	
	private float sfxVolume = 1.0f;
	/**
	 * Written by setMute(true) and read back by setMute(false).
	 */
	private float old_sfx_volume;
	private float soundVolume = 1.0f;
	private float old_sound_volume;
	private boolean mute = false;
	
	/**
	 * Returned by get for unknown names, so callers never receive null.
	 */
	private MediaPlayer emptyPlayer = new MediaPlayer();
	
	public static GameAudio getInstance() {
		if (instance == null) {
			instance = new GameAudio();
		}
		return instance;
	}
	
	public SoundPool getSoundPool() {
		return sfxPool;
	}
	
	public void initialize(String rootPath) {
		
		// Normalises the root, so "/game" or "game" both become "game/"; an empty root stays empty
		// and the asset folders become plain "sound" and "sfx".
		if (!rootPath.isEmpty()){
			while(!rootPath.isEmpty() && rootPath.charAt(0) == '/') { rootPath = rootPath.substring(1); }
			if (rootPath.length() >= 1 && rootPath.charAt(rootPath.length() - 1) != '/')
				rootPath += '/';
		}
			
		//sound
		String[] sndNames = null;
		AssetManager am = MainGame.d_activity.getAssets();
		try {sndNames = am.list(rootPath + "sound");} catch (IOException e) {e.printStackTrace();}
		if (sndNames.length > 0) {
			sndPlayer = new MediaPlayer[sndNames.length];
			for (int i = 0; i < sndNames.length; ++i) {
				String fileName = rootPath + "sound/" + sndNames[i];
				Log.d("debug","Loading Sound : " + fileName);
				try {
					// The player is created before any call that can throw, so a failed load is
					// only logged and the player is still added to the map.
					sndPlayer[i] = new MediaPlayer();
					AssetFileDescriptor afd = am.openFd(fileName);
					sndPlayer[i].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();
					sndPlayer[i].prepare();
				} catch (IllegalArgumentException e) {e.printStackTrace();
				} catch (IllegalStateException e) {e.printStackTrace();
				} catch (IOException e) {e.printStackTrace();}
				// "bgm.mp3" is stored as "bgm"; a name whose only dot is the first character (dot
				// == 0) is kept whole.
				int dot = sndNames[i].lastIndexOf('.');
				if (dot > 0) sndNames[i] = sndNames[i].substring(0, dot);
				sndPlayerMap.put(sndNames[i], sndPlayer[i]);
			}
		}
		
		// Rebuilt on each initialize, with at most maxStreams streams on the music stream type.
		sfxPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
		
		// Loading Sfx assets
		String[] sfxNames = null;
		try {sfxNames = am.list(rootPath + "sfx");}	catch (IOException e) {e.printStackTrace();}
		for (int i = 0; i < sfxNames.length; ++i) {
			// sfx
			String fileName = rootPath + "sfx/" + sfxNames[i];
			Log.d("debug","Loading Sfx : " + fileName);
			try {
				AssetFileDescriptor afd = MainGame.d_activity.getAssets().openFd(fileName);
				// Priority 1; the returned id is the key later passed to play.
				Integer soundID = sfxPool.load(afd, 1);
				afd.close();
				int dot = sfxNames[i].lastIndexOf('.');
				if (dot > 0) sfxNames[i] = sfxNames[i].substring(0, dot);
				sfxPoolMap.put(sfxNames[i], soundID);
			} catch (IOException e) { e.printStackTrace();}
		}
		
		// volume
		sfxVolume = 1.0f;
		soundVolume = 1.0f;
	}
	
	/**
	 * Frees every player and the pool and empties both maps; initialize has to run again before
	 * sounds or sfx are used.
	 */
	public void release() {
		// sound
		for (int i = 0; sndPlayer != null && i < sndPlayer.length; ++i) {
			if (sndPlayer[i] != null) {
				sndPlayer[i].release();
				sndPlayer[i] = null;
			}
		}
		sndPlayerMap.clear();
		// sfx
		if (sfxPool != null) {
			sfxPool.release();
			sfxPool = null;
		}
		sfxPoolMap.clear();
	}

	public MediaPlayer get(String sndName) {
		MediaPlayer player = sndPlayerMap.get(sndName);
		if (player == null) {
			Log.d("debug","Error! no sound : " + sndName);
			player = emptyPlayer;
		}
		return player;
	}
	
	// sfx function
	public void playSfx(String sfxName) {
		Integer soundID = sfxPoolMap.get(sfxName);
		if (soundID != null) {
			// Left and right both use sfxVolume, with priority 1, loop 0 (play once) and rate 1.0;
			// SoundPool returns 0 when the clip cannot start.
			Integer streamID = sfxPool.play(soundID, sfxVolume, sfxVolume, 1, 0, 1.0f);
			if (streamID > 0) {
				// Once 21 ids are stored with maxStreams at 20, the oldest id is dropped.
				streamIDList.addFirst(streamID);
				if (streamIDList.size()>maxStreams)
					streamIDList.removeLast();
			} else {
				Log.d("debug","Error! sfx play failed : " + sfxName);
			}
		} else {
			Log.d("debug","Error! no sfx : " + sfxName);
		}
	}
	
	public float getSfxVolume() {
		return sfxVolume;
	}
	
	public void setSfxVolume(float volume) {
		// Clamps the value, so 1.3 becomes 1.0 and -0.2 becomes 0.0; an unchanged value does no
		// work.
		if (volume > 1.0f) volume = 1.0f;
		if (volume < 0.0f) volume = 0.0f;
		if (sfxVolume != volume) {
			sfxVolume = volume;
			for(Iterator<Integer> iter = streamIDList.iterator();iter.hasNext();) {
				Integer streamID = iter.next();
				sfxPool.setVolume(streamID, sfxVolume, sfxVolume);
			}
		}
	}
	
	public void adjustSfxVolume(float volume){
		// Takes a delta: 0.8 plus 0.3 is clamped to 1.0, and 0.1 minus 0.5 becomes 0.0.
		setSfxVolume(sfxVolume + volume);
	}
	
	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean state) {
		if(mute != state) {
			mute = state;
			// Both volumes are saved before being set to 0, so unmuting restores them; a volume
			// set while muted is overwritten on unmute.
			if(mute) {
				old_sfx_volume = sfxVolume;
				old_sound_volume = soundVolume;
				setSfxVolume(0);
				setVolume(0);
			} else {
				setSfxVolume(old_sfx_volume);
				setVolume(old_sound_volume);
			}
		}
	}
	
	// sound function
	public float getVolume() {
		return soundVolume;
	}
	
	public void setVolume(float volume) {
		if (volume > 1.0f) volume = 1.0f;
		if (volume < 0.0f) volume = 0.0f;
		if (soundVolume != volume) {
			soundVolume = volume;
			// Every loaded track gets the same left and right volume.
			Iterator<Map.Entry<String, MediaPlayer>> sndIter = sndPlayerMap.entrySet().iterator();
			while (sndIter.hasNext()) {
				Map.Entry<String, MediaPlayer> entry = sndIter.next();
				entry.getValue().setVolume(soundVolume,soundVolume);
			}
		}
	}
	
	public void adjustVolume(float volume){
		setVolume(soundVolume + volume);
	}
	
	public void playSound(String name) {
		MediaPlayer mp = get(name);
		// Starting after pauseSound resumes from the paused position; a player that is already
		// playing is left as it is.
		if (!mp.isPlaying()) mp.start();
	}
	
	public void stopSound(String name) {
		MediaPlayer mp = get(name);
		// Pause plus seekTo(0) makes the next playSound start from the beginning, and the player
		// stays prepared, unlike MediaPlayer.stop, which needs prepare again before start.
		if (mp.isPlaying()) mp.pause();
		mp.seekTo(0);
	}
	
	public void pauseSound(String name) {
		MediaPlayer mp = get(name);
		if (mp.isPlaying()) mp.pause();
	}
}
