/*
 * Hands out integer ids for pooled ComboAction objects and stores each object at the list position
 * equal to its id. Removed ids are queued and reused first, oldest first, before the counter
 * issues a new one. Empty slots read as ComboAction.DEFAULT.
 */
package com.t3.action;

import java.util.ArrayList;
import java.util.LinkedList;

public class ComboActionMgr {
	int                          d_allocation;
	ArrayList<ComboAction>       d_array = new ArrayList<ComboAction>(2000);
	LinkedList<Integer>d_releaseList = new LinkedList<Integer>();
	
	public int allocation(){
		int id;
		if(!d_releaseList.isEmpty()){
			id = d_releaseList.getFirst();
			d_releaseList.removeFirst();
			return id;
		}
		id = d_allocation;
		d_allocation++;
		return id;
	}
	
	public void add(int index,ComboAction ca)  { 
		// A released id fills its own slot; a new id is the list end.
		if(index<d_array.size())d_array.set(index,ca);
		else d_array.add(index,ca);
	}
	
	/**
	 * Unshared actions get id -1 and are not stored. Shared actions take the next id and are read
	 * back from the list.
	 */
	public ComboAction create(boolean multiplex)  {
		if(!multiplex){
			return ComboAction.create().setID(-1);
		}
		int index = allocation();
		add(index,ComboAction.create().setID(index));
		return getComboAction(index);
	}
	
	public ComboAction getComboAction(int index)  { 
		ComboAction ca = d_array.get(index);
		if(ca==null)return ComboAction.DEFAULT;
		return ca;
	}
	
	public boolean contain(int index)             {
		return ComboAction.DEFAULT!=getComboAction(index);
	}

	public void remove(int index)                 { //释放动作
		ComboAction ca = getComboAction(index);
		// The DEFAULT check stops a second remove of the same id from queueing it twice.
		if(ca!=ComboAction.DEFAULT){
			d_releaseList.add(index);
			// The slot is emptied in place, so later ids keep their positions.
			d_array.set(index,null);
		}
	}
	
	public void clearAll(){
		d_array.clear();
		d_releaseList.clear();
		d_allocation = 0;
	}
}
