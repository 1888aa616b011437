/*
 * Keeps a stack of on-screen text prompts in one static list shared by all instances. createPrompt
 * pushes older prompts up and adds a new one, upDate ages each prompt and drops finished ones, and
 * paint draws them in insertion order.
 */
package com.t3.t3opengl;

import com.t3.t3window.Graphics;

import java.util.Iterator;
import java.util.LinkedList;

public class promptManager{
	private static LinkedList<promptSet> promptList;
	
	static{
		promptList = new LinkedList<promptSet>();
	}
	
	public promptManager(){
	}
	
	public void paint( Graphics g ){
		Iterator<promptSet> iter = promptList.iterator();
		promptSet _prompt;
		while( iter.hasNext() ){
			_prompt = iter.next();
			_prompt.paint( g );
		}
	}
	
	public void upDate(){
		Iterator<promptSet> iter = promptList.iterator();
		promptSet _prompt;
		while( iter.hasNext() ){
			_prompt = iter.next();
			_prompt.upDate();
			
			if( _prompt.isDestroy ){
				// Removing through the iterator keeps the loop valid during removal.
				iter.remove();
			}
		}
	}
	
	public void createPrompt( String desc, int color ){
		if( !promptList.isEmpty() ){
			Iterator<promptSet> iter = promptList.iterator();
			while( iter.hasNext() ){
				// Moves every existing prompt up by 25 so the new one, which starts at y 250, does
				// not overlap them.
				iter.next().setOffsetY(-25.0f);
			}
		}
		promptList.add(new promptSet( desc, color ));
	}
}
