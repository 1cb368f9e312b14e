/*
 * Holds a vector with initial capacity 20 and a linked list, both empty.
 */
package com.dx.dxopengl;

import java.util.LinkedList;
import java.util.Vector;

public class ObjectPool{
	Vector pool=new Vector(20);
	LinkedList queue=new LinkedList();
	public ObjectPool(){
		
	}
}
