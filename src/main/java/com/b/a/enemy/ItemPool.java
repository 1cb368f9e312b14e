/*
 * Fixed-size pool of Item objects kept in an array in which null marks a free slot. spawn fills
 * the first free slot with the Item subclass chosen by a type number. update steps each live item
 * and nulls its slot as soon as its alive value is 0 or less. draw and collidesWith forward to
 * every occupied slot. The pool also builds a 12-frame hit animation.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;

public class ItemPool{


	Sprite tailImage;
	/**
	 * Package-visible, so classes in this package can read it.
	 */
	Animation hitAnim;

	// 当前提供的道具对象池，具体由 Item 子类管理类型和行为。
	public Item[] enemies;

	// 道具数量。
	public int capacity;

	public ItemPool(int capacity)
	{
		tailImage = Globals.findImage("effect_tail1");
		this.capacity = capacity;

		// Every slot starts as null, so the whole pool is free.
		enemies = new Item[this.capacity];

		hitAnim = new Animation("playerBeHit", 56, 56);
		// 12 frames named "0" to "11", 30 each.
		for(int i=0; i < 12; i++)
		{
			hitAnim.addFrame(Globals.images.findFrameSprite("playerBeHit").findSubImage(i+""), 0, 0, 30);
		}
	}

	public void update()
	{			
		// Loop through the pool.
		for (int i = 0; i < capacity; i++)
		{			
			if (enemies[i] != null)
			{				
				enemies[i].update();

				// 道具失效后移除
				if(enemies[i].alive<= 0)
				{						
					enemies[i] = null;
					continue;
				}
			}						
		}				
	}

	// 创建一个对应类型(type)的新道具对象，
	// x,y为道具所处的位置
	// 功能：将type类型的道具放入道具数组enemies[]的第一个空位中
	public void spawn(int type, float x, float y)
	{
		// Fills the first empty slot only. A full pool or an unknown type creates nothing, and the
		// call still ends.
		int i = 0;
		while (i < capacity)
		{
			//按类型创建一个新的Item对象并推入到道具数组中
			if (enemies[i] != null)
			{
				i++;
				continue;
			}


			switch (type)
			{
			case 1:
				enemies[i] = new HomingShot(x, y);
				break;
			case 2:
				enemies[i] = new LevelUpMark(x, y);
				break;
			case 3:
				enemies[i] = new PowerPickup(x, y);
				break;
			case 4:
				enemies[i] = new BurstPickup(x, y);
				break;
			case 5:
				enemies[i] = new PartPickup(x, y);
				break;
			case 6:
				enemies[i] = new HitMark(x, y);
				break;
			case 7:
				enemies[i] = new RightWingTurret(x, y);
				break;
			case 8:
				enemies[i] = new LeftWingTurret(x, y);
				break;
			default:
				break;
			}
			// This break leaves the while loop at the first free slot, even when the type matched
			// no case.
			break;
		}
	}

	// 绘制所有道具对象
	//功能：调用道具对象池中所有对象的绘制程序
	public void draw(SpriteRenderer renderer)
	{
		// Loop
		for (int i = 0; i < capacity; i++)
		{
			if (enemies[i]!= null)
				enemies[i].draw(renderer);
		}
	}

	// 判断道具和玩家是否发生碰撞并处理碰撞行为
	public void collidesWith(Collidable other)
	{
		// Loop through all items.
		for (int i = 0; i < capacity; i++)
		{

			// Each item's boolean result is discarded, so any response to a collision happens
			// inside the item's own method.
			if (enemies[i] != null)
			{

				// Run the item's own collision method.
				enemies[i].collidesWith(other);

			}
		}
	}
}
